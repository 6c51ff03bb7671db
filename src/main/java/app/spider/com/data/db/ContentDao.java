/*
 * Declares the data-access operations for the app's cached content: live categories and channels,
 * movies, series with their episodes and seasons, their category lists, favourites, local
 * channels, last-update records and player images. Methods that return LiveData hand back an
 * observable holder, and callers receive the data through observers. The rest return lists, single
 * rows or counts directly to the calling thread. Bulk writes take varargs entities, while the
 * int-argument update methods pick their row by an id. The one default method chains three clear
 * calls in a fixed sequence to empty the auxiliary tables.
 */
package app.spider.com.data.db;

import androidx.lifecycle.LiveData;

import app.spider.com.data.model.PlayerImage;
import app.spider.com.data.model.favorite.FavoriteCategory;
import app.spider.com.data.model.favorite.FavoriteItem;
import app.spider.com.data.model.lastUpdateModel;
import app.spider.com.data.model.liveCategories.LiveCategoryModel;
import app.spider.com.data.model.liveChannels.ChannelModel;
import app.spider.com.data.model.localChannels.LocalChannelModel;
import app.spider.com.data.model.movies.MoviesModel;
import app.spider.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.spider.com.data.model.series.Episodes.EpisodeModel;
import app.spider.com.data.model.series.SeriesModel;
import app.spider.com.data.model.seriesCategory.SeriesCategoriesModel;

import java.util.List;

/**
 * Category ids are passed as String to most lookups, such as getChannelsByCategory,
 * getLiveCategory and the search methods, but as Integer to deleteLiveChannelsByCategory and
 * getChannelIdsByCategory, so a caller holding one form must convert it before calling the other
 * group.
 */
public interface ContentDao {
    List<LiveCategoryModel> getAllLiveCategories();

    List<ChannelModel> getAllFavoriteChannels();

    /**
     * Like every varargs write here, it accepts several entities, an array, or none at all; with
     * none the method receives an empty array.
     */
    void insertSeriesCategories(SeriesCategoriesModel... categories);

    void deleteAllLiveChannels();

    void deleteAllMovies();

    /**
     * The result arrives through LiveData observers rather than as a value, as it does for every
     * observe method in this interface.
     */
    LiveData<List<ChannelModel>> observeAllChannels();

    void insertMoviesCategories(MoviesCategoriesModel... categories);

    List<MoviesCategoriesModel> getMoviesCategories();

    /**
     * The flag is an int rather than a boolean, the same shape used by updateMovieFavorite and
     * updateChannelFavorite.
     */
    void updateSeriesFavorite(int seriesId, int isFav);

    /**
     * Movie and series searches by year, genre, description and category all share this
     * (categoryId, filter) pair of strings; only findSeriesByName and findMoviesByName take a
     * single query.
     */
    List<SeriesModel> searchSeriesByCategory(String categoryId, String filter);

    void deleteAllSeries();

    void clearLiveCategories();

    List<SeriesCategoriesModel> getSeriesCategories();

    List<SeriesModel> getSeriesSnapshot();

    List<SeriesModel> getFavoriteSeries();

    int countLiveChannels();

    List<MoviesModel> searchMoviesByCategory(String categoryId, String filter);

    void clearMoviesCategories();

    /**
     * Yields one PlayerImage rather than a list, as observePlayerImage and
     * observeDefaultPlayerImage also do.
     */
    LiveData<PlayerImage> observeCurrentPlayerImage();

    List<SeriesModel> searchSeriesByYear(String categoryId, String filter);

    List<ChannelModel> getChannelsByCategory(String categoryId);

    LiveData<List<LiveCategoryModel>> observeLiveCategories();

    LiveData<List<FavoriteCategory>> observeFavoriteCategories(String type);

    LiveData<List<SeriesCategoriesModel>> observeSeriesCategories();

    /**
     * Unlike observeFavoriteCategories, which filters only by type, this also takes a profile id.
     */
    LiveData<List<FavoriteItem>> observeFavoriteItems(String type, int profileId);

    void insertChannels(ChannelModel... channels);

    void clearSeriesCategories();

    void deleteSeriesCategories(SeriesCategoriesModel... categories);

    void deleteLiveChannelsByCategory(Integer categoryId);

    List<SeriesModel> findSeriesByName(String query);

    /**
     * Has the same parameter list as observeLastUpdatesForType, so the two cannot be told apart by
     * their arguments; observeAllLastUpdates takes no type.
     */
    LiveData<List<lastUpdateModel>> observeLastUpdates(String type);

    List<MoviesModel> getAllMovies();

    List<ChannelModel> getUnlockedChannels();

    void insertLastUpdates(lastUpdateModel... lastUpdates);

    List<MoviesCategoriesModel> getAllMoviesCategories();

    MoviesModel getMovieById(int id);

    /**
     * The movie is identified by its stream id. Note that the parameter order differs from
     * updateSeries, which takes favorite before playerTime.
     */
    void updateMovie(int streamId, int playerTime, int favorite, int favCatId);

    List<LiveCategoryModel> getFavoriteLiveCategories();

    LiveCategoryModel getLiveCategory(String categoryId);

    List<MoviesModel> findMoviesByName(String query);

