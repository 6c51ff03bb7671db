/*
 * Singleton gateway between screens and two data sources, an HTTP API and a local database.
 * Network methods return a MutableLiveData that is set to a loading Resource at once and later
 * replaced by a success or error Resource when the enqueued call calls back, so callers observe
 * the result instead of waiting for it. Database writes run on freshly started threads and return
 * nothing, while reads either return observable LiveData from the DAO or query synchronously. init
 * must run before getInstance, which otherwise throws, and each init call replaces the shared
 * instance.
 */
package app.spider.com.remote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.spider.com.data.db.ZalDB;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.TrailerModel;
import app.spider.com.data.model.VPNServer;
import app.spider.com.data.model.favorite.FavoriteCategory;
import app.spider.com.data.model.filter.FilterModel;
import app.spider.com.data.model.guide.Epg;
import app.spider.com.data.model.lastUpdateModel;
import app.spider.com.data.model.liveChannels.ChannelModel;
import app.spider.com.data.model.liveChannels.RecordResponse;
import app.spider.com.data.model.localChannels.LocalChannelModel;
import app.spider.com.data.model.login.LoginCodeBody;
import app.spider.com.data.model.login.LoginResponse;
import app.spider.com.data.model.login.MacResponse;
import app.spider.com.network.ApiService;
import app.spider.com.prefs.PrefManager;

import com.google.android.exoplayer2.util.Log;

import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the API client, preferences and database handed to init; every public method works through
 * one of these three.
 */
public class AppRepository {
    /**
     * Set only by init and null until then, which getInstance turns into an exception.
     */
    private static AppRepository instance;
    /**
     * Preference store; in this class only getVpnServers reads from it, for the stored user name
     * and password.
     */
    private PrefManager vpn;
    private ApiService api;
    private ZalDB database;

    private AppRepository(ApiService apiService, PrefManager prefManager, ZalDB database) {
        this.api = apiService;
        this.vpn = prefManager;
        this.database = database;
    }

    /**
     * Returns the instance built by the latest init call and throws if init has never run, so
     * start-up code must call init before any screen asks for the repository.
     */
    public static AppRepository getInstance() {
        if (instance == null) {
            throw new RuntimeException("Must call init first.");
        }
        return instance;
    }

    // Random value from 5 to 1000, sent along with the login request
    private int randomInt() {
        return new Random().nextInt(996) + 5;
    }

    /**
     * Replaces any existing instance, so references obtained earlier from getInstance keep the old
     * collaborators.
     */
    public static void init(ApiService apiService, PrefManager prefManager, ZalDB database) {
        instance = new AppRepository(apiService, prefManager, database);
    }

    /**
     * The flag is set on the passed object on the caller's thread, then the whole object is
     * persisted through updateChannels on a new thread; the method returns before the write
     * finishes and a failed write is not reported back.
     */
    public void addFavorite(ChannelModel m) {
        m.setFavorite(1);
        new Thread(){
            @Override
            public void run() {
                super.run();
                database.getAppDao().updateChannels(m);
            }
        }.start();
    }

    /**
     * Mirror of addFavorite with flag 0; both write the full ChannelModel, so any other field
     * changed on m is saved as well.
     */
    public void removeFavorite(ChannelModel m) {
        m.setFavorite(0);
        new Thread(){
            @Override
            public void run() {
                super.run();
                database.getAppDao().updateChannels(m);
            }
        }.start();
    }

    public void deleteCategory(FavoriteCategory m) {
        new Thread(){
            @Override
            public void run() {
                super.run();
                database.getAppDao().deleteFavoriteCategories(m);
            }
        }.start();
    }

    public void removeLocalChannel(LocalChannelModel m) {
        new Thread(){
            @Override
            public void run() {
                super.run();
                database.getAppDao().deleteLocalChannels(m);
            }
        }.start();
    }

    /**
     * Deletes live channels, movies, series and live categories in that order on one background
     * thread; favorite categories and local channels are not among the tables cleared here.
     */
    public void clearData() {
        new Thread(){
            @Override
            public void run() {
                super.run();
                database.getAppDao().deleteAllLiveChannels();
                database.getAppDao().deleteAllMovies();
                database.getAppDao().deleteAllSeries();
                database.getAppDao().clearLiveCategories();
            }
        }.start();
    }

