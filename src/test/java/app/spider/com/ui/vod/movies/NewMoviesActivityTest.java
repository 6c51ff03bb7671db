/*
 * Exercises NewMoviesActivity as Home's movies tile opens it. Before every test, openMovies logs
 * in with code 123456 against the stub panel, clicks the tile and starts the resulting intent,
 * keeping the screen in the movies field. The helpers read row texts from lists, wait for an exact
 * list of movie names, click a category by its shown name and pick a filter option from the latest
 * dialog. The tests cover the categories, the shortcut buttons, the filters, favourites through
 * the long-press dialog, and the favourite dialog across a recreate.
 */
package app.spider.com.ui.vod.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.spider.com.AppRunner;
import app.spider.com.ZalApp;
import app.spider.com.data.db.ContentDao;
import app.spider.com.ui.favorite.favofiteDialog.FavoriteCategoryDialog;
import app.spider.com.ui.lastUpdate.LastUpdateActivity;

import com.thespidertv.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import panel.PanelServer;

/** The movies screen from Home's movies tile: categories, shortcuts and filters over the panel's catalogue. */
@RunWith(RobolectricTestRunner.class)
public class NewMoviesActivityTest {

    private PanelServer panel;
    /**
     * The screen under test. The recreate test replaces it with its own controller's activity.
     */
    private Activity movies;

