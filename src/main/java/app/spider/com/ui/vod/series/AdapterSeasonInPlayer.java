/*
 * Lists season numbers inside the player as a RecyclerView, labelling each row with the season
 * string, a dash and the number. Moving focus onto a row calls onSeasonFocused, and clicking a row
 * calls onSeasonClick. Both pass the season number and the row position through the
 * SeasonClickListener given to the constructor. Focus also swaps the row background between the
 * focused and normal drawables.
 */
package app.spider.com.ui.vod.series;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.thespidertv.app.R;

import java.util.List;

public class AdapterSeasonInPlayer extends RecyclerView.Adapter<AdapterSeasonInPlayer.seasonsViewHolder> {
    /**
     * Season numbers shown in list order; the list is kept as given, not copied.
     */
    private List<Integer> seasons;
    private Context context;
    private SeasonClickListener clickListener;
    private int selectedPosition;

    public AdapterSeasonInPlayer(Context context, List<Integer> seasons, SeasonClickListener clickListener) {
        this.context = context;
        this.seasons = seasons;
        this.clickListener = clickListener;

    }

    @Override
    public AdapterSeasonInPlayer.seasonsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layouts as AdapterEpisodesInPlayer: phones get the phone layout, and
        // every other device value gets the TV layout.
        int device = ZalApp.getDeviceType(context);
        // 0 is a phone, 1 and 2 are TV devices
        switch (device) {
            case 0:

                return new AdapterSeasonInPlayer.seasonsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_episode_phone, parent, false));
            case 1:
            case 2:

                return new AdapterSeasonInPlayer.seasonsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_episode_tv, parent, false));

            default:

                return new AdapterSeasonInPlayer.seasonsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_episode_tv, parent, false));

        }

    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }

    @Override
    public void onBindViewHolder(seasonsViewHolder holder, int position) {
        Integer channelModel = seasons.get(position);
        // Example: season number 2 is shown as the season string followed by "-2".
        holder.name.setText(context.getResources().getString(R.string.season) + "-" + channelModel);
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

        // The position used here is the value captured at bind time, whereas click reads the
        // current adapter position.
        holder.itemSeason.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                holder.itemSeason.setBackground(ContextCompat.getDrawable(context, R.drawable.item_record_focus));
                holder.name.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                // Fires on every focus gain, so moving focus along the list reports each season it
                // passes over, not only the one finally clicked.
                clickListener.onSeasonFocused(channelModel, position);

            } else {
                holder.itemSeason.setBackground(ContextCompat.getDrawable(context, R.drawable.item_record_normal));
                holder.name.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            }

        });

    }

    /**
     * Implemented by the screen that hosts the list. The Integer passed to both methods is the
     * season number, not an index.
     */
    public interface SeasonClickListener {

        void onSeasonClick(Integer seasonModel, int position);

        void onSeasonFocused(Integer seasonModel, int position);
    }

    class seasonsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemSeason)
        LinearLayout itemSeason;
        @BindView(R.id.name)
        TextView name;

        seasonsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.itemSeason)
        void click() {
            int position = getAdapterPosition();
            // NO_POSITION means the row is being removed or its data is pending, so the click is
            // dropped rather than reading the list with -1.
            if (position == RecyclerView.NO_POSITION) return;
            clickListener.onSeasonClick(seasons.get(position), position);
        }
    }
}
