package app.spider.com.ui.newSettings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.c0;

import app.spider.com.ZalApp;
import app.spider.com.remote.AppRepository;
import app.spider.com.data.db.ZalDB;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.VPNServer;

import java.util.List;

public class SettingsViewModel extends c0 {

    private AppRepository repository;

    private ZalDB database;

    public SettingsViewModel() {
        ZalApp.getPreferences();
        this.repository = AppRepository.getInstance();
        database = ZalApp.getDatabase();
    }

    /**
     * The deletes run on a new thread, so this method returns before the tables are empty.
     * Favorites are deleted along with the channel, movie and series data.
     */
    public void clearDatabase(){
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.getAppDao().deleteAllChannels();
                database.getAppDao().deleteAllCategories();
                database.getAppDao().deleteAllMovies();
                database.getAppDao().deleteAllMovieCategories();
                database.getAppDao().deleteAllSeries();
                database.getAppDao().deleteAllSeriesCategories();
                database.getAppDao().deleteAllFavorites();
            }
        }.start();
    }


    /**
     * Each call hands the fixed server-list URL to the repository. Nothing is cached in this
     * class.
     */
    public LiveData<Resource<List<VPNServer>>> loadVpnServers() {

        return repository.getVpnServers("https://vpn-api.example/servers/getvpn.php");
    }
}
