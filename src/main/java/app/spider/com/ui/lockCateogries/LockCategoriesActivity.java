/*
 * Lets the user lock or unlock categories of three kinds, switching kind through three tabs. Each
 * tab carries the view model's type string as its tag. Focusing or clicking a tab loads that kind
 * from the view model and copies the result into the list the adapter reads. Row clicks come back
 * through onCategoryLockChanged, which forwards the already flipped flag to the view model to be
 * saved. onCreate must create the adapter and set the tags before the tabs are bound and focused,
 * since both listeners use them.
 */
package app.spider.com.ui.lockCateogries;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.LockCategoriesModel;
import app.spider.com.prefs.PrefManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.thespidertv.app.R;

import java.util.ArrayList;
import java.util.List;

public class LockCategoriesActivity extends androidx.appcompat.app.AppCompatActivity implements AdapterLockCategories.OnCategoryClickListener {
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
    @BindView(R.id.lock_category_rv)
    RecyclerView lock_category_rv;
    @BindView(R.id.loginLoadingView)
    ProgressBar loginLoadingView;
    @BindView(R.id.last_update_title)
    TextView last_update_title;
    @BindView(R.id.liveText)
    TextView liveText;
    @BindView(R.id.moviesText)
    TextView moviesText;
    @BindView(R.id.seriesText)
    TextView seriesText;
    PrefManager appService;
    private AdapterLockCategories adapter;
    private ArrayList<LockCategoriesModel> categories;
    private LockCategoriesViewModel viewModel;

    {
        this.categories = new ArrayList<LockCategoriesModel>();
    }

    /**
     * Refills the shared list in place rather than replacing it, because the adapter holds a
     * reference to this instance.
     */
    private void showCategories(List<LockCategoriesModel> categories) {
        loginLoadingView.setVisibility(View.GONE);
        this.categories.clear();
        if (categories.size() > 0) {
            this.categories.addAll(categories);
            // The refresh is posted to the RecyclerView's message queue, so it runs after the
            // current callback returns.
            this.lock_category_rv.post(new Runnable() {

                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });

        } else {
            // With nothing loaded, the cleared list is shown empty right away and a toast reports
            // it.
            adapter.notifyDataSetChanged();
            FancyToast.makeText(this, this.getResources().getString(R.string.empty_categories), 1, 3).show();
        }
    }

    private void bindCategoryTab(LinearLayout categoryLayout, ImageView categoryImage, TextView categoryText) {

        categoryLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {

                    loginLoadingView.setVisibility(View.VISIBLE);
                    // loadCategories fills its LiveData before returning, so the observer gets the
                    // list once this activity is at least started. Each focus adds one more
                    // observer on a new LiveData.
                    viewModel.loadCategories(view.getTag().toString()).observe(LockCategoriesActivity.this, list -> {
                        showCategories(list);
                    });
                }
            }
        });

        // A click reloads the same way, which covers taps on a tab that already has focus and so
        // gets no focus change.
        categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginLoadingView.setVisibility(View.VISIBLE);
                viewModel.loadCategories(view.getTag().toString()).observe(LockCategoriesActivity.this, list -> {
                    showCategories(list);
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Types 1 and 2 share the TV layout; other values set no layout here, leaving
        // ButterKnife.bind without the required views.
        switch (ZalApp.getDeviceType(this)) {
            case 0:
                this.setContentView(R.layout.activity_lock_categories_phone);
                break;

            case 1:
            case 2:
                this.setContentView(R.layout.activity_lock_categories_tv);
                break;
        }
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(LockCategoriesViewModel.class);
        // Focusable in touch mode lets a tap give the tab focus and fire its focus listener.
        linearSeries.setFocusable(true);
        linearSeries.setFocusableInTouchMode(true);

        linearLive.setFocusable(true);
        linearLive.setFocusableInTouchMode(true);

        linearMovies.setFocusable(true);
        linearMovies.setFocusableInTouchMode(true);

        appService = ZalApp.getPreferences();
        appService.getUserName();
        appService.getPassword();

        loginLoadingView.setVisibility(View.VISIBLE);
        adapter = new AdapterLockCategories(this, categories, 0, this);
        lock_category_rv.setAdapter(adapter);

        // Tags must match the view model's switch labels; a tag it does not know yields an empty
        // list.
        linearLive.setTag(viewModel.LIVE);
        linearMovies.setTag(viewModel.MOVIES);
        linearSeries.setTag(viewModel.SERIES);

        bindCategoryTab(linearLive, liveImage, liveText);
        bindCategoryTab(linearMovies, moviesImage, moviesText);
        bindCategoryTab(linearSeries, seriesImage, seriesText);

        // Series is the starting tab; focus is requested only after the listeners and adapter
        // exist.
        linearSeries.requestFocus();

        // The title is HTML: the lock word in black, and the categories word tagged with the
        // decimal string of the colorPrimary value.
        String blackColor = formatColoredText(getResources().getString(R.string.lock), "#000");
        String primaryColor = formatColoredText(getResources().getString(R.string.categories), String.valueOf(getResources().getColor(R.color.colorPrimary)));

        last_update_title.setText(Html.fromHtml(blackColor + " " + primaryColor));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Wraps text without escaping; for example ("Lock", "#000") gives <font
     * color=#000>Lock</font>.
     */
    private String formatColoredText(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        View view = getCurrentFocus();
        // While a view with id linear_series_category_item has focus, up and down make the tabs
        // unfocusable, so vertical moves from it cannot land on a tab. From any other focused view
        // the tabs stay focusable.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN: {
                if (view != null) {
                    linearSeries.setFocusable(view.getId() != R.id.linear_series_category_item);
                    linearSeries.setFocusableInTouchMode(view.getId() != R.id.linear_series_category_item);
                    linearLive.setFocusable(view.getId() != R.id.linear_series_category_item);
                    linearLive.setFocusableInTouchMode(view.getId() != R.id.linear_series_category_item);
                    linearMovies.setFocusable(view.getId() != R.id.linear_series_category_item);
                    linearMovies.setFocusableInTouchMode(view.getId() != R.id.linear_series_category_item);
                }
                break;
            }
            // Any other key restores tab focusability.
            default: {
                linearSeries.setFocusable(true);
                linearSeries.setFocusableInTouchMode(true);
                linearLive.setFocusable(true);
                linearLive.setFocusableInTouchMode(true);
                linearMovies.setFocusable(true);
                linearMovies.setFocusableInTouchMode(true);
            }
        }
        // Default handling still runs and its result is returned; the flags only adjust focus
        // rules.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The adapter has already flipped the flag: 1 means the user just locked the category,
     * anything else that they unlocked it.
     */
    @Override
    public void onCategoryLockChanged(LockCategoriesModel category, int position, String type) {
        if (category.getIsLocked() == 1) {
            viewModel.lockCategory(category, type);
        } else {
            viewModel.unlockCategory(category, type);
        }
    }
}
