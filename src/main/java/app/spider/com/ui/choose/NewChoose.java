package app.spider.com.ui.choose;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.spider.com.ZalApp;
import app.spider.com.prefs.PrefManager;
import app.spider.com.remote.AppRepository;
import app.spider.com.ui.live.newLive.NewLiveActivity;
import app.spider.com.ui.login.Login;
import app.spider.com.ui.vod.movies.NewMoviesActivity;
import app.spider.com.ui.vod.series.NewSeriesActivity;

import butterknife.ButterKnife;

import com.thespidertv.app.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The start screen: a header with the expiry date and a clock, the live, movies, series and
 * last-update sections, and a pager below them. Focusing a section shows its latest additions in
 * the pager (the settings button shows the settings page); clicking live, movies or series opens
 * that screen, clicking last update or settings, or pressing down, moves focus into the page.
 */
public class NewChoose extends AppCompatActivity implements View.OnFocusChangeListener, View.OnClickListener {

    ConstraintLayout liveLayout, vodLayout, seriesLayout, lastUpdateLayout;
    ImageView liveImg, vodImg, seriesImg, lastUpdateImg;
    TextView liveText, vodText, seriesText, lastUpdateText;
    ImageView liveLine, vodLine, seriesLine, lastUpdateLine;
    ImageView imgSettings;
    TextView expireDateTv, currentDateTv, currentTimeTv;
    ViewPager chooseVp;
    ConstraintLayout chooseHeader, chooseBody, chooseFooter;

    private PrefManager session;
    private final Handler clockHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZalApp.setAppLocale(this, ZalApp.getPreferences().getLanguage());
        setContentView(R.layout.activity_new_choose);
        ButterKnife.bind(this);
        session = ZalApp.getPreferences();

        // Pages 0-3 are the last updates of movies, series, live and all types; page 4 is settings.
        chooseVp.setAdapter(new ChoosePagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        useSlowScroller();
        chooseVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showLine(page);
            }
        });
        chooseVp.setCurrentItem(2, false);
        for (View v : new View[]{liveLayout, vodLayout, seriesLayout, lastUpdateLayout, imgSettings}) {
            v.setOnFocusChangeListener(this);
            v.setOnClickListener(this);
        }
        showExpireDate();
        updateClock();
        liveLayout.requestFocus();
    }

    /** Page changes glide over FixedDurationScroller's fixed time instead of the pager's own. */
    private void useSlowScroller() {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(chooseVp, new FixedDurationScroller(this));
        } catch (ReflectiveOperationException e) {
            Log.e("NewChoose", "the pager keeps its own scroller", e);
        }
    }

    /** The expiry date is stored as epoch seconds; without one the layout's text stays. */
    private void showExpireDate() {
        String seconds = session.getExpirationDate();
        if (seconds != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", new Locale(session.getLanguage()));
            expireDateTv.setText(sdf.format(new Date(Long.parseLong(seconds) * 1000)));
        }
    }

    /** Shows the date and time now, and again every second while the screen lives. */
    private void updateClock() {
        Date now = new Date();
        currentDateTv.setText(new SimpleDateFormat("EEEE dd MMMM yyyy", new Locale(session.getLanguage())).format(now));
        currentTimeTv.setText(new SimpleDateFormat("HH:mm", new Locale("en")).format(now));
        clockHandler.postDelayed(this::updateClock, 1000);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) return;
        // While the sections have focus the pages take none, so a page being created (settings
        // asks for focus on TV) cannot pull it away.
        chooseVp.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        int page = v == vodLayout ? 0 : v == seriesLayout ? 1 : v == liveLayout ? 2 : v == lastUpdateLayout ? 3 : 4;
        chooseVp.setCurrentItem(page, true);
    }

    /** Underlines the section whose page is shown (none for settings). */
    private void showLine(int page) {
        vodLine.setVisibility(page == 0 ? View.VISIBLE : View.INVISIBLE);
        seriesLine.setVisibility(page == 1 ? View.VISIBLE : View.INVISIBLE);
        liveLine.setVisibility(page == 2 ? View.VISIBLE : View.INVISIBLE);
        lastUpdateLine.setVisibility(page == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == liveLayout) {
            startActivity(new Intent(this, NewLiveActivity.class));
        } else if (v == vodLayout) {
            startActivity(new Intent(this, NewMoviesActivity.class));
        } else if (v == seriesLayout) {
            startActivity(new Intent(this, NewSeriesActivity.class));
        } else {
            onFocusChange(v, true);
            enterPage();
        }
    }

    /** Moves focus from the sections into the page shown. */
    private void enterPage() {
        chooseVp.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        chooseVp.requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && chooseVp.getDescendantFocusability() == ViewGroup.FOCUS_BLOCK_DESCENDANTS) {
            enterPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by the settings page: clears the stored session and cached data, then opens Login
     * in place of this screen.
     */
    public void SignOut() {
        session.clearAll();
        AppRepository.getInstance().clearData();
        Intent intent = new Intent(this, Login.class);
        intent.putExtra("fromActivity", true);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        clockHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
