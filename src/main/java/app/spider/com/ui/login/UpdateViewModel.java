package app.spider.com.ui.login;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u;

import app.spider.com.ZalApp;
import app.spider.com.network.ApiService;
import app.spider.com.prefs.PrefManager;
import app.spider.com.data.model.update.UpdateModel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import g.c.a.c.k.l_2;

import p.f_2;
import p.t;

/**
 * Fetches Firebase Remote Config, then update info from the configured path, and publishes the
 * result through updateState.
 */
public class UpdateViewModel extends ViewModel {

    public UpdateModel updateInfo;
    private ApiService appStorage;
    private PrefManager appPrefs;

    private FirebaseRemoteConfig remoteConfig;
    u<UpdateState> updateState = new u<>();

    public UpdateViewModel() {
        appStorage = ZalApp.getApiService();
        appPrefs = ZalApp.getPreferences();
        remoteConfig = FirebaseRemoteConfig.getInstance();
        fetchRemoteConfig();
    }

    private void loadUpdateConfig() {
        String path = remoteConfig.getString("path");
        String update = remoteConfig.getString("update");

        // An empty path fetches the config again right away, repeating until a non-empty path
        // arrives.
        if (!path.isEmpty()) {
            appPrefs.setUpdatePath(path);
            appPrefs.setUpdateConfig(update);

            Log.e("checkUpdate", path);
            Log.e("checkUpdate", update);
            Log.e("checkUpdate", "if");

            fetchUpdate();
        } else {
            Log.e("checkUpdate", "else");
            fetchRemoteConfig();
        }
    }

    private void fetchUpdate() {
        appStorage
            .getUpdate(appPrefs.getUpdatePath())
            .b0(new f_2<UpdateModel>() {
                @Override
                public void a(@NonNull p.d<UpdateModel> call, @NonNull Throwable t) {
                    UpdateState state = new UpdateState();
                    // Failure sets g, which keeps Login from auto-starting.
                    state.g = true;
                    updateState.m(state);
                }

                @Override
                public void b(@NonNull p.d<UpdateModel> call, @NonNull t<UpdateModel> response) {
                    updateInfo = response.a();

                    if (updateInfo != null) {
                        int versionCode = updateInfo.getVersion();
                        Log.e("VersionOnServer", String.valueOf(versionCode));
                        // Example: 40000103 shows the update dialog; 40000102 or lower continues
                        // to login.
                        if (versionCode > 40000102) {
                           UpdateState state = new UpdateState();
                           state.a = true;
                           updateState.m(state);
                        } else {
                           UpdateState state = new UpdateState();
                           state.b = true;
                           updateState.m(state);
                        }
                    }
                }
            });
    }

    private void fetchRemoteConfig() {
        // A zero interval requests fresh values from the server on every fetch.
        remoteConfig.fetch(0L)
            .c(task -> onConfigFetched(task));
    }

    private void onConfigFetched(l_2 task) {
        if (task.r()) {
            remoteConfig.a();
            loadUpdateConfig();
        }
    }
}
