/*
 * Shows recorded videos in a RecyclerView, using a phone or TV row layout chosen by device type
 * and filling each row with a name, a date and a thumbnail. When a row gains or loses focus, its
 * background switches between the normal and focused drawables and the listener is told. A tap
 * reports the record at the holder's current adapter position. The list passed in is the one read
 * by getItemCount and binding, so it must not change without notifying the adapter.
 */
package app.spider.com.ui.recordedVideos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.RecordedVideos;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.thespidertv.app.R;

import java.util.List;

public class AdapterRecords extends RecyclerView.Adapter<AdapterRecords.MoviesViewHolder> {
    private Context context;
    private List<RecordedVideos> records;
    private OnRecordActionListener listener;

    public interface OnRecordActionListener {
        void onRecordFocusChanged(RecordedVideos channel, Boolean hasFocus, int pos);
        void onRecordClicked(RecordedVideos channel);
    }

    public AdapterRecords(List<RecordedVideos> records, Context context, OnRecordActionListener listener) {
        this.records = records;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Both branches report to the listener, so it sees every focus loss as well as every gain.
     * Only the background drawable differs.
     */
    private void updateItemFocus(MoviesViewHolder holder, RecordedVideos channel, int position, View view, boolean hasFocus) {

            if (hasFocus) {
                holder.itemRecords.setBackground(ContextCompat.getDrawable(context, R.drawable.item_record_focus));
                listener.onRecordFocusChanged(channel, true, position);
            } else {
                holder.itemRecords.setBackground(ContextCompat.getDrawable(context, R.drawable.item_record_normal));
                listener.onRecordFocusChanged(channel, false, position);
            }
     }

    @NonNull
    @Override
    public AdapterRecords.MoviesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v;
        // Device type 0 gets the phone row, and 1 and 2 share the TV row. Any other value falls
        // back to item_movie_tv, which must still contain every id the holder binds, or building
        // the holder throws.
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                v = LayoutInflater.from(context).inflate(R.layout.item_recordes_phone, viewGroup, false);
                break;
            case 1:
            case 2:
                v = LayoutInflater.from(context).inflate(R.layout.item_records_tv, viewGroup, false);
                break;
            default:
                v = LayoutInflater.from(context).inflate(R.layout.item_movie_tv, viewGroup, false);
                break;

        }
        return new AdapterRecords.MoviesViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterRecords.MoviesViewHolder holder, int position) {

        final RecordedVideos recordedVideo = records.get(position);

        holder.recordName.setText(recordedVideo.getName());
        holder.dateTV.setText(recordedVideo.getDate());
        holder.recordName.setSelected(true); //for text to auto scroll

        holder.recordImg.setImageBitmap(recordedVideo.getImg()); //To display icon/image into imageview

        // A new listener replaces the old one each time a recycled holder is bound, so focus
        // events report the record most recently bound to that row.
        holder.itemRecords.setOnFocusChangeListener((v, hasFocus) ->
                updateItemFocus(holder, recordedVideo, position, v, hasFocus));

    }


    class MoviesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recordName)
        TextView recordName;
        @BindView(R.id.dateTV)
        TextView dateTV;
        @BindView(R.id.recordImg)
        ImageView recordImg;
        @BindView(R.id.itemRecords)
        LinearLayout itemRecords;

        /**
         * Reads the adapter position when the click happens rather than a bound position, so the
         * reported record stays correct after items shift.
         */
        @OnClick(R.id.itemRecords)
        void openPlayerActivity(){
            // NO_POSITION (-1) means the holder is not attached to a current item, and passing it
            // to records.get would throw.
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onRecordClicked(records.get(this.getAdapterPosition()));
        }

        MoviesViewHolder(@NonNull View view) {
            super(view);
            // Binds the fields and the itemRecords click handler before any onBindViewHolder call
            // uses them.
            ButterKnife.bind(this, view);
        }
    }
}
