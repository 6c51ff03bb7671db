/*
 * Logs in against the stub panel, builds MyFirebaseMessagingService through Robolectric and hands
 * it one data message. It then checks that the stored account is null, the catalogue rows are
 * gone, and Login was started as a fresh task with fromActivity set. tearDown stops the panel only
 * if the test got far enough to start it.
 */
package app.spider.com.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.spider.com.AppRunner;
import app.spider.com.ZalApp;
import app.spider.com.data.db.ContentDao;
import app.spider.com.ui.login.Login;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import panel.PanelServer;

/** A push message to a logged-in app: the account and catalogue go, Login opens. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private PanelServer panel;

    @After
    public void tearDown() {
        // Guarded because panel stays null if startPanel throws.
        if (panel != null) panel.stop();
    }

    @Test
    public void anyPushClearsTheAccountAndCatalogueAndOpensLogin() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        // Login has to fill the preferences and database first, otherwise the clearing assertions
        // below would pass trivially.
        AppRunner.logInToHome("123456");
        ContentDao dao = ZalApp.getDatabase().getAppDao();

        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@example").addData("action", "logout").build());

        assertNull(ZalApp.getPreferences().getUserName());
        assertNull(ZalApp.getPreferences().getPassword());
        assertNull(ZalApp.getPreferences().getExpirationDate());
        assertNull(dao.getMovieById(2001));
        assertNull(dao.getSeriesById(3001));
        assertEquals(0, dao.getUnlockedChannels().size());
        assertEquals(0, dao.getSeriesCategories().size());
        Intent next = shadowOf(service).getNextStartedActivity();
        // getNextStartedActivity reads the intent recorded on the service itself, since the
        // service, not an activity, starts Login.
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromActivity", false));
        // Masking keeps just these two bits, so any other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
