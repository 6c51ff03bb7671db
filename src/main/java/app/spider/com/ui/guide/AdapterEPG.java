/*
 * Lists one channel's EPG programmes with a title and start and end clock times, and tracks which
 * row has focus. selectedPosition starts as the row the caller wants focused, and binding that row
 * requests focus. Each focus change updates selectedPosition, swaps the row's border drawable and
 * reports the listing to the EpgFocusListener. The row layout is chosen by ZalApp.getDeviceType,
 * and the timestamps are strings of seconds since the epoch.
 */
package app.spider.com.ui.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.guide.EpgListing;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thespidertv.app.R;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AdapterEPG extends RecyclerView.Adapter<AdapterEPG.EpgListingViewHolder> {


    private Context context;
    private ArrayList<EpgListing> listings;
    /**
     * The row to focus when it is bound. A value of -1 matches no row, so no row requests focus on
     * bind.
     */
    private int selectedPosition;
    private EpgFocusListener listener;

    public AdapterEPG(Context context, ArrayList<EpgListing> listings, int selectedPosition, EpgFocusListener listener, int currentPosition) {
        this.context = context;
        this.listings = listings;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    /**
     * position is the index captured by the focus lambda when the row was bound.
     */
    private void onItemFocusChanged(int position, EpgListingViewHolder epgListingHolder, View view, boolean isFocused) {
        if (isFocused) {
            selectedPosition = position;
            epgListingHolder.linear_epg_item.setBackground(ContextCompat.getDrawable(context, R.drawable.guide_background_border_red));
            // The size check guards the get call. listener is called without a null check, so the
            // constructor must be given one.
            if (listings.size() > 0) {
                listener.onEpgItemFocused(listings.get(position), position);
            }
        } else {

            epgListingHolder.linear_epg_item.setBackground(ContextCompat.getDrawable(context, R.drawable.guide_background_border));
        }
    }

    @Override
    public EpgListingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Device types 0, 1 and 2 use the _new row layout. Any other value falls back to
        // guide_channel_epg_item_tv.
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                return new EpgListingViewHolder(LayoutInflater.from(context).inflate(R.layout.guide_channel_epg_item_tv_new, parent, false));

            case 1:
            case 2:
                return new EpgListingViewHolder(LayoutInflater.from(context).inflate(R.layout.guide_channel_epg_item_tv_new, parent, false));
            default:
                return new EpgListingViewHolder(LayoutInflater.from(context).inflate(R.layout.guide_channel_epg_item_tv, parent, false));
        }

    }


    @Override
    public int getItemCount() {
        return listings.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(EpgListingViewHolder holder, int position) {


        EpgListing epgListing = listings.get(position);
        holder.epg_name.setText(epgListing.getTitle());


        // Start and stop timestamps are seconds, multiplied by 1000 for Date's milliseconds; for
        // example, "1700000000" becomes 1700000000000 ms. A non-numeric string makes parseLong
        // throw NumberFormatException.
        long yourmilliseconds = Long.parseLong(epgListing.getStartTimestamp());
        Date resultdate = new Date(yourmilliseconds * 1000);
        // "hh:mm a" gives a 12-hour clock with an English AM/PM marker in the device's default
        // time zone; for example, 14:05 shows as 02:05 PM.
        SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("hh:mm a",new Locale("en"));
        String time = TIME_FORMAT.format(resultdate);
        holder.epg_time_s.setText(time);


        long yourmilliseconds2 = Long.parseLong(epgListing.getStopTimestamp());
        resultdate = new Date(yourmilliseconds2 * 1000);
        SimpleDateFormat TIME_FORMAT2 = new SimpleDateFormat("hh:mm a",new Locale("en"));
        String times2 = TIME_FORMAT2.format(resultdate);

        holder.epg_time_e.setText(times2);

        holder.linear_epg_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The listener is set again on every bind, so a recycled holder's lambda captures the
        // current position and holder rather than those of the row it showed before.
        holder.linear_epg_item.setOnFocusChangeListener((view, isFocused) -> onItemFocusChanged(position, holder, view, isFocused));

        // Focus is requested again each time the selected row is rebound, for example after
        // scrolling back to it.
        if (selectedPosition==position){
            holder.linear_epg_item.requestFocus();
        }
    }

    class EpgListingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_epg_item)
        LinearLayout linear_epg_item;
        @BindView(R.id.epg_name)
        TextView epg_name;
        @BindView(R.id.epg_time_s)
        TextView epg_time_s;
        @BindView(R.id.epg_time_e)
        TextView epg_time_e;

        EpgListingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface EpgFocusListener {
        void onEpgItemFocused(EpgListing listing, int position);
    }

}
