/*
 * Refreshes the local Room cache of live categories, channels, movie and series categories,
 * movies, series, last-update entries and player images from the server when stored credentials
 * exist. The constructor fires every request at once through Retrofit. Each successful callback
 * with a body hands its list to a save method that runs on a new thread, replaces the table, then
 * reapplies user-owned fields such as favorites, order, lock state or playback position kept from
 * the old rows. Channel, movie and series counts are published through LiveData. clearAllTables
 * wipes the same tables on demand.
 */
package app.spider.com.ui;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.spider.com.ZalApp;
import app.spider.com.network.ApiService;
import app.spider.com.prefs.PrefManager;
import app.spider.com.data.db.ZalDB;
import app.spider.com.data.model.PlayerImage;
import app.spider.com.data.model.lastUpdateModel;
import app.spider.com.data.model.liveCategories.LiveCategoryModel;
import app.spider.com.data.model.liveChannels.ChannelModel;
import app.spider.com.data.model.movies.MoviesModel;
import app.spider.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.spider.com.data.model.series.SeriesModel;
import app.spider.com.data.model.seriesCategory.SeriesCategoriesModel;

import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContentViewModel extends ViewModel {

    private PrefManager prefs;
    private ZalDB db;
    private ApiService apiService;
    private String username;
    private String password;
    /**
     * Set on the main thread from Retrofit callbacks with the size of each downloaded list. They
     * stay without a value if the request fails or returns no body.
     */
    MutableLiveData<Integer> liveChannelCount = new MutableLiveData<>();
    MutableLiveData<Integer> movieCount = new MutableLiveData<>();
    MutableLiveData<Integer> seriesCount = new MutableLiveData<>();

    /**
     * Passed through ZalApp.decrypt to give the address requested for last-update entries.
     */
    private String encryptedKey = "4ebd030c89cdf6bfe8614ab3aca0ad39ec58f0fc8b943da0bfb7bac8b3b5c6e1ecbd3c21dde7874e6f518e8e6737d5898841170aa0911f535d6cf520fa36bbef059759500f9d1b047a31e14606ccaeb3";

    public ContentViewModel() {
        // Preferences, database and API service are taken from ZalApp's static getters.
        prefs = ZalApp.getPreferences();
        db = ZalApp.getDatabase();
        apiService = ZalApp.getApiService();

        // Without both stored credentials nothing is requested and the counts never get a value.
        if (prefs.getUserName() != null && prefs.getPassword() != null) {
            username = prefs.getUserName();
            password = prefs.getPassword();
            // All eight requests run concurrently and may finish in any order. Each table is
            // refreshed independently, so categories and their items can be out of step for a
            // while.
            loadLiveCategories(prefs.getBaseUrl() + "/spider28273928/player_api4k.php?", username, password, "get_live_categories");
            loadLiveChannels(prefs.getBaseUrl() + "/spider28273928/player_api4k.php?", username, password, "get_live_streams");
            loadMoviesCategories(prefs.getBaseUrl() + "/spider28273928/player_api4k.php?", username, password, "get_vod_categories");
            loadMovies(prefs.getBaseUrl() + "/spider28273928/player_api4k.php?", username, password, "get_vod_streams");
            loadSeriesCategories(prefs.getBaseUrl() + "/spider28273928/player_api4k.php?", username, password, "get_series_categories");
            loadSeries(prefs.getBaseUrl() + "/spider28273928/player_api4k.php?", username, password, "get_series");
            loadLastUpdates(ZalApp.decrypt(encryptedKey));
            loadPlayerImages(prefs.getBaseUrl()+"/spider28273928/getanimation.php?");
        }
    }

    /**
     * On failure nothing happens, and the stored movie categories are left as they were.
     */
    private void loadMoviesCategories(String postKey, String username, String
            password, String action) {
        Call<List<MoviesCategoriesModel>> getUser = apiService.getMoviesCategories(postKey, username, password, action, randomNonce());
        getUser.enqueue(new Callback<List<MoviesCategoriesModel>>() {
                       @Override
                       public void onFailure(Call<List<MoviesCategoriesModel>> call, Throwable t) {

                       }

                       @Override
                       public void onResponse(Call<List<MoviesCategoriesModel>> call, Response<List<MoviesCategoriesModel>> response) {
                           // Retrofit returns a null body for a non-2xx response, so such a
                           // response is dropped the same way as a failure.
                           List<MoviesCategoriesModel> movieCategories = response.body();
                           if (movieCategories != null) {
                               Log.i("ZalApp", "Movies Categories count " + movieCategories.size());
                               saveMoviesCategories(movieCategories);
                           }
                       }
                   }
        );
    }

    /**
     * Only this loader, loadSeries and loadLiveChannels publish a count. It is set before saving,
     * so observers can see it while the database write is still running.
     */
    private void loadMovies(String postKey, String username, String
            password, String action) {
        Call<List<MoviesModel>> getUser = apiService.getMovies(postKey, username, password, action, randomNonce());
        getUser.enqueue(new Callback<List<MoviesModel>>() {
                       @Override
                       public void onFailure(Call<List<MoviesModel>> call, Throwable t) {
                           // Only logs; stored movies and movieCount stay unchanged.
                           Log.e("mee", String.valueOf(t.getMessage()));
                       }

                       @Override
                       public void onResponse(Call<List<MoviesModel>> call, Response<List<MoviesModel>> response) {
                           List<MoviesModel> movies = response.body();
                           if (movies != null) {
                               Log.i("ZalApp", "Movies count " + movies.size());
                               movieCount.setValue(movies.size());
                               saveMovies(movies);
                           }
                       }
                   }
        );
    }

    /**
     * Passed as the last argument of every list request. A new Random is created on each call.
     */
    private int randomNonce() {
        Random rand = new Random();

        // Random integer from 5 to 1000
        return rand.nextInt(996) + 5;
    }

    /**
     * Unlike the list loaders, it sends only the endpoint address, with no credentials or nonce.
     */
    private void  loadPlayerImages(String postKey) {
        Call<List<PlayerImage>> playerImagesCall = apiService.getPlayerImages(postKey);
        playerImagesCall.enqueue(new Callback<List<PlayerImage>>() {
                       @Override
                       public void onFailure(Call<List<PlayerImage>> call, Throwable t) {
                           Log.e("test", String.valueOf(t.getMessage()));
                       }

                       @Override
                       public void onResponse(Call<List<PlayerImage>> call, Response<List<PlayerImage>> response) {
                           List<PlayerImage> playerImages = response.body();
                           if (playerImages != null) {
                               Log.i("ZalApp", "playerImages count " + playerImages.size());
                               savePlayerImages(playerImages);
                           }
                       }
                   }
        );
    }

    private void loadSeriesCategories(String postKey, String username, String
            password, String action) {
        Call<List<SeriesCategoriesModel>> getUser = apiService.getSeriesCategories(postKey, username, password, action, randomNonce());
        getUser.enqueue(new Callback<List<SeriesCategoriesModel>>() {
                       @Override
                       public void onFailure(Call<List<SeriesCategoriesModel>> call, Throwable t) {

                       }

                       @Override
                       public void onResponse(Call<List<SeriesCategoriesModel>> call, Response<List<SeriesCategoriesModel>> response) {
                           List<SeriesCategoriesModel> seriesCategories = response.body();
                           if (seriesCategories != null) {
                               Log.i("ZalApp", "Series Categories count " + seriesCategories.size());
                               saveSeriesCategories(seriesCategories);
                           }
                       }
                   }
        );
    }

    private void loadSeries(String postKey, String username, String
            password, String action) {
        Call<List<SeriesModel>> getUser = apiService.getSeriesList(postKey, username, password, action, randomNonce());
        getUser.enqueue(new Callback<List<SeriesModel>>() {
                       @Override
                       public void onFailure(Call<List<SeriesModel>> call, Throwable t) {

                       }

                       @Override
                       public void onResponse(Call<List<SeriesModel>> call, Response<List<SeriesModel>> response) {
                           List<SeriesModel> series = response.body();
                           if (series != null) {
                               Log.i("ZalApp", "Series count " + series.size());
                               seriesCount.setValue(series.size());
                               saveSeries(series);
                           }
                       }
                   }
        );
    }

    /**
     * Takes one of two paths. When the channel table is empty, favorite categories are read first,
     * the table is replaced, and the favorites are written back over the new rows. Otherwise,
     * order and lock state are copied from the current snapshot into the incoming objects by
     * matching category id before replacement. Example: incoming id 7 meets a stored row with id 7
     * at order 3 and locked, so it keeps order 3 and stays locked.
     */
    private void saveLiveCategories(List<LiveCategoryModel> liveCategoryModels) {
        Thread thread = new Thread(){
            @Override
            public void run() {
                // super.run() on a Thread built without a Runnable does nothing; the work follows.
                super.run();
                // countLiveChannels sees whatever saveLiveChannels has done so far, since both run
                // on separate threads started from independent callbacks.
                if(db.dao().countLiveChannels() == 0){
                    List<LiveCategoryModel> liveCategoryModels1 = db.dao().getFavoriteLiveCategories();
                    db.dao().clearLiveCategories();
                    // toArray with a zero-length array lets the list allocate an array of the
                    // right size.
                    db.dao().insertLiveCategories(liveCategoryModels.toArray(new LiveCategoryModel[0]));
                    restoreLiveCategories(liveCategoryModels1);
                }
                else{
                    // Keep the user's order and lock state for categories that already exist
                    List<LiveCategoryModel> liveCategoryModels2 = db.dao().getLiveCategoriesSnapshot();
                    // The nested scan makes incoming-size times stored-size comparisons. A
                    // matching id copies the values, and if stored ids repeat, the last match
                    // wins.
                    for(LiveCategoryModel liveCate : liveCategoryModels){
                        String categoryID = liveCate.getCategoryId();
                        for(LiveCategoryModel liveCate2 : liveCategoryModels2){
                            // Stored rows need a non-null category id, or equals throws inside
                            // this thread.
                            if(liveCate2.getCategoryId().equals(categoryID)){
                                liveCate.setOrder(liveCate2.getOrder());
                                liveCate.setIsLocked(liveCate2.getIsLocked());
                            }
                        }
                    }
                    // On this path an empty list from the server leaves the current categories
                    // untouched. The empty-channel path instead clears them.
                    if(liveCategoryModels.size() > 0){
                        db.dao().clearLiveCategories();
                        db.dao().insertLiveCategories(liveCategoryModels.toArray(new LiveCategoryModel[0]));
                    }
                }
            }
        };
        thread.start();
    }

    /**
     * Favorites are read before the delete, which would otherwise lose them. updateChannels then
     * writes those saved rows back after the fresh ones are inserted.
     */
    private void saveLiveChannels(List<ChannelModel> channelModels) {
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                List<ChannelModel> channels = db.dao().getAllFavoriteChannels();
                db.dao().deleteAllLiveChannels();
                db.dao().insertChannels(channelModels.toArray(new ChannelModel[0]));
                restoreChannels(channels);
            }
        };

        thread.start();
    }

    /**
     * Plain replace: no user data is carried over for these entries.
     */
    private void saveLastUpdates(List<lastUpdateModel> lastUpdateModels) {
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                db.dao().deleteAllLastUpdates();
                db.dao().insertLastUpdates(lastUpdateModels.toArray(new lastUpdateModel[0]));
            }
        };

        thread.start();
    }

    private void savePlayerImages(List<PlayerImage> playerImages) {
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                db.dao().clearPlayerImages();
                db.dao().insertPlayerImages(playerImages.toArray(new PlayerImage[0]));
            }
        };

        thread.start();
    }

    /**
     * getRecentMovies is read before the delete and handed to restoreMovieFavorites. That method
     * reapplies play time, favorite flag and favorite category per stream id.
     */
    private void saveMovies(List<MoviesModel> movies) {
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                List<MoviesModel> moviesTemp = db.dao().getRecentMovies();
                db.dao().deleteAllMovies();
                db.dao().insertMovies(movies.toArray(new MoviesModel[0]));
                restoreMovieFavorites(moviesTemp);
            }
        };

        thread.start();
    }

    /**
     * The previously stored category rows are passed to updateMoviesCategories in one batch on the
     * same thread, straight after the insert, instead of on a separate restore thread.
     */
    private void saveMoviesCategories(List<MoviesCategoriesModel> movies) {
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                List<MoviesCategoriesModel> vodCategoriesModels = db.dao().getMoviesCategories();
                db.dao().clearMoviesCategories();
                db.dao().insertMoviesCategories(movies.toArray(new MoviesCategoriesModel[0]));
                db.dao().updateMoviesCategories(vodCategoriesModels.toArray(new MoviesCategoriesModel[0]));
            }
        };

        thread.start();
    }

    /**
     * Same order as saveMovies: snapshot, delete, insert, then restore favorite, selected episode,
     * play time and favorite category per series id.
     */
    private void saveSeries(List<SeriesModel> series) {
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                List<SeriesModel> seriesTemp = db.dao().getSeriesSnapshot();
                db.dao().deleteAllSeries();
                db.dao().insertSeries(series.toArray(new SeriesModel[0]));
                restoreSeriesFavorites(seriesTemp);
            }
        };

        thread.start();
    }

    /**
     * Same pattern as saveMoviesCategories, for series categories.
     */
    private void saveSeriesCategories(List<SeriesCategoriesModel> series) {
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                List<SeriesCategoriesModel> seriesCategoriesModels = db.dao().getSeriesCategories();
                db.dao().clearSeriesCategories();
                db.dao().insertSeriesCategories(series.toArray(new SeriesCategoriesModel[0]));
                db.dao().updateSeriesCategories(seriesCategoriesModels.toArray(new SeriesCategoriesModel[0]));
            }
        };

        thread.start();
    }

    /**
     * Runs on yet another thread, started from the save thread only after the insert has returned,
     * so the new rows exist before updates begin. The same holds for the other restore methods.
     */
    private void restoreChannels(List<ChannelModel> channels){
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                db.dao().updateChannels(channels.toArray(new ChannelModel[0]));
            }
        };
        thread.start();
    }

    /**
     * Makes one update call per saved movie, so the cost grows with the number of rows
     * getRecentMovies returned.
     */
    private void restoreMovieFavorites(List<MoviesModel> movies){
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                for(MoviesModel movie : movies){
                    db.dao().updateMovie(movie.getStreamId(),movie.getPlayerTime(),movie.getFavorite(),movie.getFav_cat_id());
                }
            }
        };
        thread.start();
    }

    private void restoreSeriesFavorites(List<SeriesModel> series){
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                for(SeriesModel s : series){
                    db.dao().updateSeries(s.getSeriesId(),s.getFavorite(),s.getSelectedEpisod(),s.getPlayerTime(),s.getFav_cat_id());
                }
            }
        };
        thread.start();
    }

    /**
     * Reached only from the empty-channel path of saveLiveCategories.
     */
    private void restoreLiveCategories(List<LiveCategoryModel> liveCategories){
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                db.dao().updateLiveCategories(liveCategories.toArray(new LiveCategoryModel[0]));
            }
        };
        thread.start();
    }

    /**
     * Live categories are saved through the branching logic in saveLiveCategories rather than a
     * plain replace.
     */
    private void loadLiveCategories(String postKey, String username, String
            password, String action) {
        Call<List<LiveCategoryModel>> getUser = apiService.getLiveCategories(postKey, username, password, action, randomNonce());
        getUser.enqueue(new Callback<List<LiveCategoryModel>>() {
                       @Override
                       public void onFailure(Call<List<LiveCategoryModel>> call, Throwable t) {

                       }

                       @Override
                       public void onResponse(Call<List<LiveCategoryModel>> call, Response<List<LiveCategoryModel>> response) {
                           List<LiveCategoryModel> liveCategories = response.body();
                           if (liveCategories != null) {
                               Log.i("ZalApp", "Live Categories count " + liveCategories.size());
                               saveLiveCategories(liveCategories);
                           }
                       }
                   }
        );
    }

    /**
     * The count is set before saveLiveChannels starts, so observers can see it while the old
     * channels are still in the table.
     */
    private void loadLiveChannels(String postKey, String username, String
            password, String action) {
        Call<List<ChannelModel>> getUser = apiService.getLiveChannels(postKey, username, password, action, randomNonce());
        getUser.enqueue(new Callback<List<ChannelModel>>() {
                       @Override
                       public void onFailure(Call<List<ChannelModel>> call, Throwable t) {

                       }

                       @Override
                       public void onResponse(Call<List<ChannelModel>> call, Response<List<ChannelModel>> response) {
                           List<ChannelModel> channels = response.body();
                           if (channels != null) {
                               Log.i("ZalApp", "Live Channels count " + channels.size());
                               liveChannelCount.setValue(channels.size());
                               saveLiveChannels(channels);
                           }
                       }
                   }
        );
    }

    /**
     * Takes the already decrypted address as its only argument.
     */
    private void  loadLastUpdates(String postKey) {
        Call<List<lastUpdateModel>> lastUpdateModelsCall = apiService.getLastUpdates(postKey);
        lastUpdateModelsCall.enqueue(new Callback<List<lastUpdateModel>>() {
                       @Override
                       public void onFailure(Call<List<lastUpdateModel>> call, Throwable t) {
                           Log.e("test", String.valueOf(t.getMessage()));
                       }

                       @Override
                       public void onResponse(Call<List<lastUpdateModel>> call, Response<List<lastUpdateModel>> response) {
                           List<lastUpdateModel> lastUpdateModels = response.body();
                           if (lastUpdateModels != null) {
                               Log.i("ZalApp", "LastUpdate count " + lastUpdateModels.size());
                               saveLastUpdates(lastUpdateModels);
                           }
                       }
                   }
        );
    }

    /**
     * Runs the same deletions as the push-message handler, but on a background thread against the
     * database from ZalApp. It returns before they finish, and nothing signals completion.
     */
    public void clearAllTables(){
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                db.dao().clearLiveCategories();
                db.dao().deleteAllLiveChannels();
                db.dao().deleteAllMovies();
                db.dao().clearMoviesCategories();
                db.dao().deleteAllSeries();
                db.dao().clearSeriesCategories();
                db.dao().deleteOtherTables();
            }
        };
        thread.start();
    }
}
