/*
 * Drives the VPN dialog end to end under Robolectric against a local panel started from a JSON
 * fixture. Each test logs in to the home screen and reaches the dialog, either from settings or
 * from the reconnect dialog. It then waits for the dialog's two listed servers and picks the
 * first. The started service is checked by its intent and then run through a ServiceController,
 * since Robolectric only records the start. The first test follows the button and duration text
 * through connect and disconnect, and the second checks that the reconnect callback fires exactly
 * once.
 */
package app.spider.com.vpn;

import static app.spider.com.AppRunner.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.AppRunner;
import app.spider.com.utils.NetworkDialogHelper;

import com.thespidertv.app.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import panel.PanelServer;
import vpn.DeviceVpnService;

/** The VPN dialog: the panel's server list (over HTTPS from the fixed host) and the VPN service's states. */
@RunWith(RobolectricTestRunner.class)
public class VPNDialogTest {

    private PanelServer panel;
    private Activity home;

    @Before
    public void logIn() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        home = AppRunner.logInToHome("123456");
    }

    @After
    public void tearDown() {
        panel.stop();
    }

    private VPNDialog shownDialog() throws Exception {
        // A condition that never holds makes runUntil serve as a plain 200 ms wait, giving the
        // dialog fragment time to be attached before the fragment list is read.
        AppRunner.runUntil(() -> false, 200);
        VPNDialog shown = null;
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof VPNDialog) shown = (VPNDialog) f;
        }
        // Copied to a final local because shown is reassigned in the loop, and the lambda below
        // can only capture an effectively final variable.
        VPNDialog dialog = shown;
        assertTrue("servers listed", AppRunner.runUntil(() -> dialog.serversRV.getChildCount() == 2, 10000));
        return dialog;
    }

    /** Chooses the list's first server; the host runs the VPN service that the dialog starts. */
    private ServiceController<DeviceVpnService> chooseFirst(VPNDialog dialog) throws Exception {
        click(dialog.serversRV.getChildAt(0).findViewById(R.id.itemServer));
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DeviceVpnService.class.getName(), start.getComponent().getClassName());
        assertEquals("Germany", start.getStringExtra(DeviceVpnService.EXTRA_COUNTRY));
        // Robolectric only records the start intent, so the test builds the service from that same
        // intent and runs onCreate and onStartCommand (flags 0, start id 1) itself.
        return Robolectric.buildService(DeviceVpnService.class, start).create().startCommand(0, 1);
    }

    @Test
    public void settingsListsThePanelsServersAndChoosingOneConnects() throws Exception {
        click(AppRunner.openSettings(home).findViewById(R.id.tv_VPNServers));
        VPNDialog dialog = shownDialog();
        assertEquals("Netherlands", ((TextView) dialog.serversRV.getChildAt(1).findViewById(R.id.serverNameTV)).getText().toString());

        ServiceController<DeviceVpnService> service = chooseFirst(dialog);
        assertTrue(AppRunner.runUntil(() -> home.getString(R.string.vpn_connected).equals(dialog.vpnBtn.getText().toString()), 5000));
        assertEquals("Germany", dialog.logTv.getText().toString());
        assertTrue(dialog.connectionStatusLayout.isShown());
        // Passes once the shown connection time has counted up to two seconds, within the 5 s
        // limit.
        assertTrue(AppRunner.runUntil(() -> home.getString(R.string.vpn_duration, "00:00:02").equals(dialog.durationTv.getText().toString()), 5000));

        click(dialog.vpnBtn);
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(DeviceVpnService.class.getName(), stop.getComponent().getClassName());
        // The recorded stop does not tear the service down, so the test destroys it before waiting
        // for the button to return to the connect label.
        service.destroy();
        assertTrue(AppRunner.runUntil(() -> home.getString(R.string.vpn_connect).equals(dialog.vpnBtn.getText().toString()), 5000));
        assertFalse(dialog.connectionStatusLayout.isShown());
    }

    @Test
    public void theReconnectDialogsVpnIsToldOnceWhenConnected() throws Exception {
        AtomicInteger reconnects = new AtomicInteger();
        NetworkDialogHelper.showReconnectDialog(home, reconnects::incrementAndGet);
        AppRunner.runUntil(() -> false, 200);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.vpnBtn));
        VPNDialog dialog = shownDialog();
        chooseFirst(dialog);
        assertTrue(AppRunner.runUntil(() -> reconnects.get() == 1, 5000));
        // After the first call, a further 2.5 s wait shows that no second reconnect arrives while
        // the VPN stays connected.
        AppRunner.runUntil(() -> false, 2500);
        assertEquals(1, reconnects.get());
    }
}
