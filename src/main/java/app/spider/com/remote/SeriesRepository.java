/*
 * Series-side repository built like the other singletons: init stores the API client and database,
 * and getInstance returns the instance or throws. Favorite changes set the flag on the model and
 * write it on a background thread. getEpisodes fetches an episode list, publishes it at once and,
 * in parallel, rewrites the stored episodes of that series while carrying over each episode's
 * saved player time; getRecordedChannels only fetches and publishes.
 */
package app.spider.com.remote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.spider.com.data.db.ZalDB;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.recordedChannel.RecordedChannel;
import app.spider.com.data.model.series.Episodes.EpisodeModel;
import app.spider.com.data.model.series.SeriesModel;
import app.spider.com.network.ApiService;
import app.spider.com.prefs.PrefManager;

import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesRepository {
    private static SeriesRepository instance;
    private ApiService api;
    private ZalDB database;

    private SeriesRepository(ApiService apiService, PrefManager preferences, ZalDB dataBase) {
        this.api = apiService;
        this.database = dataBase;
    }

    public static SeriesRepository getInstance() {
        if (instance == null) {
            throw new RuntimeException("Must call init first.");
        }

        return instance;
    }

    // Random value from 5 to 1000, sent along with the episodes request
    private int randomInt() {
        return new Random().nextInt(996) + 5;
    }

    public static void init(ApiService apiService, PrefManager prefManager, ZalDB database) {
        instance = new SeriesRepository(apiService, prefManager, database);
    }

    /**
     * The flag changes on the caller's thread before the background updateSeries call, so the
     * object already reads as favorite while the write is pending.
     */
    public void addFavorite(SeriesModel m) {
        m.setFavorite(1);
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.getAppDao().updateSeries(m);
            }
        }.start();
    }

    public void removeFavorite(SeriesModel m) {
        m.setFavorite(0);
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.getAppDao().updateSeries(m);
            }
        }.start();
    }

    public LiveData<Resource<List<EpisodeModel>>> getEpisodes(String ipAddress, String userName, String password,
                                                              String actionName, String seriesId) {
        MutableLiveData<Resource<List<EpisodeModel>>> episodes = new MutableLiveData<>();
        episodes.setValue(Resource.loading(null));
        api.getEpisodes(ipAddress, userName, password, actionName, seriesId, randomInt()).enqueue(new Callback<List<EpisodeModel>>() {
            @Override
            public void onFailure(Call<List<EpisodeModel>> call, Throwable t) {
                episodes.setValue(Resource.error("Can't get Episodes", null));
            }

            @Override
            public void onResponse(Call<List<EpisodeModel>> call, Response<List<EpisodeModel>> response) {
                List<EpisodeModel> body = response.body();
                if (body != null) {
                    // Replace the stored episodes, keeping their saved playback positions
                    new Thread() {
                        @Override
                        public void run() {
                            // Order matters: the old rows are read before the delete so their
                            // player times survive, and positions are written back only after the
                            // insert, so the new rows exist to receive them. A non-numeric
                            // seriesId makes Integer.valueOf throw here, before the delete,
                            // leaving the stored rows untouched.
                            List<EpisodeModel> episodeModels = database.getAppDao().getEpisodesBySeries(Integer.valueOf(seriesId));
                            database.getAppDao().deleteEpisodesBySeries(Integer.valueOf(seriesId));
                            database.getAppDao().insertEpisodes(body.toArray(new EpisodeModel[0]));
                            for (EpisodeModel m : episodeModels) {
                                database.getAppDao().updateEpisodePlayerTime(m.getId(), m.getPlayerTime());
                            }
                        }
                    }.start();
                    // Success is published without waiting for the database thread, so observers
                    // get the network list, and a database read started right after may still see
                    // the old rows.
                    episodes.setValue(Resource.success(body));
                } else {
                    episodes.setValue(Resource.error("Can't get Episodes", null));
                }
            }
        });
        return episodes;
    }

    /**
     * Fetches recordings for the given domain; nothing is written to the database.
     */
    public LiveData<Resource<List<RecordedChannel>>> getRecordedChannels(String domain) {
        MutableLiveData<Resource<List<RecordedChannel>>> data = new MutableLiveData<>();
        data.setValue(Resource.loading(null));
        api.getRecordedChannels(domain).enqueue(new Callback<List<RecordedChannel>>() {
            @Override
            public void onFailure(Call<List<RecordedChannel>> call, Throwable t) {
                data.setValue(Resource.error("Can't get Recorded", null));
            }

            @Override
            public void onResponse(Call<List<RecordedChannel>> call, Response<List<RecordedChannel>> response) {
                List<RecordedChannel> body = response.body();
                if (body != null)
                    data.setValue(Resource.success(body));
            }
        });
        return data;
    }

}
