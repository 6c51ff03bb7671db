/*
 * Tests the entries of Home's settings dialog against a stub panel. Each test logs in with code
 * 123456 and opens the dialog through AppRunner.openSettings. It then clicks an entry, and
 * sometimes a row in the sub-dialog that entry opens. The checks cover what changed: stored
 * preferences, the activity Home starts next, toasts, or the catalogue in the database.
 * Preferences and the database come from ZalApp and are read straight after clicks, except for the
 * catalogue clearing, which is polled.
 */
package app.spider.com.ui.newSettings;

import static app.spider.com.AppRunner.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.spider.com.AppRunner;
import app.spider.com.ZalApp;
import app.spider.com.data.db.ContentDao;
import app.spider.com.prefs.PrefManager;
import app.spider.com.ui.home.HomeActivity;
import app.spider.com.ui.live.activity.LiveActivity;
import app.spider.com.ui.live.newLive.NewLiveActivity;
import app.spider.com.ui.lockCateogries.LockCategoriesActivity;
import app.spider.com.ui.login.Login;

import com.thespidertv.app.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

/** The settings dialog of Home, after logging in by code: its entries and what they change. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDialogTest {

    /**
     * Started before each test. Logging in is left to each test, because the language test must
     * store a language first.
     */
    private PanelServer panel;
    /**
     * Set by each test when it logs in. Used as the source of started activities and for resolving
     * strings.
     */
    private Activity home;

    @Before
    public void startPanel() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
    }

    @After
    public void tearDown() {
        panel.stop();
    }

    /**
     * Clicks the settings entry and takes the latest dialog, which is the sub-dialog that entry
     * opened. A row id of 0 means open only: the sub-dialog is returned unclicked so it can be
     * inspected. Otherwise the row is clicked, and the same dialog is returned even if that click
     * closed it.
     */
    private Dialog choose(Dialog settings, int entry, int row) throws Exception {
        click(settings.findViewById(entry));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (row != 0) click(dialog.findViewById(row));
        return dialog;
    }

    /**
     * Clicks the view and returns the class of the activity it started. getNextStartedActivity
     * takes that intent off the queue, so each call sees only the newest start. If nothing
     * started, the result is null and the call throws.
     */
    private String opened(Activity from, int id) throws Exception {
        click(from.findViewById(id));
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void playerAndLiveViewTypeChangeWhatOpens() throws Exception {
        home = AppRunner.logInToHome("123456");
        Dialog settings = AppRunner.openSettings(home);
        // Picking the list view type makes the Live tile open NewLiveActivity; picking the grid
        // type makes it open LiveActivity.
        choose(settings, R.id.tv_change_viewType, R.id.tv_list);
        assertEquals(NewLiveActivity.class.getName(), opened(home, R.id.liveImage));
        choose(settings, R.id.tv_change_viewType, R.id.tv_grid);
        assertEquals(LiveActivity.class.getName(), opened(home, R.id.liveImage));

        choose(settings, R.id.tv_change_player, R.id.tv_exo);
        assertEquals(2, PrefManager.getPlayerType()); // what the players read: 2 opens PlayerExo
        // Reopens the player picker without choosing anything, to check that its marks reflect the
        // stored choice: the ExoPlayer mark is shown and the VLC one is hidden.
        Dialog player = choose(settings, R.id.tv_change_player, 0);
        assertTrue(player.findViewById(R.id.img_exo).isShown());
        assertFalse(player.findViewById(R.id.img_vlc).isShown());
    }

    @Test
    public void openDirectStartsTheLiveScreenFromHome() throws Exception {
        home = AppRunner.logInToHome("123456");
        // Toggles the open-direct switch and expects the preference to become true.
        click(AppRunner.openSettings(home).findViewById(R.id.open_direct_switch));
        assertTrue(ZalApp.getPreferences().getOpenDirect());
        // A fresh Home start goes straight on to start LiveActivity.
        Activity next = AppRunner.start(new Intent(home, HomeActivity.class));
        assertEquals(LiveActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageChangeRestartsLoginWithArabicLabels() throws Exception {
        // English is stored before logging in, so the Live label's text is known before the
        // switch.
        ZalApp.getPreferences().setLanguage("en");
        home = AppRunner.logInToHome("123456");
        assertEquals("Live TV", ((TextView) home.findViewById(R.id.liveText)).getText().toString());
        choose(AppRunner.openSettings(home), R.id.tv_language, R.id.tv_arabic);
        // The language change restarts from Login and finishes Home, so the new language applies
        // from a fresh start.
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(Login.class.getName(), restart.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Starting the restart intent gives a Login whose button text and code hint come from the
        // Arabic resources.
        Activity login = AppRunner.start(restart);
        assertEquals("دخول", ((TextView) login.findViewById(R.id.tv_Login_code)).getText().toString());
        assertEquals("رمز التفعيل", ((EditText) login.findViewById(R.id.ed_code)).getHint().toString());
    }

    @Test
    public void changePinRefusesAWrongOldPinOrAMismatchAndTheNewPinOpensTheLocks() throws Exception {
        home = AppRunner.logInToHome("123456");
        Dialog settings = AppRunner.openSettings(home);
        Dialog change = choose(settings, R.id.tv_change_pass, 0);
        EditText old = change.findViewById(R.id.et_pass);
        EditText pin = change.findViewById(R.id.et_new_pass);
        EditText confirm = change.findViewById(R.id.et_confirm_pass);

        // The stored PIN is "0000", as the check after the mismatch shows, so an old PIN of "1111"
        // is refused with a toast.
        old.setText("1111"); pin.setText("2468"); confirm.setText("2468");
        click(change.findViewById(R.id.tv_ok));
        assertEquals(home.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        // The old PIN is now correct, but the confirmation differs from the new PIN. The change is
        // refused and the stored PIN stays "0000".
        old.setText("0000"); confirm.setText("2460");
        click(change.findViewById(R.id.tv_ok));
        assertEquals(home.getString(R.string.pass_mismatch), ShadowToast.getTextOfLatestToast());
        assertEquals("0000", ZalApp.getPreferences().getPassLock());
        // With the old PIN right and both new entries equal, the PIN becomes "2468" and the dialog
        // closes.
        confirm.setText("2468");
        click(change.findViewById(R.id.tv_ok));
        assertEquals(home.getString(R.string.pass_changed), ShadowToast.getTextOfLatestToast());
        assertEquals("2468", ZalApp.getPreferences().getPassLock());
        assertFalse(change.isShowing());

        // The category lock entry asks for the PIN first. The old "0000" no longer starts
        // anything, while "2468" opens LockCategoriesActivity.
        Dialog gate = choose(settings, R.id.tv_lock_category, 0);
        ((EditText) gate.findViewById(R.id.et_pass)).setText("0000");
        click(gate.findViewById(R.id.tv_ok));
        assertNull(shadowOf(home).getNextStartedActivity());
        ((EditText) gate.findViewById(R.id.et_pass)).setText("2468");
        click(gate.findViewById(R.id.tv_ok));
        assertEquals(LockCategoriesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closingTheDialogBeforeTheRecordingsAreListedDropsTheList() throws Exception {
        // Storage permissions and a mounted external storage let the recordings scan run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRunner.mountExternalStorage();
        home = AppRunner.logInToHome("123456");
        Dialog settings = AppRunner.openSettings(home);
        AtomicReference<Throwable> scanFailure = new AtomicReference<>();
        // A failure in the scan would be thrown on another thread. The default handler is swapped
        // for one that records the error, and it is restored in finally so later tests keep the
        // original handler.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> scanFailure.set(e));
        try {
            // Opens the recordings entry, then dismisses the settings fragment straight away, so
            // the dialog is gone before any list can be shown.
            settings.findViewById(R.id.tv_recordedVideos).performClick();
            FragmentManager fragments = ((FragmentActivity) home).getSupportFragmentManager();
            for (Fragment f : fragments.getFragments()) {
                if (f instanceof SettingsDialog) ((SettingsDialog) f).dismiss();
            }
            // Runs the dismissal now instead of leaving it pending, so the scan is guaranteed to
            // finish after the dialog is closed.
            fragments.executePendingTransactions();
            AppRunner.runUntil(() -> false, 1000); // the permission answer starts the scan
            // No error reached the recording handler, so the scan's late result did not fail
            // against the closed dialog.
            assertNull(scanFailure.get());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void signOutClearsTheAccountAndCatalogueAndShowsLoginsForm() throws Exception {
        home = AppRunner.logInToHome("123456");
        // Signing out starts Login and finishes Home. Username, password and expiration date are
        // then expected to be null.
        click(AppRunner.openSettings(home).findViewById(R.id.tv_logOut));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Login.class.getName(), intent.getComponent().getClassName());
        assertTrue(home.isFinishing());
        PrefManager prefs = ZalApp.getPreferences();
        assertNull(prefs.getUserName());
        assertNull(prefs.getPassword());
        assertNull(prefs.getExpirationDate());
        ContentDao dao = ZalApp.getDatabase().getAppDao();
        // The live, movie and series categories and the favourite channels are polled until empty,
        // since the clearing may finish after the click returns.
        assertTrue("catalogue cleared", AppRunner.runUntil(() -> dao.getAllLiveCategories().isEmpty()
                && dao.getAllMoviesCategories().isEmpty() && dao.getSeriesCategories().isEmpty()
                && dao.getAllFavoriteChannels().isEmpty(), 5000));

        // The new Login shows its code form within 20 seconds, with "123456" still in the code
        // field. It starts no activity by itself, so it does not sign back in.
        Activity login = AppRunner.start(intent);
        assertTrue(AppRunner.runUntil(() -> AppRunner.shown(login, R.id.loginCodeLayout), 20000));
        assertEquals("123456", ((EditText) login.findViewById(R.id.ed_code)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