    void insertPlayerImages(PlayerImage... images);

    List<MoviesModel> searchMoviesByYear(String categoryId, String filter);

    void replaceMoviesCategories(MoviesCategoriesModel... categories);

    LiveData<List<lastUpdateModel>> observeLastUpdatesForType(String type);

    void clearEpisodes();

    List<LiveCategoryModel> getLiveCategoriesList();

    void deleteChannels(ChannelModel... channels);

    List<MoviesModel> getFavoriteMovies();

    LiveData<List<ChannelModel>> observeChannelsByCategory(String categoryId);

    void updateMovieFavorite(int movieId, int isFav);

    void insertSeries(SeriesModel... series);

    LiveData<PlayerImage> observePlayerImage();

    List<SeriesModel> findSeriesByDescription(String categoryId, String filter);

    void updateChannelFavorite(int channelId, int isFav);

    List<LiveCategoryModel> getLiveCategoriesSnapshot();

    void insertEpisodes(EpisodeModel... episodes);

    ChannelModel getChannelById(int id);

    void insertLocalChannels(LocalChannelModel... channels);

    List<SeriesModel> getRecentSeries();

    void insertLiveCategories(LiveCategoryModel... categories);

    /**
     * Unlike countLiveChannels, which returns an int at once, this delivers a boxed Integer
     * through LiveData.
     */
    LiveData<Integer> observeChannelCount();

    List<SeriesCategoriesModel> getSeriesCategoriesSnapshot();

    void deleteSeries(SeriesModel... series);

    List<ChannelModel> getFavoriteChannelsSnapshot();

    LiveData<PlayerImage> observeDefaultPlayerImage();

    List<SeriesModel> findSeriesByGenre(String categoryId, String filter);

    List<SeriesModel> getAllSeries();

    LiveData<List<ChannelModel>> observeFavoriteChannels();

    void clearLocalChannels();

    LiveData<List<MoviesCategoriesModel>> observeMoviesCategories();

    LiveData<List<LocalChannelModel>> observeLocalChannels();

    void insertMovies(MoviesModel... movies);

    void insertFavoriteCategories(FavoriteCategory... categories);

    void deleteMoviesCategories(MoviesCategoriesModel... categories);

    List<MoviesModel> getRecentMovies();

    List<SeriesCategoriesModel> getFavoriteSeriesCategories();

    void replaceLiveCategories(LiveCategoryModel... categories);

    void deleteMovies(MoviesModel... movies);

    List<Integer> getChannelIdsByCategory(Integer categoryId);

    /**
     * The series id comes first here, as in updateMovie. All five are plain ints, so swapped
     * arguments still compile.
     */
    void updateSeries(int seriesId, int favorite, int selectedEpisod, int playerTime, int favCatId);

    List<MoviesModel> getMovieSnapshot();

    List<EpisodeModel> getEpisodesBySeason(Integer seriesId, Integer seasonNumber);

    List<MoviesModel> findMoviesByDescription(String categoryId, String filter);

    List<EpisodeModel> getEpisodesBySeries(Integer seriesId);

    LiveData<List<lastUpdateModel>> observeAllLastUpdates();

    List<MoviesCategoriesModel> getFavoriteMoviesCategories();

    SeriesModel getSeriesById(int id);

    void deleteLiveCategories(LiveCategoryModel... categories);

    void clearPlayerImages();

    List<MoviesModel> findMoviesByGenre(String categoryId, String filter);

    void updateLiveCategories(LiveCategoryModel... categories);

    /**
     * Overloads the five-int updateSeries: a call with no arguments or with SeriesModel values
     * resolves to this one, because the other form needs exactly five ints.
     */
    void updateSeries(SeriesModel... series);

    /**
     * Returns boxed season numbers, the same type that getEpisodesBySeason takes for seasonNumber.
     */
    List<Integer> getSeasons(Integer seriesId);

    void updateChannels(ChannelModel... channels);

    void updateMovies(MoviesModel... movies);

    void updateMoviesCategories(MoviesCategoriesModel... categories);

    void updateSeriesCategories(SeriesCategoriesModel... categories);

    void deleteFavoriteCategories(FavoriteCategory... categories);

    void deleteLocalChannels(LocalChannelModel... channels);

    void deleteAllLastUpdates();

    void clearFavoriteCategories();

    /**
     * Takes only the id and the time, so a caller need not supply the favourite values that
     * updateMovie requires.
     */
    void updateMoviePlayerTime(int streamId, int playerTime);

    /**
     * Like updateMoviePlayerTime, it passes one value with the id instead of the full argument set
     * of updateSeries.
     */
    void updateSeriesEpisode(int seriesId, int selectedEpisod);

    void updateEpisodePlayerTime(int episodeId, int playerTime);

    void deleteEpisodesBySeries(Integer seriesId);

    /**
     * Empties the cached tables besides channels, movies, series and categories: episodes, last
     * updates and player images. Favourites and local channels stay.
     */
    default void deleteOtherTables() {
        // Episodes are cleared first, then last updates, then player images. Each is a separate
        // call, so an exception from one skips the later clears and leaves the earlier ones done.
        clearEpisodes();
        deleteAllLastUpdates();
        clearPlayerImages();
    }
}
