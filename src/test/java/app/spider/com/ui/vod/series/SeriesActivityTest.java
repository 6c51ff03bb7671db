/*
 * Checks the older series screen after logging in with code 123456 against the stub panel. It
 * waits for the tutorial overlay, dismisses it with DPAD_CENTER, then checks the category and item
 * counts and the VodZalPlayer intent that the only series card starts.
 */
package app.spider.com.ui.vod.series;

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
import app.spider.com.ui.vod.VodZalPlayer;

import com.thespidertv.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import panel.PanelServer;

/** The old series screen, started by its intent after a login: tutorial, categories, items, series. */
@RunWith(RobolectricTestRunner.class)
public class SeriesActivityTest {

    private PanelServer panel;

    @After
    public void tearDown() {
        if (panel != null) panel.stop();
    }

    @Test
    public void theThirdCategoryListsItsSeriesAndOneOpensIt() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        AppRunner.logInToHome("123456");
        Activity series = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), SeriesActivity.class));
        // The series screen shows the same tutorial string resource as the movies screen.
        String tutorial = series.getString(R.string.movies_tutorial_categories);
        assertTrue("tutorial overlay", AppRunner.runUntil(
                () -> AppRunner.describe(series.getWindow().getDecorView(), "").contains(tutorial), 5000));
        series.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(ZalApp.getPreferences().getFilterOpened());

        RecyclerView categories = series.findViewById(R.id.rv_SeriesCategories);
        RecyclerView items = series.findViewById(R.id.rv_Series);
        // Loaded state: 4 categories in the adapter and 1 series row.
        assertTrue(AppRunner.runUntil(() -> categories.getAdapter().getItemCount() == 4 && items.getChildCount() == 1, 5000));
        assertEquals("Flat Share", ((TextView) items.getChildAt(0).findViewById(R.id.movieName)).getText().toString());

        items.getChildAt(0).findViewById(R.id.itemMovieCard).performClick();
        // settle lets the click's work finish before the started intent is read.
        AppRunner.settle();
        Intent open = shadowOf(series).getNextStartedActivity();
        assertEquals(VodZalPlayer.class.getName(), open.getComponent().getClassName());
        assertEquals("series", open.getStringExtra("type"));
        // The intent carries the series id as an int together with its name.
        assertEquals(3006, open.getIntExtra("seriesId", 0));
        assertEquals("Flat Share", open.getStringExtra("seriesName"));
    }
}
