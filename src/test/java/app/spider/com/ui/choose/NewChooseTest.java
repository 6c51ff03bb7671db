/*
 * Drives the start screen that DownLoadMxActivity hands over to. openChoose stores an account and
 * two last updates, starts DownLoadMxActivity, checks that it finishes and hands over to
 * NewChoose, then starts NewChoose from that intent. page finds a pager fragment by index:
 * settings by class at 4, content pages by their "type" argument. Because pages and dialogs appear
 * asynchronously, the tests poll with runUntil before reading views, then check focus-driven
 * pages, the clock, the tiles, the settings entries and signing out.
 */
package app.spider.com.ui.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.AppRunner;
import app.spider.com.ZalApp;
import app.spider.com.data.model.lastUpdateModel;
import app.spider.com.prefs.PrefManager;
import app.spider.com.ui.DownLoadMxActivity;
import app.spider.com.ui.choose.settings.SettingsFragment;
import app.spider.com.ui.live.newLive.NewLiveActivity;
import app.spider.com.ui.login.Login;
import app.spider.com.ui.vod.movies.NewMoviesActivity;
import app.spider.com.ui.vod.series.NewSeriesActivity;

import com.thespidertv.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start screen that DownLoadMxActivity opens: pages, tiles, clock and sign out. */
@RunWith(RobolectricTestRunner.class)
public class NewChooseTest {

    /**
     * The type decides which page lists the row: the "live" one shows on page 2 and the "movie"
     * one on page 0.
     */
    private static lastUpdateModel update(String id, String name, String type) {
        lastUpdateModel m = new lastUpdateModel();
        m.setId(id);
        m.setName(name);
        m.setType(type);
        m.setDate("1704067200");
        return m;
    }

    /** The account as Login stores it, two stored last updates, then DownLoadMxActivity's hand-over. */
    private Activity openChoose() throws Exception {
        PrefManager prefs = ZalApp.getPreferences();
        prefs.setUserName("testuser");
        prefs.setPassword("testpass");
        prefs.setExpirationDate("1893456000");
        prefs.setLanguage("en");
        ZalApp.getDatabase().getAppDao().insertLastUpdates(update("1001", "Daily News 24", "live"),
                update("2001", "The Long Road", "movie"));
        Activity mx = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), DownLoadMxActivity.class));
        // With an account stored, DownLoadMxActivity finishes at once and records NewChoose as its
        // next activity.
        assertTrue(mx.isFinishing());
        Intent next = shadowOf(mx).getNextStartedActivity();
        assertEquals(NewChoose.class.getName(), next.getComponent().getClassName());
        return AppRunner.start(next);
    }

    private static Fragment page(Activity a, int index) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            boolean settings = f instanceof SettingsFragment;
            // The first match wins; fragments without arguments are skipped unless they are
            // SettingsFragment. It returns null while the page is not yet added, which is why
            // callers poll it.
            if (settings ? index == 4 : f.getArguments() != null && f.getArguments().getInt("type") == index) return f;
        }
        return null;
    }

    @Test
    public void pagesClockAndTilesOpenTheThreeScreens() throws Exception {
        Activity choose = openChoose();
        // the host's window takes focus on its first control (settings); the user moves to live
        choose.findViewById(R.id.liveLayout).requestFocus();
        // live has focus: its page lists the stored live update only
        assertTrue(AppRunner.runUntil(() -> page(choose, 2) != null && page(choose, 2).getView() != null
                && ((RecyclerView) page(choose, 2).getView().findViewById(R.id.last_updates_rv)).getChildCount() == 1, 5000));
        // findViewById returns the first nameTV in the page, here the single row the previous
        // check waited for.
        assertEquals("Daily News 24", ((TextView) page(choose, 2).getView().findViewById(R.id.nameTV)).getText().toString());
        // The expiry must render as a two-digit day, a month word and a year of 2029 or 2030; the
        // clock must render as HH:MM.
        assertTrue(((TextView) choose.findViewById(R.id.expireDateTv)).getText().toString().matches("\\d\\d \\w+ 20(29|30)"));
        assertTrue(((TextView) choose.findViewById(R.id.currentTimeTv)).getText().toString().matches("\\d\\d:\\d\\d"));
        assertTrue(((TextView) choose.findViewById(R.id.currentDateTv)).getText().length() > 0);

        // Tiles and screens pair by index. Each getNextStartedActivity call removes the intent it
        // returns, so each click is checked against its own launch.
        int[] tiles = {R.id.liveLayout, R.id.vodLayout, R.id.seriesLayout};
        Class<?>[] screens = {NewLiveActivity.class, NewMoviesActivity.class, NewSeriesActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            choose.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
        }
        // focusing movies turns to the movies page
        choose.findViewById(R.id.vodLayout).requestFocus();
        assertTrue(AppRunner.runUntil(() -> page(choose, 0) != null && page(choose, 0).getView() != null
                && ((RecyclerView) page(choose, 0).getView().findViewById(R.id.last_updates_rv)).getChildCount() == 1, 5000));
    }

    @Test
    public void settingsPageEntriesOpenAndSignOutReturnsToLogin() throws Exception {
        Activity choose = openChoose();
        choose.findViewById(R.id.img_setting).performClick();
        // Clicking the settings icon turns to page 4; waiting for isResumed ensures its view
        // exists before getView.
        assertTrue(AppRunner.runUntil(() -> page(choose, 4) != null && page(choose, 4).isResumed(), 5000));
        View settings = page(choose, 4).getView();

        for (int entry : new int[] {R.id.tv_help, R.id.tv_change_pass, R.id.tv_change_player, R.id.tv_language, R.id.tv_lock_category}) {
            // The previous latest dialog is kept so assertNotSame proves this click opened a new
            // one; the resource entry name is the failure message.
            Dialog before = ShadowDialog.getLatestDialog();
            settings.findViewById(entry).performClick();
            // A condition that is never true just runs the main looper for 150 ms so the dialog
            // can appear.
            AppRunner.runUntil(() -> false, 150);
            assertNotSame(choose.getResources().getResourceEntryName(entry), before, ShadowDialog.getLatestDialog());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Dismissed so the next entry starts with no dialog showing.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // Buy and update open external ACTION_VIEW intents instead of dialogs.
        for (int entry : new int[] {R.id.tv_buy, R.id.tv_update}) {
            settings.findViewById(entry).performClick();
            AppRunner.runUntil(() -> false, 150);
            assertEquals(Intent.ACTION_VIEW, shadowOf(choose).getNextStartedActivity().getAction());
        }

        settings.findViewById(R.id.tv_logOut).performClick();
        AppRunner.settle();
        Intent login = shadowOf(choose).getNextStartedActivity();
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("fromActivity", false));
        assertTrue(choose.isFinishing());
        // Signing out clears the stored user name as well as finishing NewChoose and opening Login
        // with fromActivity set.
        assertNull(ZalApp.getPreferences().getUserName());
    }
}
