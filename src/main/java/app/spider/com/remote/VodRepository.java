package app.spider.com.remote;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.u;

import app.spider.com.data.db.ZalDB;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.movies.MoviesModel;
import app.spider.com.data.model.vodInfo.VodInfo;
import app.spider.com.network.ApiService;
import app.spider.com.prefs.PrefManager;

import p.d;
import p.f_2;
import p.t;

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
     * The flag changes on the caller's object at once. The movie row is written later on a new
     * thread, and the call returns before that write.
     */
    public void addFavorite(MoviesModel m) {
        m.setFavorite(1);
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.getAppDao().updateMovie(m);
            }
        }.start();
    }

    /**
     * Same pattern as addFavorite, storing 0 instead of 1.
     */
    public void removeFavorite(MoviesModel m) {
        m.setFavorite(0);
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.getAppDao().updateMovie(m);
            }
        }.start();
    }

    /**
     * A body without info counts as an error, not as a success with empty data.
     */
    public LiveData<Resource<VodInfo>> getVodInfo(String domain, String name, String type, String id, String path) {
        u<Resource<VodInfo>> liveData = new u<>();
        liveData.m(Resource.loading(null));
        api.getSeriesInfo(domain, name, type, id, path).b0(new f_2<VodInfo>() {
            @Override
            public void a(d<VodInfo> call, Throwable t) {
                liveData.m(Resource.error("Connection Error", null));
                Log.e("onFailure", t.getMessage());
            }

            @Override
            public void b(d<VodInfo> call, t<VodInfo> response) {
                VodInfo r = response.a();
                if (r != null && r.getInfo() != null) {
                    liveData.m(Resource.success(r));
                } else
                    liveData.m(Resource.error("No Info", null));
            }
        });
        return liveData;
    }

    public LiveData<Resource<VodInfo>> getVodData(String ipAddress, String userName, String password, String actionName, String vodStreamId) {
        u<Resource<VodInfo>> response = new u<>();
        response.m(Resource.loading(null));
        api.getVodInfo(ipAddress, userName, password, actionName, vodStreamId).b0(new f_2<VodInfo>() {
            @Override
            public void a(d<VodInfo> call, Throwable t) {
                response.m(Resource.error("Connection Error", null));
            }

            @Override
            public void b(d<VodInfo> call, t<VodInfo> response1) {
                VodInfo r = response1.a();
                // As in getVodInfo, a body without info is reported as "No Info".
                if (r != null && r.getInfo() != null) {
                    response.m(Resource.success(r));
                } else
                    response.m(Resource.error("No Info", null));
            }
        });
        return response;
    }
}
