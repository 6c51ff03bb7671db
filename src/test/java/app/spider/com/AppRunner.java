package app.spider.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.spider.com.data.db.ContentDao;
import app.spider.com.data.model.series.Episodes.EpisodeModel;
import app.spider.com.prefs.PrefManager;
import app.spider.com.ui.ContentViewModel;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import panel.PanelServer;

/** Runs the app as its host would: the stand-in panel on 127.0.0.1, its settings, the main looper. */
public final class AppRunner {

    private AppRunner() {
    }

    /** Starts the panel with the given data file and points the app's settings at it. */
    public static PanelServer startPanel(String dataFile) throws Exception {
        PanelServer panel = PanelServer.start(0, new File(dataFile));
        System.setProperty("remoteconfig.path", panel.baseUrl() + "/update.php");
        ZalApp.getPreferences().setBaseUrl(panel.baseUrl());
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

    // ---------------------------------------------------------------- players (issue 12)

    /** Stores what Login stores for the panel's account 123456 and loads the catalogue as Home does. */
    public static ContentDao signIn(PanelServer panel) throws InterruptedException {
        PrefManager prefs = ZalApp.getPreferences();
        prefs.setUserName("testuser");
        prefs.setPassword("testpass");
        prefs.setActivationCode("123456");
        prefs.setUrl(panel.baseUrl());
        new ContentViewModel();
        ContentDao dao = ZalApp.getDatabase().getAppDao();
        runUntil(() -> dao.getMovieById(2001) != null && dao.getSeriesById(3001) != null, 20000);
        return dao;
    }

    /** A copy of the panel's data whose top-level "episodes" lists episodes with these ids. */
    public static String panelWithEpisodes(int... ids) throws IOException {
        StringBuilder list = new StringBuilder();
        for (int id : ids) list.append(list.length() == 0 ? "" : ", ").append("{\"id\": ").append(id).append('}');
        String data = new String(Files.readAllBytes(new File("stubs/panel/panel.json").toPath()), StandardCharsets.UTF_8)
                .replaceFirst("\\{", "{\"episodes\": [" + list + "],");
        File copy = File.createTempFile("panel", ".json", new File("stubs/panel"));
        copy.deleteOnExit();
        Files.write(copy.toPath(), data.getBytes(StandardCharsets.UTF_8));
        return copy.getPath();
    }

    /** Stores season 1 of series 3001 with the panel's episodes (names "Episode N"), as the series screen does. */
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
}
