/*
 * Plays a recording file in ExoPlayerActivity and checks that the activity stays open while
 * playing and closes at the end of the clip.
 */
package app.spider.com.ui.vod;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.spider.com.AppRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ExoPlayerActivity, where the recordings open. */
@RunWith(RobolectricTestRunner.class)
public class ExoPlayerActivityTest {

    @Test
    public void playsARecordingToItsEnd() throws Exception {
        // The clip is copied to a temporary file, so the activity is given an ordinary file path,
        // as a recording would have.
        File recording = File.createTempFile("rec", ".mp4");
        recording.deleteOnExit();
        Files.copy(new File("stubs/panel/media/clip.mp4").toPath(), recording.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Intent intent = AppRunner.intentOf(c -> ExoPlayerActivity.start(c, "Recorder", 0, recording.getPath()));
        Activity a = Robolectric.buildActivity(ExoPlayerActivity.class, intent).setup().get();
        // A hidden loading view means playback has started.
        assertTrue(AppRunner.runUntil(() -> !AppRunner.shown(a, com.thespidertv.app.R.id.loadingView), 20000));
        assertFalse(a.isFinishing());
        // The activity finishes itself once the clip has played to its end.
        assertTrue("closes at the end of the 4 s clip", AppRunner.runUntil(a::isFinishing, 20000));
    }
}
