/*
 * Backs the settings screen with two operations. One wipes the cached channel, movie, series and
 * category tables from the local database on a background thread. The other fetches the VPN server
 * list through the shared repository as observable data. Both dependencies come from
 * application-wide singletons when the model is constructed.
 */
package app.spider.com.ui.newSettings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.spider.com.ZalApp;
import app.spider.com.remote.AppRepository;
import app.spider.com.data.db.ZalDB;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.VPNServer;

import java.util.List;

public class SettingsViewModel extends ViewModel {

    private AppRepository repository;

    private ZalDB database;

    public SettingsViewModel() {
        ZalApp.getPreferences();
        this.repository = AppRepository.getInstance();
        database = ZalApp.getDatabase();
    }

    /**
     * Returns at once and gives no signal when the deletes finish, so a caller cannot tell when
     * the tables are empty. Channels, movies and series are each cleared just before their
     * categories, and favourite categories are cleared last.
     */
    public void clearDatabase(){
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.getAppDao().deleteAllLiveChannels();
                database.getAppDao().clearLiveCategories();
                database.getAppDao().deleteAllMovies();
                database.getAppDao().clearMoviesCategories();
                database.getAppDao().deleteAllSeries();
                database.getAppDao().clearSeriesCategories();
                database.getAppDao().clearFavoriteCategories();
            }
        }.start();
    }


    public LiveData<Resource<List<VPNServer>>> loadVpnServers() {

        // The repository supplies the LiveData, so observers receive Resource wrappers around the
        // server list as the request progresses.
        return repository.getVpnServers("https://vpn-api.example/servers/getvpn.php");
    }
}
