/*
 * Checks the last-updates lists and where their rows lead. The rows come from three entries, one
 * series, one movie and one live channel, written by store() straight into the database.
 * clickOnlyRow asserts that a list holds one row with a given name and date, then clicks it. The
 * tests read the intent each screen starts: VodZalPlayer for the series, PlayerExo for the movie
 * and LiveZalPlayer for the channel. The screen qualifier gives a landscape TV-sized layout.
 */
package app.spider.com.ui.lastUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.AppRunner;
import app.spider.com.ZalApp;
import app.spider.com.data.model.lastUpdateModel;
import app.spider.com.ui.choose.LastUpdatesFragment;
import app.spider.com.ui.choose.NewChoose;
import app.spider.com.ui.exo.PlayerExo;
import app.spider.com.ui.live.LiveZalPlayer;
import app.spider.com.ui.vod.VodZalPlayer;
import app.spider.com.ui.vod.series.NewSeriesActivity;

import com.thespidertv.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import panel.PanelServer;

/** The last-updates screens on entries stored in the lastUpdate table (the app's own load of it has a hidden address). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class LastUpdateActivityTest {

    /**
     * The movie test only checks that this url is passed through unchanged, so no panel has to
     * serve it.
     */
    private static final String MOVIE_URL = "http://127.0.0.1/movie/testuser/testpass/2001.mp4";
    private PanelServer panel;

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debouncer enables clicks again
        if (panel != null) panel.stop();
    }

    /**
     * The date is a number held as text, which the list shows formatted as a day, as
     * clickOnlyRow's date argument checks. For the series entry the container carries an episode
     * id.
     */
    private static lastUpdateModel entry(String type, String id, String name, String date, String container, String category, String url) {
        lastUpdateModel m = new lastUpdateModel();
        m.setType(type);
        m.setId(id);
        m.setName(name);
        m.setImg("");
        m.setDate(date);
        m.setContainer(container);
        m.setCategory(category);
        m.setUrl(url);
        return m;
    }

    /**
     * Each screen lists one type, so every list built from these three entries holds a single row.
     */
    private static void store() {
        ZalApp.getDatabase().getAppDao().insertLastUpdates(
                entry("series", "3001", "Harbor Town", "1704067200", "4112", "20", ""),
                entry("movie", "2001", "The Long Road", "1704153600", "mp4", "10", MOVIE_URL),
                entry("live", "1001", "Daily News 24", "1704240000", "", "1", ""));
    }

    /** Clicks the card of the list's only row, after checking its name and date. */
    private static void clickOnlyRow(RecyclerView list, String name, String date) throws Exception {
        // Waits up to 5 s for the first row, then requires exactly one.
        assertTrue(AppRunner.runUntil(() -> list.getChildCount() > 0, 5000));
        assertEquals(1, list.getChildCount());
        assertEquals(name, ((TextView) list.getChildAt(0).findViewById(R.id.nameTV)).getText().toString());
        assertEquals(date, ((TextView) list.getChildAt(0).findViewById(R.id.releaseDate_Tv)).getText().toString());
        // The click goes to the row's card view, which holds the click handler, not to the row
        // itself.
        list.getChildAt(0).findViewById(R.id.linear_series_category_item).performClick();
    }

    private static Fragment livePage(FragmentActivity choose) {
        for (Fragment f : choose.getSupportFragmentManager().getFragments()) {
            // Picks the page whose "type" argument is 2 and whose view exists. It returns null
            // until the live page has been laid out, which lets the caller poll.
            if (f instanceof LastUpdatesFragment && f.requireArguments().getInt("type") == 2 && f.getView() != null) return f;
        }
        return null;
    }

    @Test
    public void theSeriesScreensListHoldsStoredSeriesAndOpensOneAtItsEpisode() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        Activity home = AppRunner.loggedInHome(panel);
        store();
        Activity series = AppRunner.start(new Intent(home, NewSeriesActivity.class));
        series.findViewById(R.id.last_update).performClick();
        Activity updates = AppRunner.start(shadowOf(series).getNextStartedActivity());
        // The series screen's last-update button must start LastUpdateActivity, which then lists
        // the series entry.
        assertTrue(updates instanceof LastUpdateActivity);

        clickOnlyRow(updates.findViewById(R.id.last_update_rv), "Harbor Town", "2024-01-01");
        Intent open = shadowOf(updates).getNextStartedActivity();
        assertEquals(VodZalPlayer.class.getName(), open.getComponent().getClassName());
        assertEquals(3001, open.getIntExtra("seriesId", 0));
        // Both extras come from the stored entry: its id becomes seriesId and its container, 4112,
        // becomes episodeId.
        assertEquals(4112, open.getIntExtra("episodeId", 0));

        // With player type 2, VodZalPlayer forwards the episode to PlayerExo.
        ZalApp.getPreferences().setPlayerType(2);
        ActivityController<VodZalPlayer> controller = Robolectric.buildActivity(VodZalPlayer.class, open).setup();
        Activity screen = controller.get();
        // VodZalPlayer starts the player by itself, but only after it has fetched and stored the
        // panel's episodes, so this waits up to 10 s.
        assertTrue("the episode opens once the panel's episodes are stored",
                AppRunner.runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 10000));
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerExo.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("season", 0));
        // Episode 4112 is the second of season 1, so its index is 1.
        assertEquals(1, play.getIntExtra("selectedEpisode", -1));
        assertEquals(panel.baseUrl() + "/series/testuser/testpass/4112.mp4", play.getStringExtra("url"));

        controller.pause().stop().restart().resume(); // BACK from the player
        // runUntil returns false once 3 s pass with nothing started, which is what this test
        // requires on return from the player.
        assertFalse("the series screen stays", AppRunner.runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 3000));
    }

    @Test
    public void storedMoviesAndChannelsOpenTheirPlayers() throws Exception {
        // This test starts no panel; the stored entries are all the screens need.
        store();
        Intent movies = new Intent(RuntimeEnvironment.getApplication(), LastUpdateActivity.class).putExtra("type", "movie");
        Activity updates = AppRunner.start(movies);
        clickOnlyRow(updates.findViewById(R.id.last_update_rv), "The Long Road", "2024-01-02");
        Intent play = shadowOf(updates).getNextStartedActivity();
        assertEquals(PlayerExo.class.getName(), play.getComponent().getClassName());
        assertEquals(MOVIE_URL, play.getStringExtra("url"));
        assertEquals("The Long Road", play.getStringExtra("title"));

        // without a type the screen lists series, its default
        Activity series = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), LastUpdateActivity.class));
        assertTrue(AppRunner.runUntil(() -> ((RecyclerView) series.findViewById(R.id.last_update_rv)).getChildCount() == 1, 5000));
        // The loading view must be hidden once the rows are shown.
        assertFalse(AppRunner.shown(series, R.id.loginLoadingView));

        FragmentActivity choose = (FragmentActivity) AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), NewChoose.class));
        choose.findViewById(R.id.liveLayout).requestFocus(); // the live section shows its page
        // The page is built only after the live section takes focus, so this polls livePage.
        assertTrue(AppRunner.runUntil(() -> livePage(choose) != null, 5000));
        clickOnlyRow(livePage(choose).requireView().findViewById(R.id.last_updates_rv), "Daily News 24", "2024-01-03");
        Intent channel = shadowOf(choose).getNextStartedActivity();
        assertEquals(LiveZalPlayer.class.getName(), channel.getComponent().getClassName());
        // The channel is passed by its stream id as text, taken from the entry's id.
        assertEquals("1001", channel.getStringExtra("id"));
    }
}