    /**
     * Sends the MAC to the API's getMacInfo endpoint and emits success only when a body arrives
     * with status "success"; a missing body or any other status gives the generic error.
     */
    public LiveData<Resource<MacResponse>> loginWithMac(String url, String mac) {
        MutableLiveData<Resource<MacResponse>> data = new MutableLiveData<>();
        // LiveData.setValue is only allowed on the main thread, so this and the other network
        // methods must be called from it; the loading value is set before returning, so an
        // observer attached right after the call sees it before any result.
        data.setValue(Resource.loading(null));
        api.getMacInfo(url, mac).enqueue(new Callback<MacResponse>() {
            @Override
            public void onFailure(Call<MacResponse> call, Throwable t) {
                data.setValue(Resource.error("Connection Error", null));
            }

            @Override
            public void onResponse(Call<MacResponse> call, Response<MacResponse> response) {
                MacResponse r = response.body();
                if (r != null && r.getStatus().equals("success")) {
                    data.setValue(Resource.success(r));
                } else
                    data.setValue(Resource.error("Error happened", null));
            }
        });
        return data;
    }


    /**
     * Runs the DAO query synchronously on the calling thread and returns the list directly, unlike
     * the other reads here, which return LiveData.
     */
    public List<ChannelModel> getChannels() {
        return database.getAppDao().getUnlockedChannels();
    }

    /**
     * Fetches guide data for one stream and date; a received body is published as success and a
     * transport failure as Connection Error.
     */
    public LiveData<Resource<Epg>> getEpg(String url, String username, String password, String stream_id, String date) {
        MutableLiveData<Resource<Epg>> data = new MutableLiveData<>();
        data.setValue(Resource.loading(null));
        api.getEpg(url, username, password, stream_id, date).enqueue(new Callback<Epg>() {
            @Override
            public void onFailure(Call<Epg> call, Throwable t) {
                data.setValue(Resource.error("Connection Error", null));
            }

            @Override
            public void onResponse(Call<Epg> call, Response<Epg> response) {
                Epg epg = response.body();
                if (epg != null) {
                    data.setValue(Resource.success(epg));
                }
            }
        });
        return data;
    }

    public LiveData<Resource<FilterModel>> getFilters(String url, String token) {
        MutableLiveData<Resource<FilterModel>> data = new MutableLiveData<>();
        data.setValue(Resource.loading(null));
        api.getFilters(url, token).enqueue(new Callback<FilterModel>() {
            @Override
            public void onFailure(Call<FilterModel> call, Throwable t) {
                data.setValue(Resource.error("Connection Error", null));
            }

            @Override
            public void onResponse(Call<FilterModel> call, Response<FilterModel> response) {
                FilterModel m = response.body();
                if (m != null) {
                    data.setValue(Resource.success(m));
                }
            }
        });

        return data;
    }

    /**
     * Maps the selector to a type filter: 0 gives movie, 1 series, 2 live, and any other value,
     * such as -1 or 3, returns updates of all types.
     */
    public LiveData<List<lastUpdateModel>> getLastUpdates(int i) {
            if (i == 0){
                return database.getAppDao().observeLastUpdatesForType("movie");
            } else if(i == 1){
                return database.getAppDao().observeLastUpdatesForType("series");
            } else if(i == 2){
                return database.getAppDao().observeLastUpdatesForType("live");
            }else
                return database.getAppDao().observeAllLastUpdates();
    }

    public LiveData<List<LocalChannelModel>> getLocalChannels() {
        return database.getAppDao().observeLocalChannels();
    }

