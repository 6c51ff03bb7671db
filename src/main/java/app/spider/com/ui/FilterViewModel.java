package app.spider.com.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.spider.com.ZalApp;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.login.LoginCodeBody;
import app.spider.com.data.model.login.LoginResponse;
import app.spider.com.prefs.PrefManager;
import app.spider.com.remote.AppRepository;

/**
 * The view model that the login, live, guide and VOD screens share. Each screen observes the
 * results it asks for; the work goes through AppRepository.
 */
public class FilterViewModel extends ViewModel {

    private final AppRepository repository = AppRepository.getInstance();
    private final PrefManager prefs = ZalApp.getPreferences();

    private final MediatorLiveData<Resource<LoginResponse>> loginResult = new MediatorLiveData<>();
    private LiveData<Resource<LoginResponse>> loginSource;

    public LiveData<Resource<LoginResponse>> getLoginResult() {
        return loginResult;
    }

    /**
     * Activates the device with the code on the panel that the base_url setting names. A new
     * request replaces the one before it.
     */
    public void loginWithCode(LoginCodeBody body) {
        if (loginSource != null) loginResult.removeSource(loginSource);
        loginSource = repository.loginWithCode(prefs.getBaseUrl() + "/spider28273928/activation.php?", body);
        loginResult.addSource(loginSource, loginResult::setValue);
    }
}
