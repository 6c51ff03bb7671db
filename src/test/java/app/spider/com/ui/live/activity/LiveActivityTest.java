/*
 * Drives the view-type-1 live screen under Robolectric. Before each test, setUp starts a local
 * panel server from the JSON stub, logs in with an activation code, taps Home's live tile and
 * waits for the default category's channels. Each test then acts on the screen through AppRunner's
 * tap and text lookups, waiting on conditions with runUntil and a time limit. Results are read
 * from started intents, the Room DAO, preferences, dialogs and toasts. The panel is stopped after
 * every test so that the next one starts its own.
 */
package app.spider.com.ui.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.AppRunner;
import app.spider.com.ZalApp;
import app.spider.com.data.db.ContentDao;
import app.spider.com.prefs.PrefManager;
import app.spider.com.ui.live.LiveZalPlayer;

import com.thespidertv.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

/** The live screen of view type 1 (the default), opened from Home's live tile after logging in. */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    /**
     * Server for this test; it stays null if startPanel throws, which is why tearDown checks it.
     */
    private PanelServer panel;
    private Activity live;
    /**
     * Decor view of the live window, the root that every text lookup below searches.
     */
    private View screen;

    @Before
    public void openFromHome() throws Exception {
        // Started before logging in so that the login and the catalogue download reach this
        // server.
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        Activity home = AppRunner.logInToHome("123456");
        home.findViewById(R.id.liveImage).performClick();
        // The activity that Home started from the tile, brought up so it can be driven.
        live = AppRunner.next(home);
        assertTrue(live instanceof LiveActivity);
        screen = live.getWindow().getDecorView();
        // Setup ends only once the Arabic-named channel of the default category is on screen, so
        // every test begins from a loaded list.
        assertTrue("default category's channels",
                AppRunner.runUntil(() -> AppRunner.findText(screen, "قناة المدينة") != null, 5000));
    }

    @After
    public void tearDown() {
        if (panel != null) panel.stop();
    }

    /**
     * True when any view under the screen carries the text. A negative check such as !shows is
     * already true before a list refreshes, so the tests put it inside runUntil together with a
     * positive check.
     */
    private boolean shows(String text) {
        return AppRunner.findText(screen, text) != null;
    }

    @Test
    public void eachCategoryShowsItsOwnChannels() throws Exception {
        // The last argument false is the plain tap; the favourite test passes true, and there the
        // same tap on a channel toggles a favourite.
        AppRunner.tap(screen, "News", false);
        // News must show both of its channels and nothing from Sports or the default category.
        assertTrue(AppRunner.runUntil(() -> shows("Daily News 24") && shows("World Report")
                && !shows("Sport One") && !shows("قناة المدينة"), 5000));
        AppRunner.tap(screen, "Sports", false);
        assertTrue(AppRunner.runUntil(() -> shows("Sport One") && shows("Sport Two") && !shows("Daily News 24"), 5000));
    }

    @Test
    public void clickedChannelsIndexReachesThePlayer() throws Exception {
        AppRunner.tap(screen, "Sports", false);
        AppRunner.runUntil(() -> shows("Sport Two"), 5000);
        AppRunner.tap(screen, "Sport Two", false);
        // The click starts the player asynchronously, so the test waits until an intent is pending
        // before consuming it with getNextStartedActivity.
        assertTrue(AppRunner.runUntil(() -> shadowOf(live).peekNextStartedActivity() != null, 5000));
        Intent player = shadowOf(live).getNextStartedActivity();
        assertEquals(LiveZalPlayer.class.getName(), player.getComponent().getClassName());
        // the player's list is every channel outside locked categories, in the panel's order
        assertEquals(3, player.getIntExtra("channelP", -1));
    }

    @Test
    public void favouriteToggleKeepsTheCategoryShown() throws Exception {
        // The favourite is checked in the database itself, not on screen.
        ContentDao dao = ZalApp.getDatabase().getAppDao();
        AppRunner.tap(screen, "Sports", false);
        AppRunner.runUntil(() -> shows("Sport One"), 5000);
        AppRunner.tap(screen, "Sport One", true);
        // The first toggle adds exactly one favourite.
        assertTrue(AppRunner.runUntil(() -> dao.getFavoriteChannelsSnapshot().size() == 1, 5000));
        // A condition that is never true just lets the app run until the time limit, so any late
        // list reload happens before the category is checked.
        AppRunner.runUntil(() -> false, 1000);
        assertTrue("still on Sports", shows("Sport One") && !shows("قناة المدينة"));
        AppRunner.tap(screen, "Sport One", true);
        // A second toggle on the same channel removes it, leaving the favourites empty.
        assertTrue(AppRunner.runUntil(() -> dao.getFavoriteChannelsSnapshot().isEmpty(), 5000));
        AppRunner.runUntil(() -> false, 1000);
        assertTrue("still on Sports", shows("Sport One") && !shows("قناة المدينة"));
    }

    @Test
    public void searchFindsPartsOfLatinAndArabicNames() throws Exception {
        // Search is opened by tapping its label, read from resources so that the lookup matches
        // the current language.
        AppRunner.tap(screen, live.getString(R.string.search), false);
        EditText query = live.findViewById(R.id.ed_search_movies);
        // Gives the search field time to come up before text is set on it.
        AppRunner.runUntil(() -> false, 1000);
        // "port" sits inside both Sport One and Sport Two, so a match on part of a name must list
        // both.
        query.setText("port");
        assertTrue(AppRunner.runUntil(() -> shows("Sport One") && shows("Sport Two"), 5000));
        // typed with hamza; the app compares both sides without it
        query.setText("الأخبار");
        assertTrue(AppRunner.runUntil(() -> shows("الأخبار اليوم") && !shows("Sport One") && !shows("قناة المدينة"), 5000));
    }

    @Test
    public void lockWithThePinHidesACategoryAndItsChannels() throws Exception {
        // Settings, then the lock option, opens a PIN dialog before any lock list.
        AppRunner.tap(screen, live.getString(R.string.settings), false);
        live.findViewById(R.id.tv_lock_category).performClick();
        AppRunner.runUntil(() -> false, 200);
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.et_pass)).setText("1234");
        // "1234" is not the stored PIN, so the wrong-password toast appears, the dialog stays open
        // and the category menu stays hidden.
        pin.findViewById(R.id.tv_ok).performClick();
        AppRunner.runUntil(() -> false, 500);
        assertEquals(live.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        assertTrue(pin.isShowing());
        assertTrue(!AppRunner.shown(live, R.id.categoryLayoutMenu));

        ((EditText) pin.findViewById(R.id.et_pass)).setText(ZalApp.getPreferences().getPassLock());
        // The stored PIN, read from preferences, passes the gate and opens the lock list.
        pin.findViewById(R.id.tv_ok).performClick();
        assertTrue(AppRunner.runUntil(() -> AppRunner.shown(live, R.id.rv_categorySubMenu), 5000));
        View subMenu = live.findViewById(R.id.rv_categorySubMenu);
        AppRunner.runUntil(() -> false, 300);
        // the lock list holds the panel's three categories, none of the screen's own entries
        assertEquals(3, ((RecyclerView) subMenu).getAdapter().getItemCount());
        // Tapping Sports in the lock list locks category "2".
        AppRunner.tap(subMenu, "Sports", false);
        ContentDao dao = ZalApp.getDatabase().getAppDao();
        assertTrue(AppRunner.runUntil(() -> dao.getLiveCategory("2").getIsLocked() == 1, 5000));

        // Two back presses leave the lock list and settings, so the category list is visible
        // again.
        live.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        live.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        AppRunner.runUntil(() -> false, 1000);
        // Sports has left the category list, and the DAO's unlocked channels no longer include any
        // of its channels.
        assertTrue(shows("News") && !shows("Sports"));
        assertTrue(dao.getUnlockedChannels().stream().noneMatch(c -> c.getCategoryId().equals("2")));

        // The same path a second time, now used to unlock the category.
        AppRunner.tap(screen, live.getString(R.string.settings), false);
        live.findViewById(R.id.tv_lock_category).performClick();
        AppRunner.runUntil(() -> false, 200);
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.et_pass)).setText(ZalApp.getPreferences().getPassLock());
        again.findViewById(R.id.tv_ok).performClick();
        AppRunner.runUntil(() -> AppRunner.shown(live, R.id.rv_categorySubMenu), 5000);
        AppRunner.runUntil(() -> false, 300);
        AppRunner.tap(live.findViewById(R.id.rv_categorySubMenu), "Sports", false);
        // Tapping Sports again flips the flag back, so the lock list toggles.
        assertTrue(AppRunner.runUntil(() -> dao.getLiveCategory("2").getIsLocked() == 0, 5000));
    }

    @Test
    public void playerChoiceInSettingsIsStored() throws Exception {
        AppRunner.tap(screen, live.getString(R.string.settings), false);
        live.findViewById(R.id.tv_change_player).performClick();
        AppRunner.runUntil(() -> false, 200);
        Dialog choice = ShadowDialog.getLatestDialog();
        // The ExoPlayer choice is stored as player type 2 and closes the dialog.
        choice.findViewById(R.id.tv_exo).performClick();
        assertEquals(2, PrefManager.getPlayerType());
        assertTrue(!choice.isShowing());
    }
}
