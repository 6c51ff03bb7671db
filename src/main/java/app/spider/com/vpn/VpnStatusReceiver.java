/*
 * Broadcast receiver that forwards VPN state and traffic figures from an Intent's string extras to
 * one VPNDialog. Each broadcast first sets the status from the state extra, then updates the
 * duration, last packet, bytes in and bytes out shown by the dialog.
 */
package app.spider.com.vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class VpnStatusReceiver extends BroadcastReceiver {

    private final VPNDialog dialog;

    VpnStatusReceiver(VPNDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kept in its own try block so that a failure while setting the status still lets the
        // statistics below update.
        try {
            String state = intent.getStringExtra("state");

            dialog.setStatus(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String duration = intent.getStringExtra("duration");
            String lastPacketReceive = intent.getStringExtra("lastPacketReceive");
            String byteIn = intent.getStringExtra("byteIn");
            String byteOut = intent.getStringExtra("byteOut");
            // Missing extras get defaults: a duration of 00:00:00, 0 for the last packet and a
            // single space for each byte count, so the dialog never receives null for these four.
            if (duration == null) duration = "00:00:00";
            if (lastPacketReceive == null) lastPacketReceive = "0";
            if (byteIn == null) byteIn = " ";
            if (byteOut == null) byteOut = " ";

            dialog.updateConnectionStatus(duration, lastPacketReceive, byteIn, byteOut);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
