/*
 * Binds one season row of AdapterSeasonInPlayer. It fills the holder's itemSeason and name fields
 * from the row view, and routes a click on the row, through a debouncing listener, to the holder's
 * click method. Each lookup throws an exception naming the field if the view is missing.
 */
package app.spider.com.ui.vod.series;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class AdapterSeasonInPlayer$seasonsViewHolder_ViewBinding implements Unbinder {
    public AdapterSeasonInPlayer$seasonsViewHolder_ViewBinding(AdapterSeasonInPlayer.seasonsViewHolder target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.itemSeason,
                "field 'itemSeason' and method 'click'");
        target.itemSeason = Utils.castView(view,
                R.id.itemSeason, "field 'itemSeason'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name,
                "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
