/*
 * Tests for the programme guide grid, run against a stub panel server. Each test logs in on a
 * TV-configured device with code 123456 and opens the grid for category "1" with channel 1001
 * playing. It waits for programme cells to load, then checks the visible labels and the paths the
 * panel was asked for. The first test picks a time zone in the first-open dialog and checks that
 * the choice is stored and not asked for again. The second test presets a zone so no dialog
 * appears, then compares a current programme with an archived one. The texts and collect helpers
 * read visible labels by view id from the guide's view tree.
 */
package app.spider.com.ui.newGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.spider.com.AppRunner;
import app.spider.com.ZalApp;

import com.thespidertv.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import panel.PanelServer;

/** The EPG grid of a category's channels, its time zone, live preview and catch-up. */
@RunWith(RobolectricTestRunner.class)
public class NewGuideActivityTest {

    /**
     * Started from panel.json before each test and stopped in tearDown. The app is pointed at it
     * when logging in.
     */
    private PanelServer panel;
    /**
     * The Home activity reached by logging in. The grid is started from it, as the player's menu
     * would do.
     */
    private Activity home;

    /**
     * Sets up each test: starts the stub panel, marks the device as a TV, then logs in with the
     * activation code. The panel must be running before the login, because the login talks to it.
     */
    @Before
    public void logIn() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        AppRunner.asTv();
        home = AppRunner.logInToHome("123456");
    }

    @After
    public void tearDown() {
        // Runs whatever is still queued on the main looper while the panel is still up, and only
        // then stops the panel.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        panel.stop();
    }

    /** The grid as the player's menu opens it: the category and the playing channel. */
    private NewGuideActivity openGrid() throws Exception {
        // Asks the activity to start itself from Home with category "1" and channel 1001.
        // AppRunner.startNext then brings up the activity that Home was asked to start.
        NewGuideActivity.start(home, "1", 1001);
        return (NewGuideActivity) AppRunner.startNext(home, NewGuideActivity.class);
    }

    /**
     * Returns the text of every matching view that isShown reports as visible, in tree order.
     * Cells that are recycled or hidden, or whose parent is hidden, are left out. Every match is
     * cast to TextView, so an id shared with another kind of view would throw ClassCastException.
     */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        for (View v : found) if (v.isShown()) out.add(((TextView) v).getText().toString());
        return out;
    }

    /**
     * Pre-order depth-first walk: the view itself is checked before its children, and children are
     * visited by index. Results therefore follow layout order, which is why the channel names can
     * be compared as an ordered list.
     */
    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
        }
    }

    @Test
    public void firstOpenAsksTheTimeZoneThenShowsTheChannelsAcrossSlotsAndTheLivePreview() throws Exception {
        NewGuideActivity grid = openGrid();
        // With no stored zone, the first open shows the time zone picker, so the latest dialog is
        // that picker.
        Dialog zones = ShadowDialog.getLatestDialog();
        ((EditText) zones.findViewById(R.id.tz_search)).setText("Africa/Cai");
        ListView list = zones.findViewById(R.id.tz_list);
        // Typing "Africa/Cai" should narrow the list to a single zone. The filter may apply later,
        // so the count is polled instead of read at once.
        assertTrue(AppRunner.runUntil(() -> list.getCount() == 1, 5000));
        list.performItemClick(list, 0, 0);
        assertEquals("Africa/Cairo", ZalApp.getPreferences().getTimeZone());

        View guide = grid.findViewById(R.id.guide_view);
        // "Interview" is a programme from panel.json; once it shows, the grid has loaded its EPG
        // rows.
        assertTrue(AppRunner.runUntil(() -> texts(guide, R.id.epg_name).contains("Interview"), 10000));
        assertEquals(List.of("Daily News 24", "World Report"), texts(guide, R.id.tv_channel_name_item));
        List<String> slots = texts(guide, R.id.time);
        SimpleDateFormat label = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        // Adjacent slot labels must be 30 minutes apart. The labels carry only the time of day, so
        // crossing midnight looks negative: 11:30 PM to 12:00 AM gives 0 - 1410 = -1410 minutes,
        // which is 30 - 24 * 60.
        for (int i = 1; i < slots.size(); i++) {
            long step = (label.parse(slots.get(i)).getTime() - label.parse(slots.get(i - 1)).getTime()) / 60000;
            assertTrue(step == 30 || step == 30 - 24 * 60);
        }
        // The live preview first asks for the channel's playlist and then for its segment. The
        // segment request proves that playback actually fetched media, not just the playlist.
        assertTrue(panel.requests().contains("/live/testuser/testpass/1001.m3u8"));
        assertTrue(AppRunner.runUntil(() -> panel.requests().contains("/live/testuser/testpass/1001.ts"), 5000));

        // the zone is kept: the grid opens again without asking
        Dialog before = ShadowDialog.getLatestDialog();
        openGrid();
        // Comparing the same object shows that no new dialog was created on the second open.
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    @Test
    public void archivedProgrammePlaysItsTimeshiftUrl() throws Exception {
        // Storing a zone before opening skips the first-open picker, so no dialog sits over the
        // grid.
        ZalApp.getPreferences().setTimeZone("Europe/London");
        NewGuideActivity grid = openGrid();
        View guide = grid.findViewById(R.id.guide_view);
        assertTrue(AppRunner.runUntil(() -> texts(guide, R.id.epg_name).contains("Interview"), 10000));
        View archived = null, live = null;
        // A cell counts when it is an EPG item with its programme layout shown. Cells whose
        // time-shift marker is visible are archived, and the first of those is kept. Any other
        // cell becomes "live", so the last such cell wins. If either kind is missing, the later
        // performClick fails on null.
        for (View cell : guide.getTouchables()) {
            if (cell.getId() != R.id.linear_epg_item || !cell.findViewById(R.id.epgLayout).isShown()) continue;
            if (cell.findViewById(R.id.timeShift).isShown()) {
                if (archived == null) archived = cell;
            } else live = cell;
        }
        // a programme that isn't archived (the current one, or on a channel without archive) doesn't play
        int before = panel.requests().size();
        live.performClick();
        // The condition never holds; the call only gives the app time to send any request the
        // click caused.
        AppRunner.runUntil(() -> false, 300);
        List<String> after = panel.requests();
        assertTrue(after.subList(before, after.size()).stream().noneMatch(p -> p.startsWith("/timeshift/")));

        archived.performClick();
        String url = grid.player.getCurrentMediaItem().playbackProperties.uri.toString();
        String prefix = ZalApp.getPreferences().getUrl() + "/timeshift/testuser/testpass/";
        // The expected form is the panel URL, "/timeshift/testuser/testpass/", a run of digits, a
        // date and time written as dddd-dd-dd:dd-dd, then "/1001.m3u8".
        assertTrue(url, url.matches(java.util.regex.Pattern.quote(prefix) + "\\d+/\\d{4}-\\d\\d-\\d\\d:\\d\\d-\\d\\d/1001\\.m3u8"));
        assertEquals(((TextView) archived.findViewById(R.id.epg_name)).getText().toString(),
                ((TextView) grid.playerView.findViewById(R.id.title_text)).getText().toString());
        // the panel knows it as an archived programme: it serves the playlist, whose clip is then asked for
        String clip = url.substring(ZalApp.getPreferences().getUrl().length()).replace(".m3u8", ".ts");
        assertTrue(AppRunner.runUntil(() -> panel.requests().contains(clip), 10000));
    }
}
