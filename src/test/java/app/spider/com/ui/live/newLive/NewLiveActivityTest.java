/*
 * Tests the view-type-2 live screen. Each test calls openFromHome itself, which reports a touch
 * screen, sets touch mode, starts the panel, logs in and stores live view type 2 before tapping
 * Home's live tile. It then waits until the first channel is previewed, proven by the panel having
 * served that channel's stream path. The tests cover preview on one click and the player on a
 * second, now-and-next titles compared with the panel's own answer, favourites through the
 * category dialog, search, and the switch to the grid and back.
 */
package app.spider.com.ui.live.newLive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import app.spider.com.AppRunner;
import app.spider.com.ZalApp;
import app.spider.com.data.db.ContentDao;
import app.spider.com.data.model.guide.Epg;
import app.spider.com.data.model.guide.EpgListing;
import app.spider.com.ui.favorite.FavoriteActivity;
import app.spider.com.ui.live.LiveZalPlayer;

import com.google.gson.Gson;
import com.thespidertv.app.R;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import panel.PanelServer;

/** The live screen of view type 2, opened from Home's live tile after logging in, on a phone and on a TV. */
@RunWith(RobolectricTestRunner.class)
public class NewLiveActivityTest {

    /**
     * Server for the current test; null if the test failed before starting it.
     */
    private PanelServer panel;
    private Activity live;
    /**
     * Decor view that shows() searches.
     */
    private View screen;

    @After
    public void tearDown() {
        if (panel != null) panel.stop();
    }

    /** Logs in on a phone (touch screen) or a TV (none: TV layouts), picks live view type 2 as Settings does, and opens the live tile. */
    private void openFromHome() throws Exception {
        // Declares the touch-screen feature as present on the package manager, before the app
        // reads it while building its screens.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, true);
        // touches (a TV's pointer too): without, the host's focus jumps to the first category row on
        // each list change and the row's focus debounce reloads that category
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The server must run before logInToHome, which reaches it.
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        Activity home = AppRunner.logInToHome("123456");
        // Must be stored before the tile click, which reads it; the next line checks that type 2
        // opened NewLiveActivity.
        ZalApp.getPreferences().setLiveViewType(2);
        home.findViewById(R.id.liveImage).performClick();
        live = AppRunner.next(home);
        assertTrue(live instanceof NewLiveActivity);
        screen = live.getWindow().getDecorView();
        // The preview counts as started only once the panel has logged a request for stream 1001's
        // .ts path with the account's user name and password.
        assertTrue("first category's first channel previewed", AppRunner.runUntil(() -> shows("Daily News 24")
                && panel.requests().contains("/live/testuser/testpass/1001.ts"), 5000));
    }

    private boolean shows(String text) {
        return AppRunner.findText(screen, text) != null;
    }

    /**
     * Shared check: the first tap on a channel plays it in the preview, and a second tap on the
     * same channel opens the full player.
     */
    private void previewThenPlayer() throws Exception {
        AppRunner.tap(screen, "Sports", false);
        assertTrue(AppRunner.runUntil(() -> shows("Sport One") && shows("Sport Two") && !shows("Daily News 24"), 5000));
        AppRunner.tap(screen, "Sport Two", false);
        // Sport Two's preview asks the panel for stream 1004.
        assertTrue(AppRunner.runUntil(() -> panel.requests().contains("/live/testuser/testpass/1004.ts"), 5000));
        // No activity may start after the first tap alone.
        assertTrue(shadowOf(live).peekNextStartedActivity() == null);
        AppRunner.tap(screen, "Sport Two", false);
        assertTrue(AppRunner.runUntil(() -> shadowOf(live).peekNextStartedActivity() != null, 5000));
        Intent player = shadowOf(live).getNextStartedActivity();
        assertEquals(LiveZalPlayer.class.getName(), player.getComponent().getClassName());
        // The player gets position 3, the same index the view-type-1 screen passes for Sport Two.
        assertEquals(3, player.getIntExtra("channelP", -1));
    }

    @Test
    public void aClickPreviewsAndASecondOpensThePlayer() throws Exception {
        openFromHome();
        previewThenPlayer();
    }

    @Test
    public void nowAndNextShowThePanelsTitles() throws Exception {
        openFromHome();
        // Asks the panel directly for the short EPG of stream 1001, the previewed channel, so the
        // expected titles come from the same data the app receives.
        URL url = new URL(panel.baseUrl() + "/spider28273928/player_api4k.php?username=testuser&password=testpass"
                + "&action=get_short_epg&stream_id=1001");
        List<EpgListing> listings = new Gson().fromJson(new InputStreamReader(url.openStream(), "UTF-8"), Epg.class).getEpgListings();
        // Walks to the listing flagged as now playing (flag 1); if none is flagged, get runs past
        // the end and throws IndexOutOfBoundsException.
        int now = 0;
        while (listings.get(now).getNowPlaying() != 1) now++;
        String nowTitle = listings.get(now).getTitle();
        // "Next" is the listing right after the current one, so the stub needs at least one entry
        // after it.
        String nextTitle = listings.get(now + 1).getTitle();
        // The now title arrives asynchronously, so it is waited for; the next title is then
        // expected to be set already.
        assertTrue(AppRunner.runUntil(() -> nowTitle.contentEquals(((TextView) live.findViewById(R.id.now_egp)).getText()), 5000));
        assertEquals(nextTitle, ((TextView) live.findViewById(R.id.next_egp)).getText().toString());
    }