    /**
     * Unpacks code, mac, udi and token from the body into separate request parameters. Success
     * needs userInfo present with auth equal to 1; a body that fails that check surfaces the
     * server's own status text as the error message, and a missing body gives Data Error.
     */
    public LiveData<Resource<LoginResponse>> loginWithCode(String url, LoginCodeBody body) {
        MutableLiveData<Resource<LoginResponse>> data = new MutableLiveData<>();
        data.setValue(Resource.loading(null));

        api.activateDevice(url, body.getCode(), body.getMac(), body.getUdi(), body.getToken()).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                data.setValue(Resource.error("Connection Error", null));
            }

            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoginResponse r = response.body();
                if (r != null) {
                    if (r.getUserInfo() != null && r.getUserInfo().getAuth() == 1) {
                        data.setValue(Resource.success(r));
                    } else
                        data.setValue(Resource.error(r.getStatus(), null));
                } else
                    data.setValue(Resource.error("Data Error", null));
            }
        });

        return data;
    }

    /**
     * Calls the API's loginWithMac endpoint; any response without authorised userInfo, including a
     * missing body, collapses into the single activation error message.
     */
    public LiveData<Resource<LoginResponse>> activateMac(String url, String mac) {
        MutableLiveData<Resource<LoginResponse>> data = new MutableLiveData<>();
        data.setValue(Resource.loading(null));
        api.loginWithMac(url, mac).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                data.setValue(Resource.error("Connection Error", null));
            }

            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoginResponse r = response.body();
                if (r != null && r.getUserInfo() != null && r.getUserInfo().getAuth() == 1) {
                    data.setValue(Resource.success(r));
                } else
                    data.setValue(Resource.error("Your Mac Activation Code is not Active", null));
            }
        });
        return data;
    }

    public LiveData<Resource<LoginResponse>> loginUser(String url, String username, String password) {
        MutableLiveData<Resource<LoginResponse>> data = new MutableLiveData<>();
        data.setValue(Resource.loading(null));
        // A fresh number from randomInt is generated for each request.
        api.loginUser(url, username, password, randomInt()).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                data.setValue(Resource.error("Connection Error", null));
            }

            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoginResponse r = response.body();
                // A null body emits an error value.
                if (r != null) {
                    // Authorisation is judged only by userInfo.auth being 1, so a body without
                    // userInfo also counts as bad credentials.
                    if (r.getUserInfo() != null && r.getUserInfo().getAuth() == 1)
                        data.setValue(Resource.success(r));
                    else
                        data.setValue(Resource.error("Invalid userName or password", null));
                } else
                    data.setValue(Resource.error("Data Error", null));
            }
        });
        return data;
    }

    /**
     * Publishes success only for a body whose status is "success"; a transport failure gives
     * Connection Error.
     */
    public LiveData<Resource<RecordResponse>> getRecord(String url) {
        MutableLiveData<Resource<RecordResponse>> data = new MutableLiveData<>();
        data.setValue(Resource.loading(null));
        api.getRecords(url).enqueue(new Callback<RecordResponse>() {
            @Override
            public void onFailure(Call<RecordResponse> call, Throwable t) {
                data.setValue(Resource.error("Connection Error", null));
            }

            @Override
            public void onResponse(Call<RecordResponse> call, Response<RecordResponse> response) {
                RecordResponse r = response.body();
                if (r != null && r.getStatus().equals("success")) {
                    data.setValue(Resource.success(r));
                }
            }
        });
        return data;
    }

    /**
     * A missing body is reported as No Trailer Available rather than as a connection problem.
     */
    public LiveData<Resource<TrailerModel>> getTrailer(String url, String token) {
        MutableLiveData<Resource<TrailerModel>> data = new MutableLiveData<>();
        data.setValue(Resource.loading(null));
        api.getTrailer(url, token).enqueue(new Callback<TrailerModel>() {
            @Override
            public void onFailure(Call<TrailerModel> call, Throwable t) {
                data.setValue(Resource.error("Connection Error", null));
                // String.valueOf keeps the logged text non-null when the throwable carries no
                // message.
                Log.e("Throwable", String.valueOf(t.getMessage()));
            }

            @Override
            public void onResponse(Call<TrailerModel> call, Response<TrailerModel> response) {
                TrailerModel r = response.body();
                if (r != null) {
                    data.setValue(Resource.success(r));
                } else
                    data.setValue(Resource.error("No Trailer Available", null));
            }
        });
        return data;
    }

    /**
     * The user name and password come from the preferences, read at the moment of the call, and
     * are sent along with the URL.
     */
    public LiveData<Resource<List<VPNServer>>> getVpnServers(String url) {
        MutableLiveData<Resource<List<VPNServer>>> data = new MutableLiveData<>();
        data.setValue(Resource.loading(null));
        api.getVpnServers(url, vpn.getUserName(), vpn.getPassword()).enqueue(new Callback<List<VPNServer>>() {
            @Override
            public void onFailure(Call<List<VPNServer>> call, Throwable t) {
                data.setValue(Resource.error("Connection Error", null));
                Log.e("Throwable", String.valueOf(t.getMessage()));
            }

            @Override
            public void onResponse(Call<List<VPNServer>> call, Response<List<VPNServer>> response) {
                List<VPNServer> r = response.body();
                if (r != null) {
                    data.setValue(Resource.success(r));
                } else
                    data.setValue(Resource.error("No Trailer Available", null));
            }
        });
        return data;
    }

    /**
     * Returns the raw response body with no Resource wrapper and no loading value, so the LiveData
     * stays empty until the response arrives; for an unsuccessful HTTP status Retrofit's body() is
     * null and that null is published. The observer receives the OkHttp ResponseBody and must read
     * or close it.
     */
    public LiveData<ResponseBody> getStreamInfo(String url) {
        MutableLiveData<ResponseBody> data = new MutableLiveData<>();

        api.fetchRawPlaylist(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                data.setValue(response.body());
            }
        });
        return data;
    }

}
