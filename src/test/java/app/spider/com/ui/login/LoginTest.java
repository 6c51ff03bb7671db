/*
 * Tests the Login launcher. launchToCodeForm starts the panel from a data file, launches the app
 * and waits past the intro for the code form. submit types a code, clicks login and waits until
 * the screen finishes or the form is back, without asserting which. The stub answers differently
 * to codes 123456, 999999 and 555555. The tests check the stored account and catalogue, the renew
 * and buy intents, offline handling, empty input, and the update dialog shown when the stub
 * carries a raised version value.
 */
package app.spider.com.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.spider.com.AppRunner;
import app.spider.com.ZalApp;
import app.spider.com.data.db.ContentDao;
import app.spider.com.prefs.PrefManager;
import app.spider.com.ui.home.HomeActivity;

import com.thespidertv.app.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

/** The launcher screen with the stand-in panel: update check, intro, activation by code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Null if a test fails before starting the server, which tearDown allows for.
     */
    private PanelServer panel;

    @After
    public void tearDown() {
        if (panel != null) panel.stop();
    }

    private Activity launchToCodeForm(String dataFile) throws Exception {
        panel = AppRunner.startPanel(dataFile);
        Activity login = AppRunner.launch();
        assertTrue(login instanceof Login);
        // The intro runs before the form, hence the long time limit.
        assertTrue("code form after the intro",
                AppRunner.runUntil(() -> AppRunner.shown(login, R.id.loginCodeLayout), 20000));
        return login;
    }

    private void submit(Activity login, String code) throws Exception {
        ((EditText) login.findViewById(R.id.ed_code)).setText(code);
        login.findViewById(R.id.tv_Login_code).performClick();
        // Waits for either outcome so that each test can check the one it expects.
        AppRunner.runUntil(() -> login.isFinishing() || AppRunner.shown(login, R.id.loginCodeLayout), 20000);
    }

    @Test
    public void goodCodeStoresTheAccountAndCatalogueAndOpensHome() throws Exception {
        Activity login = launchToCodeForm("stubs/panel/panel.json");
        submit(login, "123456");

        // A good code starts HomeActivity from Login.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The account values come from the stub's answer, and the stored URL is this server's base
        // URL.
        PrefManager prefs = ZalApp.getPreferences();
        assertEquals("testuser", prefs.getUserName());
        assertEquals("testpass", prefs.getPassword());
        assertEquals("123456", prefs.getActivationCode());
        assertEquals("1893456000", prefs.getExpirationDate());
        assertEquals(panel.baseUrl(), prefs.getUrl());

        // Starting Home downloads the catalogue into the database.
        Activity home = AppRunner.start(next);
        ContentDao dao = ZalApp.getDatabase().getAppDao();
        // The stub yields six unlocked channels, movie 2001, series 3001 and three series
        // categories.
        assertTrue("catalogue stored", AppRunner.runUntil(() -> dao.getUnlockedChannels().size() == 6
                && dao.getMovieById(2001) != null
                && dao.getSeriesById(3001) != null && dao.getSeriesCategories().size() == 3, 20000));
        // After login the lock PIN defaults to "0000".
        assertEquals("0000", prefs.getPassLock());
        assertTrue(AppRunner.shown(home, R.id.expireDateTv));
    }

    @Test
    public void expiredCodeShowsTheRenewDialog() throws Exception {
        Activity login = launchToCodeForm("stubs/panel/panel.json");
        submit(login, "999999");
        // An expired code opens a dialog and starts no activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertNull(shadowOf(login).getNextStartedActivity());
        dialog.findViewById(R.id.bnt_renew).performClick();
        Intent renew = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, renew.getAction());
        // The renew button opens a browser view whose URL ends with the code as the activecode
        // parameter.
        assertTrue(renew.getDataString().endsWith("activecode=999999"));
    }

    @Test
    public void buyOpensTheShopInTheBrowser() throws Exception {
        Activity login = launchToCodeForm("stubs/panel/panel.json");
        login.findViewById(R.id.tv_buy).performClick();
        AppRunner.runUntil(() -> false, 200); // lets ButterKnife's click debouncer enable clicks again
        Intent buy = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals("http://shop.example/", buy.getDataString());
    }

    @Test
    public void offlineShowsTheRetryView() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network is set before launch, so the app's first check sees it offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        Activity login = AppRunner.launch();
        AppRunner.runUntil(() -> false, 500);
        // The retry view shows in place of the code form, with the general error toast.
        assertTrue(AppRunner.shown(login, R.id.tv_reTray));
        assertTrue(!AppRunner.shown(login, R.id.loginCodeLayout));
        assertEquals(login.getString(R.string.general_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownCodeShowsTheServersError() throws Exception {
        Activity login = launchToCodeForm("stubs/panel/panel.json");
        submit(login, "555555");
        // The server's message is shown as the toast as it arrives, and no user name is stored.
        assertEquals("Invalid activation code", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRunner.shown(login, R.id.loginCodeLayout));
        assertNull(ZalApp.getPreferences().getUserName());
    }

    @Test
    public void emptyCodeOnlyMarksTheField() throws Exception {
        Activity login = launchToCodeForm("stubs/panel/panel.json");
        login.findViewById(R.id.tv_Login_code).performClick();
        AppRunner.runUntil(() -> false, 500);
        // getError returns a CharSequence, so it is turned into a String to compare with the
        // validation message.
        assertEquals(login.getString(R.string.active_validation),
                String.valueOf(((EditText) login.findViewById(R.id.ed_code)).getError()));
        assertTrue(AppRunner.shown(login, R.id.loginCodeLayout));
        // An empty code is refused on the field itself, with no request and no toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void newerVersionOnThePanelShowsTheUpdateDialog() throws Exception {
        // Replaces one value in the stub with a larger one, which the app reads as a newer version
        // on the panel.
        String data = new String(Files.readAllBytes(new File("stubs/panel/panel.json").toPath()), StandardCharsets.UTF_8)
                .replace("40000102", "40000103");
        File newer = File.createTempFile("panel", ".json");
        newer.deleteOnExit();
        Files.write(newer.toPath(), data.getBytes(StandardCharsets.UTF_8));
        panel = AppRunner.startPanel(newer.getPath());
        Activity login = AppRunner.launch();
        // The update prompt is the appcompat AlertDialog, which arrives after the version check.
        assertTrue(AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 20000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(login.getString(R.string.updateDialog_btn), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The code form stays hidden while the update dialog is showing.
        assertTrue(!AppRunner.shown(login, R.id.loginCodeLayout));
    }
}
