/*
 * Opens SearchActivity through SearchActivity.startSearch from a logged-in Home. It types queries
 * into the search field and compares the result names shown, then clicks the first result to see
 * which screen it starts: MoviesInfoActivity for movies, VodZalPlayer for series. Each find
 * overwrites the previous query in the same field.
 */
package app.spider.com.ui.vod.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.AppRunner;
import app.spider.com.ui.vod.VodZalPlayer;
import app.spider.com.ui.vod.movies.MoviesInfoActivity;

import com.thespidertv.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import panel.PanelServer;

/** The search screen over the movies and the series that Home stored after the login. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private PanelServer panel;
    private Activity search;

    @After
    public void tearDown() throws Exception {
        AppRunner.runUntil(() -> false, 100); // ButterKnife's click debouncer (static) enables clicks again
        if (panel != null) panel.stop();
    }

    /** Logs in and opens the search as the movies or series screen's search entry does. */
    private void open(String type) throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        Activity home = AppRunner.logInToHome("123456");
        // Under Robolectric, startSearch only queues an intent; AppRunner.start launches it.
        SearchActivity.startSearch(home, type);
        search = AppRunner.start(shadowOf(home).getNextStartedActivity());
        // Waits until the result list has an adapter, so the first query lands on a ready list.
        AppRunner.runUntil(() -> ((RecyclerView) search.findViewById(R.id.rv_search)).getAdapter() != null, 10000);
    }

    private List<String> results() {
        ViewGroup rows = search.findViewById(R.id.rv_search);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Reads only laid-out rows, and each must hold a movieName TextView.
            out.add(((TextView) rows.getChildAt(i).findViewById(R.id.movieName)).getText().toString());
        }
        return out;
    }

    /** Types the query and checks the names found. */
    private void find(String query, String... names) throws Exception {
        ((EditText) search.findViewById(R.id.ed_search)).setText(query);
        // No submit key is sent; setting the text alone is expected to update the results.
        AppRunner.runUntil(() -> results().equals(Arrays.asList(names)), 10000);
        assertEquals(Arrays.asList(names), results());
    }

    private Intent openFirst() throws Exception {
        // Lets 100 pass before clicking, as the other click helpers do.
        AppRunner.runUntil(() -> false, 100);
        ((ViewGroup) search.findViewById(R.id.rv_search)).getChildAt(0).findViewById(R.id.itemMovieCard).performClick();
        return shadowOf(search).getNextStartedActivity();
    }

    @Test
    public void findsMoviesByPartOfTheNameLatinAndArabicAndOpensTheirInfo() throws Exception {
        open("movies");
        // "LONG" finds The Long Road, so the match ignores case and may sit anywhere in the name.
        find("LONG", "The Long Road");
        // typed with teh marbuta, stored with it too: both sides folded alike
        find("الجدة", "بيت الجدة");
        Intent info = openFirst();
        assertEquals(MoviesInfoActivity.class.getName(), info.getComponent().getClassName());
        // The first result of the Arabic query is movie 2003, and its url follows the same
        // /movie/<id>.mp4 form.
        assertEquals("2003", info.getStringExtra("id"));
        assertEquals(panel.baseUrl() + "/movie/2003.mp4", info.getStringExtra("url"));
    }

    @Test
    public void findsSeriesByPartOfTheNameLatinAndArabicAndOpensThem() throws Exception {
        open("series");
        // A lower-case part of a word is enough to match.
        find("clock", "The Clockmaker");
        // hamza below alef in the name, bare alef typed
        find("ايام", "أيام الدراسة");
        Intent player = openFirst();
        assertEquals(VodZalPlayer.class.getName(), player.getComponent().getClassName());
        // The Arabic series found is id 3004, opened with the type "series".
        assertEquals(3004, player.getIntExtra("seriesId", 0));
        assertEquals("series", player.getStringExtra("type"));
    }
}
