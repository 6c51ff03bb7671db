/*
 * Runs the update check and publishes each outcome to Login as an UpdateState. Remote config is
 * fetched and activated first. Its path value is saved with the update value in PrefManager, then
 * passed to the API's checkUpdate call, whose answer becomes updateAvailable, upToDate or failed.
 * updateInfo keeps the response body for the download step.
 */
package app.spider.com.ui.login;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.spider.com.ZalApp;
import app.spider.com.network.ApiService;
import app.spider.com.prefs.PrefManager;
import app.spider.com.data.model.update.UpdateModel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.gms.tasks.Task;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateViewModel extends ViewModel {

    public UpdateModel updateInfo;
    private ApiService appStorage;
    private PrefManager appPrefs;

    private FirebaseRemoteConfig remoteConfig;
    MutableLiveData<UpdateState> updateState = new MutableLiveData<>();

    public UpdateViewModel() {
        appStorage = ZalApp.getApiService();
        appPrefs = ZalApp.getPreferences();
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Started at construction, so the check begins as soon as Login first requests this
        // ViewModel.
        fetchRemoteConfig();
    }

    private void loadUpdateConfig() {
        String path = remoteConfig.getString("path");
        String update = remoteConfig.getString("update");

        // An empty path saves nothing and fetches the config again, repeating until the path is
        // non-empty.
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
            .checkUpdate(appPrefs.getUpdatePath())
            .enqueue(new Callback<UpdateModel>() {
                @Override
                public void onFailure(@NonNull Call<UpdateModel> call, @NonNull Throwable t) {
                    UpdateState state = new UpdateState();
                    // Failure sets failed, which keeps Login from auto-starting.
                    state.failed = true;
                    updateState.setValue(state);
                }

                @Override
                public void onResponse(@NonNull Call<UpdateModel> call, @NonNull Response<UpdateModel> response) {
                    // The kept body holds the ABI-specific download URLs that startUpdateDownload
                    // reads later.
                    updateInfo = response.body();

                    if (updateInfo != null) {
                        int versionCode = updateInfo.getVersion();
                        Log.e("VersionOnServer", String.valueOf(versionCode));
                        // Any server version above this constant means an update; equal or lower
                        // counts as up to date.
                        if (versionCode > 40000102) {
                           UpdateState state = new UpdateState();
                           state.updateAvailable = true;
                           updateState.setValue(state);
                        } else {
                           UpdateState state = new UpdateState();
                           state.upToDate = true;
                           updateState.setValue(state);
                        }
                    } else {
                        // A response without a body is treated like a failed request.
                        UpdateState state = new UpdateState();
                        state.failed = true;
                        updateState.setValue(state);
                    }
                }
            });
    }

    private void fetchRemoteConfig() {
        // A minimum fetch interval of 0 makes each call fetch from the server rather than reuse
        // cached values.
        remoteConfig.fetch(0L)
            .addOnCompleteListener(task -> onConfigFetched(task));
    }

    /**
     * A failed fetch ends the chain with no state posted, so Login stays on its spinner.
     */
    private void onConfigFetched(Task task) {
        if (task.isSuccessful()) {
            remoteConfig.activate();
            loadUpdateConfig();
        }
    }
}
