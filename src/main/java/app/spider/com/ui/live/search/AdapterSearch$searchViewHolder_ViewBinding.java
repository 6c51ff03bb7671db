/*
 * Binds the search row's channel-name text view onto its holder and sends a tap on that view to
 * the holder's clicked method, so the field is set before any click can reach clicked.
 */
package app.spider.com.ui.live.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class AdapterSearch$searchViewHolder_ViewBinding implements Unbinder {
    public AdapterSearch$searchViewHolder_ViewBinding(final AdapterSearch.searchViewHolder target, View source) {
        // Throws if the inflated layout lacks this id; the text names the field and method for
        // that error.
        View view2 = Utils.findRequiredView(source, R.id.channelName, "field 'channelName' and method 'clicked'");
        target.channelName = Utils.castView(view2, R.id.channelName, "field 'channelName'", TextView.class);
        // The debounced listener drops a click that comes before the next frame after an earlier
        // one, so a double tap calls clicked once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
