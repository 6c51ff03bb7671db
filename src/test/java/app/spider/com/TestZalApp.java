package app.spider.com;

import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

/**
 * ZalApp as the device starts it: the manifest's FirebaseInitProvider runs before Application.onCreate
 * there, and Robolectric starts no provider by itself (robolectric.properties names this class).
 */
public class TestZalApp extends ZalApp {
    @Override
    public void onCreate() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.thespidertv.app.firebaseinitprovider");
        super.onCreate();
    }
}
