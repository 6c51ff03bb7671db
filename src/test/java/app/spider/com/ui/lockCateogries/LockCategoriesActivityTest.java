/*
 * Tests locking categories from Home's settings gate. The test logs in, gives Sports a custom
 * order, passes the PIN dialog with the PIN stored at login, and flips one category on each of the
 * live, movies and series tabs. It checks the lock flags and counts in the DAO, and that the
 * category lists of Home's view models leave out the locked ids. Then it restarts the panel with
 * edited data and restarts Home. The reload must rename and add categories while keeping the locks
 * and the custom order.
 */
package app.spider.com.ui.lockCateogries;

import static app.spider.com.AppRunner.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.AppRunner;
import app.spider.com.ZalApp;
import app.spider.com.data.db.ContentDao;
import app.spider.com.data.model.liveCategories.LiveCategoryModel;
import app.spider.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.spider.com.data.model.seriesCategory.SeriesCategoriesModel;
import app.spider.com.ui.FilterViewModel;
import app.spider.com.ui.LastUpdateViewModel;
import app.spider.com.ui.MoviesViewModel;
import app.spider.com.ui.home.HomeActivity;

import com.thespidertv.app.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import panel.PanelServer;

/** Lock categories, from the settings dialog's PIN gate: locks are stored, kept on reload, and hide categories. */
@RunWith(RobolectricTestRunner.class)
public class LockCategoriesActivityTest {

    private PanelServer panel;

    @After
    public void tearDown() {
        panel.stop();
    }

    /**
     * Clicks the tab, then searches only the rows currently attached to the RecyclerView, so the
     * name must be on screen. Clicking the row's category_item toggles its lock; an unknown name
     * fails the test with an AssertionError.
     */
    private static void flip(Activity lock, int tab, String name) throws Exception {
        click(lock.findViewById(tab));
        RecyclerView rows = lock.findViewById(R.id.lock_category_rv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.category_name)).getText().toString())) {
                click(row.findViewById(R.id.category_item));
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** The ids of the categories that a screen's list (LiveData of the view model it uses) shows. */
    private static <T> List<String> ids(LiveData<List<T>> list, Function<T, String> id) throws Exception {
        AtomicReference<List<T>> shown = new AtomicReference<>();
        list.observeForever(shown::set);
        AppRunner.runUntil(() -> shown.get() != null, 5000);
        List<String> ids = new ArrayList<>();
        for (T c : shown.get()) ids.add(id.apply(c));
        return ids;
    }

    @Test
    public void lockedCategoriesLeaveTheListsKeepTheirOrderAndSurviveAReload() throws Exception {
        panel = AppRunner.startPanel("stubs/panel/panel.json");
        Activity home = AppRunner.logInToHome("123456");
        ContentDao dao = ZalApp.getDatabase().getAppDao();
        // Storing order 5 here lets the test check that neither locking nor reloading resets the
        // order.
        dao.updateLiveCategories(new LiveCategoryModel("2", "Sports", 0, 0, 5)); // moved by the user

        // The settings dialog, whose lock entry is guarded by a PIN.
        Dialog gate = AppRunner.openSettings(home);
        click(gate.findViewById(R.id.tv_lock_category));
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.et_pass)).setText("0000");
        // "0000" is the lock PIN that LoginTest finds stored after a fresh login, so the gate
        // opens the lock activity from Home.
        click(pin.findViewById(R.id.tv_ok));
        Activity lock = AppRunner.start(shadowOf(home).getNextStartedActivity());
        int movies = dao.getMoviesCategories().size() + 1, series = dao.getFavoriteSeriesCategories().size() + 1; // locked ones, with the new lock
        // Totals before the reload, so that afterwards exactly one new movie category and one new
        // series category can be expected.
        int allMovies = dao.getAllMoviesCategories().size(), allSeries = dao.getSeriesCategories().size();
        // One category per tab: live "Sports" (id 2), plus one movie and one series category.
        flip(lock, R.id.linearLive, "Sports");
        flip(lock, R.id.linearMovies, "Action");
        flip(lock, R.id.linearSeries, "Drama Series");
        // Locks are written asynchronously, so the test waits until all three kinds have changed.
        assertTrue(AppRunner.runUntil(() -> dao.getLiveCategory("2").getIsLocked() == 1
                && dao.getMoviesCategories().size() == movies && dao.getFavoriteSeriesCategories().size() == series, 5000));
        // The order set above survives the lock.
        assertEquals(5, dao.getLiveCategory("2").getOrder());

        FragmentActivity screen = (FragmentActivity) home;
        List<String> live = ids(ViewModelProviders.of(screen).get(FilterViewModel.class).getCategories(), LiveCategoryModel::getCategoryId);
        List<String> vod = ids(ViewModelProviders.of(screen).get(MoviesViewModel.class).getCategories(), MoviesCategoriesModel::getCategoryId);
        List<String> shows = ids(ViewModelProviders.of(screen).get(LastUpdateViewModel.class).getSeriesCategories(), SeriesCategoriesModel::getCategoryId);
        // Ids 2, 10 and 20 belong to the flipped categories and must be absent, while their
        // neighbours 1, 11 and 21 stay.
        assertTrue(live + " " + vod + " " + shows, live.contains("1") && !live.contains("2") && vod.contains("11") && !vod.contains("10")
                && shows.contains("21") && !shows.contains("20"));

        // the panel renames a live category and adds a movie and a series one; Home's next start reloads
        panel.stop();
        // Replaces every quoted "Sports" in the stub and puts one new category at the front of the
        // movie list and of the series list.
        String data = new String(Files.readAllBytes(new File("stubs/panel/panel.json").toPath()), StandardCharsets.UTF_8)
                .replace("\"Sports\"", "\"Sports HD\"")
                .replace("\"get_vod_categories\": [", "\"get_vod_categories\": [{ \"category_id\": \"92\", \"category_name\": \"New\" },")
                .replace("\"get_series_categories\": [", "\"get_series_categories\": [{ \"category_id\": \"93\", \"category_name\": \"New\" },");
        File changed = File.createTempFile("panel", ".json");
        // The edited data lives in a temporary file that is deleted when the JVM exits.
        changed.deleteOnExit();
        Files.write(changed.toPath(), data.getBytes(StandardCharsets.UTF_8));
        panel = AppRunner.startPanel(changed.getPath());
        // A new Home start makes the app load the catalogue again from the new server.
        AppRunner.start(new Intent(home, HomeActivity.class));
        // Unchanged locked counts with totals one higher mean the new categories arrive unlocked
        // and the old locks are kept.
        assertTrue("reloaded, locks kept", AppRunner.runUntil(() -> "Sports HD".equals(dao.getLiveCategory("2").getCategoryName())
                && dao.getAllMoviesCategories().size() == allMovies + 1 && dao.getMoviesCategories().size() == movies
                && dao.getSeriesCategories().size() == allSeries + 1 && dao.getFavoriteSeriesCategories().size() == series, 20000));
        assertEquals(1, dao.getLiveCategory("2").getIsLocked());
        assertEquals(5, dao.getLiveCategory("2").getOrder());
    }
}
