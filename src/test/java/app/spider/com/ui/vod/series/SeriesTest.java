/*
 * Follows the series flow from Home's tile in a TV-sized window. seriesList logs in through
 * AppRunner.loggedInHome and opens NewSeriesActivity. harborTown goes on from its first card to
 * VodZalPlayer and waits until the seasons and episodes are loaded. The tests read row texts with
 * texts, let time pass with run, and check the list and shortcuts, the season and episode lists,
 * the player intents for both player types, and the error path when the panel is stopped.
 */
package app.spider.com.ui.vod.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.AppRunner;
import app.spider.com.ZalApp;
import app.spider.com.ui.exo.PlayerExo;
import app.spider.com.ui.vod.PlayerActivity;
import app.spider.com.ui.vod.VodZalPlayer;

import com.google.android.exoplayer2.ui.PlayerView;
import com.thespidertv.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

/** Home's series tile, the series list, the series screen with the panel's seasons and episodes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp") // a TV-sized window, where the lists show all their rows
public class SeriesTest {

    /**
     * Set by seriesList or by the test itself, and stopped in tearDown when set.
     */
    private PanelServer panel;

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debouncer enables clicks again
        if (panel != null) panel.stop();
    }

    /** The texts of the views with this id in the list's rows, in order. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Unlike the movies helper, each laid-out row must hold the view, or the cast fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(String.valueOf(((TextView) list.getChildAt(i).findViewById(id)).getText()));
        }
        return out;
    }

    /** Logs in, opens the series screen from Home's tile, waits for the first category's series. */
    private Activity seriesList() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        Activity home = AppRunner.loggedInHome(panel);
        home.findViewById(R.id.seriesImage).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Checks that the tile leads to NewSeriesActivity before starting it.
        assertEquals(NewSeriesActivity.class.getName(), next.getComponent().getClassName());
        Activity series = AppRunner.start(next);
        RecyclerView grid = series.findViewById(R.id.rv_Series);
        // Returns once the first category's rows appear, waiting up to 5000.
        assertTrue(AppRunner.runUntil(() -> grid.getChildCount() > 0, 5000));
        return series;
    }

    /** Opens Harbor Town's screen from its card and waits for its seasons. */
    private Activity harborTown() throws Exception {
        Activity series = seriesList();
        ((RecyclerView) series.findViewById(R.id.rv_Series)).getChildAt(0).findViewById(R.id.itemMovieCard).performClick();
        Activity screen = AppRunner.start(shadowOf(series).getNextStartedActivity());
        assertTrue(screen instanceof VodZalPlayer);
        RecyclerView episodes = screen.findViewById(R.id.rv_Episodes);
        // Waits until the spinner is hidden and every episode in the adapter is laid out as a row.
        assertTrue(AppRunner.runUntil(() -> !AppRunner.shown(screen, R.id.progressInfo) && episodes.getChildCount() > 0
                && episodes.getChildCount() == episodes.getAdapter().getItemCount(), 10000));
        return screen;
    }

    private void run(long millis) throws InterruptedException {
        // The condition never holds, so this just lets the given time pass.
        AppRunner.runUntil(() -> false, millis);
    }

    @Test
    public void aCategoryListsItsSeriesAndTheShortcutsTheirs() throws Exception {
        Activity series = seriesList();
        RecyclerView grid = series.findViewById(R.id.rv_Series);
        assertEquals(Arrays.asList("Harbor Town", "The Clockmaker", "Northern Lights"), texts(grid, R.id.movieName));

        ((RecyclerView) series.findViewById(R.id.rv_SeriesCategories)).getChildAt(4).performClick();
        run(500);
        assertEquals(Arrays.asList("حكايات الحارة", "أيام الدراسة"), texts(grid, R.id.movieName));

        series.findViewById(R.id.netflix_tv).performClick();
        run(500);
        assertEquals(Arrays.asList("Northern Lights"), texts(grid, R.id.movieName));

        // This shortcut brings back the first category's three series and marks its button as
        // selected.
        series.findViewById(R.id.shahid_update).performClick();
        run(500);
        assertEquals(Arrays.asList("Harbor Town", "The Clockmaker", "Northern Lights"), texts(grid, R.id.movieName));
        assertTrue(series.findViewById(R.id.shahid_update).isSelected());
    }

    @Test
    public void theSeriesScreenShowsItsInfoSeasonsAndASeasonsEpisodes() throws Exception {
        Activity screen = harborTown();
        assertEquals("Harbor Town", ((TextView) screen.findViewById(R.id.movieName)).getText().toString());
        assertEquals("Drama", ((TextView) screen.findViewById(R.id.genre)).getText().toString());
        assertEquals("2019-09-01", ((TextView) screen.findViewById(R.id.releasedate)).getText().toString());
        assertTrue(AppRunner.shown(screen, R.id.play_trailer));
        RecyclerView seasons = screen.findViewById(R.id.rv_Seasons);
        RecyclerView episodes = screen.findViewById(R.id.rv_Episodes);
        String season = screen.getString(R.string.season);
        // Seasons are labelled with the season string, a dash and the season number.
        assertEquals(Arrays.asList(season + "-1", season + "-2"), texts(seasons, R.id.name));
        assertEquals(Arrays.asList("S01E01 - Arrival", "S01E02 - Low Tide", "S01E03 - The Storm"), texts(episodes, R.id.name));

        // Clicking the second season replaces the episode rows with its two episodes.
        seasons.getChildAt(1).performClick();
        run(500);
        assertEquals(Arrays.asList("S02E01 - New Boats", "S02E02 - Homecoming"), texts(episodes, R.id.name));
    }

    @Test
    public void anEpisodeOpensThePlayerOfTheChosenTypeWithItsSeason() throws Exception {
        Activity screen = harborTown();
        RecyclerView episodes = screen.findViewById(R.id.rv_Episodes);
        ((RecyclerView) screen.findViewById(R.id.rv_Seasons)).getChildAt(1).performClick();
        run(500);

        // type 1 (the default): the VLC player, told the series, the season and the index in it
        episodes.getChildAt(1).performClick();
        Intent vlc = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), vlc.getComponent().getClassName());
        // movieId carries the series id, 3001.
        assertEquals(3001, vlc.getIntExtra("movieId", 0));
        assertEquals(2, vlc.getIntExtra("selectedSeason", 0));
        // The episode index is zero-based: the second row gives 1.
        assertEquals(1, vlc.getIntExtra("selectedEpisode", -1));
        // The url is built from the panel base, the stored user name and password, and the episode
        // id 4122.
        assertEquals(panel.baseUrl() + "/series/testuser/testpass/4122.mp4", vlc.getStringExtra("url"));

        ZalApp.getPreferences().setPlayerType(2);
        run(300); // lets ButterKnife's click debouncer enable clicks again
        episodes.getChildAt(1).performClick();
        Intent exo = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerExo.class.getName(), exo.getComponent().getClassName());
        // PlayerExo receives the season under "season" rather than "selectedSeason".
        assertEquals(2, exo.getIntExtra("season", 0));
        assertEquals(1, exo.getIntExtra("selectedEpisode", -1));
        Activity player = AppRunner.start(exo);
        PlayerView view = player.findViewById(R.id.player_view);
        assertEquals("Harbor Town - S02E02 - Homecoming", ((TextView) player.findViewById(R.id.title_text)).getText().toString());
        assertTrue(AppRunner.runUntil(() -> view.getPlayer() != null && !view.getPlayer().getCurrentTimeline().isEmpty(), 5000));
        // Season 2 has two episodes, so the timeline has two windows, and playback starts at
        // window 1, the episode clicked.
        assertEquals("the season is the playlist", 2, view.getPlayer().getCurrentTimeline().getWindowCount());
        assertEquals(1, view.getPlayer().getCurrentWindowIndex());
    }

    @Test
    public void theSeriesScreenTellsWhenThePanelCannotBeReached() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        Activity home = AppRunner.loggedInHome(panel);
        // The panel is stopped before the series screen opens, so every request it makes fails.
        panel.stop();
        Intent intent = new Intent(home, VodZalPlayer.class).putExtra("type", "series").putExtra("seriesId", 3001)
                .putExtra("categoryId", "20").putExtra("seriesName", "Harbor Town");
        Activity screen = AppRunner.start(intent);
        // Waits up to 10000 for the error toast.
        assertTrue(AppRunner.runUntil(() -> ShadowToast.showedToast("Can't get Episodes"), 10000));
        // Lets a further 1500 pass to show the failure state lasts: the spinner stays, the seasons
        // list has no adapter and nothing is started.
        AppRunner.runUntil(() -> false, 1500);
        assertTrue("no seasons: the spinner stays", AppRunner.shown(screen, R.id.progressInfo));
        assertEquals(null, ((RecyclerView) screen.findViewById(R.id.rv_Seasons)).getAdapter());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
