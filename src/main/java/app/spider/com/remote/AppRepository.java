package app.spider.com.remote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.u;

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

import g.c.a.b.p1.r;

import java.util.List;
import java.util.Random;

import m.h0;

import p.d;
import p.f_2;
import p.t;

/**
 * Holds the API, preferences and database for the whole process. Most LiveData methods below set a
 * loading value before the request is sent, so observers see loading first.
 */
public class AppRepository {
    private static AppRepository instance;
    private PrefManager vpn;
    private ApiService api;
    private ZalDB database;

    private AppRepository(ApiService apiService, PrefManager prefManager, ZalDB database) {
        this.api = apiService;
        this.vpn = prefManager;
        this.database = database;
    }

    /**
     * init must run before this, or it throws. Each call returns the instance from the most recent
     * init.
     */
    public static AppRepository getInstance() {
        if (instance == null) {
            throw new RuntimeException("Must call init first.");
        }
        return instance;
    }

    // Random value from 5 to 1000, sent along with the login request
    private int randomInt() {
        // nextInt(996) yields 0 to 995, so a draw of 0 sends 5 and a draw of 995 sends 1000.
        return new Random().nextInt(996) + 5;
    }

    /**
     * Each call builds a new instance, and callers still holding the old one keep its api, prefs
     * and database.
     */
    public static void init(ApiService apiService, PrefManager prefManager, ZalDB database) {
        instance = new AppRepository(apiService, prefManager, database);
    }

    /**
     * The flag changes on the caller's object at once. The row is written later on a new thread
     * with no completion signal, so a read right after may still see the old row.
     */
    public void addFavorite(ChannelModel m) {
        m.setFavorite(1);
        new Thread(){
            @Override
            public void run() {
                super.run();
                database.getAppDao().updateChannel(m);
            }
        }.start();
    }

    /**
     * Same pattern as addFavorite, storing 0 instead of 1.
     */
    public void removeFavorite(ChannelModel m) {
        m.setFavorite(0);
        new Thread(){
            @Override
            public void run() {
                super.run();
                database.getAppDao().updateChannel(m);
            }
        }.start();
    }

    /**
     * The call returns before the delete has run.
     */
    public void deleteCategory(FavoriteCategory m) {
        new Thread(){
            @Override
            public void run() {
                super.run();
                database.getAppDao().deleteFavoriteCategory(m);
            }
        }.start();
    }

    public void removeLocalChannel(LocalChannelModel m) {
        new Thread(){
            @Override
            public void run() {
                super.run();
                database.getAppDao().deleteLocalChannel(m);
            }
        }.start();
    }

    /**
     * Clears channels, movies, series and categories in this order on one thread, and returns
     * before any of them finish.
     */
    public void clearData() {
        new Thread(){
            @Override
            public void run() {
                super.run();
                database.getAppDao().clearChannels();
                database.getAppDao().clearMovies();
                database.getAppDao().clearSeries();
                database.getAppDao().clearCategories();
            }
        }.start();
    }

    /**
     * A null body or a status other than "success" ends in an error Resource.
     */
    public LiveData<Resource<MacResponse>> loginWithMac(String url, String mac) {
        u<Resource<MacResponse>> data = new u<>();
        data.m(Resource.loading(null));
        api.getMacInfo(url, mac).b0(new f_2<MacResponse>() {
            @Override
            public void a(d<MacResponse> call, Throwable t) {
                data.m(Resource.error("Connection Error", null));
            }

            @Override
            public void b(d<MacResponse> call, t<MacResponse> response) {
                MacResponse r = response.a();
                if (r != null && r.getStatus().equals("success")) {
                    data.m(Resource.success(r));
                } else
                    data.m(Resource.error("Error happened", null));
            }
        });
        return data;
    }


    public List<ChannelModel> getChannels() {
        return database.getAppDao().getAllChannels();
    }

    public LiveData<Resource<Epg>> getEpg(String url, String username, String password, String stream_id, String date) {
        u<Resource<Epg>> data = new u<>();
        data.m(Resource.loading(null));
        api.getEpg(url, username, password, stream_id, date).b0(new f_2<Epg>() {
            @Override
            public void a(d<Epg> call, Throwable t) {
                data.m(Resource.error("Connection Error", null));
            }

            @Override
            public void b(d<Epg> call, t<Epg> response) {
                Epg epg = response.a();
                // A null body emits nothing more, so loading stays the last value.
                if (epg != null) {
                    data.m(Resource.success(epg));
                }
            }
        });
        return data;
    }

    public LiveData<Resource<FilterModel>> getFilters(String url, String token) {
        u<Resource<FilterModel>> data = new u<>();
        data.m(Resource.loading(null));
        api.getFilters(url, token).b0(new f_2<FilterModel>() {
            @Override
            public void a(d<FilterModel> call, Throwable t) {
                data.m(Resource.error("Connection Error", null));
            }

            @Override
            public void b(d<FilterModel> call, t<FilterModel> response) {
                FilterModel m = response.a();
                // A null body emits nothing more, so loading stays the last value.
                if (m != null) {
                    data.m(Resource.success(m));
                }
            }
        });

        return data;
    }

    /**
     * 0 selects movies, 1 series and 2 live. Any other value, including negatives, returns every
     * type.
     */
    public LiveData<List<lastUpdateModel>> getLastUpdates(int i) {
            if (i == 0){
                return database.getAppDao().getLastUpdatesByType("movie");
            } else if(i == 1){
                return database.getAppDao().getLastUpdatesByType("series");
            } else if(i == 2){
                return database.getAppDao().getLastUpdatesByType("live");
            }else
                return database.getAppDao().getAllLastUpdates();
    }

    public LiveData<List<LocalChannelModel>> getLocalChannels() {
        return database.getAppDao().getLocalChannels();
    }

