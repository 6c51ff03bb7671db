/*
 * Shows live channels in a phone or TV row layout, narrows them with a prefix search, and forwards
 * plays and long presses to a ChannelNewViewListener. filteredChannels is what is shown and
 * clicked. It starts as the same list object as channels, so every channel shows until a filter
 * publishes, and setChannels resets both lists. Focus moves selectedPosition and restyles the row
 * and the star tint. A row bound at selectedPosition requests focus unless filterActive is set;
 * getFilter sets that flag and only setChannels clears it.
 */
package app.spider.com.ui.live.newLive;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.util.ArrayList;

public class AdapterChannelsNewView extends RecyclerView.Adapter<AdapterChannelsNewView.ChannelViewHolder> implements Filterable {
    private Context context;
    private ArrayList<ChannelModel> channels;
    private ArrayList<ChannelModel> filteredChannels;
    /**
     * Set in onAttachedToRecyclerView; selectItem and reselectItem scroll through it, so they need
     * the adapter attached first.
     */
    private RecyclerView.LayoutManager layoutManager;
    private int playingPosition;
    private int selectedPosition;
    private ChannelNewViewListener listener;

    // set once a filter is requested; keeps binding from pulling focus to the selected item
    private boolean filterActive = false;

    /**
     * filteredChannels aliases channels, so the full list is visible before any search.
     */
    public AdapterChannelsNewView(Context context, ArrayList<ChannelModel> channels, ChannelNewViewListener listener) {
        this.context = context;
        this.channels = channels;
        filteredChannels = channels;
        this.listener = listener;

    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_channel_image_item)
        ImageView img_channel_image_item;
        @BindView(R.id.img_channel_star_item)
        ImageView img_channel_star_item;
        @BindView(R.id.tv_channel_name_item)
        TextView tv_channel_name_item;
        @BindView(R.id.linear_channel_item)
        LinearLayout linear_channel_item;

        ChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            linear_channel_item.setOnFocusChangeListener((view, b) -> onFocusChanged(view, b));

        }

        private void onFocusChanged(View view, boolean hasFocus) {
            Log.i("ZalApp", "begin");


            applyStarTint(img_channel_star_item, hasFocus);
            if (hasFocus) {
                // Records the focused row, so a later bind at the same index can restore focus to
                // it.
                selectedPosition = getAdapterPosition();
                linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_focused2));
                Log.i("ZalApp", "true");
            } else {
                Log.i("ZalApp", "false");
                linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
            }
        }

        @OnLongClick(R.id.linear_channel_item)
        void LongClick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            selectedPosition = getAdapterPosition();
            // Indexes filteredChannels, so the model and position passed on belong to the list
            // currently shown, filtered or not.
            listener.onChannelLongClick(filteredChannels.get(getAdapterPosition()), getAdapterPosition());

        }

        @OnClick(R.id.linear_channel_item)
        void play() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The position is in the shown list, not in channels: after searching "ne", the first
            // match is reported as 0.
            playingPosition = getAdapterPosition();
            selectedPosition = getAdapterPosition();
            listener.onChannelPlay(filteredChannels.get(getAdapterPosition()), getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return filteredChannels.size();
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int type = ZalApp.getDeviceType(context);
        // device type 0 uses the phone layout, every other type the TV layout
        switch (type) {
            case 0:
                return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_new_live_phone, parent, false));
            case 1:
            case 2:
                return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_new_live_tv, parent, false));
            default:
                return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_new_live_tv, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final ChannelViewHolder holder, final int i) {
        final ChannelModel model = filteredChannels.get(i);
        holder.tv_channel_name_item.setText(model.getName());


        RequestOptions options_channels_image = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        Glide.with(context)
                .load(model.getStreamIcon())
                .apply(options_channels_image)
                .into(holder.img_channel_image_item);


        if (model.getFavorite() == 1) {
            holder.img_channel_star_item.setVisibility(View.VISIBLE);
        } else holder.img_channel_star_item.setVisibility(View.GONE);

        // Focus is restored to the remembered row only while no filter is active, so binding
        // search results does not pull focus onto a result row.
        if (selectedPosition == i && !filterActive) {
            holder.linear_channel_item.requestFocus();
            Log.e("mmA","how do this " + selectedPosition);
        }

        if (model.getFavorite() == 1) {
            holder.img_channel_star_item.setVisibility(View.VISIBLE);
        } else {
            holder.img_channel_star_item.setVisibility(View.GONE);
        }


    }

    /**
     * Replaces both lists with the same new list and ends filter mode. No notify call is made, so
     * the caller must notify for the rows to update.
     */
    public void setChannels(ArrayList<ChannelModel> channels) {
        this.channels = channels;
        this.filteredChannels = channels;
        filterActive = false;


    }

    /**
     * Sets the row to refocus and scrolls it into view; its bind then requests focus unless a
     * filter is active.
     */
    public void selectItem(int position) {
        this.selectedPosition = position;
        layoutManager.scrollToPosition(position);


    }

    /**
     * Same effect as selectItem.
     */
    public void reselectItem(int position) {
        this.selectedPosition = position;
        layoutManager.scrollToPosition(position);

    }

    @Override
    public Filter getFilter() {
        // filterActive is set as soon as the Filter object is requested, before any query runs, so
        // focus restoration stops even for an empty query.
        filterActive = true;
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence search) {

                String searchString = search.toString();
                ArrayList<ChannelModel> result;
                // An empty query yields an empty list, so clearing the search hides every row
                // until setChannels restores the list.
                if (searchString.isEmpty()) {
                    result = new ArrayList<>();
                } else {

                    ArrayList<ChannelModel> tempFilteredList = new ArrayList<>();
                    // Case-insensitive prefix match: "sp" matches "Sports 1" but not "Extreme
                    // Sports".
                    for (ChannelModel row : channels) {
                        // name match condition
                        if (row.getName().toLowerCase().startsWith(searchString.toLowerCase())) {
                            tempFilteredList.add(row);
                        }
                    }
                    result = tempFilteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; installs the matches as the shown list and rebinds the
                // visible rows.
                filteredChannels = (ArrayList<ChannelModel>) results.values;
                notifyDataSetChanged();
            }
        };

    }

    public interface ChannelNewViewListener {
        void onChannelLongClick(ChannelModel channel, int position);

        void onChannelPlay(ChannelModel channel, int position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        layoutManager = recyclerView.getLayoutManager();
    }

    /**
     * Recolours the star drawable through an image tint: colorWhite while its row has focus,
     * colorAccent otherwise.
     */
    private void applyStarTint(ImageView star, Boolean hasFocus) {

        if (hasFocus) {
            star.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(star.getContext(), R.color.colorWhite)));
        } else {
            star.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(star.getContext(), R.color.colorAccent)));
        }
    }

}
