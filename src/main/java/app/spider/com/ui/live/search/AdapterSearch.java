/*
 * Shows the channels that match a typed query as numbered rows and passes a tapped row's channel
 * to a listener. The full list is kept as given, and a Filter builds a matching sublist that
 * replaces the shown list and redraws every row. Binding, counting and click handling all read the
 * shown list, so no row appears until a non-empty query has been filtered. Each row's text turns
 * white while focused and gray otherwise.
 */
package app.spider.com.ui.live.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.liveChannels.ChannelModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.thespidertv.app.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.searchViewHolder> implements Filterable {
    private List<ChannelModel> channels;
    /**
     * Rows actually displayed; it starts empty and is only replaced whole by each filter result,
     * never edited in place.
     */
    private List<ChannelModel> filteredChannels;
    private Context context;
    private ChannelClickListener clickListener;

    public AdapterSearch(List<ChannelModel> channels, Context context, ChannelClickListener clickListener) {
        this.channels = channels;
        this.context = context;
        this.clickListener = clickListener;
        filteredChannels = new ArrayList<>();
    }

    private void updateFocusColor(searchViewHolder holder, View v, boolean hasFocus) {
        holder.channelName.setTextColor(context.getResources().getColor(hasFocus ? R.color.colorWhite : R.color.colorGray));
    }

    @Override
    public void onBindViewHolder(searchViewHolder holder, int position) {
        // The position indexes the filtered list, not the full channel list.
        ChannelModel channel = filteredChannels.get(position);
        // The label is number, dash, name, for example "12 - Sports One".
        holder.channelName.setText(channel.getNum() + " - " + channel.getName());

        // Set again on every bind because holders are reused, and each call replaces the previous
        // listener.
        holder.channelName.setOnFocusChangeListener((v, hasFocus) -> {
            updateFocusColor(holder, v, hasFocus);
        });

    }


    @Override
    public searchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the phone row layout; 1, 2 and any other value share the TV layout.
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                return new searchViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_search_phone, parent, false));
            case 1:
                return new searchViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_search_tv, parent, false));
            case 2:
                return new searchViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_search_tv, parent, false));
            default:
                return new searchViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_search_tv, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return filteredChannels.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Filter runs this off the main thread, so it builds a fresh list and leaves the
                // shown list alone.
                String charString = charSequence.toString();
                List<ChannelModel> results;
                // An empty query yields no rows at all rather than every channel.
                if (charString.isEmpty()) {
                    results = new ArrayList<>();
                } else {
                    List<ChannelModel> filteredList = new ArrayList<>();
                    for (ChannelModel channel : channels) {
                        // Case-insensitive substring match on the name only: "news" matches "World
                        // News HD", but the channel number is never searched.
                        if (channel.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(channel);
                        }
                    }
                    results = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread; swapping the list and then notifying redraws all rows
                // at once.
                filteredChannels = (List<ChannelModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface ChannelClickListener {
        void onChannelClick(ChannelModel channel);
    }

    class searchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.channelName)
        TextView channelName;

        searchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        void clicked() {
            // A row being removed, or one waiting on a data reset, has NO_POSITION, and reading
            // the list with it would throw.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The channel comes from the filtered list, so it matches what the tapped row shows.
            clickListener.onChannelClick(filteredChannels.get(position));
        }
    }
}
