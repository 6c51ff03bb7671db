/*
 * Shows a category's channels as rows with number, name, icon and a favourite star, and reports
 * play, long press and focus to a ChannelActionListener. focusedPosition ties binding and focus
 * together: binding pulls focus onto the row at that index, and each focus gain writes the new
 * index back, so a row rebound after scrolling away gets focus again. On each focus gain the
 * holder also tells the listener whether the index sits on the left or right edge of a four-wide
 * grid row. The list is the caller's own object, so removeChannel shrinks it for the caller too.
 */
package app.spider.com.ui.live.subMenu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class AdapterChannels extends RecyclerView.Adapter<AdapterChannels.ChannelViewHolder> {
    private Context context;
    private ArrayList<ChannelModel> channels;
    /**
     * Index that binding pulls focus to; the constructor, the setters and every focus gain update
     * it.
     */
    private int focusedPosition;
    /**
     * Adapter position of the last row to gain focus, or -1 when that row had none.
     */
    private int selectedPosition;
    private ChannelActionListener listener;


    public AdapterChannels(Context context, ArrayList<ChannelModel> channels, int focusedPosition, ChannelActionListener listener) {
        this.context = context;
        this.channels = channels;
        this.focusedPosition = focusedPosition;
        this.listener = listener;
    }

    @Override
    public AdapterChannels.ChannelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        switch (ZalApp.getDeviceType(this.context)) {
            case 0:
                return new AdapterChannels.ChannelViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_channel_sub_menu_phone, viewGroup, false));
            case 1:
                return new AdapterChannels.ChannelViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_channel_sub_menu_tv, viewGroup, false));
            case 2:
                return new AdapterChannels.ChannelViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_channel_sub_menu_tv, viewGroup, false));
            default:
                return new AdapterChannels.ChannelViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_channel_sub_menu_tv, viewGroup, false));
        }
    }

    /** Takes a channel out of the list this adapter shows, which may not be the player's own. */
    public void removeChannel(int position) {
        // Removes from the caller's list without notifying the adapter, so the caller must refresh
        // the rows; an index outside the list throws.
        channels.remove(position);
    }

    public void setFocusedPosition(int position) {
        this.focusedPosition = position;
    }

    /**
     * Same as setFocusedPosition; the player calls it by this name.
     */
    public void setSelectedPosition(int position) {
        setFocusedPosition(position);
    }

    @Override
    public void onBindViewHolder(AdapterChannels.ChannelViewHolder holder, int position) {
        ChannelModel entityLiveStreamsDB = this.channels.get(position);
        holder.tv_channel_name_item.setText(entityLiveStreamsDB.getName());
        // Appending an empty string turns the number into text; passing an int to setText would be
        // read as a string resource id.
        holder.tv_channel_num_item.setText(entityLiveStreamsDB.getNum() + "");


        // The default icon shows while the image loads, ALL keeps both the source and the resized
        // image on disk, and fitCenter keeps the aspect ratio inside the view.
        RequestOptions options = (new RequestOptions()).fitCenter().placeholder(R.drawable.default_icon).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
        (Glide.with(this.context)).load(entityLiveStreamsDB.getStreamIcon()).apply(options).into(holder.img_channel_image_item);


        // Only a favourite flag of exactly 1 shows the star; the GONE branch also hides a star
        // left on a recycled holder.
        holder.img_channel_star_item.setVisibility(entityLiveStreamsDB.getFavorite() == 1 ? View.VISIBLE : View.GONE);


        // Only the remembered row asks for focus; a value of -1 matches no row.
        if (this.focusedPosition == position) {
            holder.linear_channel_item.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        return this.channels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    // Tells the listener whether the position sits on the left or right edge of a four-column row
    private void updateEdgeFlags(int position) {
        // Four columns: 0, 4 and 8 are left edges; 3, 7 and the last channel are right edges. With
        // 6 channels, index 5 gives 5 % 4 = 1 and 6 % 4 = 2, but it is the last one, so it counts
        // as right. The left test runs first, so a last channel at index 4 counts as left only.
        if (position % 4 == 0 || position == 0) {
            listener.onLeftEdge(true);
            listener.onRightEdge(false);
        } else if ((position + 1) % 4 == 0 || position == channels.size() - 1) {
            listener.onRightEdge(true);
            listener.onLeftEdge(false);
        } else {
            // Middle columns clear both flags so an earlier edge state does not linger in the
            // listener.
            listener.onRightEdge(false);
            listener.onLeftEdge(false);
        }
    }

    public interface ChannelActionListener {
        void onChannelPlay(ChannelModel channel, int position);

        void onChannelFocused(ChannelModel channel, int position);

        void onChannelLongClick(ChannelModel channel, int position);

        void onLeftEdge(boolean value);

        void onRightEdge(boolean value);
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_channel_item)
        LinearLayout linear_channel_item;
        @BindView(R.id.tv_channel_num_item)
        TextView tv_channel_num_item;
        @BindView(R.id.tv_channel_name_item)
        TextView tv_channel_name_item;
        @BindView(R.id.img_channel_image_item)
        ImageView img_channel_image_item;
        @BindView(R.id.img_channel_star_item)
        ImageView img_channel_star_item;

        ChannelViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.linear_channel_item.setOnFocusChangeListener((view1, b) -> onFocusChanged(view1, b));
        }

        private void onFocusChanged(View view, boolean hasFocus) {
            Log.i("ZalApp", "begin");
            if (hasFocus) {
                selectedPosition = getAdapterPosition();
                updateEdgeFlags(selectedPosition);

                linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_focused));
                Log.i("ZalApp", "true");
                // Writing the focus back keeps binding aimed at the row the user last reached, so
                // it gets focus again when rebound.
                focusedPosition = selectedPosition;

                // Only a real position indexes the list; -1 would throw.
                if (selectedPosition > -1) {
                    listener.onChannelFocused(channels.get(selectedPosition), getAdapterPosition());
                }
            } else {
                Log.i("ZalApp", "false");
                linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
            }
        }

        @OnLongClick
        boolean openSmallDialog() {
            // Still returns true when the row has no position, so the press is consumed and play
            // does not run.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
            listener.onChannelLongClick(channels.get(this.getAdapterPosition()), getAdapterPosition());
            return true;
        }

        @OnClick
        void play() {
            // A row being removed or waiting on a data reset has NO_POSITION and is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onChannelPlay(channels.get(this.getAdapterPosition()), getAdapterPosition());
        }
    }
}
