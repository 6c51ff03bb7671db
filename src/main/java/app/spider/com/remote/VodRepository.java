/*
 * Movie-side repository with the same init and getInstance singleton and the same
 * background-thread favorite writes as the other repositories. Its two fetch methods call
 * different API endpoints, getSeriesInfo and getVodInfo, but both decode into VodInfo and apply
 * one rule: success only when the body and its info part are present, No Info otherwise, and
 * Connection Error on transport failure.
 */
package app.spider.com.remote;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.spider.com.data.db.ZalDB;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.movies.MoviesModel;
import app.spider.com.data.model.vodInfo.VodInfo;
import app.spider.com.network.ApiService;
import app.spider.com.prefs.PrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VodRepository {
    private static VodRepository instance;
    private ApiService api;
    private ZalDB database;

    private VodRepository(ApiService apiService, PrefManager prefManager, ZalDB database) {
        this.api = apiService;
        this.database = database;
    }

    public static VodRepository getInstance() {
        if (instance == null) {
            throw new RuntimeException("Must call init first.");
        }
        return instance;
    }

    public static void init(ApiService apiService, PrefManager prefManager, ZalDB database) {
        instance = new VodRepository(apiService, prefManager, database);
    }

    /**
     * The flag is set on the caller's thread and the whole MoviesModel is saved by updateMovies on
     * a new thread; the method neither waits for nor reports the write.
     */
    public void addFavorite(MoviesModel m) {
        m.setFavorite(1);
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.getAppDao().updateMovies(m);
            }
        }.start();
    }

    public void removeFavorite(MoviesModel m) {
        m.setFavorite(0);
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.getAppDao().updateMovies(m);
            }
        }.start();
    }

    /**
     * Passes domain, name, type, id and path straight through to getSeriesInfo; the failure path
     * also logs the throwable message, turned into a string even when it is null.
     */
    public LiveData<Resource<VodInfo>> getVodInfo(String domain, String name, String type, String id, String path) {
        MutableLiveData<Resource<VodInfo>> liveData = new MutableLiveData<>();
        liveData.setValue(Resource.loading(null));
        api.getSeriesInfo(domain, name, type, id, path).enqueue(new Callback<VodInfo>() {
            @Override
            public void onFailure(Call<VodInfo> call, Throwable t) {
                liveData.setValue(Resource.error("Connection Error", null));
                Log.e("onFailure", String.valueOf(t.getMessage()));
            }

            @Override
            public void onResponse(Call<VodInfo> call, Response<VodInfo> response) {
                VodInfo r = response.body();
                if (r != null && r.getInfo() != null) {
                    liveData.setValue(Resource.success(r));
                } else
                    liveData.setValue(Resource.error("No Info", null));
            }
        });
        return liveData;
    }

    /**
     * Same result rule as getVodInfo, but sends server address, credentials, action name and
     * stream id to the API's getVodInfo endpoint, and failures are not logged.
     */
    public LiveData<Resource<VodInfo>> getVodData(String ipAddress, String userName, String password, String actionName, String vodStreamId) {
        MutableLiveData<Resource<VodInfo>> response = new MutableLiveData<>();
        response.setValue(Resource.loading(null));
        api.getVodInfo(ipAddress, userName, password, actionName, vodStreamId).enqueue(new Callback<VodInfo>() {
            @Override
            public void onFailure(Call<VodInfo> call, Throwable t) {
                response.setValue(Resource.error("Connection Error", null));
            }

            @Override
            public void onResponse(Call<VodInfo> call, Response<VodInfo> response1) {
                VodInfo r = response1.body();
                if (r != null && r.getInfo() != null) {
                    response.setValue(Resource.success(r));
                } else
                    response.setValue(Resource.error("No Info", null));
            }
        });
        return response;
    }
}
