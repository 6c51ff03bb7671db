/*
 * Loads the stub panel's catalogue into the app's database before each test, then checks what the
 * DAO gives back. setUp reads the "catalogue" object from panel.json and keeps it in a field. list
 * turns one of its arrays into model objects, and the DAO inserts them. The tests then check three
 * things: that rows read back by id, category and season; that a locked live category leaves its
 * channels out of the unlocked list; and that a Home refresh against a running PanelServer drops
 * rows the panel no longer lists while keeping user state.
 */
package app.spider.com.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.spider.com.AppRunner;
import app.spider.com.ZalApp;
import app.spider.com.data.model.liveCategories.LiveCategoryModel;
import app.spider.com.data.model.liveChannels.ChannelModel;
import app.spider.com.data.model.movies.MoviesModel;
import app.spider.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.spider.com.data.model.series.Episodes.EpisodeModel;
import app.spider.com.data.model.series.SeriesModel;
import app.spider.com.data.model.seriesCategory.SeriesCategoriesModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.lang.reflect.Type;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import panel.PanelServer;

/** The app's database, as ZalApp builds it (Room over ZalDB_Impl and ContentDaoImpl), fed the panel's catalogue. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Both fields are set in setUp before any test runs, and list reads catalogue, so catalogue
     * must be assigned before the inserts.
     */
    private ContentDao dao;
    private JsonObject catalogue;

    @Before
    public void setUp() throws Exception {
        // Same static accessor the app uses, so rows inserted here are the ones the Home screen
        // refreshes in the last test.
        dao = ZalApp.getDatabase().getAppDao();
        try (FileReader in = new FileReader("stubs/panel/panel.json")) {
            // Only the "catalogue" member is kept; its members are keyed by the action names
            // passed to list below.
            catalogue = new Gson().fromJson(in, JsonObject.class).getAsJsonObject("catalogue");
        }
        // The insert methods take arrays or varargs, hence toArray with an empty typed array,
        // which Java sizes to fit.
        dao.insertLiveCategories(list("get_live_categories", LiveCategoryModel.class).toArray(new LiveCategoryModel[0]));
        dao.insertChannels(list("get_live_streams", ChannelModel.class).toArray(new ChannelModel[0]));
        dao.insertMoviesCategories(list("get_vod_categories", MoviesCategoriesModel.class).toArray(new MoviesCategoriesModel[0]));
        dao.insertMovies(list("get_vod_streams", MoviesModel.class).toArray(new MoviesModel[0]));
        dao.insertSeriesCategories(list("get_series_categories", SeriesCategoriesModel.class).toArray(new SeriesCategoriesModel[0]));
        dao.insertSeries(list("get_series", SeriesModel.class).toArray(new SeriesModel[0]));
    }

    /**
     * TypeToken.getParameterized builds List<T> at runtime because T is erased; if the action is
     * missing, catalogue.get gives null, Gson returns null and the caller's toArray throws.
     */
    private <T> List<T> list(String action, Class<T> type) {
        Type listType = TypeToken.getParameterized(List.class, type).getType();
        return new Gson().fromJson(catalogue.get(action), listType);
    }

    @Test
    public void storesAndReadsBackTheCatalogue() {
        // Fixed numbers come from panel.json: three live categories, two channels in category "2",
        // channel 1 named "Daily News 24".
        assertEquals(3, dao.getLiveCategoriesSnapshot().size());
        assertEquals(2, dao.getChannelsByCategory("2").size());
        assertEquals("Daily News 24", dao.getChannelById(1).getName());
        // Movie categories are compared with the fixture's array size rather than a literal, so
        // this holds however many the stub lists.
        assertEquals(catalogue.getAsJsonArray("get_vod_categories").size(), dao.getAllMoviesCategories().size());
        MoviesModel movie = dao.getMovieById(2001);
        assertNotNull(movie);
        assertEquals("The Long Road", movie.getName());
        assertEquals(3, dao.getSeriesCategories().size());
        assertEquals("Harbor Town", dao.getSeriesById(3001).getName());

        // The last constructor argument is the season: episodes 1 and 2 are in season 1 and
        // episode 3 is in season 2. That gives two distinct seasons, two episodes in season 1, and
        // "Return" alone in season 2.
        dao.insertEpisodes(new EpisodeModel(1, 3001, "Pilot", "", "Pilot", "mp4", "http://127.0.0.1/e/1.mp4", 1, 1),
                new EpisodeModel(2, 3001, "Storm", "", "Storm", "mp4", "http://127.0.0.1/e/2.mp4", 2, 1),
                new EpisodeModel(3, 3001, "Return", "", "Return", "mp4", "http://127.0.0.1/e/3.mp4", 1, 2));
        assertEquals(2, dao.getSeasons(3001).size());
        assertEquals(2, dao.getEpisodesBySeason(3001, 1).size());
        assertEquals("Return", dao.getEpisodesBySeason(3001, 2).get(0).getName());
    }

    @Test
    public void lockedCategoriesAreLeftOutOfChannelLists() {
        // The baseline is counted before locking. Locking category "2" must then remove exactly
        // its two channels, while getChannelsByCategory still returns them regardless of the lock.
        int all = dao.getUnlockedChannels().size();
        LiveCategoryModel sports = dao.getLiveCategory("2");
        sports.setIsLocked(1);
        dao.updateLiveCategories(sports);

        List<ChannelModel> unlocked = dao.getUnlockedChannels();
        assertEquals(all - 2, unlocked.size());
        for (ChannelModel c : unlocked) assertTrue(!"2".equals(c.getCategoryId()));
        assertEquals(2, dao.getChannelsByCategory("2").size());
    }

    @Test
    public void restoreKeepsFavouritesAndPlayPositionsOverARefresh() throws Exception {
        PanelServer panel = AppRunner.startPanel("stubs/panel/panel.json");
        try {
            // The values written here are read back after the refresh: movie 2001 gets player time
            // 1234 and favourite 1, series 3001 gets selected episode 4, and channel 1 is marked
            // favourite.
            dao.updateMovie(2001, 1234, 1, 0);
            dao.updateSeries(3001, 1, 4, 99, 0);
            dao.updateChannelFavorite(1, 1);
            // rows the panel doesn't list: gone once the refresh has reloaded each table
            MoviesModel movie = list("get_vod_streams", MoviesModel.class).get(0);
            // Copies of real rows with ids 9001, 9002 and 9003 stand for entries the panel does
            // not list.
            movie.setNum(9001);
            movie.setStreamId(9001);
            dao.insertMovies(movie);
            SeriesModel series = list("get_series", SeriesModel.class).get(0);
            series.setSeriesId(9002);
            dao.insertSeries(series);
            ChannelModel channel = list("get_live_streams", ChannelModel.class).get(0);
            channel.setNum(9003);
            dao.insertChannels(channel);

            AppRunner.loggedInHome(panel); // Home refreshes the catalogue
            // runUntil returns true once the condition holds within 20000 ms. The refresh runs
            // asynchronously, so every check is polled together until the extra rows are gone and
            // the user state is back on the kept rows.
            assertTrue(AppRunner.runUntil(() -> dao.getMovieById(9001) == null && dao.getSeriesById(9002) == null
                    && dao.getChannelById(9003) == null
                    && dao.getMovieById(2001) != null && dao.getMovieById(2001).getPlayerTime() == 1234
                    && dao.getMovieById(2001).getFavorite() == 1
                    && dao.getSeriesById(3001) != null && dao.getSeriesById(3001).getSelectedEpisod() == 4
                    && dao.getChannelById(1) != null && dao.getChannelById(1).getFavorite() == 1, 20000));
        } finally {
            // In finally so the panel stops even when an assertion fails.
            panel.stop();
        }
    }
}
