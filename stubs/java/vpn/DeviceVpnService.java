/*
 * Stand-in for the device's VPN service (the VPN engine that the app's VPN dialog hands a chosen
 * server to), which this tree does not hold: it opens no tunnel. It reports what such an engine
 * reports, as the app's vpn.VpnStatusReceiver reads it: local broadcasts with the action
 * "connectionState" and the extra "state" (WAIT, AUTH, then CONNECTED; DISCONNECTED once stopped),
 * and while connected, each second, "duration" (hh:mm:ss since connecting), "lastPacketReceive"
 * (seconds since the traffic counters last moved), "byteIn" and "byteOut" (this app's traffic
 * since connecting, from TrafficStats).
 */
package vpn;

import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Locale;

public class DeviceVpnService extends Service {

    /** The chosen server's country, as the server list names it. */
    public static final String EXTRA_COUNTRY = "country";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long connectedAt;
    private long lastMove;
    private long rxStart;
    private long txStart;
    private long lastIn = -1;
    private long lastOut = -1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacksAndMessages(null);
        sendState("WAIT");
        handler.postDelayed(() -> sendState("AUTH"), 300);
        handler.postDelayed(this::connected, 600);
        return START_NOT_STICKY;
    }

    private void connected() {
        connectedAt = SystemClock.elapsedRealtime();
        lastMove = connectedAt;
        rxStart = rx();
        txStart = tx();
        sendState("CONNECTED");
        handler.post(this::sendCounters);
    }

    private void sendCounters() {
        long now = SystemClock.elapsedRealtime();
        long in = rx() - rxStart;
        long out = tx() - txStart;
        if (in != lastIn || out != lastOut) {
            lastMove = now;
            lastIn = in;
            lastOut = out;
        }
        long seconds = (now - connectedAt) / 1000;
        Intent counters = new Intent("connectionState")
                .putExtra("duration", String.format(Locale.ROOT, "%02d:%02d:%02d",
                        seconds / 3600, seconds / 60 % 60, seconds % 60))
                .putExtra("lastPacketReceive", String.valueOf((now - lastMove) / 1000))
                .putExtra("byteIn", String.valueOf(in))
                .putExtra("byteOut", String.valueOf(out));
        LocalBroadcastManager.getInstance(this).sendBroadcast(counters);
        handler.postDelayed(this::sendCounters, 1000);
    }

    private static long rx() {
        return Math.max(0, TrafficStats.getUidRxBytes(Process.myUid()));
    }

    private static long tx() {
        return Math.max(0, TrafficStats.getUidTxBytes(Process.myUid()));
    }

    private void sendState(String state) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("connectionState").putExtra("state", state));
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        sendState("DISCONNECTED");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
