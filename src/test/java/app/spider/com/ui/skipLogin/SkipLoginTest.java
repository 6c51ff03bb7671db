/*
 * Tests the path that needs no account: Login's skip button, adding a channel by URL, listing the
 * stored channels and playing one in PlayerExo. The first test walks the full path against the
 * stub panel, so the player can fetch the stream. The second checks that an empty URL is refused
 * on the add screen without a panel. The third checks that the channel list updates by itself when
 * a row is written to the database after the screen has shown as empty.
 */
package app.spider.com.ui.skipLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.AppRunner;
import app.spider.com.ZalApp;
import app.spider.com.data.model.localChannels.LocalChannelModel;
import app.spider.com.ui.exo.PlayerExo;
import app.spider.com.ui.skipLogin.localChannels.LocalChannelsActivity;

import com.thespidertv.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import panel.PanelServer;

/** Login's skip button: a channel by URL, stored, listed and played without an account. */
@RunWith(RobolectricTestRunner.class)
public class SkipLoginTest {

    /**
     * Only the first test starts a panel, so tearDown stops it only when it is set.
     */
    private PanelServer panel;

    @After
    public void tearDown() {
        if (panel != null) panel.stop();
    }

    /**
     * The channel list's RecyclerView; getChildCount on it counts the rows currently laid out.
     */
    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.local_channels_rv);
    }

    @Test
    public void aChannelAddedAfterSkippingLoginIsListedAndPlays() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        Activity login = AppRunner.launch();
        // The skip button is reached only once Login has shown its code form.
        assertTrue(AppRunner.runUntil(() -> AppRunner.shown(login, R.id.loginCodeLayout), 20000));
        login.findViewById(R.id.tv_skip_login).performClick();
        Activity skip = AppRunner.start(shadowOf(login).getNextStartedActivity());
        assertTrue(skip instanceof SkipLoginActivity);

        // The URL points at the stub panel, so the player can fetch the stream during the test.
        String url = panel.baseUrl() + "/live/mine.m3u8";
        ((EditText) skip.findViewById(R.id.channel_url_txt)).setText(url);
        ((EditText) skip.findViewById(R.id.channel_name_txt)).setText("My channel");
        skip.findViewById(R.id.add_channel_txt).performClick();
        // An emptied URL field shows that the channel was accepted; the add screen then starts the
        // channel list.
        assertEquals("", ((EditText) skip.findViewById(R.id.channel_url_txt)).getText().toString());

        Activity list = AppRunner.start(shadowOf(skip).getNextStartedActivity());
        assertTrue(list instanceof LocalChannelsActivity);
        // The list is polled until it is visible with exactly one row, since the stored channel
        // may arrive after the screen opens.
        assertTrue("the stored channel is listed", AppRunner.runUntil(
                () -> AppRunner.shown(list, R.id.local_channels_rv) && rows(list).getChildCount() == 1, 5000));
        assertEquals("My channel", ((android.widget.TextView) rows(list).getChildAt(0)
                .findViewById(R.id.local_channel_txt)).getText().toString());

        // Tapping the row starts PlayerExo, passing the channel's URL as "url" and marking it
        // live.
        rows(list).getChildAt(0).findViewById(R.id.local_channels_item).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayerExo.class.getName(), play.getComponent().getClassName());
        assertEquals(url, play.getStringExtra("url"));
        assertTrue(play.getBooleanExtra("live", false));
        PlayerExo player = (PlayerExo) AppRunner.start(play);
        // The condition never holds; the call only gives the player time to set up its media item.
        AppRunner.runUntil(() -> false, 500);
        assertEquals(url, ((com.google.android.exoplayer2.ui.PlayerView) player.findViewById(R.id.player_view)).getPlayer()
                .getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void anEmptyUrlIsRefused() throws Exception {
        // Started directly, with neither a panel nor a login, because refusing the input needs
        // neither.
        Activity skip = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), SkipLoginActivity.class));
        ((EditText) skip.findViewById(R.id.channel_name_txt)).setText("No link");
        skip.findViewById(R.id.add_channel_txt).performClick();
        AppRunner.runUntil(() -> false, 300);
        // The refusal shows as an error on the URL field; nothing is started and the typed name is
        // kept.
        assertEquals(skip.getString(R.string.channel_url_validation),
                String.valueOf(((EditText) skip.findViewById(R.id.channel_url_txt)).getError()));
        assertNull(shadowOf(skip).getNextStartedActivity());
        assertEquals("No link", ((EditText) skip.findViewById(R.id.channel_name_txt)).getText().toString());
    }

    @Test
    public void rowsArrivingAfterAnEmptyListAreShown() throws Exception {
        Activity list = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), LocalChannelsActivity.class));
        // With no stored channels, the screen shows its empty view.
        assertTrue(AppRunner.runUntil(() -> AppRunner.shown(list, R.id.empty_data), 5000));
        // The row is written from another thread, after the screen has already shown as empty.
        new Thread(() -> ZalApp.getDatabase().getAppDao()
                .insertLocalChannels(new LocalChannelModel("Later", "http://127.0.0.1/later.m3u8"))).start();
        // The new row appears without reopening the screen, and the empty view is hidden again.
        assertTrue(AppRunner.runUntil(() -> rows(list).getChildCount() == 1, 5000));
        assertTrue(AppRunner.shown(list, R.id.local_channels_rv));
        assertTrue(!AppRunner.shown(list, R.id.empty_data));
    }
}
