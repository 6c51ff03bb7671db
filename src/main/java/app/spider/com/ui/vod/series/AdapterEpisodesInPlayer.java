/*
 * Lists a season's episodes inside the player as a RecyclerView of rows, each showing the episode
 * name. The row at selectedPosition shows selectedEpisodeIcon and requests focus; with no
 * selection (-1), focus goes to the first row instead. Focus changes swap the row background
 * between the focused and normal drawables. A click reports the episode and its position through
 * EpisodeClickListener. The setters only store values, so the adapter has to be refreshed before a
 * new selection shows.
 */
package app.spider.com.ui.vod.series;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.series.Episodes.EpisodeModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.thespidertv.app.R;

import java.util.List;

public class AdapterEpisodesInPlayer extends RecyclerView.Adapter<AdapterEpisodesInPlayer.seasonsViewHolder> {
    private List<EpisodeModel> episodes;
    private Context context;
    private EpisodeClickListener clickListener;
    /**
     * Row that requests focus when bound: selectedPosition, or 0 when selectedPosition is -1.
     * Recomputed on every bind.
     */
    int currentSelection;
    /**
     * -1 means no episode is marked as selected.
     */
    int selectedPosition=-1;
    boolean active;
    String menuType;

    public AdapterEpisodesInPlayer(Context context, List<EpisodeModel> episodes, EpisodeClickListener clickListener) {
        this.context = context;
        this.episodes = episodes;
        this.clickListener = clickListener;
    }

    /**
     * Phones get the phone row layout; every other device value, including unknown ones, gets the
     * TV layout.
     */
    @Override
    public AdapterEpisodesInPlayer.seasonsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int device = ZalApp.getDeviceType(context);
        // 0 is a phone, 1 and 2 are TV devices
        switch (device) {
            case 0:

                return new AdapterEpisodesInPlayer.seasonsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_episode_phone, parent, false));
            case 1:
            case 2:

                return new AdapterEpisodesInPlayer.seasonsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_episode_tv, parent, false));

            default:

                return new AdapterEpisodesInPlayer.seasonsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_episode_tv, parent, false));

        }
    }

    public void setTitleFilter(String s) {

    }

    public void setVisibleState(Boolean visible) {

    }

    /**
     * Whether the episode list is the active list of the screen.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Which menu of the screen ("menu_seas" or "menu_epis") the list belongs to.
     */
    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    /**
     * Only stores the index. Rows keep their old icon and focus until they are rebound, for
     * example through notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        // The adapter keeps the list it was given, not a copy, so later changes to that list show
        // after a refresh.
        return episodes.size();
    }

    @Override
    public void onBindViewHolder(seasonsViewHolder holder, int position) {

        // Example: selectedPosition 3 makes row 3 both focused and marked with the icon; -1
        // focuses row 0 and marks no row.
        if (selectedPosition==-1){
            currentSelection = 0;
        } else {
             currentSelection = selectedPosition;
        }

        EpisodeModel channelModel = episodes.get(position);
        holder.name.setText(channelModel.getName());
        holder.name.setSelected(true);

        //focus
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(holder.itemSeason, "elevation", 20f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(holder.itemSeason, "scaleX", 1.2f);
        ObjectAnimator scale = ObjectAnimator.ofFloat(holder.itemSeason, "scaleY", 1.2f);
        scaleX.setDuration(200);
        scaleY.setDuration(200);
        scale.setDuration(200);

        //unfocus
        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(holder.itemSeason, "elevation", 0f);
        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(holder.itemSeason, "scaleX", 1f);
        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(holder.itemSeason, "scaleY", 1f);
        scaleXDown.setDuration(200);
        scaleYDown.setDuration(200);
        scaleDown.setDuration(200);

        AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.play(scaleX).with(scaleY).with(scale);

        AnimatorSet scaleDown2 = new AnimatorSet();
        scaleDown2.play(scaleXDown).with(scaleYDown).with(scaleDown);

        // The text stays white in both states; only the background shows which row has focus.
        holder.itemSeason.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                holder.itemSeason.setBackground(ContextCompat.getDrawable(context, R.drawable.item_record_focus));
                holder.name.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));

            } else {
                holder.itemSeason.setBackground(ContextCompat.getDrawable(context, R.drawable.item_record_normal));
                holder.name.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            }

        });

        // The focused background is also set directly here, so the chosen row looks focused even
        // if requestFocus does not move focus to it.
        if (position == currentSelection){
            holder.itemSeason.requestFocus();

            holder.itemSeason.setBackground(ContextCompat.getDrawable(context, R.drawable.item_record_focus));
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));

        } else {

            holder.itemSeason.setBackground(ContextCompat.getDrawable(context, R.drawable.item_record_normal));
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        }

        // The icon follows selectedPosition itself, not currentSelection, so with no selection row
        // 0 takes focus but shows no icon.
        if (position == selectedPosition){
            holder.selectedEpisodeIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedEpisodeIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Implemented by the screen that hosts the list; receives the clicked episode and its current
     * adapter position.
     */
    public interface EpisodeClickListener {

        void onEpisodeClick(EpisodeModel episodeModel, int position);
    }

    class seasonsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemSeason)
        LinearLayout itemSeason;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.selectedEpisodeIcon)
        ImageView selectedEpisodeIcon;

        seasonsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.itemSeason)
        void click() {
            // The position is read at click time rather than captured at bind time, so it matches
            // the current list. NO_POSITION means the row is being removed or its data is pending,
            // so the click is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            clickListener.onEpisodeClick(episodes.get(position), position);
        }
    }
}
