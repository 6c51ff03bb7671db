/*
 * Opens MoviesInfoActivity directly, with the extras the movies grid puts and with a user name and
 * password already in preferences. It checks what the screen shows and which activity or download
 * each button starts. open waits until the progress view hides or a toast appears, so each test
 * sees either the panel's info or its failure toast. Started intents are taken from the
 * Robolectric shadow one per click, in order.
 */
package app.spider.com.ui.vod.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.spider.com.AppRunner;
import app.spider.com.ZalApp;
import app.spider.com.ui.exo.PlayerExo;
import app.spider.com.ui.vod.PlayerActivity;

import com.thespidertv.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

/** A movie's info screen as the movies grid opens it, with the account that the login stored. */
@RunWith(RobolectricTestRunner.class)
public class MoviesInfoActivityTest {

    /**
     * Started in setUp before every test and stopped in tearDown.
     */
    private PanelServer panel;

    @Before
    public void setUp() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        // The account is stored before any screen opens.
        ZalApp.getPreferences().setUserName("testuser");
        ZalApp.getPreferences().setPassword("testpass");
    }

    @After
    public void tearDown() throws Exception {
        AppRunner.runUntil(() -> false, 100); // ButterKnife's click debouncer (static) enables clicks again
        panel.stop();
    }

    /** Opens the info screen with the extras that NewMoviesActivity.openMovieInfo puts, and waits for the panel's answer. */
    private Activity open(String id, String name) throws Exception {
        // The url extra is the panel's /movie/<id>.mp4; the play and download tests expect it back
        // unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoviesInfoActivity.class)
                .putExtra("name", name).putExtra("icon", "").putExtra("num", "1").putExtra("id", id)
                .putExtra("url", panel.baseUrl() + "/movie/" + id + ".mp4");
        Activity info = AppRunner.start(intent);
        // Returns on whichever comes first within 10000. The result is ignored, and callers assert
        // on what the screen shows.
        AppRunner.runUntil(() -> !AppRunner.shown(info, R.id.progressInfo) || ShadowToast.getLatestToast() != null, 10000);
        return info;
    }

    /**
     * The view with this id must be a TextView, or the cast throws.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePanelsInfoAndItsTrailerOpensPlayerExo() throws Exception {
        Activity info = open("2005", "Ocean Deep");
        assertEquals("Ocean Deep", text(info, R.id.movieName));
        assertEquals("A diver finds a lost ship far below the sea.", text(info, R.id.plot));
        // The genre line joins the panel's English and Arabic genre names with a comma and a
        // space.
        assertEquals("Netflix, Drama, نت فلكس, دراما", text(info, R.id.genre));
        assertEquals("2019-06-21", text(info, R.id.releasedate));
        // The duration is shown as hours, minutes and seconds, 02:01:00.
        assertEquals("02:01:00", text(info, R.id.duration));
        assertEquals("7.6", text(info, R.id.rating));
        assertEquals("J. Actor", text(info, R.id.cast));
        assertEquals("K. Director", text(info, R.id.director));
        assertTrue(AppRunner.shown(info, R.id.play_trailer));

        info.findViewById(R.id.play_trailer).performClick();
        // Waits with peek so the intent stays queued, then takes it with getNextStartedActivity.
        AppRunner.runUntil(() -> shadowOf(info).peekNextStartedActivity() != null, 10000);
        Intent trailer = shadowOf(info).getNextStartedActivity();
        assertEquals(PlayerExo.class.getName(), trailer.getComponent().getClassName());
        assertEquals(panel.baseUrl() + "/trailer/tr2005.mp4", trailer.getStringExtra("url"));
        assertEquals("Ocean Deep", trailer.getStringExtra("title"));
    }

    @Test
    public void noTrailerButtonWithoutTrailerAndNoPlayWithoutInfo() throws Exception {
        Activity arabic = open("2003", "بيت الجدة");
        assertEquals("عائلة تجتمع في بيت الجدة القديم.", text(arabic, R.id.plot));
        // Movie 2003 has no trailer, so the trailer button is hidden.
        assertTrue(!AppRunner.shown(arabic, R.id.play_trailer));

        // The panel has no info for id 2999, which gives the "No Info" toast instead.
        Activity unknown = open("2999", "Nothing");
        assertEquals("No Info", ShadowToast.getTextOfLatestToast());
        unknown.findViewById(R.id.play_move).performClick();
        // With no info loaded, play starts nothing.
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void downloadIsQueuedToDownloadsTitleMp4() throws Exception {
        // Both storage permissions are granted before the screen opens, so the click goes through
        // to the download manager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity info = open("2005", "Ocean Deep");
        info.findViewById(R.id.downLoad_move).performClick();
        // Lets 200 pass so the click's work runs before the queue is inspected.
        AppRunner.runUntil(() -> false, 200);

        ShadowDownloadManager downloads = shadowOf((DownloadManager) info.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request is queued, for the movie url, saved as Download/<name>.mp4.
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(panel.baseUrl() + "/movie/2005.mp4", request.getUri().toString());
        assertTrue(request.getDestination().getPath(), request.getDestination().getPath().endsWith("/Download/Ocean Deep.mp4"));
        // Once queued, the download button is disabled.
        assertTrue(!info.findViewById(R.id.downLoad_move).isEnabled());
    }

    @Test
    public void playOpensThePlayerThatTheTypeNames() throws Exception {
        Activity info = open("2001", "The Long Road");
        // The player type is changed after the screen opened and still decides the player, so it
        // is read when play is clicked.
        ZalApp.getPreferences().setPlayerType(1);
        info.findViewById(R.id.play_move).performClick();
        Intent vlc = shadowOf(info).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), vlc.getComponent().getClassName());
        assertEquals(panel.baseUrl() + "/movie/2001.mp4", vlc.getStringExtra("url"));
        // The id arrives as the String "2001" but is forwarded as the int extra movieId.
        assertEquals(2001, vlc.getIntExtra("movieId", 0));

        // Type 2 selects PlayerExo, which gets the same url and the type "movies".
        ZalApp.getPreferences().setPlayerType(2);
        info.findViewById(R.id.play_move).performClick();
        Intent exo = shadowOf(info).getNextStartedActivity();
        assertEquals(PlayerExo.class.getName(), exo.getComponent().getClassName());
        assertEquals(panel.baseUrl() + "/movie/2001.mp4", exo.getStringExtra("url"));
        assertEquals("movies", exo.getStringExtra("type"));
    }
}
