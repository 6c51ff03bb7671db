/*
 * Lists live channels, choosing a phone or TV row layout by device type, and sends plays and long
 * presses to a ChannelListener. Two shared positions tie the rows together. selectedPosition
 * follows focus, clicks and the select methods, and a row bound at that index requests focus.
 * playingPosition marks the row that shows the play icon. Both start at 0, so row 0 counts as
 * selected and playing until something sets them. getFilter computes case-insensitive name matches
 * into filteredChannels and refreshes the rows.
 */
package app.spider.com.ui.live.newLive;

import android.content.Context;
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

/*
custom adapter for channels list
 */
public class AdapterChannels extends RecyclerView.Adapter<AdapterChannels.ChannelViewHolder> implements Filterable {
    private Context context;
    private ArrayList<ChannelModel> channels;
    private ArrayList<ChannelModel> filteredChannels;
    /**
     * Set in onAttachedToRecyclerView; both select methods scroll through it.
     */
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Index of the row showing the play icon; -1 after selectWithoutPlay matches no row.
     */
    private int playingPosition;
    /**
     * Index of the row that should hold focus, updated by focus changes, clicks, long presses and
     * the select methods.
     */
    private int selectedPosition;
    private ChannelListener listener;

    public AdapterChannels(Context context, ArrayList<ChannelModel> channels, ChannelListener listener) {
        this.context = context;
        this.channels = channels;
        this.listener = listener;
        filteredChannels = new ArrayList<>();
    }


    class ChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_channel_num_item)
        TextView tv_channel_num_item;
        @BindView(R.id.img_channel_image_item)
        ImageView img_channel_image_item;
        @BindView(R.id.img_channel_star_item)
        ImageView img_channel_star_item;
        @BindView(R.id.tv_channel_name_item)
        TextView tv_channel_name_item;
        @BindView(R.id.linear_channel_item)
        LinearLayout linear_channel_item;
        @BindView(R.id.tv_archive)
        ImageView tv_archive;
        @BindView(R.id.img_play)
        ImageView img_play;

        ChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The focus listener is set once per holder rather than on every bind, and it reads
            // the holder's current adapter position when it fires.
            linear_channel_item.setOnFocusChangeListener((view, b) -> onFocusChanged(view, b));

        }

        private void onFocusChanged(View view, boolean hasFocus) {
            Log.i("ZalApp", "begin");

            if (hasFocus) {
                // Remembers the focused row, so a later bind at the same index restores focus to
                // it.
                selectedPosition = getAdapterPosition();
                linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_focused));
                Log.i("ZalApp", "true");
            } else {
                Log.i("ZalApp", "false");
                linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
            }
        }

        @OnLongClick(R.id.linear_channel_item)
        void LongClick() {
            // Skips presses on a holder with no adapter position, which would make channels.get
            // fail with index -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            selectedPosition = getAdapterPosition();
            listener.onChannelLongClick(channels.get(getAdapterPosition()), getAdapterPosition());

        }

        @OnClick(R.id.linear_channel_item)
        void play() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Recording the play position before the callback lets rows bound afterwards show the
            // play icon on this row only.
            playingPosition = getAdapterPosition();
            selectedPosition = getAdapterPosition();
            listener.onChannelPlay(channels.get(getAdapterPosition()), getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public int getItemViewType(int i) {
        // There is a single view type: super returns 0 for every position, so onCreateViewHolder
        // ignores viewType.
        return super.getItemViewType(i);
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int type = ZalApp.getDeviceType(context);
        // device type 0 uses the phone layout, every other type the TV layout
        switch (type) {
            case 0:
                return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_phone, parent, false));
            case 1:
            case 2:
                return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_tv, parent, false));
            default:
                return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_tv, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final ChannelViewHolder holder, final int i) {
        final ChannelModel model = channels.get(i);
        holder.tv_channel_name_item.setText(model.getName());
        holder.tv_channel_num_item.setText(String.valueOf(model.getNum()));


        // fitCenter keeps the whole icon visible inside the view. R.drawable.icon shows while
        // loading, and both source and transformed images are disk-cached.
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

        // Restores focus to the remembered row when it is bound, for example after a scroll or
        // selectAndPlay brings it on screen.
        if (selectedPosition == i) {
            holder.linear_channel_item.requestFocus();
            Log.e("mmA","how do this " + selectedPosition);
        }

        // The archive icon shows only when getTvArchive is 1; GONE removes its space otherwise.
        if (model.getTvArchive() == 1) {
            holder.tv_archive.setVisibility(View.VISIBLE);
        } else {
            holder.tv_archive.setVisibility(View.GONE);
        }

        // The play icon shows only on the playing row, so with playingPosition -1 every row hides
        // it.
        if (playingPosition == i) {
            holder.img_play.setVisibility(View.VISIBLE);
        } else {
            holder.img_play.setVisibility(View.GONE);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Marks the position as both selected and playing and scrolls to it. No notify call is made,
     * so the new state reaches rows only as they are bound, such as the target row when the scroll
     * brings it on screen.
     */
    public void selectAndPlay(int position) {
        this.selectedPosition = position;
        this.playingPosition = position;
        layoutManager.scrollToPosition(position);
    }

    public void selectWithoutPlay(int position) {
        this.selectedPosition = position;
        // -1 matches no index, so no row shows the play icon after this call.
        playingPosition = -1;
        layoutManager.scrollToPosition(position);
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence search) {

                String searchString = search.toString();
                // An empty query yields an empty list rather than every channel.
                if (searchString.isEmpty()) {
                    filteredChannels = new ArrayList<>();
                } else {

                    ArrayList<ChannelModel> tempFilteredList = new ArrayList<>();
                    // Case-insensitive substring match on the raw name: "sport" matches both
                    // "Extreme Sports" and "Motorsport TV".
                    for (ChannelModel row : channels) {
                        // name match condition
                        if (row.getName().toLowerCase().contains(searchString.toLowerCase())) {
                            tempFilteredList.add(row);
                        }
                    }
                    filteredChannels = tempFilteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredChannels;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; stores the result and rebinds the visible rows.
                filteredChannels = (ArrayList<ChannelModel>) results.values;
                notifyDataSetChanged();
            }
        };

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is captured here because the select methods need it to scroll; before
        // attachment it is still null.
        layoutManager = recyclerView.getLayoutManager();
    }

    public interface ChannelListener {
        void onChannelLongClick(ChannelModel channel, int position);

        void onChannelPlay(ChannelModel channel, int position);
    }

}
