/*
 * Shows live channels whose names match a search query and reports taps and long presses on a row
 * to a LiveChannelListener. The full list stays in channelList. The Filter from getFilter builds
 * matches from it, and publishResults swaps them into filteredList. filteredList drives the item
 * count, binding and both click handlers. Because filteredList starts empty and an empty query
 * yields an empty list, no rows show until a non-empty query has been published. Each bound row
 * animates its card on focus change and marks favorites with an icon.
 */
package app.spider.com.ui.live.activity.search;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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

import java.util.ArrayList;
import java.util.List;

/**
 *
 * custom adapter for searching between live channels :)
  */

public class AdapterLiveSearch extends RecyclerView.Adapter<AdapterLiveSearch.ChannelViewHolder> implements Filterable {
    /**
     * Source list that the filter searches; it is never shown directly.
     */
    private List<ChannelModel> channelList;
    /**
     * Rows actually displayed. It is replaced wholesale on each published filter result, so
     * positions in the callbacks refer to this list.
     */
    private List<ChannelModel> filteredList;
    private Context context;
    private LiveChannelListener listener;

    public AdapterLiveSearch(List<ChannelModel> channelList, Context context, LiveChannelListener listener) {
        this.channelList = channelList;
        this.context = context;
        this.listener = listener;
        filteredList = new ArrayList<>();
    }


    class ChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.movieImage)
        ImageView movieVodImage;
        @BindView(R.id.imgMovieFav)
        ImageView imgVodMovieFav;
        @BindView(R.id.movieName)
        TextView movieVodName;
        @BindView(R.id.itemMovieCard)
        ConstraintLayout itemMovieCard;
        @BindView(R.id.movieLinear)
        LinearLayout movieLinear;
        @BindView(R.id.layoutElevation)
        LinearLayout layoutElevation;

        ChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnLongClick(R.id.itemMovieCard)
        boolean SetFavorites() {
            // A holder that is being removed or is not yet laid out has no adapter position; the
            // press is still consumed so no click follows.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
            listener.onFavoriteLongClick(filteredList.get(getAdapterPosition()), getAdapterPosition());
            return true;
        }


        @OnClick(R.id.itemMovieCard)
        void openPlayerActivity() {
            // Ignores taps on a holder without a valid adapter position, which would otherwise
            // index filteredList with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onChannelClick(filteredList.get(getAdapterPosition()));
        }

    }


    @Override
    public int getItemCount() {
        return filteredList.size();
    }


    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int type = ZalApp.getDeviceType(context);
        // device type 0 uses the phone layout, every other type the TV layout
        switch (type) {
            case 0:
                return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_phone, parent, false));
            case 1:
            case 2:
                return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_tv, parent, false));
            default:
                return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_tv, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int i) {

        final ChannelModel model = filteredList.get(i);

        // Sets the label background to alpha 200 of 255, about 78 percent opaque.
        holder.movieLinear.getBackground().setAlpha(200);
        holder.movieVodName.setText(model.getName());
        holder.movieVodName.setSelected(true);

        // The placeholder shows until the stream icon arrives, the image is centre-cropped to fill
        // the view, and both source and transformed results are cached on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        Glide.with(context)
                .load(model.getStreamIcon())
                .apply(options)
                .into(holder.movieVodImage);


        // Focus-in set: over 200 ms the card rises to elevation 20 and grows to 1.2 times its
        // size. The leave set below returns it to elevation 0 and scale 1.0.
        ObjectAnimator liftAnim = ObjectAnimator.ofFloat(holder.itemMovieCard, "elevation", 20);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleX", 1.2f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleY", 1.2f);

        liftAnim.setDuration(200);
        scaleXAnim.setDuration(200);
        scaleYAnim.setDuration(200);

        ObjectAnimator liftAnimLeave = ObjectAnimator.ofFloat(holder.itemMovieCard, "elevation", 0);
        ObjectAnimator scaleXAnimLeave = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleX", 1.0f);
        ObjectAnimator scaleYAnimLeave = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleY", 1.0f);

        liftAnimLeave.setDuration(200);
        scaleXAnimLeave.setDuration(200);
        scaleYAnimLeave.setDuration(200);


        // scaleDown1 plays the three focus-in animators together and scaleDown2 plays the three
        // leave animators; the focus listener starts one or the other.
        final AnimatorSet scaleDown1 = new AnimatorSet();
        scaleDown1.play(liftAnim).with(scaleXAnim).with(scaleYAnim);

        final AnimatorSet scaleDown2 = new AnimatorSet();
        scaleDown2.play(liftAnimLeave).with(scaleXAnimLeave).with(scaleYAnimLeave);

        // The listener is replaced on every bind, so a recycled holder animates with the sets
        // built for its current row. The layoutElevation strip is hidden while the card has focus
        // and comes back when focus leaves.
        holder.itemMovieCard.setOnFocusChangeListener((view, b) -> {
            if (b) {
                scaleDown1.start();
                holder.layoutElevation.setVisibility(View.GONE);
            } else {
                scaleDown2.start();
                holder.layoutElevation.setVisibility(View.VISIBLE);
            }
        });

        // Only the value 1 counts as a favorite. INVISIBLE rather than GONE keeps the icon's
        // space, so rows keep the same layout.
        if (model.getFavorite() == 1) {
            holder.imgVodMovieFav.setVisibility(View.VISIBLE);
        } else holder.imgVodMovieFav.setVisibility(View.INVISIBLE);

    }


    @Override
    public Filter getFilter() {
        // performFiltering runs on a worker thread and publishResults on the UI thread, so
        // filteredList is only replaced on the thread RecyclerView reads it from.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence search) {
                String searchString = search.toString();
                List<ChannelModel> resultList;
                // An empty query gives an empty result, clearing the list rather than showing
                // every channel.
                if (searchString.isEmpty()) {
                    resultList = new ArrayList<>();
                } else {

                    List<ChannelModel> tempFilteredList = new ArrayList<>();
                    // Only the channel name goes through ZalApp.normalizeArabic, and both sides
                    // are lowercased. For example, the query "news" matches a channel named "World
                    // News HD" anywhere in the name.
                    for (ChannelModel row : channelList) {
                        // name match condition
                        if (ZalApp.normalizeArabic(row.getName()).toLowerCase().contains(searchString.toLowerCase())) {
                            tempFilteredList.add(row);
                        }
                    }
                    resultList = tempFilteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence CharSequence, FilterResults results) {
                // Replaces the displayed list with the new result and redraws all rows, since any
                // position can change between queries.
                filteredList = (List<ChannelModel>) results.values;
                notifyDataSetChanged();
            }
        };

    }

    /**
     * Callbacks for row presses; onFavoriteLongClick also receives the row's position in the
     * filtered list.
     */
    public interface LiveChannelListener {
        void onChannelClick(ChannelModel channels);

        void onFavoriteLongClick(ChannelModel channels, int p);
    }

}
