/*
 * Wires a category row's views onto its holder. The row container gets a tap that calls play and a
 * long press that calls ReOrderFun, and the name, icon, lock and reorder image views are looked up
 * by id and stored. Each lookup fails at once with a message naming the field if the layout lacks
 * that id.
 */
package app.spider.com.ui.live.subMenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class AdapterCategories$CategoryViewHolder_ViewBinding implements Unbinder {
    public AdapterCategories$CategoryViewHolder_ViewBinding(final AdapterCategories.CategoryViewHolder target, View source) {
        View view2 = Utils.findRequiredView(source, R.id.linear_channel_item, "field 'linear_channel_item', method 'play', and method 'ReOrderFun'");
        target.linear_channel_item = Utils.castView(view2, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
        // The debounced listener drops a click that arrives before the next frame after an earlier
        // one, so a fast double tap calls play only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.play();
            }
        });
        // ReOrderFun's result becomes the long-click result; true marks the press as handled, so
        // releasing it does not also run play.
        view2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view2) {
                return target.ReOrderFun();
            }
        });
        target.tv_channel_name_item = Utils.findRequiredViewAsType(source, R.id.tv_channel_name_item, "field 'tv_channel_name_item'", TextView.class);
        target.img_channel_image_item = Utils.findRequiredViewAsType(source, R.id.img_channel_image_item, "field 'img_channel_image_item'", ImageView.class);
        target.lockImg = Utils.findRequiredViewAsType(source, R.id.lockImg, "field 'lockImg'", ImageView.class);
        target.reorderImg = Utils.findRequiredViewAsType(source, R.id.reorderImg, "field 'reorderImg'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