    @Test
    public void favouriteGoesToTheChosenCategoryAndASecondPressRemovesIt() throws Exception {
        openFromHome();
        ContentDao dao = ZalApp.getDatabase().getAppDao();
        // Passing true on a channel here opens a dialog for choosing the favourites category,
        // instead of toggling at once.
        AppRunner.tap(screen, "World Report", true);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRunner.runUntil(() -> AppRunner.findText(dialog, "Favorites") != null, 5000));
        AppRunner.tap(dialog, "Favorites", false);
        // Choosing "Favorites" stores exactly one favourite, the channel that was pressed.
        assertTrue(AppRunner.runUntil(() -> dao.getFavoriteChannelsSnapshot().size() == 1, 5000));
        assertEquals("World Report", dao.getFavoriteChannelsSnapshot().get(0).getName());

        // The favourites button opens FavoriteActivity with type "live".
        live.findViewById(R.id.favorite_btn).performClick();
        Intent favourites = shadowOf(live).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), favourites.getComponent().getClassName());
        assertEquals("live", favourites.getStringExtra("type"));
        // Started by hand so the test can check that the stored channel is listed there.
        Activity list = AppRunner.start(favourites);
        assertTrue(AppRunner.runUntil(() -> AppRunner.findText(list.getWindow().getDecorView(), "World Report") != null, 5000));

        // Pressing the same channel again removes the favourite directly, with no dialog to
        // answer.
        AppRunner.tap(screen, "World Report", true);
        assertTrue(AppRunner.runUntil(() -> dao.getFavoriteChannelsSnapshot().isEmpty(), 5000));
    }

    @Test
    public void searchPlaysAFoundChannelThenReturnsToItsCategory() throws Exception {
        openFromHome();
        live.findViewById(R.id.search_btn).performClick();
        // Lets the search field appear before it is looked up.
        AppRunner.runUntil(() -> false, 500);
        EditText query = live.findViewById(R.id.ed_search);
        // Typed with hamza, and it must still match the Arabic channel while filtering out the
        // Latin news channel.
        query.setText("الأخبار");
        assertTrue(AppRunner.runUntil(() -> shows("الأخبار اليوم") && !shows("Daily News 24"), 5000));
        // "Sport T" narrows the list to Sport Two alone.
        query.setText("Sport T");
        assertTrue(AppRunner.runUntil(() -> shows("Sport Two") && !shows("Sport One"), 5000));
        AppRunner.tap(screen, "Sport Two", false);
        // The first tap on a search result previews it, requesting stream 1004.
        assertTrue(AppRunner.runUntil(() -> panel.requests().contains("/live/testuser/testpass/1004.ts"), 5000));
        AppRunner.tap(screen, "Sport Two", false);
        // a second click closes the search on the channel's category, selected in the list
        View categories = live.findViewById(R.id.categoriesRV);
        // The Sports row counts as selected when its parent's background was created from
        // cat_background; its channels must also be back in the list.
        assertTrue(AppRunner.runUntil(() -> shows("Sport One") && shows("Sport Two") && shadowOf(((View) AppRunner.findText(
                categories, "Sports").getParent()).getBackground()).getCreatedFromResId() == R.drawable.cat_background, 5000));
        assertEquals("Sports", ((TextView) live.findViewById(R.id.categoryName)).getText().toString());

        // opened again, a query typed before the channels have loaded waits for the next one
        live.findViewById(R.id.search_btn).performClick();
        // Typed straight after reopening, before the channels have loaded.
        query.setText("Sport");
        AppRunner.runUntil(() -> false, 500);
        // The next query must still filter, so Sport One shows and Sport Two does not.
        query.setText("Sport O");
        assertTrue(AppRunner.runUntil(() -> shows("Sport One") && !shows("Sport Two"), 5000));
    }

    @Test
    public void switchGoesToTheGridAndBack() throws Exception {
        openFromHome();
        // Switching finishes the list screen and starts the grid screen.
        live.findViewById(R.id.switchView_btn).performClick();
        Activity grid = AppRunner.next(live);
        assertTrue(live.isFinishing());
        assertTrue(AppRunner.shown(grid, R.id.channelNewViewRV) && !AppRunner.shown(grid, R.id.liveChannelsRV));
        // The grid's own switch button brings back the list layout.
        grid.findViewById(R.id.switchView_btn2).performClick();
        Activity list = AppRunner.next(grid);
        assertTrue(AppRunner.shown(list, R.id.liveChannelsRV) && !AppRunner.shown(list, R.id.channelNewViewRV));
        // After the round trip the stored view type is still 2.
        assertEquals(2, ZalApp.getPreferences().getLiveViewType());
    }
}
