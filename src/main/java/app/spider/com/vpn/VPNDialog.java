/*
 * Runs as a DialogFragment: onCreateView inflates dialog_vpn and binds its views, onViewCreated
 * fills the server list from SettingsViewModel, and showServers renders each load state. The
 * status receiver exists only between onResume and onPause, so states broadcast while paused are
 * missed and the view keeps the last one shown. connected and selectedServer are the shared state:
 * setStatus sets connected, which vpnBtn reads, and labels the connection with the server picked
 * in onServerSelected.
 */
package app.spider.com.vpn;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.data.model.Resource;
import app.spider.com.data.model.VPNServer;
import app.spider.com.ui.newSettings.SettingsViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thespidertv.app.R;

import java.util.List;
import java.util.Objects;

import vpn.DeviceVpnService;

/**
 * Lists the VPN servers and shows the state of the VPN connection. The state arrives as local
 * broadcasts with the action "connectionState" (extras state, duration, lastPacketReceive, byteIn,
 * byteOut), which VpnStatusReceiver hands to setStatus and updateConnectionStatus while the dialog
 * is showing. Choosing a server starts the device's VPN service (vpn.DeviceVpnService) for it;
 * while connected, vpnBtn stops it.
 */
public class VPNDialog extends DialogFragment implements AdapterServers.ServerSelectListener {

    /** Action of the broadcasts that carry the connection state. */
    public static final String ACTION_CONNECTION_STATE = "connectionState";

    /**
     * Told once the VPN reports it is connected, e.g. to reload what failed without a network.
     */
    public interface OnConnectedListener {
        void onConnected();
    }

    @BindView(R.id.serversRV)
    RecyclerView serversRV;
    @BindView(R.id.logTv)
    TextView logTv;
    @BindView(R.id.durationTv)
    TextView durationTv;
    @BindView(R.id.lastPacketReceiveTv)
    TextView lastPacketReceiveTv;
    @BindView(R.id.byteInTv)
    TextView byteInTv;
    @BindView(R.id.byteOutTv)
    TextView byteOutTv;
    @BindView(R.id.vpnBtn)
    TextView vpnBtn;
    @BindView(R.id.connectionStatusLayout)
    LinearLayout connectionStatusLayout;
    @BindView(R.id.progressLoading)
    ProgressBar progressLoading;

    /**
     * Set only through newInstance(listener); a dialog the system recreates through the
     * no-argument constructor has none, and onConnected is then skipped.
     */
    private OnConnectedListener connectedListener;
    private AdapterServers adapter;
    private VpnStatusReceiver statusReceiver;
    private VPNServer selectedServer;
    /**
     * True from a CONNECTED state until the next DISCONNECTED; RECONNECTING leaves it as it was.
     */
    private boolean connected;

    public static VPNDialog newInstance() {
        return new VPNDialog();
    }

    public static VPNDialog newInstance(OnConnectedListener listener) {
        VPNDialog dialog = new VPNDialog();
        dialog.connectedListener = listener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(requireActivity());
        // Transparent so only the layout's own background shows.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_vpn, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new AdapterServers(requireContext(), this);
        serversRV.setAdapter(adapter);
        // Hidden until a CONNECTED state arrives, so a fresh dialog shows the disconnected look
        // until a broadcast says otherwise.
        connectionStatusLayout.setVisibility(View.GONE);
        vpnBtn.setText(R.string.vpn_connect);
        // Only disconnecting is wired here; while not connected the press does nothing, since
        // connecting starts from a server row. The display changes only when the DISCONNECTED
        // broadcast arrives.
        vpnBtn.setOnClickListener(v -> {
            if (connected) {
                requireContext().stopService(new Intent(requireContext(), DeviceVpnService.class));
            }
        });

        // Scoped to this fragment, so this is not the instance a screen gets through
        // ViewModelProviders.of on the activity.
        SettingsViewModel viewModel = ViewModelProviders.of(this).get(SettingsViewModel.class);
        // Observed with the view's lifecycle, so updates stop when the view is destroyed and a
        // recreated view observes again.
        viewModel.loadVpnServers().observe(getViewLifecycleOwner(), this::showServers);
    }

