/*
 * Binds the views of one VPN server row to the fields of its ServerViewHolder and sends debounced
 * taps on the row container to serverClicked.
 */
package app.spider.com.vpn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class AdapterServers$ServerViewHolder_ViewBinding implements Unbinder {

    public AdapterServers$ServerViewHolder_ViewBinding(final AdapterServers.ServerViewHolder target, View source) {
        View view;
        // The row container is both stored and given the click listener, so a tap anywhere on the
        // row selects it.
        view = Utils.findRequiredView(source, R.id.itemServer, "field 'itemServer' and method 'serverClicked'");
        target.itemServer = Utils.castView(view, R.id.itemServer, "field 'itemServer'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.serverClicked();
            }
        });
        // Name, status and flag views must exist in whichever row layout the adapter inflated, or
        // the lookup throws.
        target.serverNameTV = Utils.findRequiredViewAsType(source, R.id.serverNameTV, "field 'serverNameTV'", TextView.class);
        target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
        target.flagImg = Utils.findRequiredViewAsType(source, R.id.flagImg, "field 'flagImg'", ImageView.class);
    }

    @Override
    public void unbind() {

    }
}
