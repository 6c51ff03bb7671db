/*
 * Opens GuideActivity from a logged-in home screen for channels picked by number, and checks the
 * programmes the panel's EPG returns. It also checks the date that shows when a row has focus, the
 * empty list for a channel without EPG, and the error toast once the panel is gone. openGuide
 * passes the channel from the database to GuideActivity.start, then starts the intent that call
 * queued. tearDown idles the main looper before stopping the panel.
 */
package app.spider.com.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.AppRunner;
import app.spider.com.ZalApp;

import com.thespidertv.app.R;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

/** One channel's programmes from the panel's EPG, as the player's menu and the live screen open it. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private PanelServer panel;

    @After
    public void tearDown() {
        // Lets pending callbacks finish while the server can still answer them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        panel.stop();
    }

    private Activity openGuide(Activity from, int channelNumber) throws Exception {
        GuideActivity.start(from, ZalApp.getDatabase().getAppDao().getChannelById(channelNumber));
        // startNext starts the activity that start queued on the home screen.
        return AppRunner.startNext(from, GuideActivity.class);
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheChannelsProgrammesWithTimesAndDates() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        AppRunner.asTv();
        Activity home = AppRunner.logInToHome("123456");
        Activity guide = openGuide(home, 1);
        RecyclerView list = guide.findViewById(R.id.epg_rv);
        // Waiting for more than two rows makes sure the loop below compares neighbours.
        assertTrue(AppRunner.runUntil(() -> list.getChildCount() > 2, 10000));
        assertEquals("Daily News 24", ((TextView) guide.findViewById(R.id.channelName)).getText().toString());

        // the panel's schedule for the channel, back to back
        List<String> schedule = Arrays.asList("News Hour", "Business Report", "Weather", "World Today");
        // The list may begin partway through the schedule. Row i therefore expects entry (first +
        // i) mod 4: if the first row is "Weather" (index 2), row 3 expects index 5 mod 4 = 1,
        // "Business Report".
        int first = schedule.indexOf(text(list.getChildAt(0), R.id.epg_name));
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            assertEquals(schedule.get((first + i) % 4), text(row, R.id.epg_name));
            assertTrue(text(row, R.id.epg_time_s).matches("\\d\\d:\\d\\d [AP]M"));
            // Each programme starts when the one before it ends.
            if (i > 0) assertEquals(text(list.getChildAt(i - 1), R.id.epg_time_e), text(row, R.id.epg_time_s));
        }
        // a focused programme shows its date (the host's detached rows can't take focus at bind)
        list.getChildAt(1).requestFocus();
        assertTrue(((TextView) guide.findViewById(R.id.date)).getText().toString().matches("\\d\\d [A-Z][a-z]+ \\d{4}"));

        // a channel without EPG lists nothing; with the panel gone the guide says so
        Activity empty = openGuide(home, 6);
        // The result is not asserted; the wait only lets the loading view go away before the row
        // count is read.
        AppRunner.runUntil(() -> !AppRunner.shown(empty, R.id.epgLoading), 10000);
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.epg_rv)).getChildCount());
        // With the panel stopped before channel 2 opens, its EPG request fails and the guide shows
        // the error toast.
        panel.stop();
        openGuide(home, 2);
        assertTrue(AppRunner.runUntil(() -> "Error happened".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
