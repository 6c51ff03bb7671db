/*
 * Checks the older movies screen after logging in with code 123456 against the stub panel. It
 * waits for the categories tutorial overlay, dismisses it with DPAD_CENTER, then checks the
 * category and item lists and the intent that a movie card starts.
 */
package app.spider.com.ui.vod.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.AppRunner;
import app.spider.com.ZalApp;

import com.thespidertv.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import panel.PanelServer;

/** The old movies screen, started by its intent after a login: tutorial, categories, items, info. */
@RunWith(RobolectricTestRunner.class)
public class MoviesActivityTest {

    /**
     * Started in the test and stopped in tearDown when set.
     */
    private PanelServer panel;

    @After
    public void tearDown() {
        if (panel != null) panel.stop();
    }

    @Test
    public void theThirdCategoryListsItsMoviesAndOneOpensItsInfo() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        AppRunner.logInToHome("123456");
        Activity movies = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MoviesActivity.class));
        String tutorial = movies.getString(R.string.movies_tutorial_categories);
        // Searches AppRunner.describe's text of the whole decor view, so the tutorial string
        // counts wherever it sits in the window; the wait is up to 5000.
        assertTrue("tutorial overlay", AppRunner.runUntil(
                () -> AppRunner.describe(movies.getWindow().getDecorView(), "").contains(tutorial), 5000));
        movies.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // The test expects the center press to set the filter-opened preference while it dismisses
        // the tutorial.
        assertTrue(ZalApp.getPreferences().getFilterOpened());

        RecyclerView categories = movies.findViewById(R.id.rv_MoviesCategories);
        RecyclerView items = movies.findViewById(R.id.rv_Movies);
        // Loaded state: 5 categories in the adapter and 2 laid-out item rows.
        assertTrue(AppRunner.runUntil(() -> categories.getAdapter().getItemCount() == 5 && items.getChildCount() == 2, 5000));
        assertEquals("Paper Moon Hotel", ((TextView) items.getChildAt(0).findViewById(R.id.movieName)).getText().toString());

        // Clicks the second card; settle lets the click's work finish before the started intent is
        // read.
        items.getChildAt(1).findViewById(R.id.itemMovieCard).performClick();
        AppRunner.settle();
        Intent info = shadowOf(movies).getNextStartedActivity();
        assertEquals(MoviesInfoActivity.class.getName(), info.getComponent().getClassName());
        // The movie id travels as a String extra, here "2008".
        assertEquals("2008", info.getStringExtra("id"));
        assertEquals("Uncle Max", info.getStringExtra("name"));
        assertEquals(panel.baseUrl() + "/movie/2008.mp4", info.getStringExtra("url"));
    }
}
