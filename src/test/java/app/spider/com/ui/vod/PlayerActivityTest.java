/*
 * Drives PlayerActivity through Robolectric against a local panel server started from the stub
 * JSON. Each test signs in to get the DAO, seeds any saved play positions, opens the player
 * through open, and accepts the resume prompt through resume when a position was seeded. It then
 * polls the seek bar, title and time views with AppRunner.runUntil. After pausing the activity it
 * reads back the positions the DAO holds. runAsTv runs before every test, and tearDown stops
 * whichever panel the test started.
 */
package app.spider.com.ui.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.spider.com.AppRunner;
import app.spider.com.ZalApp;
import app.spider.com.data.db.ContentDao;
import app.spider.com.data.model.series.Episodes.EpisodeModel;
import app.spider.com.prefs.PrefManager;

import com.thespidertv.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import panel.PanelServer;

/** Player type 1 (the default): PlayerActivity on the LibVLC stand-in, with the app.player overlays. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * Started inside each test, so it stays null if a test fails before that point; tearDown
     * checks for that.
     */
    private PanelServer panel;
    /**
     * The DAO returned by signIn. Tests use it both to seed saved times and to read the times the
     * player stores.
     */
    private ContentDao dao;

    @Before
    public void runAsTv() {
        AppRunner.runAsTv();
    }

    @After
    public void tearDown() {
        if (panel != null) panel.stop();
    }

    private ActivityController<PlayerActivity> open(Intent intent) {
        // Checks the precondition that player type 1 is in effect and that the helper built an
        // intent for PlayerActivity, so the test cannot quietly exercise a different player.
        assertEquals(1, PrefManager.getPlayerType());
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // setup takes the activity through creation to a resumed, visible state, so its views
        // exist when the test looks them up.
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    /**
     * Clicks the positive button of the latest dialog and idles the main looper so the work the
     * click posts runs. It assumes that dialog is the resume prompt, so call it only after open
     * and only when a saved time was seeded.
     */
    private static void resume() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void movieResumesAtItsSavedTimeAndStoresTheNewOne() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        dao = AppRunner.signIn(panel);
        // Seeds a saved time of 1500 for movie 2001, so the first nonzero progress is expected in
        // the range from 1500 up to just under 2500.
        dao.updateMoviePlayerTime(2001, 1500);
        String url = dao.getMovieById(2001).getVodUrl();
        ActivityController<PlayerActivity> player = open(AppRunner.intentOf(c -> PlayerActivity.startMovie(c, "movies", 2001, url)));
        resume();
        SeekBar seek = player.get().findViewById(R.id.controls_seek_bar);
        // Waits up to 20000 for the first nonzero progress, which shows playback has begun.
        assertTrue(AppRunner.runUntil(() -> seek.getProgress() > 0, 20000));
        assertTrue("starts at its saved time: " + seek.getProgress(), seek.getProgress() >= 1500 && seek.getProgress() < 2500);
        // Lets playback run past 2500, so the time stored on pause must be later than the seeded
        // 1500.
        assertTrue(AppRunner.runUntil(() -> seek.getProgress() >= 2500, 5000));
        // The stored time is read straight after pause, so the test expects pausing to write it;
        // the value must fall in the range from 2500 up to just under 4000.
        player.pause();
        int stored = dao.getMovieById(2001).getPlayerTime();
        assertTrue("stored " + stored, stored >= 2500 && stored < 4000);
    }

    @Test
    public void seasonPlaysAsAPlaylistAndStoresTheEpisodesPosition() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        dao = AppRunner.signIn(panel);
        // Puts episodes 4111 and 4112 in place for season 1 of series 3001; the DAO query below
        // returns them as the two-item playlist.
        AppRunner.storeEpisodes(panel, 4111, 4112);
        // A saved time of 2500 on the first episode is what brings up the resume prompt this test
        // accepts.
        dao.updateEpisodePlayerTime(4111, 2500);
        EpisodeModel first = dao.getEpisodesBySeason(3001, 1).get(0);
        // Starts at season 1, index 0, with the first episode's link.
        ActivityController<PlayerActivity> player = open(AppRunner.intentOf(c -> PlayerActivity.startSeries(c, "series", 3001, 1, 0, first.getLink())));
        resume();
        TextView title = player.get().findViewById(R.id.controls_title);
        SeekBar seek = player.get().findViewById(R.id.controls_seek_bar);
        assertEquals("Harbor Town - Episode 1", title.getText().toString());
        // The title ending in Episode 2 shows that the playlist advanced on its own.
        assertTrue(AppRunner.runUntil(() -> title.getText().toString().endsWith("Episode 2"), 20000));
        // the seek bar can still show the first episode's end for a moment
        assertTrue("the next episode from its start", AppRunner.runUntil(() -> seek.getProgress() > 0 && seek.getProgress() < 1000, 5000));
        assertTrue(AppRunner.runUntil(() -> seek.getProgress() >= 1000, 5000));
        player.pause();
        // Once the player moves on, the first episode's time is back at 0 and the second holds its
        // own position.
        assertEquals(0, dao.getEpisodesBySeason(3001, 1).get(0).getPlayerTime());
        int stored = dao.getEpisodesBySeason(3001, 1).get(1).getPlayerTime();
        assertTrue("stored " + stored, stored >= 1000 && stored < 4000);
        // The series records index 1, the zero-based position of the second episode, as its
        // selected episode.
        assertEquals(1, dao.getSeriesById(3001).getSelectedEpisod());
    }

    @Test
    public void overlaysShowTheTitleAndTimeAndASeekMovesTheTime() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        dao = AppRunner.signIn(panel);
        String url = dao.getMovieById(2001).getVodUrl();
        ActivityController<PlayerActivity> player = open(AppRunner.intentOf(c -> PlayerActivity.startMovie(c, "movies", 2001, url)));
        PlayerActivity a = player.get();
        TextView time = a.findViewById(R.id.controls_time);
        // No resume() in this test, since no time was seeded; the wait is for the time label to
        // leave 00:00.
        assertTrue(AppRunner.runUntil(() -> !time.getText().toString().equals("00:00"), 20000));
        // The controls stay hidden until a key press.
        assertTrue(!AppRunner.shown(a, R.id.controls_play_pause));
        // DPAD_DOWN brings up the overlay, with title, length and the play/pause button.
        a.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(AppRunner.shown(a, R.id.controls_play_pause));
        assertEquals("The Long Road", ((TextView) a.findViewById(R.id.controls_title)).getText().toString());
        // The clip's length, 00:04, is also where forward ends up below.
        assertEquals("00:04", ((TextView) a.findViewById(R.id.controls_length)).getText().toString());

        TextView playPause = a.findViewById(R.id.controls_play_pause);
        String play = a.getString(R.string.player_play);
        // The first click pauses playback, so the button switches to the play label.
        playPause.performClick();
        assertTrue(AppRunner.runUntil(() -> playPause.getText().toString().equals(play), 2000));
        // Rewind goes back to 00:00 and forward goes to 00:04, so both jumps reach the ends of
        // this short clip.
        a.findViewById(R.id.controls_rewind).performClick();
        assertTrue(AppRunner.runUntil(() -> time.getText().toString().equals("00:00"), 2000));
        a.findViewById(R.id.controls_forward).performClick();
        assertTrue(AppRunner.runUntil(() -> time.getText().toString().equals("00:04"), 2000));

        // played on from the end of the clip, it ends and starts over next time
        playPause.performClick();
        // The condition never holds, so this only lets 500 pass; the return value is ignored.
        AppRunner.runUntil(() -> false, 500);
        assertEquals(play, playPause.getText().toString());
        player.pause();
        // A clip that played to its end stores 0, so the next start begins at the start.
        assertEquals(0, dao.getMovieById(2001).getPlayerTime());
    }
}
