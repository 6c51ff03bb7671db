/*
 * Drives the ExoPlayer-based player screen through Robolectric against a local panel server. Each
 * test starts the panel and usually signs in to fill the database. It then opens PlayerExo with an
 * intent built by one of PlayerExo's start helpers, and checks the playback state, title, logo and
 * the positions written back to the database. runAsTv sets player type 2 before every test, and
 * open asserts that setting so the intent resolves to PlayerExo. The resume helper answers the
 * resume prompt, which the movie and series tests must do before playback goes on.
 */
package app.spider.com.ui.exo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

/**
 * Player type 2: PlayerExo on ExoPlayer 2.14. Robolectric has no decoders, so no track renders and
 * the player's own clock runs the position, as with no video output.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerExoTest {

    /**
     * Set by each test once it starts a panel; tearDown stops it.
     */
    private PanelServer panel;
    private ContentDao dao;

    @Before
    public void runAsTv() {
        AppRunner.runAsTv();
        // open asserts this value reads back as 2, so a test that forgot it fails at once rather
        // than opening another player.
        ZalApp.getPreferences().setPlayerType(2);
    }

    @After
    public void tearDown() {
        // Stays null if startPanel throws, so the check keeps tearDown from hiding the real
        // failure.
        if (panel != null) panel.stop();
    }

    private static ActivityController<PlayerExo> open(Intent intent) {
        assertEquals(2, PrefManager.getPlayerType());
        // Checks that the start helper aimed its intent at PlayerExo itself, not only that some
        // player opened.
        assertEquals(PlayerExo.class.getName(), intent.getComponent().getClassName());
        // setup() carries the activity through create, start and resume, so the player and its
        // views exist on return.
        return Robolectric.buildActivity(PlayerExo.class, intent).setup();
    }

    /** The panel's logo for the kind of media, which PlayerExo adds over the player. */
    private static boolean logoShown(PlayerExo a) {
        FrameLayout frame = a.findViewById(R.id.playerFrameLayout);
        // Takes the frame's last child, so this holds only while PlayerExo adds the logo after
        // every other child.
        View logo = frame.getChildAt(frame.getChildCount() - 1);
        return logo instanceof ImageView && logo.isShown();
    }

    private static void resume(PlayerExo a) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking the button's text makes sure the latest dialog is the resume prompt and not
        // some other dialog.
        assertEquals(a.getString(R.string.resume), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, such as the seek, before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void movieResumesAtItsSavedPositionAndStoresTheNewOne() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        dao = AppRunner.signIn(panel);
        // A saved position of 1500 ms gives the resume prompt something to offer.
        dao.updateMoviePlayerTime(2001, 1500);
        String url = dao.getMovieById(2001).getVodUrl();
        ActivityController<PlayerExo> player = open(AppRunner.intentOf(c -> PlayerExo.startMovie(c, "movies", 2001, url)));
        PlayerExo a = player.get();
        resume(a);
        // 3 is ExoPlayer's ready state.
        assertTrue(AppRunner.runUntil(() -> a.player.getPlaybackState() == 3, 20000));
        // At least 1500 rather than exactly, since the player's clock may already have moved past
        // the resumed point.
        assertTrue("starts at its saved position: " + a.player.getCurrentPosition(), a.player.getCurrentPosition() >= 1500);
        assertEquals("The Long Road", ((TextView) a.findViewById(R.id.title_text)).getText().toString());
        assertTrue("the panel's movies logo", logoShown(a));

        a.findViewById(R.id.select_tracks_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tracks button shows its choices as a TrackSelectionDialog fragment; its positive
        // button then closes it.
        assertTrue(a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TrackSelectionDialog));
        AppRunner.latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertTrue(AppRunner.runUntil(() -> a.player.getCurrentPosition() >= 2500, 5000));
        player.pause().stop();
        int stored = dao.getMovieById(2001).getPlayerTime();
        // Pausing and stopping at 2500 ms or later must store the new point. The upper bound of
        // 4000 allows clock drift but fails if the old 1500, or nothing at all, was kept.
        assertTrue("stored " + stored, stored >= 2500 && stored < 4000);

        // back from the background it plays on; paused, then turned, it stays paused
        player.restart().resume();
        // The null check covers a player released while stopped and built again on resume.
        assertTrue(AppRunner.runUntil(() -> a.player != null && a.player.getPlaybackState() == 3 && a.player.getPlayWhenReady(), 20000));
        a.player.setPlayWhenReady(false);
        PlayerExo turned = player.recreate().get();
        resume(turned);
        assertTrue(AppRunner.runUntil(() -> turned.player != null && turned.player.getPlaybackState() == 3, 20000));
        assertTrue(!turned.player.getPlayWhenReady());
    }

    @Test
    public void seasonPlaysAsAPlaylistAndStoresTheEpisodesPosition() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        dao = AppRunner.signIn(panel);
        // Stores two episodes, 4111 and 4112, so the season's playlist has two items.
        AppRunner.storeEpisodes(panel, 4111, 4112);
        dao.updateEpisodePlayerTime(4111, 2500);
        EpisodeModel first = dao.getEpisodesBySeason(3001, 1).get(0);
        ActivityController<PlayerExo> player = open(AppRunner.intentOf(c -> PlayerExo.startSeries(c, "series", 3001, 1, 0, first.getLink())));
        PlayerExo a = player.get();
        resume(a);
        TextView title = a.findViewById(R.id.title_text);
        assertEquals("Harbor Town - Episode 1", title.getText().toString());
        // Window index 1 means the player moved on to the second episode by itself, which shows
        // the season was queued as a playlist.
        assertTrue(AppRunner.runUntil(() -> a.player.getCurrentWindowIndex() == 1, 20000));
        assertTrue("the panel's series logo", logoShown(a));
        assertEquals("Harbor Town - Episode 2", title.getText().toString());
        // The second episode must play past 1000 ms, so the value stored for it below can be told
        // apart from zero.
        assertTrue(AppRunner.runUntil(() -> a.player.getCurrentPosition() >= 1000, 5000));
        player.pause().stop();
        int stored = dao.getEpisodesBySeason(3001, 1).get(1).getPlayerTime();
        assertTrue("stored " + stored, stored >= 1000 && stored < 4000);
        // The series keeps index 1, the episode that was playing when the player stopped.
        assertEquals(1, dao.getSeriesById(3001).getSelectedEpisod());
    }

    @Test
    public void refusedStreamShowsTheReconnectDialog() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        // No sign-in here, and the panel refuses this movie path, so the player gets an error
        // instead of a stream.
        PlayerExo a = open(AppRunner.intentOf(c -> PlayerExo.startWithTitle(c, panel.baseUrl() + "/movie/9999.mp4", "Trailer"))).get();
        assertEquals("Trailer", ((TextView) a.findViewById(R.id.title_text)).getText().toString());
        // Polls for up to 20 s, because the error arrives from the player's loading thread.
        assertTrue(AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() != null, 20000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.reconnectBtn));
    }
}
