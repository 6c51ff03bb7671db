/*
 * Runs the start screen: an update check first, then sign-in by activation code. The UpdateState
 * stream from UpdateViewModel drives it. An available update leads through a dialog, storage
 * permission, a DownloadManager download polled on a background thread, an install-permission
 * check and a signature check before the installer opens. An up-to-date result calls startApp,
 * which logs in with the saved code, shows the code field, or plays the intro video whose end
 * reveals the field. Login results come from FilterViewModel; success stores the session in
 * PrefManager and moves to HomeActivity.
 */
package app.spider.com.ui.login;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import app.spider.com.ZalApp;
import app.spider.com.prefs.PrefManager;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.login.LoginCodeBody;
import app.spider.com.data.model.login.LoginResponse;
import app.spider.com.ui.FilterViewModel;
import app.spider.com.ui.home.HomeActivity;
import app.spider.com.ui.skipLogin.SkipLoginActivity;
import app.spider.com.utils.LocaleHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.video.VideoListener;
import com.thespidertv.app.R;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.C;

/**
 * Listens to its own intro player only for the end of playback; every other Player and
 * VideoListener callback is left empty.
 */
public class Login extends AppCompatActivity implements Player.EventListener, VideoListener{

    @BindView(R.id.tv_Login_code)
    TextView tv_Login_code;
    @BindView(R.id.tv_reTray)
    TextView tv_reTray;
    @BindView(R.id.progressText)
    TextView progressText;
    @BindView(R.id.ed_code)
    EditText ed_code;

    @BindView(R.id.loginCodeLayout)
    LinearLayout loginCodeLayout;
    @BindView(R.id.loginLoadingView)
    ProgressBar loginLoadingView;
    @BindView(R.id.video_view)
    SimpleExoPlayerView playerView;

    /**
     * Assigned only by playIntro and set back to null by releasePlayer, so it is null whenever no
     * intro player exists.
     */
    private SimpleExoPlayer player;
    private PrefManager appPrefs;

    private FilterViewModel loginViewModel;
    private UpdateViewModel updateViewModel;
    /**
     * Firebase token read from preferences just before each login request and sent with it.
     */
    String loginId;
    /**
     * Taken from the fromActivity intent extra; when true, startApp shows the saved code in the
     * field instead of logging in automatically.
     */
    Boolean fromActivity = false;

    File apkFile; // this file used as signal inside install permission request
    /**
     * Request code for the unknown-sources settings screen; onActivityResult matches it to resume
     * the install.
     */
    private int installRequestCode = 11251;

    /**
     * Shared with the polling thread started by startDownload, which queries the download by
     * downloadId.
     */
    DownloadManager downloadManager;
    long downloadId;
    public String deviceType;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the saved language before any resources load, so strings and
        // layouts resolve in that locale.
        super.attachBaseContext(LocaleHelper.setLocale(base, ZalApp.getPreferences().getLanguage()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZalApp.setAppLocale(this, ZalApp.getPreferences().getLanguage());
        // Device type 0 gets the phone layout with free orientation; types 1 and 2 both get the TV
        // layout. deviceType later sizes the renew dialog.
        switch (ZalApp.getDeviceType(this)) {
            case 0: {
                //mobile
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                deviceType = "mobile";
                setContentView(R.layout.activity_login_phone);
                break;
            }
            case 1:
            case 2: {
                //TV
                deviceType = "tv";
                setContentView(R.layout.activity_login_tv);
                break;
            }
        }


        // Binding must follow setContentView, since it looks up the views of whichever layout was
        // set.
        ButterKnife.bind(this);

        fromActivity = getIntent().getBooleanExtra("fromActivity", false);
        appPrefs = ZalApp.getPreferences();
        loginViewModel =
                ViewModelProviders.of(this).get(FilterViewModel.class);

        // Every login state, LOADING included, reaches handleLoginResource while this activity is
        // at least started.
        loginViewModel.getLoginResult().observe(this, this::handleLoginResource);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Automatic login waits for this check: handleUpdateState calls startApp only once the
        // check reports upToDate.
        checkForUpdate();
    }

    /**
     * Non-cancelable, so the dialog can only be left through its button, which leads to
     * downloadApk.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getResources().getString(R.string.updateDialog_title));
        builder.setMessage(getResources().getString(R.string.updateDialog_message));
        builder.setCancelable(false);

        builder.setPositiveButton(getResources().getString(R.string.updateDialog_btn), this::onUpdateClicked);

        builder.show();
    }

    /**
     * Returns whether a connected network exists. When there is none, it switches the screen to
     * the retry state: retry label shown, spinner and code field hidden, and a general error
     * toast. Callers stop their work on false.
     */
    private boolean checkNetwork() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        if(isConnected){
            return true;
        } else {
            tv_reTray.setVisibility(View.VISIBLE);
            loginLoadingView.setVisibility(View.GONE);
            loginCodeLayout.setVisibility(View.GONE);
            FancyToast.makeText(this, getResources().getString(R.string.general_error), 1, 3).show();
            return false;
        }
    }

