package app.spider.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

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

    // ---- log in as a new user (live screens)

    /** Logs in with the code on the launcher screen, as a new user does, and shows Home once the catalogue is stored. */
    public static Activity logInToHome(String code) throws Exception {
        Activity login = launch();
        runUntil(() -> shown(login, com.thespidertv.app.R.id.loginCodeLayout), 20000);
        ((android.widget.EditText) login.findViewById(com.thespidertv.app.R.id.ed_code)).setText(code);
        login.findViewById(com.thespidertv.app.R.id.tv_Login_code).performClick();
        runUntil(login::isFinishing, 20000);
        Activity home = start(shadowOf(login).getNextStartedActivity());
        app.spider.com.data.db.ContentDao dao = ZalApp.getDatabase().getAppDao();
        runUntil(() -> dao.getFavoriteChannels().size() > 0 && dao.getLiveCategoriesSnapshot().size() > 0, 20000);
        return home;
    }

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
