/*
 * Drives LiveZalPlayer with key events on a TV configuration, logged in through the panel. Each
 * zap is judged by the stream requests the panel records, not only by the screen. open starts the
 * player with an optional channelP index and waits for a first live stream request. press sends a
 * key down and up and waits for one stream path among the requests made after it, and since slices
 * the request log from a saved size. The tests cover zapping by arrow and by number on both
 * players, opening by stream id, the result on back, the view mode, both menus, favourites and the
 * error path.
 */
package app.spider.com.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.AppRunner;
import app.spider.com.ZalApp;
import app.spider.com.data.db.ContentDao;
import app.spider.com.data.model.liveChannels.ChannelModel;
import app.spider.com.ui.guide.GuideActivity;

import com.google.gson.Gson;
import com.thespidertv.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

/** The full-screen live player on a TV (keys, no touch), logged in to the stand-in panel. */
@RunWith(RobolectricTestRunner.class)
public class LiveZalPlayerTest {

    private PanelServer panel;
    /**
     * The logged-in activity every player in these tests is started from.
     */
    private Activity home;

    @Before
    public void logIn() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        AppRunner.asTv();
        home = AppRunner.logInToHome("123456");
    }

    @After
    public void tearDown() {
        // Lets queued callbacks finish before the server stops answering.
        shadowOf(Looper.getMainLooper()).idle();
        panel.stop();
    }

    /** The player as the live screens open it: with the channel's index in the list of all channels. */
    private Activity open(int channelP) throws Exception {
        Intent intent = new Intent(home, LiveZalPlayer.class);
        // A negative index puts no extra on the intent, so the player falls back on the channel
        // stored last.
        if (channelP >= 0) intent.putExtra("channelP", channelP);
        // Saving the log's size first means only requests made after the start count.
        int before = panel.requests().size();
        Activity player = AppRunner.start(intent);
        // Any live stream path will do here; the tests check which channel was asked for.
        assertTrue(AppRunner.runUntil(() -> since(before).stream().anyMatch(p -> p.startsWith("/live/testuser/testpass/")), 10000));
        return player;
    }

    private java.util.List<String> since(int before) {
        java.util.List<String> all = panel.requests();
        return all.subList(before, all.size());
    }

    /** Presses a key; true once the panel has been asked for that channel's stream. */
    private boolean press(Activity a, int key, int streamId, long waitMillis) throws Exception {
        int before = panel.requests().size();
        // Both halves of the key are sent, because the player may act on either.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        // Returns false if the path does not show within waitMillis; with 0 it only sends the key
        // and returns at once.
        return AppRunner.runUntil(() -> since(before)
                .contains("/live/testuser/testpass/" + streamId + ".ts"), waitMillis);
    }

    private static String channelName(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_channel_name)).getText().toString();
    }

    @Test
    public void zapsUpDownAndByNumberOnVlc() throws Exception {
        Activity a = open(0);
        // Index 0 plays stream 1001, and up moves to 1002, the next channel in its category.
        assertTrue(press(a, KeyEvent.KEYCODE_DPAD_UP, 1002, 3000));
        assertEquals("World Report", channelName(a));
        assertTrue(press(a, KeyEvent.KEYCODE_DPAD_DOWN, 1001, 3000));
        // Down from the category's first channel makes no new request, since the stream id 1000 is
        // never asked for, and shows a toast.
        assertTrue(!press(a, KeyEvent.KEYCODE_DPAD_DOWN, 1000, 300));
        assertEquals("First Channels in Category", ShadowToast.getTextOfLatestToast());

        // number 5 is in the third category (5, 6): the zap then runs within it
        assertTrue(press(a, KeyEvent.KEYCODE_5, 1005, 8000));
        assertEquals("الأخبار اليوم", channelName(a));
        assertTrue(press(a, KeyEvent.KEYCODE_DPAD_UP, 1006, 3000));
        // Up from 1006, the category's last channel, goes nowhere; the result is not checked, only
        // the toast.
        press(a, KeyEvent.KEYCODE_DPAD_UP, 1000, 300);
        assertEquals("Last Channels in Category", ShadowToast.getTextOfLatestToast());

        // The two digits make 42, and no channel has that number.
        press(a, KeyEvent.KEYCODE_4, 0, 0);
        press(a, KeyEvent.KEYCODE_2, 0, 0);
        AppRunner.runUntil(() -> "Channel Not Found".equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertEquals("Channel Not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zapsUpDownAndByNumberOnExoPlayer() throws Exception {
        ZalApp.getPreferences().setPlayerType(2);
        // With player type 2, index 2 plays stream 1003, so up leads to 1004 and down back to
        // 1003.
        Activity a = open(2);
        assertTrue(press(a, KeyEvent.KEYCODE_DPAD_UP, 1004, 3000));
        assertTrue(press(a, KeyEvent.KEYCODE_DPAD_DOWN, 1003, 3000));
        assertTrue(press(a, KeyEvent.KEYCODE_1, 1001, 8000));
        assertEquals("Daily News 24", channelName(a));
        // No channel has number 8.
        press(a, KeyEvent.KEYCODE_8, 0, 0);
        AppRunner.runUntil(() -> "Channel Not Found".equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertEquals("Channel Not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openedByStreamIdPlaysThatChannel() throws Exception {
        // favourites and last updates open the player by the channel's stream id
        LiveZalPlayer.launch(home, "1004");
        Activity a = AppRunner.startNext(home, LiveZalPlayer.class);
        assertTrue(AppRunner.runUntil(() -> panel.requests().contains("/live/testuser/testpass/1004.ts"), 10000));
        // The player stores the channel's index in the list, not its stream id: stream 1004 sits
        // at index 3.
        assertEquals(3, ZalApp.getPreferences().getChannelId());
        assertTrue(press(a, KeyEvent.KEYCODE_DPAD_UP, 1005, 3000));
    }

    @Test
    public void backReturnsTheCurrentChannelWhichReopens() throws Exception {
        Activity a = open(0);
        assertTrue(press(a, KeyEvent.KEYCODE_DPAD_UP, 1002, 3000));
        // Waits until the up-zap has stored index 1, so back reports the channel just zapped to.
        AppRunner.runUntil(() -> ZalApp.getPreferences().getChannelId() == 1, 2000);
        assertEquals(1, ZalApp.getPreferences().getChannelId());

        press(a, KeyEvent.KEYCODE_BACK, 0, 0);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result carries the current channel as JSON under "currentChannel".
        ChannelModel back = new Gson().fromJson(shadowOf(a).getResultIntent().getStringExtra("currentChannel"), ChannelModel.class);
        assertEquals(Integer.valueOf(1002), back.getStreamId());

        // opened without a channel, the player plays the one stored last
        Activity again = open(-1);
        // Opened with no index, the player reads the stored index 1, whose channel is "World
        // Report".
        assertTrue(AppRunner.runUntil(() -> "World Report".equals(channelName(again)), 3000));

        // an index stored before the list got shorter: the first channel plays
        ZalApp.getPreferences().setChannelId(42);
        Activity shorter = open(-1);
        assertTrue(AppRunner.runUntil(() -> "Daily News 24".equals(channelName(shorter)), 3000));
    }

    @Test
    public void viewModeSwitchGoesToTheGridAndBack() throws Exception {
        Activity a = open(0);
        RecyclerView channels = a.findViewById(R.id.rv_channelsSubMenu);
        AppRunner.click(a, R.id.linear_smallDialog_ViewMode);
        // The first click switches to the grid of four columns; the second returns to one column
        // and stores "list".
        assertEquals(4, ((GridLayoutManager) channels.getLayoutManager()).getSpanCount());
        AppRunner.click(a, R.id.linear_smallDialog_ViewMode);
        assertEquals(1, ((GridLayoutManager) channels.getLayoutManager()).getSpanCount());
        assertEquals("list", ZalApp.getPreferences().getViewMode());
    }

    @Test
    public void centreKeyMenuListsCategoriesAndPlaysTheClickedChannel() throws Exception {
        // Index 2 is stream 1003, in the "Sports" category with two channels.
        Activity a = open(2);
        press(a, KeyEvent.KEYCODE_DPAD_CENTER, 0, 0);
        RecyclerView list = a.findViewById(R.id.rv_channelsSubMenu);
        AppRunner.runUntil(() -> list.getChildCount() == 2, 3000);
        assertTrue(AppRunner.shown(a, R.id.frame_SubMenu));
        assertEquals("Sports", ((TextView) a.findViewById(R.id.tv_categoryNameSubMenu)).getText().toString());

        // The right arrow moves the menu to the next category, the one holding streams 1005 and
        // 1006.
        a.findViewById(R.id.img_right).performClick();
        AppRunner.runUntil(() -> list.getChildCount() == 2
                && "الأخبار اليوم".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_channel_name_item)).getText()), 3000);
        assertEquals("أخبار", ((TextView) a.findViewById(R.id.tv_categoryNameSubMenu)).getText().toString());

        int before = panel.requests().size();
        // Clicking the second row plays stream 1006 and closes the menu.
        list.getChildAt(1).performClick();
        assertTrue(AppRunner.runUntil(() -> since(before)
                .contains("/live/testuser/testpass/1006.ts"), 3000));
        assertTrue(!AppRunner.shown(a, R.id.frame_SubMenu));
        assertEquals("قناة المدينة", channelName(a));
    }

    @Test
    public void favouriteRemovedInTheFavouriteCategoryReachedByArrowLeavesItsList() throws Exception {
        ContentDao dao = ZalApp.getDatabase().getAppDao();
        // Marks every channel of category "2" as a favourite before the player opens, so the
        // Favorite category has two channels.
        for (ChannelModel c : dao.getChannelsByCategory("2")) {
            c.setFavorite(1);
            dao.updateChannels(c);
        }
        Activity a = open(0);
        press(a, KeyEvent.KEYCODE_DPAD_CENTER, 0, 0);
        RecyclerView list = a.findViewById(R.id.rv_channelsSubMenu);
        // Left from the first category wraps to the Favorite category.
        a.findViewById(R.id.img_left).performClick();
        assertTrue(AppRunner.runUntil(() -> "Favorite".contentEquals(((TextView) a.findViewById(R.id.tv_categoryNameSubMenu)).getText())
                && list.getChildCount() == 2, 3000));
        // A long click on the second row removes that channel from favourites, and the list must
        // shrink to the one left.
        list.getChildAt(1).performLongClick();
        assertTrue(AppRunner.runUntil(() -> list.getChildCount() == 1, 3000));
        assertEquals("Sport One", ((TextView) list.getChildAt(0).findViewById(R.id.tv_channel_name_item)).getText().toString());
    }

    /** Holds the centre key until the menu shows; the key's release goes to the menu's window. */
    private Dialog longPress(Activity a) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // Dialogs are compared by identity, so only a new one ends the wait.
        AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() != before, 3000);
        Dialog menu = ShadowDialog.getLatestDialog();
        // The release goes to the dialog, which by then holds focus, so the activity never sees
        // the key come up.
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        return menu;
    }

    @Test
    public void longPressMenuOpensTheGuideAndAddsToFavourites() throws Exception {
        Activity a = open(0);
        Dialog menu = longPress(a);
        assertTrue(menu.isShowing());
        // A long press opens its own dialog, not the short-press channel menu.
        assertTrue(!AppRunner.shown(a, R.id.frame_SubMenu));
        menu.findViewById(R.id.linearEpg).performClick();
        Intent guide = shadowOf(a).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // The guide gets the channel as a parcelable, for stream 1001.
        assertEquals(Integer.valueOf(1001), ((ChannelModel) guide.getParcelableExtra("channel")).getStreamId());

        longPress(a).findViewById(R.id.linearfav).performClick();
        // The favourites item opens a category chooser; this waits until its list has rows, then
        // picks the first.
        AppRunner.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.categories_rv) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.categories_rv)).getChildCount() > 0, 3000);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.categories_rv)).getChildAt(0).performClick();
        assertEquals(a.getString(R.string.added_to_fav), ShadowToast.getTextOfLatestToast());
        // The write may land after the toast, so this waits for exactly one favourite.
        AppRunner.runUntil(() -> ZalApp.getDatabase().getAppDao().getFavoriteChannelsSnapshot().size() == 1, 3000);
        assertEquals(Integer.valueOf(1001), ZalApp.getDatabase().getAppDao().getFavoriteChannelsSnapshot().get(0).getStreamId());
    }

    @Test
    public void refusedStreamTakesThePlayersErrorPath() throws Exception {
        // the panel refuses the streams of an account it doesn't know: VLC reports the error and
        // the player asks again at once, without the clock moving (a good clip replays at its end)
        ZalApp.getPreferences().setPassword("changed");
        AppRunner.start(new Intent(home, LiveZalPlayer.class).putExtra("channelP", 0));
        String refused = "/live/testuser/changed/1001.ts";
        assertTrue(AppRunner.runUntil(() -> panel.requests().contains(refused), 10000));
        // Counts the refusals so far, then waits for at least two more.
        long asked = panel.requests().stream().filter(refused::equals).count();
        long end = System.currentTimeMillis() + 5000;
        // Idles the looper in a loop against the real clock, up to 5 s, since the retries come
        // from VLC and not from Robolectric's clock.
        while (panel.requests().stream().filter(refused::equals).count() < asked + 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(panel.requests().stream().filter(refused::equals).count() >= asked + 2);
    }
}
