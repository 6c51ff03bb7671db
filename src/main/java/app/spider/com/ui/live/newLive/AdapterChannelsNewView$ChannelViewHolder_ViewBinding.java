/*
 * Wires one row for AdapterChannelsNewView.ChannelViewHolder. linear_channel_item gets a debounced
 * click handler calling play and a long-click handler calling LongClick, and the channel image,
 * favorite star and name views are assigned to the holder's fields. A missing id makes
 * construction fail.
 */
package app.spider.com.ui.live.newLive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class AdapterChannelsNewView$ChannelViewHolder_ViewBinding implements Unbinder {
  public AdapterChannelsNewView$ChannelViewHolder_ViewBinding(
      final AdapterChannelsNewView.ChannelViewHolder target,
      View source) {
    View view = Utils.findRequiredView(source, R.id.linear_channel_item, "field 'linear_channel_item', method 'play', and method 'LongClick'");
    target.linear_channel_item = Utils.castView(view, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.play();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // LongClick returns nothing, so the listener returns true itself to consume the press and
        // stop a click from following it.
        target.LongClick();
        return true;
      }
    });
    target.img_channel_image_item = Utils.findRequiredViewAsType(source, R.id.img_channel_image_item, "field 'img_channel_image_item'", ImageView.class);
    target.img_channel_star_item = Utils.findRequiredViewAsType(source, R.id.img_channel_star_item, "field 'img_channel_star_item'", ImageView.class);
    target.tv_channel_name_item = Utils.findRequiredViewAsType(source, R.id.tv_channel_name_item, "field 'tv_channel_name_item'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
