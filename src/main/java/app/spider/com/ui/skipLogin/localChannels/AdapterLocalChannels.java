/*
 * Shows saved local channels as rows of names and reports the channel of a tapped row to a
 * listener. Rows are read straight from the caller's ArrayList, so the caller changes them by
 * editing that list and notifying the adapter. Rows use a phone or TV layout depending on the
 * device type, and a focused row gets a highlighted background.
 */
package app.spider.com.ui.skipLogin.localChannels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.localChannels.LocalChannelModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thespidertv.app.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class AdapterLocalChannels extends RecyclerView.Adapter<AdapterLocalChannels.CategoryViewHolder> {
    private final Context context;
    /**
     * Held by reference, not copied, and its size is the row count.
     */
    private final ArrayList<LocalChannelModel> channels;
    private final OnChannelClickListener listener;

    public AdapterLocalChannels(Context context, ArrayList<LocalChannelModel> channels, OnChannelClickListener listener) {
        this.context = context;
        this.channels = channels;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns the default type, so each device uses a single row layout.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CategoryViewHolder holder;
        // Type 0 gets the phone row, and any other value, not just 1 or 2, gets the TV row.
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                holder = new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.local_channel_item_view, parent, false));
                break;
            default:
                holder = new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.local_channel_item_view_tv, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        LocalChannelModel model = channels.get(position);
        holder.channelName.setText(model.getChannelName());
        // Listeners are set on every bind and replace those left from the channel a recycled
        // holder showed before, so a tap reports the model bound last.
        holder.channelItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChannelClick(model);
            }
        });
        holder.channelItem.setOnFocusChangeListener((v, hasFocus) -> applyFocusBackground(holder, v, hasFocus));
    }

    private void applyFocusBackground(CategoryViewHolder holder, View v, boolean hasFocus) {
        // Focused rows take item_record_focus and unfocused ones item_record_normal. The holder's
        // row is the view the focus listener sits on, so v is not needed.
        holder.channelItem.setBackground(ContextCompat.getDrawable(context,
                hasFocus ? R.drawable.item_record_focus : R.drawable.item_record_normal));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public interface OnChannelClickListener {
        void onChannelClick(LocalChannelModel model);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.local_channel_txt)
        TextView channelName;
        @BindView(R.id.local_channels_item)
        ConstraintLayout channelItem;

        CategoryViewHolder(@NonNull View view) {
            super(view);
            // The generated binding class fills the two fields from this row view.
            ButterKnife.bind(this, view);
        }
    }
}
