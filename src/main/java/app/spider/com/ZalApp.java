/*
 * Sets up process-wide services once at startup and offers static helpers for storage, device
 * checks, locale and focus behaviour. onCreate builds the logging HTTP client, the Retrofit
 * ApiService and the Room database, then passes them with the shared PrefManager to three
 * repositories, and static getters expose the same objects elsewhere. The storage helpers check
 * candidate folders in a fixed order and pick the first with enough usable space. saveStream uses
 * that choice when no USB mass storage device is attached. The UI helpers attach focus listeners,
 * toggle the soft keyboard and change the active locale.
 */
package app.spider.com;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.spider.com.data.db.ZalDB;
import app.spider.com.remote.AppRepository;
import app.spider.com.remote.SeriesRepository;
import app.spider.com.remote.VodRepository;
import app.spider.com.network.ApiService;
import app.spider.com.prefs.PrefManager;
import app.spider.com.ui.Decryptor;
import app.spider.com.utils.LocaleHelper;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.EncodeUtils;
import com.facebook.stetho.Stetho;
import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.FileSystem;
import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.fs.UsbFileOutputStream;
import com.github.mjdev.libaums.partition.Partition;
import com.google.android.gms.cast.framework.CastContext;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.thespidertv.app.R;

import com.google.android.gms.common.GoogleApiAvailability;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ZalApp extends Application {

    /**
     * Assigned at the start of onCreate; getContext dereferences it, so any static helper that
     * reaches getContext before then throws a NullPointerException.
     */
    private static ZalApp instance;
    private static ApiService apiService;
    private static ZalDB database;
    /**
     * Created lazily by getPreferences and shared with every repository from onCreate on.
     */
    private static PrefManager preferences;

    /**
     * Relative path joined onto each root returned by getStorageRoots inside getStorageDirs.
     */
    private static String storageFolder = "Android/data/com.thespidertv.app/Spider Tv";

    /**
     * Runs the input through Decryptor, turns the result into a string, Base64-decodes that and
     * builds the final string from the decoded bytes; any exception along the way is printed and
     * an empty string is returned.
     */
    public static String decrypt(String encodedString) {
        String decoded = "";
        try {
            Decryptor cipher = new Decryptor();
            String decoded1 = new String(EncodeUtils.base64Decode(new String(cipher.decrypt(encodedString))));
            decoded = decoded1;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return decoded;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so instance and the static preferences are not
        // set yet; a PrefManager is built straight from the incoming base context to read the
        // saved language.
        PrefManager prefs = new PrefManager(base);
        super.attachBaseContext(LocaleHelper.setLocale(base, prefs.getLanguage()));
        // Called after super.attachBaseContext so the base context is in place when MultiDex
        // installs the extra dex files.
        MultiDex.install(this);
    }

    private void createDocumentsDir() {
        File documents = new File(Environment.DIRECTORY_DOCUMENTS);
    }

    /**
     * Opens the keyboard only when the field gains focus. Because a view holds one focus listener,
     * this replaces any listener already set, including one from animateFocus.
     */
    public static void showKeyboardOnFocus(final EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) showSoftInput(editText.getContext());
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must follow the assignment of instance, because getPreferences creates the shared
        // PrefManager through getContext.
        applyLocale(this, getPreferences().getLanguage());

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, not only headers.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();

        Stetho.initializeWithDefaults(this);

        // A single ApiService instance is built here and reused through getApiService; Gson
        // converts the JSON bodies.
        apiService = new Retrofit.Builder()
                .baseUrl("http://www.google.com")
                .client(client)
                // Callbacks run on the main thread, where the LiveData they feed is set.
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);

        RoomDatabase.Builder<ZalDB> b = Room.databaseBuilder(this, ZalDB.class, "zal");
        // Migrations chain the schema from version 1 to 9; if the stored version has no path to
        // the current one and no fallback is set, Room throws when the database is opened.
        b.addMigrations(ZalDB.MIGRATION_1_2, ZalDB.MIGRATION_2_3, ZalDB.MIGRATION_3_4, ZalDB.MIGRATION_4_5, ZalDB.MIGRATION_5_6, ZalDB.MIGRATION_6_7, ZalDB.MIGRATION_7_8, ZalDB.MIGRATION_8_9);
        // Lets DAO calls run on the UI thread without Room's main-thread check throwing.
        b.allowMainThreadQueries();
        database = b.build();

        // These three must run after the database and ApiService exist, and all three receive the
        // same instances.
        AppRepository.init(getApiService(), getPreferences(), database);
        VodRepository.init(getApiService(), getPreferences(), database);
        SeriesRepository.init(getApiService(), getPreferences(), database);

        Utils.init(this);

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        createDocumentsDir();
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * Order matters to callers. The public Movies subfolder comes first, then the folder under
     * each extra root. A folder that neither exists nor can be created is left out, so the list
     * can be empty.
     */
    public static List<File> getStorageDirs() {
        File[] storageRoots = getStorageRoots();
        List<File> storageDirs = new ArrayList<>();
        File moviesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Spider Tv");
        if (moviesDir.exists() || moviesDir.mkdirs()) storageDirs.add(moviesDir);
        if (storageRoots != null) {
            for (File root : storageRoots) {
                File storageDir = new File(root, storageFolder);
                if (!storageDir.exists()) {
                    if (!storageDir.mkdirs())
                        continue;
                }
                storageDirs.add(storageDir);
            }
        }
        Uri uri = Uri.parse("/storage/emulated/0/Movies/Spider Tv/");
        return storageDirs;
    }

    /**
     * Reports usable bytes of the Movies folder only above 50,000,000; for example 40,000,000
     * usable returns 0, as does a folder that could not be created.
     */
    public static Long getFreeSpace() {
        File moviesDir = getMoviesDir();
        if (moviesDir == null) return 0L;
        if(moviesDir.getUsableSpace() > 50000000L) return moviesDir.getUsableSpace();
        return 0L;
    }

    /**
     * Filters out self and emulated, because the primary volume is already covered by the public
     * Movies folder. Returns null when /storage is missing; listFiles itself may also return null.
     */
    public static File[] getStorageRoots() {
        File storage = new File("/storage");
        if (storage.exists()) return storage.listFiles((file, name) -> !name.equals("self") && !name.equals("emulated"));
        return null;

    }

    /**
     * Adds 0.5 before the int cast to round to nearest; with density 2.75, 10 dp gives 27.5 + 0.5
     * = 28.0, so 28 px.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density + 0.5f);

    }

    public static ZalDB getDatabase() {
        return database;
    }

    /**
     * A device without a touchscreen always yields 2; otherwise the value comes from the
     * device_type integer resource, which may vary with resource qualifiers.
     */
    public static int getDeviceType(Context ctx) {
        boolean touch = ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
        int type = ctx.getResources().getInteger(R.integer.device_type);
        return touch ? type : 2;
    }

    public static PrefManager getPreferences() {
        if (preferences == null) preferences = new PrefManager(getContext());
        return preferences;
    }

    /**
     * Returns null, after logging, when the folder is missing and cannot be created; getFreeSpace
     * checks for that.
     */
    public static File getMoviesDir() {
        File moviesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Spider Tv");
        if (!moviesDir.exists())
            if (!moviesDir.mkdirs()) {
                Log.e("ERROR", "Directory not created");
                moviesDir = null;
            }
        return moviesDir;
    }

    public static ApiService getApiService() {
        return apiService;
    }

    /**
     * Returns the first folder in getStorageDirs order whose usable space exceeds the request plus
     * a 2,000,000-byte margin. For a 100,000,000-byte request, a folder needs more than
     * 102,000,000 bytes; it returns null when none qualifies.
     */
    public static File findDirWithSpace(long requiredSpace) {
        for (File dir : getStorageDirs()) {
            if(2000000L + requiredSpace < dir.getUsableSpace())
                return dir;
        }
        return null;
    }

    /**
     * Requires device type 0 and a Play services result of 0, the success code. getSharedInstance
     * throws when casting cannot initialise, and that case returns false whatever the earlier
     * check gave.
     */
    public static Boolean isCastSupported(Context context) {
        Boolean isEnabled = getDeviceType(context) == 0 && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
        try {
            CastContext castContext = CastContext.getSharedInstance(context);
        } catch (Exception e) {
            return false;
        }
        return isEnabled;
    }

    public static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Logs each folder's path and usable space, stopping at the first with more than 50,000,000
     * bytes.
     */
    public static boolean hasFreeSpace() {
        for (File dir : getStorageDirs()) {
            Log.i("FilesInfo", String.valueOf(dir.getAbsolutePath()));
            Log.i("FilesInfo", String.valueOf(dir.getUsableSpace()));
            if(dir.getUsableSpace() > 50000000L) return true;
        }
        return false;

    }

    /**
     * Same margin rule as findDirWithSpace, returning only whether such a folder exists.
     */
    public static boolean hasSpaceFor(long requiredSpace) {
        for (File dir : getStorageDirs()) {
            if(2000000L + requiredSpace < dir.getUsableSpace())
                return true;
        }
        return false;

    }

    /**
     * Names the file from the folder name plus the current time in milliseconds. When any USB mass
     * storage device is present it writes to that device. Otherwise it streams to the folder
     * chosen by findDirWithSpace. Exceptions are printed, not thrown.
     */
    public static void saveStream(ResponseBody responseBody, String foldername, Context context) {
        String fileName = foldername + "_" + String.valueOf(System.currentTimeMillis()) + ".mp4";
        UsbMassStorageDevice[] devices = UsbMassStorageDevice.getMassStorageDevices(context);
        if (devices.length > 0) {
            // Only the first reported device is used, even when several are attached.
            UsbMassStorageDevice device = devices[0];
            try {

                // before interacting with a device you need to call init()!
                device.init();

                // Only uses the first partition on the device
                Partition fs = device.getPartitions().get(0);


                // The capacity and space values below are logged only; they do not decide whether
                // the write goes ahead.
                FileSystem currentFs = fs.getFileSystem();
                Log.d("ZapApp", "Capacity: " + currentFs.getCapacity());
                Log.d("ZapApp", "Occupied Space: " + currentFs.getOccupiedSpace());
                Log.d("ZapApp", "Free Space: " + currentFs.getFreeSpace());
                Log.d("ZapApp", "Chunk size: " + currentFs.getChunkSize());


                UsbFile root = currentFs.getRootDirectory();
                // create a file in root
                UsbFile newFile = root.createFile(fileName);
                try (OutputStream out = new UsbFileOutputStream(newFile)) {
                    // bytes() reads the whole response into memory before writing, unlike the
                    // chunked copy used for local storage.
                    out.write(responseBody.bytes());
                }


            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on success and failure alike, so the device and the response body are
                // closed on every USB path.
                device.close();
                responseBody.close();
            }
        } else {
            try {
                // contentLength is -1 when the server sends no length, which lowers the space
                // check in findDirWithSpace to a bare 1,999,999-byte margin.
                long size = responseBody.contentLength();
                File foldernameFile = new File(findDirWithSpace(size), fileName);

                InputStream inputStream = null;
                OutputStream outputStream = null;

                try {
                    // Copies 4096 bytes at a time, so memory use stays flat for large bodies.
                    byte[] fileReader = new byte[4096];
                    inputStream = responseBody.byteStream();
                    outputStream = new FileOutputStream(foldernameFile);
                    while (true) {
                        int read = inputStream.read(fileReader);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(fileReader, 0, read);
                    }
                    outputStream.flush();
                    outputStream.close();
                    // Asks the media scanner to index the new file so media apps can list it; the
                    // callback only logs.
                    MediaScannerConnection.scanFile(context,
                            new String[]{foldernameFile.getPath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    Log.i("TAG", "Finished scanning " + path);
                                }
                            });
                    Log.e("saveRecordedFile", "ok");
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Raises and enlarges the view while it has focus and restores it when focus is lost.
     *
     * @param v view on which is focus event applied
     */
    public static void animateFocus(View v) {
        // Both animator sets are built once per view and reused on every focus change: up to
        // elevation 20 and 1.2 scale, then back to 0 and 1.0, each over 200 ms.
        ObjectAnimator pushUpAnim = ObjectAnimator.ofFloat(v, "elevation", 20.0f);
        ObjectAnimator scaleUpXAnim = ObjectAnimator.ofFloat(v, "scaleX", 1.2f);
        ObjectAnimator scaleUpYAnim = ObjectAnimator.ofFloat(v, "scaleY", 1.2f);
        pushUpAnim.setDuration(200);
        scaleUpXAnim.setDuration(200);
        scaleUpYAnim.setDuration(200);
        AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.play(pushUpAnim).with(scaleUpXAnim).with(scaleUpYAnim);

        ObjectAnimator pushDownAnim = ObjectAnimator.ofFloat(v, "elevation", 0f);
        ObjectAnimator scaleDownXAnim = ObjectAnimator.ofFloat(v, "scaleX", 1.0f);
        ObjectAnimator scaleDownYAnim = ObjectAnimator.ofFloat(v, "scaleY", 1.0f);
        pushDownAnim.setDuration(200);
        scaleDownXAnim.setDuration(200);
        scaleDownYAnim.setDuration(200);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(pushDownAnim).with(scaleDownXAnim).with(scaleDownYAnim);

        // Replaces any focus listener already on the view, such as one set by showKeyboardOnFocus.
        v.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                scaleUp.start();
            } else {
                scaleDown.start();
            }
        });
    }

    /**
     * Changes both the JVM default locale and the activity's resource configuration, so later
     * string lookups through those resources use the new language.
     */
    public static void setAppLocale(Activity activity, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);

        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Same steps as setAppLocale but on the Application's resources; called in onCreate with the
     * saved language.
     */
    private void applyLocale(Application application, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = application.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);

        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }


    /**
     * toggleSoftInput flips the keyboard's current state instead of only opening it, passing the
     * forced-show flag for the opening case.
     */
    public static void showSoftInput(Context context) {
        ((InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Maps letter variants onto one form so that differently spelled text compares equal. The
     * first two steps use regex character classes, while the last does a literal replacement. A
     * null argument throws.
     */
    public static String normalizeArabic(String original) {

        // Normalize Hamza
        String normalized = original.replaceAll("[\u0623\u0625\u0622]", "\u0627");

        // Normalize Alef Maksura
        normalized = normalized.replaceAll("[\u0649]", "\u064a");

        // Normalize Teh Marbutta
        normalized = normalized.replace("\u0629", "\u0647");

        return normalized;
    }
}