    /**
     * Starts the download once WRITE_EXTERNAL_STORAGE is held. Without it, it asks through
     * EasyPermissions with request code 1; the AfterPermissionGranted(1) annotation makes
     * EasyPermissions call this method again after the grant, which then passes the check.
     */
    @AfterPermissionGranted(1)
    private void downloadApk(){
        String[] p = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, p)) {

            startUpdateDownload();
        } else {
            EasyPermissions.requestPermissions(this, "", 1, p);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to EasyPermissions so it can rerun the annotated downloadApk on grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Enqueues the APK into the public Downloads folder over Wi-Fi or mobile data but not while
     * roaming, then polls its progress on a new thread. The thread loops until the query reports
     * STATUS_SUCCESSFUL, posting each reading to updateState through runOnUiThread, since LiveData
     * setValue must run on the main thread.
     */
    private void startDownload(String url){
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle(ZalApp.getContext().getResources().getString(R.string.app_name))
                .setDescription("spiderTvUpdate");

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "spiderTvUpdate.apk");
        downloadManager = (DownloadManager) ZalApp.getContext().getSystemService(Context.DOWNLOAD_SERVICE);

        downloadId = downloadManager.enqueue(request);


        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean downloading = true;

                while (downloading) {

                    DownloadManager.Query q = new DownloadManager.Query();
                    q.setFilterById(downloadId);

                    Cursor cursor = downloadManager.query(q);
                    // The query is filtered to the single enqueued id, so the first row is that
                    // download.
                    cursor.moveToFirst();
                    int bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                    // On success the loop ends after this pass. The downloaded state, carrying the
                    // file from the local URI, is queued to the main thread before this pass's
                    // last progress update, so handleUpdateState starts the install first.
                    if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        final String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        Log.i("Update Progress: ", "success");
                        Log.i("Update Progress: ", localUri);
                        downloading = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UpdateState state = new UpdateState();
                                state.downloaded = true;
                                state.file = new File(Uri.parse(localUri).getPath());
                                updateViewModel.updateState.setValue(state);
                            }
                        });
                    }
                    // The 100L makes the multiplication long: 30,000,000 bytes times 100 is
                    // 3,000,000,000, past the int range. Example: 5,000,000 of 20,000,000 bytes
                    // gives 25.
                    int progress_new = (int) ((bytes_downloaded * 100L) / bytes_total);
                    final int finalProgress_new = progress_new;
                    cursor.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UpdateState state = new UpdateState();
                            state.downloading = true;
                            state.progress = finalProgress_new;
                            updateViewModel.updateState.setValue(state);
                        }

                    });
                }
            }
        }).start();
    }

    /**
     * Converts dp to pixels with rounding: 450 dp at density 2.0 gives 900 + 0.5 = 900.5,
     * truncated to 900.
     */
    private int dpToPx(int dp) {
        float density = this.getResources().getDisplayMetrics().density;
        return (int)((float)dp * density + 0.5F);
    }

    /**
     * Sends the code with the device MAC address, Android ID and the saved Firebase token; the
     * result arrives through the observer set in onCreate.
     */
    private void requestLogin(String mac_code){
        loginId = appPrefs.getFirebaseToken();
        loginViewModel.loginWithCode(new LoginCodeBody(mac_code, DeviceUtils.getMacAddress(), DeviceUtils.getAndroidID(), loginId));
    }

    /**
     * On Android O and later the app needs the install-unknown-apps permission. If it is missing,
     * the settings screen for this package opens and onActivityResult resumes the install; earlier
     * versions install directly.
     */
    private void checkInstallPermission() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            boolean canInstall = getPackageManager().canRequestPackageInstalls();

            if (!canInstall) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                                .setData(Uri.parse(String.format("package:%s", "com.thespidertv.app"))),
                        installRequestCode);
            } else {
                installApk();
            }
        } else {
            installApk();
        }
    }

    /**
     * Plays the bundled intro full-screen without controls. The raw resource is opened once up
     * front, and RawResourceDataSourceFactory hands that same source to the media source. This
     * activity is added as listener so onPlayerStateChanged can swap the video for the code field
     * when playback ends.
     */
    private void playIntro() {
        playerView.setVisibility(View.VISIBLE);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        player = new SimpleExoPlayer.Builder(this).setBandwidthMeter(bandwidthMeter).setTrackSelector(new DefaultTrackSelector(this, videoTrackSelectionFactory)).build();

        playerView.setPlayer(player);
        DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.spider_intro));
        final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(this);
        try {
            // If opening fails, the trace is printed and setup continues with the same source.
            rawResourceDataSource.open(dataSpec);
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }
        RawResourceDataSourceFactory factory = new RawResourceDataSourceFactory(rawResourceDataSource);
        ProgressiveMediaSource audioSource = new ProgressiveMediaSource.Factory(factory)
                .createMediaSource(MediaItem.fromUri(rawResourceDataSource.getUri()));
        player.prepare(audioSource);
        player.setPlayWhenReady(true);
        playerView.setUseController(false);

        player.addListener(this);
        player.addVideoListener(this);

        // Fills the view and scales the video with cropping, so no bars show at any aspect ratio.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
    }

    /**
     * True only when the APK parses, names this app's package, and carries the same signature set
     * as the installed app. Sets are compared, so order does not matter; an unreadable file gives
     * a null archive and false.
     */
    private boolean hasInstalledAppSignature(File file) {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Needs apkFile, set by handleUpdateState when the download finishes; without it nothing
     * happens. A package failing the signature check is not installed, and an error toast shows
     * instead.
     */
    private void installApk() {
        if(apkFile == null) return;

        if (!hasInstalledAppSignature(apkFile)) {
            Toast.makeText(this, getResources().getString(R.string.autoUpdate_error), Toast.LENGTH_LONG).show();
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = FileProvider.getUriForFile(this, "com.thespidertv.app.provider", apkFile);
            this.grantUriPermission(this.getPackageName(), fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Intent installAPKIntent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(fileUri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(installAPKIntent);
        } else {
            Uri fileUri = Uri.parse("file://" + apkFile.getAbsolutePath());
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
            System.exit(0);
        }
        // Closes this screen behind the installer; the pre-N path never reaches here because
        // System.exit does not return.
        finish();
    }

    /**
     * Stops at the retry state when offline. Otherwise it shows the spinner, gets UpdateViewModel,
     * whose construction starts the remote config fetch, and observes its states. The ViewModel
     * survives configuration changes, so a recreated activity gets the same instance and its
     * latest state.
     */
    public void checkForUpdate(){
        if (!checkNetwork()) return;
        loginLoadingView.setVisibility(View.VISIBLE);
        tv_reTray.setVisibility(View.GONE);
        updateViewModel = ViewModelProviders.of(this).get(UpdateViewModel.class);
        updateViewModel.updateState.observe(this, this::handleUpdateState);
    }

    /**
     * Flags are checked in order updateAvailable, downloading, downloaded, upToDate, and the first
     * one set wins. startApp needs upToDate set and failed clear; fetchUpdate sets failed on a
     * failed request, so that never starts login.
     */
    private void handleUpdateState(UpdateState state) {
        if (state.updateAvailable) {
            showUpdateDialog();
        } else if (state.downloading) {
            progressText.setVisibility(View.VISIBLE);
            progressText.setText(getResources().getString(R.string.downloading_update) + state.progress + "%");
        } else if (state.downloaded) {
            apkFile = state.file;
            checkInstallPermission();
        } else if (!state.failed && state.upToDate) {
            startApp();
        }
    }

    /**
     * Runs from the dialog's show listener, when its window exists. TV gets a 450 dp wide window
     * and a focusable button for remote navigation; phones get 350 dp. The button opens the
     * renewal page in a browser with the typed code in the query.
     */
    private void setupRenewDialog(View dialogView, AlertDialog dialog, DialogInterface dialogInterface) {
        TextView btnNewRenew =  dialogView.findViewById(R.id.bnt_renew);
        btnNewRenew.requestFocus();
        boolean isMobile = deviceType.equals("mobile");
        Window window = dialog.getWindow();
        if (!isMobile) {
            window.setLayout(dpToPx(450), WindowManager.LayoutParams.WRAP_CONTENT);
            btnNewRenew.setFocusable(true);
            btnNewRenew.setFocusableInTouchMode(true);
        }
        else
            window.setLayout(dpToPx(350), WindowManager.LayoutParams.WRAP_CONTENT);

        btnNewRenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://shop.example/paydone.php?activecode="+ ed_code.getText().toString();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
    }

    /**
     * Positive button of the update dialog; leads to the storage permission check.
     */
    private void onUpdateClicked(DialogInterface dialog, int which) {
        downloadApk();
    }

    /**
     * Restores the code field for another attempt. Only the exact, case-sensitive server message
     * for an expired code opens the renew dialog; other messages become a toast, and a null
     * message just restores the field.
     */
    private void showLoginError(String message) {
        loginLoadingView.setVisibility(View.GONE);
        loginCodeLayout.setVisibility(View.VISIBLE);
        ed_code.setEnabled(true);
        if (message != null) {
            if (message.equals("Code Expired Please renew")){
                showRenewDialog();
            } else {
                FancyToast.makeText(this, message, 1, 3).show();
            }
        }
    }

    /**
     * Hides and disables the code field while a request is in flight, so the text cannot be edited
     * before saveLoginSession reads it.
     */
    private void showLoading() {
        loginLoadingView.setVisibility(View.VISIBLE);
        loginCodeLayout.setVisibility(View.GONE);
        ed_code.setEnabled(false);
    }

    /**
     * Null resources are ignored, and a SUCCESS without data leaves the loading state showing.
     */
    private void handleLoginResource(Resource<LoginResponse> data) {
        if (data != null) {
            switch (data.status) {
                case SUCCESS: {
                    if (data.data != null) {
                        saveLoginSession(data.data);
                    }
                    break;
                }
                case ERROR: {
                    showLoginError(data.message);
                    break;
                }
                case LOADING: {
                    showLoading();
                    break;
                }
            }
        }
    }

    private void saveLoginSession(LoginResponse data) {
        String username = data.getUserInfo().getUsername();
        String password = data.getUserInfo().getPassword();
        String expDate = data.getUserInfo().getExpDate();

        appPrefs.setUserName(username);
        appPrefs.setPassword(password);
        appPrefs.setMac(DeviceUtils.getMacAddress());
        appPrefs.setActivationCode(ed_code.getText().toString());
        appPrefs.setUrl(data.getServerInfo().getServerProtocol()+"://"+data.getServerInfo().getUrl()+":"+data.getServerInfo().getPort());
        appPrefs.setExpirationDate(expDate);

        openHome();
    }

    /**
     * finish removes this screen from the back stack, so pressing back on home does not return
     * here.
     */
    private void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * The transparent window background lets the custom layout supply its own look; sizing and the
     * button wait for the show listener.
     */
    private void showRenewDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_renew, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnShowListener(dialogInterface -> setupRenewDialog(dialogView, dialog, dialogInterface));

        dialog.show();
    }

    public void onLoadingChanged(boolean isLoading) {

    }

    public void onPlaybackSuppressionReasonChanged(int playbackState) {

    }

    public void onIsPlayingChanged(boolean playWhenReady) {
    }

    public void onPlayerError(ExoPlaybackException playbackParameters) {

    }

    public void onPositionDiscontinuity(int shuffleModeEnabled) {

    }

    public void onRenderedFirstFrame() {

    }

    /**
     * State 4 is ExoPlayer's ended state: the player is released and the video replaced by the
     * code field.
     */
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        if (state == 4) {
            releasePlayer();
            playerView.setVisibility(View.GONE);
            loginLoadingView.setVisibility(View.GONE);
            loginCodeLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onRepeatModeChanged(int repeatMode) {
    }

    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    public void onPlaybackParametersChanged(PlaybackParameters error) {

    }

    public void onSeekProcessed() {

    }

    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    /**
     * Release ExoPlayer.
     */
    public void releasePlayer() {
        // Listeners are removed before release and the field cleared, so a second call does
        // nothing.
        if (player != null) {
            player.removeListener(this);
            player.removeVideoListener(this);
            player.release();
            player = null;
        }
    }

    /**
     * Opens SkipLoginActivity on top, leaving this screen in the back stack.
     */
    @OnClick(R.id.tv_skip_login)
    public void openSkipLogin() {
        startActivity(new Intent(this, SkipLoginActivity.class));
    }

    @OnClick(R.id.tv_buy)
    void buy() {
        // Opens the shop page in an external browser.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://shop.example/"));
        startActivity(i);
    }

    @OnClick(R.id.tv_Login_code)
    void loginClickedMac() {
        // Empty input gets an inline error; when offline the screen switches to retry; otherwise
        // the typed code is sent.
        if(ed_code.getText().toString().length() == 0) {
            ed_code.setError(getResources().getString(R.string.active_validation));
            return;
        }
        if (!checkNetwork()) return;
        requestLogin(ed_code.getText().toString());
    }

    @OnClick(R.id.tv_reTray)
    public void startApp() {
        if (appPrefs.getActivationCode() != null){
            ed_code.setText(appPrefs.getActivationCode());

            if (!fromActivity)  {
                if (!checkNetwork()) return;
                requestLogin(appPrefs.getActivationCode());
            } else {
                loginLoadingView.setVisibility(View.GONE);
                tv_reTray.setVisibility(View.GONE);
                loginCodeLayout.setVisibility(View.VISIBLE);
                ed_code.setEnabled(true);
            }

        } else {
            playIntro();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on Android O and later. A matching request code with RESULT_OK installs if the
        // permission is now granted; any other result or request code shows the update error
        // toast.
        super.onActivityResult(requestCode, resultCode, data);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (requestCode == installRequestCode && resultCode == RESULT_OK) {
                if (getPackageManager().canRequestPackageInstalls()) {
                    installApk();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.autoUpdate_error), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Posts a downloading state first so the progress text shows, then picks the APK URL by CPU
     * ABI. SUPPORTED_ABIS is in preference order, so the first arm64-v8a or armeabi-v7a entry
     * decides: a device listing arm64-v8a before armeabi-v7a gets the V8 URL. Before Lollipop the
     * two legacy ABI fields are checked the same way. A device with neither ABI gets no download.
     */
    void startUpdateDownload(){
        UpdateState state = new UpdateState();
        state.downloading = true;
        updateViewModel.updateState.setValue(state);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] SupportedABIS = Build.SUPPORTED_ABIS;

            for (String s : SupportedABIS) {
                if (s.equals("arm64-v8a")) {
                    String url = updateViewModel.updateInfo.getV8();
                    startDownload(url);
                    break;
                } else if (s.equals("armeabi-v7a")) {
                    String url = updateViewModel.updateInfo.getV7();
                    startDownload(url);
                    break;
                }
            }
        } else {
            String abi = Build.CPU_ABI;
            String abi2 = Build.CPU_ABI2;

            if (abi.equals("arm64-v8a") || abi2.equals("arm64-v8a")) {
                String url = updateViewModel.updateInfo.getV8();
                startDownload(url);
            } else if (abi.equals("armeabi-v7a") || abi2.equals("armeabi-v7a")){
                String url = updateViewModel.updateInfo.getV7();
                startDownload(url);
            }
        }
    }
}
