package app.spider.com.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.spider.com.ZalApp;
import app.spider.com.data.db.ContentDao;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.movies.MoviesModel;
import app.spider.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.spider.com.data.model.vodInfo.VodInfo;
import app.spider.com.prefs.PrefManager;
import app.spider.com.remote.AppRepository;
import app.spider.com.remote.VodRepository;

import java.util.List;

/**
 * Movies from the local database, favourites and the movie info from the panel. Methods returning
 * a List read the database on the calling thread, so call them off the main thread.
 */
public class MoviesViewModel extends ViewModel {

    private final VodRepository repository = VodRepository.getInstance();
    private final PrefManager prefs = ZalApp.getPreferences();
    private final ContentDao dao = ZalApp.getDatabase().getAppDao();

    private final MediatorLiveData<Resource<VodInfo>> vodInfo = new MediatorLiveData<>();
    private LiveData<Resource<VodInfo>> vodInfoSource;

    /** Categories outside the locked ones. */
    public LiveData<List<MoviesCategoriesModel>> getCategories() {
        return dao.observeMoviesCategories();
    }

    /** Every category, locked ones too, for the lock list. */
    public List<MoviesCategoriesModel> getCategoryList() {
        return dao.getFavoriteMoviesCategories();
    }

    public List<MoviesModel> getMoviesByCategory(String categoryId) {
        return dao.findMoviesByName(categoryId);
    }

    /** Every movie outside locked categories. */
    public List<MoviesModel> getAllMovies() {
        return dao.getFavoriteMovies();
    }

    public List<MoviesModel> getNetflixMovies() {
        return dao.getMovieSnapshot();
    }

    /**
     * filter is the field the filter dialog names ("Genre", "year", "Country", "Language");
     * value is a LIKE pattern.
     */
    public List<MoviesModel> getFilteredMovies(String categoryId, String filter, String value) {
        switch (filter) {
            case "Genre":
                return dao.findMoviesByGenre(categoryId, value);
            case "year":
                return dao.searchMoviesByYear(categoryId, value);
            case "Country":
                return dao.searchMoviesByCategory(categoryId, value);
            case "Language":
                return dao.findMoviesByDescription(categoryId, value);
            default:
                return dao.findMoviesByName(categoryId);
        }
    }

    public MoviesModel getMovie(int streamId) {
        return dao.getMovieById(streamId);
    }

    public void addFavorite(MoviesModel movie) {
        repository.addFavorite(movie);
    }

    public void removeFavorite(MoviesModel movie) {
        repository.removeFavorite(movie);
    }

    public void clearData() {
        AppRepository.getInstance().clearData();
    }

    public LiveData<Resource<VodInfo>> getVodInfo() {
        return vodInfo;
    }

    public LiveData<Resource<VodInfo>> getVodInfoLiveData() {
        return getVodInfo();
    }

    /** Movie info (get_vod_info); a new request replaces the one before it. */
    public void loadVodInfo(String vodId) {
        showInfo(repository.getVodData(apiUrl(), prefs.getUserName(), prefs.getPassword(), "get_vod_info", vodId));
    }

    /** Series info (get_series_info) into the same LiveData. */
    public void loadSeriesInfo(String seriesId) {
        showInfo(repository.getVodInfo(apiUrl(), prefs.getUserName(), prefs.getPassword(), "get_series_info", seriesId));
    }

    private void showInfo(LiveData<Resource<VodInfo>> source) {
        if (vodInfoSource != null) vodInfo.removeSource(vodInfoSource);
        vodInfoSource = source;
        vodInfo.addSource(source, vodInfo::setValue);
    }

    private String apiUrl() {
        return prefs.getBaseUrl() + "/spider28273928/player_api4k.php?";
    }
}