    @Before
    public void openMovies() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        Activity home = AppRunner.logInToHome("123456");
        home.findViewById(R.id.moviesImage).performClick();
        // The tile click only queues an intent under Robolectric; AppRunner.start launches it, and
        // the check confirms it leads to NewMoviesActivity.
        movies = AppRunner.start(shadowOf(home).getNextStartedActivity());
        assertTrue(movies instanceof NewMoviesActivity);
    }

    @After
    public void tearDown() throws Exception {
        AppRunner.runUntil(() -> false, 100); // ButterKnife's click debouncer (static) enables clicks again
        if (panel != null) panel.stop();
    }

    /** The texts of the views with this id under parent, in order. */
    private static List<String> texts(View parent, int id) {
        List<String> out = new ArrayList<>();
        // The parent must be a ViewGroup, or the cast throws.
        ViewGroup group = (ViewGroup) parent;
        // Only laid-out children are walked, so rows the list has not bound are left out.
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView t = group.getChildAt(i).findViewById(id);
            // Children without a view of this id are skipped rather than failing.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    private List<String> shownMovies() {
        return texts(movies.findViewById(R.id.rv_Movies), R.id.movieName);
    }

    private void awaitMovies(String... names) throws Exception {
        // Waits for the exact names in order, then asserts again so that a timeout fails with both
        // lists shown.
        AppRunner.runUntil(() -> shownMovies().equals(Arrays.asList(names)), 10000);
        assertEquals(Arrays.asList(names), shownMovies());
    }

    private void clickCategory(String name) throws Exception {
        AppRunner.runUntil(() -> false, 100); // ButterKnife's click debouncer enables clicks again
        // Clicks every row whose name matches. A name not on screen clicks nothing, and the test
        // then fails on its next wait.
        ViewGroup rows = movies.findViewById(R.id.rv_MoviesCategories);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row must hold the category-name TextView.
            if (name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_movie_category_name_item)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
    }

    /** Clicks a filter button and picks the option that the panel's filter list offers. */
    private void filter(int button, String pick) throws Exception {
        AppRunner.runUntil(() -> false, 100); // the click debouncer
        movies.findViewById(button).performClick();
        // Gives the dialog 300 to show before the latest dialog is read.
        AppRunner.runUntil(() -> false, 300);
        ViewGroup options = ShadowDialog.getLatestDialog().findViewById(R.id.filterContent);
        View picked = null;
        // Every child of filterContent is cast to a TextView. When more than one matches, the last
        // match is the one clicked.
        for (int i = 0; i < options.getChildCount(); i++) {
            if (pick.equals(((TextView) options.getChildAt(i)).getText().toString())) picked = options.getChildAt(i);
        }
        assertTrue(pick + " offered", picked != null);
        picked.performClick();
    }

    @Test
    public void aCategoryListsItsMovies() throws Exception {
        awaitMovies("The Long Road", "Night Chase");
        List<String> categories = texts(movies.findViewById(R.id.rv_MoviesCategories), R.id.tv_movie_category_name_item);
        // The first five rows are the fixed search, favourites and settings entries, followed by
        // the panel's first two categories; Netflix appears further down.
        assertEquals(Arrays.asList(movies.getString(R.string.search), movies.getString(R.string.favourites),
                movies.getString(R.string.settings), "Action", "أفلام عربية"), categories.subList(0, 5));
        assertTrue(categories.contains("Netflix"));
        clickCategory("أفلام عربية");
        awaitMovies("بيت الجدة", "رحلة الصيف");
    }

    @Test
    public void shortcutsShowShahidNetflixAndLastUpdates() throws Exception {
        awaitMovies("The Long Road", "Night Chase");
        // Each shortcut swaps the list in place. A 100 pause separates the clicks.
        movies.findViewById(R.id.shahid_update).performClick();
        awaitMovies("بيت الجدة", "رحلة الصيف");
        AppRunner.runUntil(() -> false, 100);
        movies.findViewById(R.id.netflix_tv).performClick();
        awaitMovies("Ocean Deep");
        AppRunner.runUntil(() -> false, 100);
        movies.findViewById(R.id.last_update).performClick();
        Intent last = shadowOf(movies).getNextStartedActivity();
        assertEquals(LastUpdateActivity.class.getName(), last.getComponent().getClassName());
        // The last-update screen gets the type "movie", not the "movies" used elsewhere.
        assertEquals("movie", last.getStringExtra("type"));
    }

    @Test
    public void aFilterNarrowsTheListInArabicAndEnglish() throws Exception {
        awaitMovies("The Long Road", "Night Chase");
        clickCategory("Netflix");
        // The Netflix category holds two movies that the filters then choose between.
        awaitMovies("Ocean Deep", "Le Petit Café");
        // the app's default language is Arabic: the panel's Arabic genres
        filter(R.id.filter_genre, "كوميدي");
        awaitMovies("Le Petit Café");
        // With the language set to en, later filter dialogs offer English option names.
        ZalApp.getPreferences().setLanguage("en");
        // Each pick replaces the previous filter rather than narrowing further: USA brings back
        // Ocean Deep, which the genre pick had removed.
        filter(R.id.filter_country, "USA");
        awaitMovies("Ocean Deep");
        filter(R.id.filter_year, "2023");
        awaitMovies("Le Petit Café");
    }

    @Test
    public void favouritesThroughTheDialogAddShowAndRemove() throws Exception {
        awaitMovies("The Long Road", "Night Chase");
        ContentDao dao = ZalApp.getDatabase().getAppDao();
        // The first row is The Long Road, id 2001.
        View card = ((ViewGroup) movies.findViewById(R.id.rv_Movies)).getChildAt(0).findViewById(R.id.itemMovieCard);
        card.performLongClick();
        AppRunner.runUntil(() -> dialogCategories() != null && dialogCategories().getChildCount() > 0, 10000);
        // Picking the dialog's first category is expected to set movie 2001's favourite flag to 1.
        dialogCategories().getChildAt(0).performClick();
        AppRunner.runUntil(() -> dao.getMovieById(2001).getFavorite() == 1, 10000);
        assertEquals(1, dao.getMovieById(2001).getFavorite());

        clickCategory(movies.getString(R.string.favourites));
        // The favourites category starts a separate screen with type "movies" instead of filtering
        // this list.
        Intent favourites = shadowOf(movies).getNextStartedActivity();
        assertEquals("movies", favourites.getStringExtra("type"));
        Activity shown = AppRunner.start(favourites);
        AppRunner.runUntil(() -> texts(shown.findViewById(R.id.favorite_items_rv), R.id.movieName).size() == 1, 10000);
        assertEquals(Arrays.asList("The Long Road"), texts(shown.findViewById(R.id.favorite_items_rv), R.id.movieName));

        // A long press on a movie that is already a favourite clears the flag with no dialog pick
        // in between.
        card.performLongClick();
        AppRunner.runUntil(() -> dao.getMovieById(2001).getFavorite() == 0, 10000);
        assertEquals(0, dao.getMovieById(2001).getFavorite());
    }

    @Test
    public void favouriteDialogOpenWhenTheScreenIsRecreatedCloses() throws Exception {
        // A separate controller built from the same intent, so that the test can call recreate on
        // it.
        ActivityController<NewMoviesActivity> screen = Robolectric.buildActivity(NewMoviesActivity.class, movies.getIntent()).setup();
        movies = screen.get();
        awaitMovies("The Long Road", "Night Chase");
        ((ViewGroup) movies.findViewById(R.id.rv_Movies)).getChildAt(0).findViewById(R.id.itemMovieCard).performLongClick();
        AppRunner.runUntil(() -> dialogCategories() != null && dialogCategories().getChildCount() > 0, 10000);
        NewMoviesActivity turned = screen.recreate().get();
        // Lets 500 pass after the recreate, then expects no FavoriteCategoryDialog among the new
        // activity's fragments.
        AppRunner.runUntil(() -> false, 500);
        for (Fragment f : turned.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof FavoriteCategoryDialog);
        }
    }

    /** The category list of the favourite-category dialog on show, if any. */
    private ViewGroup dialogCategories() {
        // Null when no dialog has shown yet or the latest one has no categories_rv; callers poll
        // until it has rows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : dialog.findViewById(R.id.categories_rv);
    }
}