    private void showServers(Resource<List<VPNServer>> resource) {
        switch (resource.status) {
            case LOADING:
                progressLoading.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                progressLoading.setVisibility(View.GONE);
                adapter.setServers(resource.data);
                // Moves focus to the list so a D-pad can pick a server at once.
                serversRV.requestFocus();
                break;
            case ERROR:
                progressLoading.setVisibility(View.GONE);
                // The error text takes the log line; the list keeps whatever it showed before.
                logTv.setText(resource.message);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver on each resume, dropped in onPause, so it is never registered twice.
        statusReceiver = new VpnStatusReceiver(this);
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(statusReceiver, new IntentFilter(ACTION_CONNECTION_STATE));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null when onPause comes without a preceding onResume, or when it has already been
        // unregistered.
        if (statusReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(statusReceiver);
            statusReceiver = null;
        }
    }

    /**
     * Records the chosen server and starts the device's VPN service for it.
     */
    @Override
    public void onServerSelected(VPNServer server) {
        selectedServer = server;
        // Only the country reaches the service; each pick starts it again, and nothing here stops
        // an earlier connection first.
        requireContext().startService(new Intent(requireContext(), DeviceVpnService.class)
                .putExtra(DeviceVpnService.EXTRA_COUNTRY, server.getCountry()));
    }

    /**
     * Shows a connection state: DISCONNECTED, CONNECTED, WAIT, AUTH, RECONNECTING or NONETWORK.
     * Other values, and null, change nothing.
     */
    void setStatus(String state) {
        // logTv is null before the views are bound, so a state arriving then is dropped.
        if (state == null || logTv == null) {
            return;
        }
        switch (state) {
            case "DISCONNECTED":
                connected = false;
                vpnBtn.setText(R.string.vpn_connect);
                connectionStatusLayout.setVisibility(View.GONE);
                logTv.setText("");
                break;
            case "CONNECTED":
                connected = true;
                vpnBtn.setText(R.string.vpn_connected);
                connectionStatusLayout.setVisibility(View.VISIBLE);
                // The label is the country last picked in this dialog; a connection made before
                // the dialog opened shows an empty label.
                logTv.setText(selectedServer != null ? selectedServer.getCountry() : "");
                // Runs on every CONNECTED broadcast, so the listener can be told more than once
                // per connection.
                if (connectedListener != null) {
                    connectedListener.onConnected();
                }
                break;
            case "WAIT":
                logTv.setText(R.string.vpn_wait);
                break;
            case "AUTH":
                logTv.setText(R.string.vpn_auth);
                break;
            // connected keeps its value, so during a reconnect after a connection vpnBtn can still
            // stop the service.
            case "RECONNECTING":
                vpnBtn.setText(R.string.vpn_connecting);
                logTv.setText(R.string.vpn_reconnecting);
                break;
            case "NONETWORK":
                logTv.setText(R.string.vpn_no_network);
                break;
            default:
                break;
        }
    }

    void updateConnectionStatus(String duration, String lastPacketReceive, String byteIn, String byteOut) {
        // The four counters are bound together with the rest, so checking one view covers all
        // four.
        if (durationTv == null) {
            return;
        }
        // Each value is passed as received as the argument of its string resource; no units or
        // conversion are added here.
        durationTv.setText(getString(R.string.vpn_duration, duration));
        lastPacketReceiveTv.setText(getString(R.string.vpn_last_packet, lastPacketReceive));
        byteInTv.setText(getString(R.string.vpn_bytes_in, byteIn));
        byteOutTv.setText(getString(R.string.vpn_bytes_out, byteOut));
    }
}
