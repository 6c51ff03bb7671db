/*
 * Binds one episode row of AdapterEpisodesInPlayer. It fills the holder's selectedEpisodeIcon,
 * itemSeason and name fields from the row view, and makes a click on the row call the holder's
 * click method. Each lookup throws an exception naming the field if the view is missing or has the
 * wrong type.
 */
package app.spider.com.ui.vod.series;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class AdapterEpisodesInPlayer$seasonsViewHolder_ViewBinding implements Unbinder {
    public AdapterEpisodesInPlayer$seasonsViewHolder_ViewBinding(AdapterEpisodesInPlayer.seasonsViewHolder target, View source) {
        target.selectedEpisodeIcon = Utils.findRequiredViewAsType(source, R.id.selectedEpisodeIcon,
                "field 'selectedEpisodeIcon'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.itemSeason,
                "field 'itemSeason' and method 'click'");
        target.itemSeason = Utils.castView(view,
                R.id.itemSeason, "field 'itemSeason'", LinearLayout.class);
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches click
        // only once and reports the episode a single time.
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