    /**
     * A missing body gives "Data Error". A body without auth == 1 gives an error carrying the
     * server's status text.
     */
    public LiveData<Resource<LoginResponse>> loginWithCode(String url, LoginCodeBody body) {
        u<Resource<LoginResponse>> data = new u<>();
        data.m(Resource.loading(null));

        api.activateDevice(url, body.getCode(), body.getMac(), body.getUdi(), body.getToken()).b0(new f_2<LoginResponse>() {
            @Override
            public void a(d<LoginResponse> call, Throwable t) {
                data.m(Resource.error("Connection Error", null));
            }

            @Override
            public void b(d<LoginResponse> call, t<LoginResponse> response) {
                LoginResponse r = response.a();
                if (r != null) {
                    if (r.getUserInfo() != null && r.getUserInfo().getAuth() == 1) {
                        data.m(Resource.success(r));
                    } else
                        data.m(Resource.error(r.getStatus(), null));
                } else
                    data.m(Resource.error("Data Error", null));
            }
        });

        return data;
    }

    /**
     * A null body, a missing user info or an auth other than 1 all map to the same activation
     * message.
     */
    public LiveData<Resource<LoginResponse>> activateMac(String url, String mac) {
        u<Resource<LoginResponse>> data = new u<>();
        data.m(Resource.loading(null));
        api.loginWithMac(url, mac).b0(new f_2<LoginResponse>() {
            @Override
            public void a(d<LoginResponse> call, Throwable t) {
                data.m(Resource.error("Connection Error", null));
            }

            @Override
            public void b(d<LoginResponse> call, t<LoginResponse> response) {
                LoginResponse r = response.a();
                if (r != null && r.getUserInfo() != null && r.getUserInfo().getAuth() == 1) {
                    data.m(Resource.success(r));
                } else
                    data.m(Resource.error("Your Mac Activation Code is not Active", null));
            }
        });
        return data;
    }

    public LiveData<Resource<LoginResponse>> loginUser(String url, String username, String password) {
        u<Resource<LoginResponse>> data = new u<>();
        data.m(Resource.loading(null));
        // A new value from 5 to 1000 is drawn for each login.
        api.loginUser(url, username, password, randomInt()).b0(new f_2<LoginResponse>() {
            @Override
            public void a(d<LoginResponse> call, Throwable t) {
                data.m(Resource.error("Connection Error", null));
            }

            @Override
            public void b(d<LoginResponse> call, t<LoginResponse> response) {
                LoginResponse r = response.a();
                // A null body emits nothing more, so loading stays the last value.
                if (r != null) {
                    if (r.getUserInfo() != null && r.getUserInfo().getAuth() == 1)
                        data.m(Resource.success(r));
                    else
                        data.m(Resource.error("Invalid userName or password", null));
                }
            }
        });
        return data;
    }

    public LiveData<Resource<RecordResponse>> getRecord(String url) {
        u<Resource<RecordResponse>> data = new u<>();
        data.m(Resource.loading(null));
        api.getRecords(url).b0(new f_2<RecordResponse>() {
            @Override
            public void a(d<RecordResponse> call, Throwable t) {
                data.m(Resource.error("Connection Error", null));
            }

            @Override
            public void b(d<RecordResponse> call, t<RecordResponse> response) {
                RecordResponse r = response.a();
                // A null body or a non-success status emits nothing more.
                if (r != null && r.getStatus().equals("success")) {
                    data.m(Resource.success(r));
                }
            }
        });
        return data;
    }

    public LiveData<Resource<TrailerModel>> getTrailer(String url, String token) {
        u<Resource<TrailerModel>> data = new u<>();
        data.m(Resource.loading(null));
        api.getTrailer(url, token).b0(new f_2<TrailerModel>() {
            @Override
            public void a(d<TrailerModel> call, Throwable t) {
                data.m(Resource.error("Connection Error", null));
                r.f("Throwable", t.getMessage());
            }

            @Override
            public void b(d<TrailerModel> call, t<TrailerModel> response) {
                // This local named r obscures the imported type r for the rest of the method, so
                // r.f cannot be called here without qualifying the type.
                TrailerModel r = response.a();
                if (r != null) {
                    data.m(Resource.success(r));
                } else
                    data.m(Resource.error("No Trailer Available", null));
            }
        });
        return data;
    }

    public LiveData<Resource<List<VPNServer>>> getVpnServers(String url) {
        u<Resource<List<VPNServer>>> data = new u<>();
        data.m(Resource.loading(null));
        // Credentials come from the stored preferences, not from the caller.
        api.getVpnServers(url, vpn.getUserName(), vpn.getPassword()).b0(new f_2<List<VPNServer>>() {
            @Override
            public void a(d<List<VPNServer>> call, Throwable t) {
                data.m(Resource.error("Connection Error", null));
                r.f("Throwable", t.getMessage());
            }

            @Override
            public void b(d<List<VPNServer>> call, t<List<VPNServer>> response) {
                // This local named r obscures the imported type r for the rest of the method, so
                // r.f cannot be called here without qualifying the type.
                List<VPNServer> r = response.a();
                if (r != null) {
                    data.m(Resource.success(r));
                } else
                    data.m(Resource.error("No Trailer Available", null));
            }
        });
        return data;
    }

    /**
     * No loading value is set and a failure emits nothing, so observers hear only from a response.
     * A response without a body posts null.
     */
    public LiveData<h0> getStreamInfo(String url) {
        u<h0> data = new u<>();

        api.fetchRawPlaylist(url).b0(new f_2<h0>() {
            @Override
            public void a(d<h0> call, Throwable t) {

            }

            @Override
            public void b(d<h0> call, t<h0> response) {
                data.m(response.a());
            }
        });
        return data;
    }

}
