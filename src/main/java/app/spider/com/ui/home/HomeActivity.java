/*
 * Builds the home screen: it applies the saved language, picks a phone or TV layout, binds its
 * views, and then runs startup steps that all read the shared PrefManager held in session. These
 * steps may open a live player at once, move D-pad focus across the content tiles after a delay,
 * store a default PIN, and show the expiry date. The live, movies and series tiles open their
 * screens, and the settings icon opens a dialog. System bars are hidden again on every start.
 */
package app.spider.com.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import app.spider.com.ZalApp;
import app.spider.com.prefs.PrefManager;
import app.spider.com.ui.ContentViewModel;
import app.spider.com.ui.live.activity.LiveActivity;
import app.spider.com.ui.newSettings.SettingsDialog;
import app.spider.com.ui.vod.movies.NewMoviesActivity;
import app.spider.com.ui.vod.series.NewSeriesActivity;
import app.spider.com.utils.LocaleHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thespidertv.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.liveImage)
    ImageView liveImage;

    @BindView(R.id.liveText)
    TextView liveText;

    @BindView(R.id.seriesImage)
    ImageView seriesImage;

    @BindView(R.id.seriesText)
    TextView seriesText;
    @BindView(R.id.moviesImage)
    ImageView moviesImage;

    @BindView(R.id.moviesText)
    TextView moviesText;

    @BindView(R.id.expireDateTv)
    TextView expireDateTv;

    @BindView(R.id.imgSetting)
    ImageView imgSetting;

    /**
     * Preferences accessor read by every helper below; it is null until onCreate assigns it, so no
     * helper may run before that.
     */
    private PrefManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ZalApp.setAppLocale(this, ZalApp.getPreferences().getLanguage());
        setContentView(R.layout.activity_home);
        // Layout Initialization based on device type
        int deviceType = ZalApp.getDeviceType(this);
        // Only device type 0 gets the phone layout; types 1, 2, 3 and any other value use the TV
        // layout, and this call decides which layout the bound fields come from.
        switch (deviceType) {
            case 0: // PHONE
                setContentView(R.layout.activity_home_phone);
                break;
            case 1:
            case 2:
                setContentView(R.layout.activity_home);
                break;
            case 3:
                setContentView(R.layout.activity_home);
                break;
            default:
                setContentView(R.layout.activity_home);
                break;
        }

        // Must follow setContentView: it fills the @BindView fields from the layout now shown, and
        // the helpers below dereference them.
        ButterKnife.bind(HomeActivity.this);

        session = ZalApp.getPreferences();

        ContentViewModel mViewModel = ViewModelProviders.of(this).get(ContentViewModel.class);

        // Starting the player does not finish this activity, so it stays beneath the player and
        // the steps below still run.
        startLiveActivity();
        scheduleFocusSequence();

        setClickListeners();
        
        // Set default PIN lock if not set
        ensureDefaultPin();

        showExpireDate();



    }

    /**
     * Opens a live screen immediately when the open-direct preference is set. View type 1 selects
     * ui.live.activity.LiveActivity; any other value selects ui.live.newLive.NewLiveActivity.
     */
    private void startLiveActivity() {
        // If user opted to open directly to a live player, start it
        if (session.getOpenDirect()) {
            Intent playerIntent;
            if (session.getLiveViewType() == 1) {
                playerIntent = new Intent(this, LiveActivity.class);
            } else {
                playerIntent = new Intent(this, app.spider.com.ui.live.newLive.NewLiveActivity.class);
            }
            startActivity(playerIntent);
        }
    }

    /**
     * Multiplies seconds by 1000 to get milliseconds, then adds the device zone's offset at that
     * instant before formatting as day, full month name and year in the saved language; for
     * example 3600 seconds is 3,600,000 ms, and a zone at plus two hours makes it 10,800,000 ms.
     */
    private String formatExpireDate(long timeInSeconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", new Locale(session.getLanguage()));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInSeconds * 1000);
        TimeZone tz = TimeZone.getDefault();
        calendar.add(Calendar.MILLISECOND, tz.getOffset(calendar.getTimeInMillis()));
        return sdf.format(calendar.getTime());
    }

    private void hideSystemUi() {
        // IMMERSIVE_STICKY lets a swipe show the bars briefly, after which they hide again without
        // another call.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    private void focusLiveImage() { liveImage.requestFocus(); }
    private void focusMoviesImage() { moviesImage.requestFocus(); }
    private void focusSeriesImage() { seriesImage.requestFocus(); }
    private void refocusLiveImage() { liveImage.requestFocus(); }

    /**
     * Writes "0000" only when no PIN is stored; an existing value is never overwritten.
     */
    private void ensureDefaultPin() {
        // If PIN not set, default to 0000
        if (session.getPassLock() == null) {
            session.setPassLock("0000");
        }
    }

    private void showExpireDate() {
        String ts = session.getExpirationDate();
        if (ts != null) {
            // The stored value must be whole seconds as decimal text; anything else makes
            // parseLong throw NumberFormatException out of onCreate.
            long time = Long.parseLong(ts);
            expireDateTv.setText(formatExpireDate(time));
        }
    }

    /**
     * The settings icon is animated at once; then focus moves to live at 4000 ms, movies at 4300,
     * series at 4600 and back to live at 4900, all on the main thread, so live ends up focused.
     */
    private void scheduleFocusSequence() {
        ZalApp.animateFocus(imgSetting);
        new Handler(Looper.getMainLooper()).postDelayed(this::focusLiveImage, 4000);
        new Handler(Looper.getMainLooper()).postDelayed(this::focusMoviesImage, 4300);
        new Handler(Looper.getMainLooper()).postDelayed(this::focusSeriesImage, 4600);
        new Handler(Looper.getMainLooper()).postDelayed(this::refocusLiveImage, 4900);
    }

    private void setClickListeners() {
        imgSetting.setOnClickListener(this);
        liveImage.setOnClickListener(this);
        moviesImage.setOnClickListener(this);
        seriesImage.setOnClickListener(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        PrefManager prefManager = new PrefManager(newBase);
        String language = prefManager.getLanguage();
        Context updatedContext = LocaleHelper.setLocale(newBase, language);
        super.attachBaseContext(updatedContext);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplied on each start so the bars hide again after returning from a screen opened
        // here.
        hideSystemUi();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.liveImage:
                // Same rule as startLiveActivity: view type 1 opens LiveActivity, any other value
                // NewLiveActivity.
                if (session.getLiveViewType() == 1) {
                    intent = new Intent(HomeActivity.this, LiveActivity.class);
                } else {
                    intent = new Intent(HomeActivity.this, app.spider.com.ui.live.newLive.NewLiveActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.seriesImage:
                intent = new Intent(HomeActivity.this, NewSeriesActivity.class);
                startActivity(intent);
                break;
            case R.id.moviesImage:
                intent = new Intent(HomeActivity.this, NewMoviesActivity.class);
                startActivity(intent);
                break;
            case R.id.imgSetting:
                SettingsDialog.newInstance().show(this.getSupportFragmentManager(), null);
                break;
            default:
                break;
        }
    }
}
