/*
 * Helpers for network problems: a connectivity check and a dialog that offers either a direct
 * reconnect or the VPN server picker. Both dialog actions lead back to the caller's
 * ReconnectListener, the reconnect button by calling it at once and the VPN button by handing its
 * onReconnect to VPNDialog.
 */
package app.spider.com.utils;

import android.content.Context;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.spider.com.vpn.VPNDialog;

import com.thespidertv.app.R;

public class NetworkDialogHelper {
    /**
     * Callback for the user's choice to reconnect, and it is also passed on to the VPN dialog.
     */
    public interface ReconnectListener {
        void onReconnect();
    }

    public static boolean isNetworkAvailable(Context context) {
        android.net.ConnectivityManager cm =
                (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network, and true while a network is still
        // connecting, not only once it is connected.
        NetworkInfo active = cm.getActiveNetworkInfo();
        return active != null && active.isConnectedOrConnecting();
    }

    public static void showReconnectDialog(Context context, ReconnectListener reconnectListener) {
        // Inflated without a parent because the AlertDialog supplies the window, and the view is
        // kept so the show listener can find the buttons in it.
        View view = LayoutInflater.from(context).inflate(R.layout.reconnect_dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();

        // Clears the default dialog frame so only the inflated layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Buttons are wired when the dialog is shown, and focus goes to reconnect so key
        // navigation starts there.
        dialog.setOnShowListener(dialogInterface -> {
            LinearLayout reconnectBtn = view.findViewById(R.id.reconnectBtn);
            LinearLayout vpnBtn = view.findViewById(R.id.vpnBtn);
            reconnectBtn.requestFocus();

            reconnectBtn.setOnClickListener(v -> {
                reconnectListener.onReconnect();
                dialog.dismiss();
            });
            vpnBtn.setOnClickListener(v -> {
                VPNDialog vpnDialog = VPNDialog.newInstance(reconnectListener::onReconnect);
                // The context must be a FragmentActivity or this cast throws when the VPN button
                // is pressed, and the reconnect dialog is dismissed only after the VPN dialog is
                // shown.
                vpnDialog.show(((FragmentActivity) context).getSupportFragmentManager(), null);
                dialog.dismiss();
            });
        });
        dialog.show();
    }
}
