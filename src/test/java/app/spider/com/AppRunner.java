package app.spider.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.thespidertv.app.R;

import app.spider.com.data.db.ContentDao;
import app.spider.com.data.model.series.Episodes.EpisodeModel;
import app.spider.com.prefs.PrefManager;
import app.spider.com.ui.ContentViewModel;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import panel.PanelServer;

/** Runs the app as its host would: the stand-in panel on 127.0.0.1, its settings, the main looper. */
public final class AppRunner {

    private AppRunner() {
    }

    /** Starts the panel with the given data file (also on https://127.0.0.1:443) and points the app's settings at it. */
    public static PanelServer startPanel(String dataFile) throws Exception {
        PanelServer panel = PanelServer.start(0, new File(dataFile));
        System.setProperty("remoteconfig.path", panel.baseUrl() + "/update.php");
        ZalApp.getPreferences().setBaseUrl(panel.baseUrl());
        try { // the VPN list's fixed host (hosts: vpn-api.example) on the HTTPS port
            panel.serveHttps(443, new File("stubs/panel/tls.p12"));
        } catch (java.net.BindException e) {
            System.err.println("panel: 127.0.0.1:443 is taken, no VPN list: " + e.getMessage());
        }
        return panel;
    }

    /** Starts the launcher activity of the manifest, as the device's launcher does. */
    public static Activity launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launch);
    }

    /** Builds and shows the activity that an intent names. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper (and the clock) until done holds or the time is up. */
    public static boolean runUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        return true;
    }

    public static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    /** The texts of the views shown, one a line, indented by depth. */
    public static String describe(View v, String indent) {
        if (!v.isShown()) return "";
        StringBuilder out = new StringBuilder();
        String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        out.append(indent).append(v.getClass().getSimpleName()).append(id).append(text).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(describe(((ViewGroup) v).getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }

    // ---------------------------------------------------------------- a logged-in app

    /** Logs in with the code through Login's form and starts Home as Login does; returns once the catalogue is stored. */
    public static Activity logInToHome(String code) throws Exception {
        Activity login = launch();
        if (!runUntil(() -> shown(login, com.thespidertv.app.R.id.loginCodeLayout), 60000)) throw new AssertionError("no code form");
        enableClicks();
        ((android.widget.EditText) login.findViewById(com.thespidertv.app.R.id.ed_code)).setText(code);
        login.findViewById(com.thespidertv.app.R.id.tv_Login_code).performClick();
        if (!runUntil(login::isFinishing, 20000)) throw new AssertionError("not logged in");
        Activity home = start(shadowOf(login).getNextStartedActivity());
        app.spider.com.data.db.ContentDao dao = ZalApp.getDatabase().getAppDao();
        if (!runUntil(() -> dao.getAllLiveCategories().size() > 0 && dao.getFavoriteMoviesCategories().size() > 0
                && dao.getSeriesCategories().size() > 0 && dao.getMovieById(2001) != null && dao.getSeriesById(3001) != null
                && dao.getUnlockedChannels().size() == 6, 20000)) throw new AssertionError("no catalogue");
        return home;
    }

    /** Clicks a view and lets the main looper run (ButterKnife's click debouncer, posted dialogs). */
    public static void click(View v) throws InterruptedException {
        v.performClick();
        runUntil(() -> false, 200);
    }

    /** The settings dialog that Home's settings button opens. */
    public static android.app.Dialog openSettings(Activity home) throws InterruptedException {
        click(home.findViewById(com.thespidertv.app.R.id.imgSetting));
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Runs what the last click posted: ButterKnife's clicks stay off for every later test until its re-enable runs. */
    public static void settle() throws InterruptedException {
        runUntil(() -> false, 100);
    }

    /** The prefs that Login stores for the panel's account 123456. */
    private static void setAccount(PanelServer panel) {
        PrefManager prefs = ZalApp.getPreferences();
        prefs.setUserName("testuser");
        prefs.setPassword("testpass");
        prefs.setActivationCode("123456");
        prefs.setUrl(panel.baseUrl());
        prefs.setExpirationDate("1893456000");
    }

    /** Sets the prefs that Login stores for code 123456, then opens Home, which stores the catalogue. */
    public static Activity loggedInHome(PanelServer panel) throws Exception {
        setAccount(panel);
        Activity home = start(new Intent(RuntimeEnvironment.getApplication(), app.spider.com.ui.home.HomeActivity.class));
        app.spider.com.data.db.ContentDao dao = ZalApp.getDatabase().getAppDao();
        runUntil(() -> dao.getSeriesById(3004) != null && dao.getSeriesCategories().size() >= 2
                && dao.getMovieById(2004) != null, 20000);
        return home;
    }

    // ---------------------------------------------------------------- recording

    /**
     * Mounts external storage as a device has it (Robolectric reports it removed): one root for
     * getExternalStorageDirectory and the public folders (Movies). Returns that root.
     */
    public static File mountExternalStorage() {
        Path root = RuntimeEnvironment.getTempDirectory().create("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(root);
        ShadowEnvironment.setExternalStoragePublicDirectory(root);
        return root.toFile();
    }

    /** Clicks the view with this id and lets the recording request and ButterKnife's click debouncer run. */
    public static void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        runUntil(() -> false, 300);
    }

    /** The alert dialog shown last, or null. */
    public static AlertDialog latestAlert() {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            if (ShadowDialog.getShownDialogs().get(i) instanceof AlertDialog) return (AlertDialog) ShadowDialog.getShownDialogs().get(i);
        }
        return null;
    }

    /** Confirms the save dialog of a stopped recording; returns the one file saved: the channel's name and the stream's bytes. */
    public static File saveRecording(File sdcard) throws Exception {
        assertTrue("save dialog", runUntil(() -> latestAlert() != null, 10000));
        AlertDialog save = latestAlert();
        assertEquals(save.getContext().getString(R.string.save_record), ((TextView) save.findViewById(R.id.alertTitle)).getText().toString());
        save.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File folder = new File(sdcard, "Movies/Spider Tv");
        assertTrue("saved", runUntil(() -> folder.list() != null && folder.list().length == 1, 10000));
        File saved = folder.listFiles()[0];
        assertTrue(saved.getName(), saved.getName().matches("Daily News 24_\\d+\\.mp4"));
        assertArrayEquals(Files.readAllBytes(new File("stubs/panel/media/clip.ts").toPath()), Files.readAllBytes(saved.toPath()));
        return saved;
    }

    /** The recording hosts (mapped to 127.0.0.1 in src/test/resources/hosts) reach the panel on 8081. */
    public static void listenOnRecordingPort(PanelServer panel) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; ; Thread.sleep(200)) {
            try {
                panel.listen(8081);
                return;
            } catch (java.net.BindException busy) { // another build on this machine holds it
                if (System.currentTimeMillis() > end) throw busy;
            }
        }
    }

    // ---------------------------------------------------------------- players

    /** Stores what Login stores for the panel's account 123456 and loads the catalogue as Home does. */
    public static ContentDao signIn(PanelServer panel) throws InterruptedException {
        setAccount(panel);
        new ContentViewModel();
        ContentDao dao = ZalApp.getDatabase().getAppDao();
        runUntil(() -> dao.getMovieById(2001) != null && dao.getSeriesById(3001) != null, 20000);
        return dao;
    }

    /** Stores season 1 of series 3001 with these of the panel's episodes (names "Episode N"), as the series screen does. */
    public static void storeEpisodes(PanelServer panel, int... ids) {
        EpisodeModel[] episodes = new EpisodeModel[ids.length];
        for (int i = 0; i < ids.length; i++) {
            episodes[i] = new EpisodeModel(ids[i], 3001, "Episode " + (i + 1), "", "", "mp4",
                    panel.baseUrl() + "/series/testuser/testpass/" + ids[i] + ".mp4", i + 1, 1);
        }
        ZalApp.getDatabase().getAppDao().insertEpisodes(episodes);
    }

    /** The intent that a screen's start method builds, called from a plain calling screen. */
    public static Intent intentOf(Consumer<Activity> start) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(caller);
        return shadowOf(caller).getNextStartedActivity();
    }

    /** Runs as a TV box: no touchscreen, so ZalApp.getDeviceType is 2 and no Cast (Play services) is asked for. */
    public static void runAsTv() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, false);
    }

    // ---------------------------------------------------------------- the live player

    /** Shows the latest activity of that class which from asked to start. */
    public static Activity startNext(Activity from, Class<? extends Activity> cls) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (!intent.getComponent().getClassName().equals(cls.getName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return start(intent);
    }

    /**
     * ButterKnife's click debouncer turns clicks back on through a post to the main looper; the host
     * drops what a test left queued, so a click at a test's end can leave them off for the next test.
     */
    public static void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A TV as runAsTv, and out of touch mode, so keys move the focus. */
    public static void asTv() {
        runAsTv();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    // ---------------------------------------------------------------- the live screens

    /** Starts the activity that a started last, as the system does. */
    public static Activity next(Activity a) throws Exception {
        return start(shadowOf(a).getNextStartedActivity());
    }

    /** The shown text view under root whose text is text, or null. */
    public static TextView findText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Selects and presses (or long-presses) the row under root that shows text, then lets the app handle it. */
    public static void tap(View root, String text, boolean longPress) throws InterruptedException {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" shown");
        while (!(longPress ? v.isLongClickable() : v.hasOnClickListeners())) v = (View) v.getParent();
        v.requestFocus(); // the D-pad moves there before OK; in touch mode only what a touch would focus takes it
        if (longPress) v.performLongClick(); else v.performClick();
        runUntil(() -> false, 200);
    }
}
