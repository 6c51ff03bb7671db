/*
 * Shows live channels as cards in a RecyclerView and reports focus, clicks and long presses
 * through ChannelActionListener. Holders use a phone or TV row layout chosen by device type. Each
 * bind sets the name, loads the stream icon with Glide, toggles the favorite and archive marks,
 * and installs a focus listener that raises and enlarges the focused card. Click handlers look
 * channels up in the same list the adapter was built with, by the holder's current position, so
 * that list must stay in step with the notify calls made on it.
 */
package app.spider.com.ui.live.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.liveChannels.ChannelModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.thespidertv.app.R;

import java.util.List;

public class AdapterChannels extends RecyclerView.Adapter<AdapterChannels.ChannelViewHolder> {

    private Context context;
    /**
     * Kept by reference and read on every bind and click. The adapter itself only reads it with
     * get and size.
     */
    private List<ChannelModel> channelList;
    private ChannelActionListener listener;

    public AdapterChannels(List<ChannelModel> channelList, Context context, ChannelActionListener channelActionListener) {
        this.channelList = channelList;
        this.context = context;
        this.listener = channelActionListener;
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        View view = null;

        //device type 0 uses the phone layout, all others the TV layout
        switch (ZalApp.getDeviceType(context)){
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_live_phone, parent, false);
                return new ChannelViewHolder(view);
            case 1:
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_live_tv, parent, false);
                return new ChannelViewHolder(view);
            // Any value other than 0, including 1 and 2, falls back to the TV layout.
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_live_tv, parent, false);
                return new ChannelViewHolder(view);
        }

    }


    @Override
    public int getItemCount() {
        // Reads the shared list each time, so items the owner adds appear only after it notifies
        // the adapter.
        return channelList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder channelViewHolder, int i) {

        // i is captured by the focus lambda below and stays this bind's position until the row is
        // bound again.
        ChannelModel c = this.channelList.get(i);
        channelViewHolder.movieVodName.setText(c.getName());

        //Glide settings
        RequestOptions diskCacheStrategy = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        //start glide
        Glide
                .with(this.context)
                .load(c.getStreamIcon())
                .apply(diskCacheStrategy)
                .into(channelViewHolder.movieVodImage);


        //set animation (focus and focus out)
        ObjectAnimator elevation1 =
                ObjectAnimator.ofFloat(channelViewHolder.itemMovieCard, "elevation", 20);

        // Focused state is elevation 20 and a 1.2 scale on both axes. For example, a 200 px wide
        // card grows to 240 px about its centre pivot.
        ObjectAnimator scaleX1 =
                ObjectAnimator.ofFloat(channelViewHolder.itemMovieCard, "scaleX", 1.2f);

        ObjectAnimator scaleY1 =
                ObjectAnimator.ofFloat(channelViewHolder.itemMovieCard, "scaleY", 1.2f);

        // Both animator sets run for 200 ms, so focus in and focus out take the same time.
        elevation1.setDuration(200);
        scaleX1.setDuration(200);
        scaleY1.setDuration(200);

        // Unfocused state returns the card to zero elevation and its normal 1.0 scale.
        ObjectAnimator elevation0 =
                ObjectAnimator.ofFloat(channelViewHolder.itemMovieCard, "elevation", 0);

        ObjectAnimator scaleX0 =
                ObjectAnimator.ofFloat(channelViewHolder.itemMovieCard, "scaleX", 1.0f);

        ObjectAnimator scaleY0 =
                ObjectAnimator.ofFloat(channelViewHolder.itemMovieCard, "scaleY", 1.0f);

        elevation0.setDuration(200);
        scaleX0.setDuration(200);
        scaleY0.setDuration(200);

        AnimatorSet focusInAnimation = new AnimatorSet();
        // play(...).with(...) starts the three animators together rather than one after another.
        focusInAnimation.play(elevation1).with(scaleX1).with(scaleY1);

        AnimatorSet focusOutAnimation = new AnimatorSet();
        focusOutAnimation.play(elevation0).with(scaleX0).with(scaleY0);

        // This listener replaces the one from any earlier bind of this recycled holder, so the
        // captured channel and index match the current row.
        channelViewHolder.itemMovieCard.setOnFocusChangeListener((View v, boolean hasFocus) -> {

            if (hasFocus) {
                // The listener is told before the animation starts. The index it receives is the
                // bind-time position, not getAdapterPosition.
                listener.onChannelFocusChanged(c, true, i);
                focusInAnimation.start();
                // Hiding layoutElevation and painting movieLinear red marks the focused card. The
                // else branch restores both.
                channelViewHolder.layoutElevation.setVisibility(View.GONE);
                channelViewHolder.movieLinear.setBackgroundColor(ContextCompat.getColor(context, R.color.red));

            } else {
                listener.onChannelFocusChanged(c, false, i);
                focusOutAnimation.start();
                channelViewHolder.layoutElevation.setVisibility(View.VISIBLE);
                channelViewHolder.movieLinear.setBackgroundColor(ContextCompat.getColor(context, R.color.chooserColor));
            }
        });

        //show the favorite mark
        if (c.getFavorite() == 1) {

            // Only a favorite value of exactly 1 shows the mark. INVISIBLE keeps the icon's space,
            // so the row layout does not shift when it toggles.
            channelViewHolder.imgVodMovieFav.setVisibility(View.VISIBLE);

        } else {

            channelViewHolder.imgVodMovieFav.setVisibility(View.INVISIBLE);

        }

        //show the archive mark
        if (c.getTvArchive() == 1) channelViewHolder.egpTv.setVisibility(View.VISIBLE);
        else channelViewHolder.egpTv.setVisibility(View.GONE);


    }

    /**
     * Inner class, so its handlers can reach the adapter's list and listener. Its fields are
     * filled by ButterKnife.bind in the constructor and must not be read before that call.
     */
    class ChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.movieImage)
        ImageView movieVodImage;
        @BindView(R.id.movieName)
        TextView movieVodName;
        @BindView(R.id.itemMovieCard)
        ConstraintLayout itemMovieCard;
        @BindView(R.id.imgMovieFav)
        ImageView imgVodMovieFav;

        @BindView(R.id.movieLinear)
        LinearLayout movieLinear;

        @BindView(R.id.layoutElevation)
        LinearLayout layoutElevation;

        @BindView(R.id.egp_Tv)
        TextView egpTv;


        ChannelViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


        @OnLongClick(R.id.itemMovieCard)
        boolean SetFavorites() {

            // getAdapterPosition returns NO_POSITION while the row is being removed or an update
            // awaits layout. The press is still reported as consumed.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return true;
            // The channel is read at the current position, not the bind-time one, so a row that
            // moved since its last bind still toggles the right item.
            listener.onChannelFavoriteToggled(channelList.get(position), position);

            return true;
        }

        @OnClick(R.id.itemMovieCard)
        void openPlayerActivity() {

            // Uses the same position guard as SetFavorites, so a click during a pending update is
            // dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            listener.onChannelOpened(channelList.get(position));
        }


    }

    /**
     * Implemented by the hosting screen. Every call comes from a view listener, so it runs on the
     * UI thread.
     */
    public interface ChannelActionListener {

        /**
         * focused is true when the card gains focus and false when it loses it. channelIndex is
         * the position from the last bind.
         */
        void onChannelFocusChanged(ChannelModel channelModel, Boolean focused, int channelIndex);

        void onChannelOpened(ChannelModel channelModel);

        void onChannelFavoriteToggled(ChannelModel channelModel, int channelIndex);

    }
}
