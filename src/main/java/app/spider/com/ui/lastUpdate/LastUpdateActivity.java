/*
 * Lists the latest content of one type, taken from the "type" intent extra or "series" when
 * absent. It observes LastUpdateViewModel's list for that type, copies each delivery into the list
 * shared with AdapterLastUpdate, and hides the spinner. A click opens the series, movie or live
 * player according to the entry's own type. Arrow keys are throttled to one move per 250 ms, and
 * system bars are hidden on each start.
 */
package app.spider.com.ui.lastUpdate;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.lastUpdateModel;
import app.spider.com.prefs.PrefManager;
import app.spider.com.ui.LastUpdateViewModel;
import app.spider.com.ui.exo.PlayerExo;
import app.spider.com.ui.live.LiveZalPlayer;
import app.spider.com.ui.vod.VodZalPlayer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thespidertv.app.R;

import java.util.ArrayList;
import java.util.List;

public class LastUpdateActivity extends AppCompatActivity implements AdapterLastUpdate.OnItemActionListener {

    PrefManager session;

    private LastUpdateViewModel viewModel;

    private AdapterLastUpdate adapter;

    /**
     * Default content type, replaced by the "type" extra before the observer is registered.
     */
    private String type = "series";
    @BindView(R.id.last_update_rv)
    RecyclerView laRecyclerView;

    @BindView(R.id.iconsLayout)
    LinearLayout iconsLayout;

    @BindView(R.id.linearLive)
    LinearLayout linearLive;

    @BindView(R.id.liveImage)
    ImageView liveImage;

    @BindView(R.id.linearMovies)
    LinearLayout linearMovies;

    @BindView(R.id.moviesImage)
    ImageView moviesImage;

    @BindView(R.id.linearSeries)
    LinearLayout linearSeries;

    @BindView(R.id.seriesImage)
    ImageView seriesImage;

    @BindView(R.id.loginLoadingView)
    ProgressBar loginLoadingView;

    @BindView(R.id.seriesText)
    TextView seriesText;

    @BindView(R.id.moviesText)
    TextView moviesText;

    @BindView(R.id.liveText)
    TextView liveText;

    /**
     * Shared by reference with the adapter, so it is only cleared and refilled, never reassigned.
     */
    private List<lastUpdateModel> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Layout Initialization based on device type
        int deviceType = ZalApp.getDeviceType(this);
        // Type 0 uses the phone layout and types 1 and 2 the TV layout; the view binding needs
        // every bound id present in whichever layout is set.
        switch (deviceType) {
            case 0: // PHONE
                setContentView(R.layout.activity_last_update_phone);
                break;
            case 1:
            case 2:
                setContentView(R.layout.activity_last_update_tv);
                break;
            default:
                break;
        }
        
        ButterKnife.bind(this);

        viewModel = new ViewModelProvider(LastUpdateActivity.this).get(LastUpdateViewModel.class);
        session = ZalApp.getPreferences();

        session.isLoggedIn();
        session.hasSelectedContent();
        // The spinner stays visible until the first list arrives. Without a "type" extra the
        // default type is observed.
        loginLoadingView.setVisibility(View.VISIBLE);
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        // LiveData delivers only once this activity is started, which is after onCreate returns,
        // so the adapter below exists before showUpdates first runs.
        viewModel.getLastUpdates(type).observe(this, series -> {
            showUpdates(series);
        });
        adapter = new AdapterLastUpdate(LastUpdateActivity.this, items, LastUpdateActivity.this);
        laRecyclerView.setAdapter(adapter);

        ZalApp.getDatabase();

    }


    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    private void showUpdates(List<lastUpdateModel> updatesList) {
        // Every delivery, even an empty list, hides the spinner.
        loginLoadingView.setVisibility(View.GONE);
        items.clear();
        adapter.notifyDataSetChanged();
        items.addAll(updatesList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemFocusChanged(lastUpdateModel item, Boolean hasFocus, int itemPosition) {
    }

    @Override
    public void onItemClicked(lastUpdateModel item) {

        Intent intent;

        // Entry types other than "series", "movie" and "live" are ignored.
        switch (item.getType()) {
            case "series":
                intent = new Intent(LastUpdateActivity.this, VodZalPlayer.class);
                intent.putExtra("type", "series");
                // The id and container strings must be decimal integers, or NumberFormatException
                // is thrown; the container value is passed on as the episode id.
                intent.putExtra("seriesId", Integer.valueOf(item.getId()));
                intent.putExtra("categoryId", item.getCategory());
                intent.putExtra("seriesImg", item.getImg());
                intent.putExtra("episodeId", Integer.parseInt(item.getContainer()));
                startActivity(intent);
                break;

            case "movie":
                PlayerExo.startWithTitle(
                        LastUpdateActivity.this,
                        item.getUrl(),
                        item.getName());
                break;
            case "live":
                LiveZalPlayer.launch(LastUpdateActivity.this, item.getId());
                break;
            default:

                break;
        }
    }

    /**
     * keyReady is true while an arrow press may move focus; keyTimer sets it back 250 ms after a
     * press.
     */
    Boolean keyReady = Boolean.TRUE;
    CountDownTimer keyTimer = null;

    private void startKeyCooldown() {
        keyReady = Boolean.FALSE;
        // Ticks are unused; only onFinish matters. A new timer starts only when keyReady was true,
        // so the previous one has already finished.
        keyTimer = new CountDownTimer(250, 100) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                keyReady = Boolean.TRUE;
            }
        };
        keyTimer.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Example: a press at 0 ms passes and starts the cooldown, a press at 100 ms
                // returns true so focus stays, and a press after 250 ms passes again. Other keys
                // are never throttled.
                if (keyReady) {
                    startKeyCooldown();
                } else {
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplied on each start so the bars hide again after returning from a player.
        hideSystemUi();
    }

}
