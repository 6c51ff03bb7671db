package app.spider.com.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.spider.com.ZalApp;
import app.spider.com.data.db.ContentDao;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.lastUpdateModel;
import app.spider.com.data.model.series.Episodes.EpisodeModel;
import app.spider.com.data.model.series.SeriesModel;
import app.spider.com.data.model.seriesCategory.SeriesCategoriesModel;
import app.spider.com.prefs.PrefManager;
import app.spider.com.remote.AppRepository;
import app.spider.com.remote.SeriesRepository;

import java.util.List;

/**
 * Series from the local database, their favourites and episodes, and the last updates list.
 * Methods returning a List read the database on the calling thread, so call them off the main
 * thread.
 */
public class LastUpdateViewModel extends ViewModel {

    private final SeriesRepository repository = SeriesRepository.getInstance();
    private final PrefManager prefs = ZalApp.getPreferences();
    private final ContentDao dao = ZalApp.getDatabase().getAppDao();

    /** The episodes last shown, kept here across configuration changes by the player. */
    public List<EpisodeModel> episodes;
    private final MediatorLiveData<Resource<List<EpisodeModel>>> episodesData = new MediatorLiveData<>();
    private LiveData<Resource<List<EpisodeModel>>> episodesSource;

    /** Last updates of one type ("movie", "series", "live"). */
    public LiveData<List<lastUpdateModel>> getLastUpdates(String type) {
        return dao.observeLastUpdates(type);
    }

    /** Categories outside the locked ones. */
    public LiveData<List<SeriesCategoriesModel>> getCategories() {
        return dao.observeSeriesCategories();
    }

    public LiveData<List<SeriesCategoriesModel>> getSeriesCategories() {
        return getCategories();
    }

    /** Every category, locked ones too, for the lock list. */
    public List<SeriesCategoriesModel> getAllCategories() {
        return dao.getSeriesCategories();
    }

    public void lockCategory(SeriesCategoriesModel category) {
        category.setIsLocked(1);
        new Thread(() -> dao.updateSeriesCategories(category)).start();
    }

    public void unlockCategory(SeriesCategoriesModel category) {
        category.setIsLocked(0);
        new Thread(() -> dao.updateSeriesCategories(category)).start();
    }

    public List<SeriesModel> getSeriesByCategory(String categoryId) {
        return dao.findSeriesByName(categoryId);
    }

    /** Every series outside locked categories. */
    public List<SeriesModel> getAllSeries() {
        return dao.getRecentSeries();
    }

    public List<SeriesModel> getNetflixSeries() {
        return dao.getFavoriteSeries();
    }

    /**
     * filter is the field the filter dialog names ("Genre", "year", "Country", "Language");
     * value is a LIKE pattern.
     */
    public List<SeriesModel> getFilteredSeries(String categoryId, String filter, String value) {
        switch (filter) {
            case "Genre":
                return dao.findSeriesByGenre(categoryId, value);
            case "year":
                return dao.searchSeriesByYear(categoryId, value);
            case "Country":
                return dao.searchSeriesByCategory(categoryId, value);
            case "Language":
                return dao.findSeriesByDescription(categoryId, value);
            default:
                return dao.findSeriesByName(categoryId);
        }
    }

    public void addFavorite(SeriesModel series) {
        repository.addFavorite(series);
    }

    public void addToFavorites(SeriesModel series) {
        addFavorite(series);
    }

    public void removeFavorite(SeriesModel series) {
        repository.removeFavorite(series);
    }

    public void removeFromFavorites(SeriesModel series) {
        removeFavorite(series);
    }

    public void clearData() {
        AppRepository.getInstance().clearData();
    }

    public LiveData<Resource<List<EpisodeModel>>> getEpisodesLiveData() {
        return episodesData;
    }

    /** The episodes of one series; a new request replaces the one before it. */
    public void loadEpisodes(String categoryId, String seriesId) {
        if (episodesSource != null) episodesData.removeSource(episodesSource);
        episodesSource = repository.getEpisodes(prefs.getBaseUrl() + "/spider28273928/episodes.php?",
                prefs.getUserName(), prefs.getPassword(), categoryId, seriesId);
        episodesData.addSource(episodesSource, episodesData::setValue);
    }
}
