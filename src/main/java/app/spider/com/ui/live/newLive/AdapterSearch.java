/*
 * Lists live channels whose names begin with the typed text and reports taps and long presses to a
 * listener. The full channel list is given at construction. getFilter produces the matching
 * subset, which replaces filteredChannels and redraws the list. Each bind fills a row from
 * filteredChannels and uses two indices into that list: playingPosition marks the row with the
 * play icon, and pendingFocusPosition gives focus back to a row once after a tap rebinds it.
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
import java.util.List;

public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.searchViewHolder> implements Filterable {

    /**
     * channels is the full list, held as given. filteredChannels is what the list shows and starts
     * empty, so nothing appears until a filter result is published.
     */
    private List<ChannelModel> channels, filteredChannels;
    private Context context;
    private SearchResultListener listener;
    /**
     * Both hold indices into filteredChannels, not channel identities, and -1 means none.
     */
    private int playingPosition = -1, pendingFocusPosition = -1;

    public AdapterSearch(List<ChannelModel> channels, Context context, AdapterSearch.SearchResultListener listener) {
        this.channels = channels;
        this.context = context;
        this.listener = listener;
        this.filteredChannels = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(AdapterSearch.searchViewHolder holder, int position) {

        if (filteredChannels.size() > 0) {
            ChannelModel channel = filteredChannels.get(position);
            holder.tv_channel_name_item.setText(channel.getName());
            holder.tv_channel_num_item.setText(String.valueOf(channel.getNum()));
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);
            Glide.with(context)
                    .load(channel.getStreamIcon()).apply(options)
                    .into(holder.img_channel_image_item);

            // A value of 1 shows the star and any other value hides it; the archive flag below
            // follows the same rule.
            if (channel.getFavorite() == 1)
                holder.img_channel_star_item.setVisibility(View.VISIBLE);
            else holder.img_channel_star_item.setVisibility(View.GONE);
            // One-shot focus restore: the value is reset to -1 once applied, so later binds of
            // this position do not pull focus back.
            if (pendingFocusPosition == position) {
                holder.linear_channel_item.requestFocus();
                pendingFocusPosition = -1;  // Reset after applying
            }
            if (channel.getTvArchive() == 1)
                holder.tv_archive.setVisibility(View.VISIBLE);
            else holder.tv_archive.setVisibility(View.GONE);
            if (playingPosition == position)
                holder.img_play.setVisibility(View.VISIBLE);
            else holder.img_play.setVisibility(View.GONE);

        }

    }

    @Override
    public AdapterSearch.searchViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                return new AdapterSearch.searchViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_phone, parent, false));
            case 1:
            case 2:
                return new AdapterSearch.searchViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_tv, parent, false));
            default:
                return new AdapterSearch.searchViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_tv, parent, false));

        }
    }

    @Override
    public int getItemCount() {
        return filteredChannels.size();
    }

    @Override
    public Filter getFilter() {
        // Returns a new Filter on each call. Its performFiltering runs on a worker thread and
        // publishResults on the main thread, so only publishResults touches adapter state.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<ChannelModel> resultList;
                // An empty query yields an empty list rather than all channels, so clearing the
                // search box clears the results.
                if (charString.isEmpty()) {
                    resultList = new ArrayList<>();
                } else {
                    List<ChannelModel> filteredList = new ArrayList<>();
                    for (ChannelModel channel : channels) {
                        // Case-insensitive prefix match on the name: the query "ne" keeps "News
                        // 24" but not "Sky News".
                        if (channel.getName().toLowerCase().startsWith(charString.toLowerCase())) {
                            filteredList.add(channel);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list wholesale; playingPosition and pendingFocusPosition are
                // not remapped to the new list.
                filteredChannels = (List<ChannelModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    class searchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_channel_num_item)
        TextView tv_channel_num_item;
        @BindView(R.id.tv_channel_name_item)
        TextView tv_channel_name_item;
        @BindView(R.id.linear_channel_item)
        LinearLayout linear_channel_item;
        @BindView(R.id.img_channel_image_item)
        ImageView img_channel_image_item;
        @BindView(R.id.img_channel_star_item)
        ImageView img_channel_star_item;
        @BindView(R.id.tv_archive)
        ImageView tv_archive;
        @BindView(R.id.img_play)
        ImageView img_play;

        searchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, because the handler uses only this holder's own view and needs
            // no position.
            linear_channel_item.setOnFocusChangeListener((view, isFocused) -> onItemFocusChanged(view, isFocused));

        }

        /**
         * Swaps the row background between the focused and normal styles and logs each change.
         */
        private void onItemFocusChanged(View view, boolean hasFocus) {

            if (hasFocus) {

                linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_focused));
                Log.i("ZalApp", "true");
            } else {
                Log.i("ZalApp", "false");
                linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
            }
        }


        @OnLongClick(R.id.linear_channel_item)
        void LongClick() {
            // A holder without an adapter position is ignored. Otherwise the row is marked to
            // regain focus at its next bind, and the listener gets the channel and its index in
            // the filtered list.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            pendingFocusPosition = getAdapterPosition();
            listener.onChannelLongClick(filteredChannels.get(getAdapterPosition()), getAdapterPosition());
        }

        @OnClick(R.id.linear_channel_item)
        void clicked() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Marks this row as playing and as the focus target. The adapter does not redraw here,
            // so the play icon and focus apply when the row is next bound.
            playingPosition = getAdapterPosition();
            pendingFocusPosition = playingPosition;
            listener.onChannelClicked(filteredChannels.get(getAdapterPosition()));
        }
    }

    public interface SearchResultListener {
        void onChannelClicked(ChannelModel channel);

        void onChannelLongClick(ChannelModel channel, int position);
    }
}
