/*
 * Tests recording on the live screen that Home opens when live view type 0 is stored. Before each
 * test, setUp starts the panel, readies the recording port on it and mounts external storage whose
 * root is kept as sdcard. The main test grants storage permissions, records and stops, then saves
 * a file there. It checks that Home's settings dialog lists the file and that the list opens it in
 * ExoPlayerActivity. The refusal test denies the permissions through Dexter's request activity,
 * then grants them with storage removed, and each refusal leaves the chronometer hidden.
 */
package app.spider.com.ui.live.newLive;

import static app.spider.com.AppRunner.click;
import static app.spider.com.AppRunner.latestAlert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.AppRunner;
import app.spider.com.ZalApp;
import app.spider.com.ui.vod.ExoPlayerActivity;

import com.karumi.dexter.DexterActivity;
import com.thespidertv.app.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

/** Recording from the live screen: start, stop, save, then the settings dialog's list plays it; refusals. */
@RunWith(RobolectricTestRunner.class)
public class NewLiveRecordingTest {

    private PanelServer panel;
    private File sdcard;
    /**
     * Kept so the test can go back to Home's settings after the live screen is finished.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        // Readied on this panel before any live screen opens and starts streaming.
        AppRunner.listenOnRecordingPort(panel);
        // Root of the mounted storage, where saveRecording later looks for the file.
        sdcard = AppRunner.mountExternalStorage();
    }

    @After
    public void tearDown() {
        panel.stop();
    }

    /** Logs in and opens the live screen from Home, as with the live view type that selects it. */
    private Activity openLive() throws Exception {
        home = AppRunner.logInToHome("123456");
        // View type 0 is stored before the tile click, which reads it to choose the live screen.
        ZalApp.getPreferences().setLiveViewType(0);
        home.findViewById(R.id.liveImage).performClick();
        // Started straight from Home's pending intent; the record button only counts as ready once
        // it is shown.
        Activity live = AppRunner.start(shadowOf(home).getNextStartedActivity());
        AppRunner.runUntil(() -> AppRunner.shown(live, R.id.recorded_btn), 10000);
        return live;
    }

    @Test
    public void recordingIsSavedThenListedInSettingsAndPlays() throws Exception {
        // Granting both storage permissions first means the record button skips the permission
        // request that the refusal test answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        Activity live = openLive();
        click(live, R.id.recorded_btn);
        // The chronometer appears only once recording is running.
        assertTrue("recording", AppRunner.runUntil(() -> AppRunner.shown(live, R.id.chronometer), 10000));
        assertEquals(live.getString(R.string.recording_started), ShadowToast.getTextOfLatestToast());

        click(live, R.id.recorded_btn);
        // The second click stops recording; saveRecording returns the file written under sdcard.
        File saved = AppRunner.saveRecording(sdcard);
        assertEquals(live.getString(R.string.video_saved), ShadowToast.getTextOfLatestToast());

        // the settings dialog (from Home) lists it and opens it in the player
        live.finish();
        click(home, R.id.imgSetting);
        // Takes the first fragment in Home's fragment manager to be the settings dialog.
        DialogFragment settings = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().getFragments().get(0);
        settings.getDialog().findViewById(R.id.tv_recordedVideos).performClick();
        // The recordings open in an alert dialog holding rv_Records, which appears asynchronously.
        assertTrue("list", AppRunner.runUntil(() -> latestAlert() != null && latestAlert().findViewById(R.id.rv_Records) != null, 10000));
        RecyclerView list = latestAlert().findViewById(R.id.rv_Records);
        AppRunner.runUntil(() -> list.getChildCount() > 0, 5000);
        // Exactly one entry, named after the file that was saved.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(saved.getName(), ((TextView) list.getChildAt(0).findViewById(R.id.recordName)).getText().toString());
        list.getChildAt(0).findViewById(R.id.itemRecords).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the file's path as its "url" extra.
        assertEquals(saved.getPath(), play.getStringExtra("url"));
        Activity player = AppRunner.start(play);
        // Either the loading view going away or the player finishing counts as handled playback.
        assertTrue("plays", AppRunner.runUntil(() -> !AppRunner.shown(player, R.id.loadingView) || player.isFinishing(), 10000));
    }

    @Test
    public void refusedPermissionOrRemovedStorageRecordsNothing() throws Exception {
        Activity live = openLive();
        click(live, R.id.recorded_btn);
        // With no permission granted, the click starts Dexter's activity from the application.
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Built from that intent so that its pending permission request can be answered by hand.
        Activity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        // Answers with a denial for each of the asked permissions.
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, asked,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppRunner.runUntil(() -> false, 1000);
        assertEquals(live.getString(R.string.permission), ShadowToast.getTextOfLatestToast());
        assertTrue(!AppRunner.shown(live, R.id.chronometer));

        // with the permission but no storage mounted: the free-space check refuses
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        click(live, R.id.recorded_btn);
        AppRunner.runUntil(() -> false, 1000);
        // The free-space check shows no_available_storage and never starts the chronometer.
        assertEquals(live.getString(R.string.no_available_storage), ShadowToast.getTextOfLatestToast());
        assertTrue(!AppRunner.shown(live, R.id.chronometer));
    }
}
