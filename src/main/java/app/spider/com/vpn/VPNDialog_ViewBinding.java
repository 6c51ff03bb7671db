/*
 * Looks up the VPN dialog's views under source and stores them on VPNDialog: the server list, a
 * log line, four connection statistics, vpnBtn, the status layout and a loading spinner. No click
 * listeners are set here. A missing id or a view of another class throws.
 */
package app.spider.com.vpn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class VPNDialog_ViewBinding implements Unbinder {
    public VPNDialog_ViewBinding(VPNDialog target, View source) {
        target.serversRV = Utils.findRequiredViewAsType(source, R.id.serversRV, "field 'serversRV'", RecyclerView.class);
        target.logTv = Utils.findRequiredViewAsType(source, R.id.logTv, "field 'logTv'", TextView.class);
        target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
        target.lastPacketReceiveTv = Utils.findRequiredViewAsType(source, R.id.lastPacketReceiveTv, "field 'lastPacketReceiveTv'", TextView.class);
        target.byteInTv = Utils.findRequiredViewAsType(source, R.id.byteInTv, "field 'byteInTv'", TextView.class);
        target.byteOutTv = Utils.findRequiredViewAsType(source, R.id.byteOutTv, "field 'byteOutTv'", TextView.class);
        // vpnBtn must be a TextView in this layout, while the reconnect dialog looks up the same
        // id as a LinearLayout in its own view.
        target.vpnBtn = Utils.findRequiredViewAsType(source, R.id.vpnBtn, "field 'vpnBtn'", TextView.class);
        target.connectionStatusLayout = Utils.findRequiredViewAsType(source, R.id.connectionStatusLayout, "field 'connectionStatusLayout'", LinearLayout.class);
        target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {

    }
}
