/*
 * Records a live channel from LiveZalPlayer's menu, then plays the saved file from
 * RecordedVideosActivity. setUp prepares everything the recorder and the player read when they
 * start: the panel, a listener on the recording port, mounted external storage, the touchscreen
 * feature turned off and the storage permissions granted. The test toggles recording on and off by
 * clicking the same menu item twice, then lets AppRunner save the file under the mounted storage.
 */
package app.spider.com.ui.live;

import static app.spider.com.AppRunner.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.AppRunner;
import app.spider.com.ui.recordedVideos.RecordedVideosActivity;
import app.spider.com.ui.vod.ExoPlayerActivity;

import com.thespidertv.app.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

/** Recording from the full-screen player (LiveZalPlayer), then the recordings screen plays it. */
@RunWith(RobolectricTestRunner.class)
public class LiveZalPlayerRecordingTest {

    private PanelServer panel;
    /**
     * Root of the mounted storage; saveRecording finds the new file below it.
     */
    private File sdcard;

    @Before
    public void setUp() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        AppRunner.listenOnRecordingPort(panel);
        sdcard = AppRunner.mountExternalStorage();
        // a TV (no touchscreen): the phone layout also sets up Cast, which has no Play services here
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        panel.stop();
    }

    /** Home opens the player on a channel (as the favourites and last updates do), then its menu. */
    private Activity openPlayerMenu() throws Exception {
        Activity home = AppRunner.logInToHome("123456");
        LiveZalPlayer.launch(home, "1001");
        // launch queues the player's intent on the home screen; start runs it.
        Activity player = AppRunner.start(shadowOf(home).getNextStartedActivity());
        // The condition is never true, so this just runs the looper for 1 s to let the player
        // settle before the click.
        AppRunner.runUntil(() -> false, 1000);
        // A click on the player's root view brings up its menu, which holds the record item.
        player.findViewById(R.id.playerActivity).performClick();
        assertTrue("menu", AppRunner.runUntil(() -> AppRunner.shown(player, R.id.record_rate_root), 10000));
        return player;
    }

    @Test
    public void recordingIsSavedThenListedInRecordingsAndPlays() throws Exception {
        Activity player = openPlayerMenu();
        click(player, R.id.record_rate_root);
        // The chronometer showing means recording has begun.
        assertTrue("recording", AppRunner.runUntil(() -> AppRunner.shown(player, R.id.chronometer), 10000));
        assertEquals("Recording started", ShadowToast.getTextOfLatestToast());

        // A second click on the same item stops the recording.
        click(player, R.id.record_rate_root);
        File saved = AppRunner.saveRecording(sdcard);
        assertEquals("video saved successfully", ShadowToast.getTextOfLatestToast());

        // the recordings screen lists it by name and date and opens it in the player; a video
        // copied into the folder by hand, whose name carries no time, is left out
        assertTrue(new File(saved.getParentFile(), "holiday.mp4").createNewFile());
        Activity recordings = AppRunner.start(new Intent(player, RecordedVideosActivity.class));
        RecyclerView list = recordings.findViewById(R.id.rv_Records);
        AppRunner.runUntil(() -> list.getChildCount() > 0, 5000);
        // The adapter's count is checked rather than the visible rows, so the hand-copied file
        // must be missing from the data itself.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(saved.getName(), ((TextView) list.getChildAt(0).findViewById(R.id.recordName)).getText().toString());
        // The date is today's, in the list's format, since the recording was just made.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()),
                ((TextView) list.getChildAt(0).findViewById(R.id.dateTV)).getText().toString());
        list.getChildAt(0).findViewById(R.id.itemRecords).performClick();
        Intent play = shadowOf(recordings).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the file's path as its url.
        assertEquals(saved.getPath(), play.getStringExtra("url"));
        Activity exo = AppRunner.start(play);
        // Either the loading view going away or the activity finishing counts as a pass.
        assertTrue("plays", AppRunner.runUntil(() -> !AppRunner.shown(exo, R.id.loadingView) || exo.isFinishing(), 10000));
    }
}
