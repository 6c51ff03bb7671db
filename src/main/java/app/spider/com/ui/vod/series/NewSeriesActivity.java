/*
 * Runs the series catalog screen: a category list beside a grid of series, with filter buttons and
 * a dialog of filter options. Categories arrive through LastUpdateViewModel LiveData, and
 * onCategoriesLoaded inserts three action entries (search, favourites, settings) at positions 0–2,
 * then auto-selects position 3. Choosing a real category, the netflix_tv button or a filter option
 * runs the query on a new worker thread. It then refills the shared `series` list and notifies its
 * adapter on the UI thread. Filter queries use selectedCategory, which is set only once a
 * category's series have loaded. D-pad moves are throttled to one per 250 ms, and releasing key 0
 * toggles the favourite state of the focused series.
 */
package app.spider.com.ui.vod.series;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.prefs.PrefManager;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.filter.FilterModel;
import app.spider.com.data.model.series.SeriesModel;
import app.spider.com.data.model.seriesCategory.SeriesCategoriesModel;
import app.spider.com.ui.FilterViewModel;
import app.spider.com.ui.LastUpdateViewModel;
import app.spider.com.ui.favorite.FavoriteActivity;
import app.spider.com.ui.favorite.favofiteDialog.FavoriteCategoryDialog;
import app.spider.com.ui.lastUpdate.LastUpdateActivity;
import app.spider.com.ui.newSettings.SettingsDialog;
import app.spider.com.ui.vod.VodZalPlayer;
import app.spider.com.ui.vod.search.SearchActivity;
import app.spider.com.utils.WrapContentGridLayoutManager;
import app.spider.com.utils.LocaleHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.thespidertv.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import android.view.WindowManager;

/**
 * Implements both adapters' listener interfaces, so each adapter calls back into this activity for
 * clicks, focus changes and favourite toggles.
 */
public class NewSeriesActivity extends AppCompatActivity implements AdapterSeriesCategories.CategoryActionListener, AdapterSeries.SeriesActionListener {

    @BindView(R.id.rv_Series)
    RecyclerView rv_Series;
    /**
     * A grid with 3 columns on mobile and 4 on tv; each full reload scrolls it back to position 0.
     */
    RecyclerView.LayoutManager seriesLayoutManager;
    @BindView(R.id.rv_SeriesCategories)
    RecyclerView rv_SeriesCategories;
    @BindView(R.id.filter_layout)
    LinearLayout filter_layout;

    @BindView(R.id.loading)
    LottieAnimationView loading;

    private AdapterSeriesCategories categoriesAdapter;
    private AdapterSeries seriesAdapter;
    /**
     * The same list instance is held by categoriesAdapter, so it is cleared and refilled in place
     * rather than replaced; positions 0–2 always hold the action entries once categories have
     * loaded.
     */
    private List<SeriesCategoriesModel> categories = new ArrayList<>();
    /**
     * Shared with seriesAdapter and changed only inside runOnUiThread blocks, followed by
     * notifyDataSetChanged.
     */
    private List<SeriesModel> series = new ArrayList<>();
    private LastUpdateViewModel seriesViewModel;
    /**
     * Gate for the D-pad throttle; it is false for 250 ms after each accepted arrow key.
     */
    Boolean keyEnabled = true;
    CountDownTimer keyRepeatTimer = null;
    /**
     * Null until the first category's series finish loading; while null, showFilterDialog returns
     * early and onCategoryFocused never loads anything.
     */
    SeriesCategoriesModel selectedCategory;
    private SeriesModel selectedSeries;
    /**
     * Either "categories" or "series"; onKeyUp toggles a favourite with key 0 only when it is
     * "series".
     */
    private String currentTab;
    private Boolean isLoaded = false;
    /**
     * "mobile" for device type 0 and "tv" for 1 or 2; it picks the layout, the grid column count
     * and the filter dialog width.
     */
    public String deviceType;
    /**
     * Holds the pending focus debounce; each new category focus cancels and replaces it.
     */
    CountDownTimer categoryTimer;

    @BindView(R.id.shahid_update)
    LinearLayout shahid_update;

    @BindView(R.id.netflix_tv)
    LinearLayout netflix_tv;

    @BindView(R.id.filter_genre)
    TextView filter_genre;

    @BindView(R.id.filter_year)
    TextView filter_year;

    @BindView(R.id.filter_country)
    TextView filter_country;

    @BindView(R.id.filter_language)
    TextView filter_language;

    private FilterViewModel filterViewModel;
    /**
     * Null until a filter resource with data arrives, and all four filter buttons do nothing until
     * then.
     */
    private FilterModel filterModel;
    /**
     * The most recently built dialog; applyFilter dismisses it and sizeFilterDialog sets its
     * width.
     */
    AlertDialog filterDialog;
    ConstraintLayout filterView;
    /**
     * Container inside the current dialog that populateFilterOptions clears and fills with option
     * views.
     */
    LinearLayout filterContent;
    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView, so the inflated layout resolves strings in
        // the chosen language.
        ZalApp.setAppLocale(this, ZalApp.getPreferences().getLanguage());
        switch (ZalApp.getDeviceType(this)) {
            case 0: {
                deviceType = "mobile";
                setContentView(R.layout.activity_series_phone);
                break;
            }
            case 1:
            case 2: {
                deviceType = "tv";
                setContentView(R.layout.activity_series_tv);
                break;
            }
        }

        // Must follow setContentView, because binding looks views up in the layout that was just
        // inflated.
        ButterKnife.bind(this);

        seriesViewModel = ViewModelProviders.of(this).get(LastUpdateViewModel.class);

        // Each emission rebuilds the categories list through onCategoriesLoaded.
        seriesViewModel.getSeriesCategories().observe(this,this::onCategoriesLoaded);

        filterViewModel = ViewModelProviders.of(this).get(FilterViewModel.class);
        // Set before getFilters is called, so the view model has its type when it loads.
        filterViewModel.filterType = "series";
        filterViewModel.getFilters().observe(this, resource -> onFilterLoaded(resource));
        filterViewModel.getFilters();

        // LiveData delivers to observers only once the activity is started, so prefManager and
        // both adapters exist before onCategoriesLoaded or onFilterLoaded run.
        setupSession();
        setupSeriesGrid();
        setupCategoriesList();
        showContent();
    }


    @OnClick(R.id.filter_country)
    void onCountryFilterClicks()
    {
        if (filterModel == null) return;
        // Clears the selected state of every filter and shortcut button so that only the one
        // clicked stays highlighted.
        resetFilterSelection();

        filter_country.setSelected(true);
        String lang = prefManager.getLanguage();
        // When the language is "en" it shows getCountry, otherwise the getCountry_ar list; the
        // dialog key "Country" is what reaches applyFilter.
        showFilterDialog("Country", lang.equals("en")?filterModel.getCountry():filterModel.getCountry_ar());
    }

    @OnClick(R.id.filter_genre)
    void onGenreFilterClicks()
    {
        if (filterModel == null) return;
        resetFilterSelection();

        filter_genre.setSelected(true);
        String lang = prefManager.getLanguage();
        showFilterDialog("Genre",lang.equals("en") ?filterModel.getGenre():filterModel.getGenre_ar());
    }

    @OnClick(R.id.filter_year)
    void onYearFilterClicks()
    {
        if (filterModel == null) return;
        resetFilterSelection();

        filter_year.setSelected(true);
        // Year options are the same list in every language.
        showFilterDialog("year",filterModel.getYear());
    }

    @OnClick(R.id.filter_language)
    void onLanguageFilterClicks()
    {
        if (filterModel == null) return;
        resetFilterSelection();

        filter_language.setSelected(true);
        String lang = prefManager.getLanguage();
        showFilterDialog("Language",lang.equals("en") ?filterModel.getLang():filterModel.getLang_ar());
    }

    @OnClick(R.id.shahid_update)
    void onShahidClicks() {
        // Index 3 exists only when at least one loaded category follows the three action entries.
        if (categories.size() <= 3) return;
        onCategoryClick(categories.get(3));//3 because the shahid index is 3 the search -fav - settings
        // Set after onCategoryClick, because that call's default branch runs resetFilterSelection,
        // which would otherwise clear this highlight at once.
        shahid_update.setSelected(true);
    }

    @OnClick(R.id.netflix_tv)
    void onNetflixClicks() {

        // The query runs off the main thread, and the list swap is posted back because
        // RecyclerView adapters must be changed on the UI thread; selectedCategory is left
        // unchanged, so later filters still use the last chosen category.
        final Thread getNetflixSeries = new Thread()
        {
            @Override
            public void run()
            {

                List<SeriesModel> moviesModels = seriesViewModel.getNetflixSeries();

                runOnUiThread(() -> {
                    series.clear();
                    series.addAll(moviesModels);
                    seriesAdapter.notifyDataSetChanged();
                    seriesLayoutManager.scrollToPosition(0);
                    showContent();
                });
            }
        };
        getNetflixSeries.start();


        resetFilterSelection();
        netflix_tv.setSelected(true);
    }

    /**
     * The binding class attaches this handler to the R.id.last_update view.
     */
    @OnClick
    void onLastUpdateClicks() {
        Intent intent = new Intent(NewSeriesActivity.this, LastUpdateActivity.class);
        intent.putExtra("type", "series");
        startActivity(intent);
    }

    private void setupSession() {
        ZalApp.getDatabase();
        // Only prefManager is kept; the filter click handlers read the language from it.
        prefManager = ZalApp.getPreferences();
        prefManager.getUserName();
        prefManager.getPassword();
        prefManager.getMac();
    }

    private void setupSeriesGrid() {
        switch(deviceType){
            case "mobile":
                seriesLayoutManager = new WrapContentGridLayoutManager(NewSeriesActivity.this, 3);
                break;
            case "tv":
                seriesLayoutManager = new WrapContentGridLayoutManager(NewSeriesActivity.this, 4);
                break;
        }
        // setHasFixedSize tells RecyclerView that content changes won't alter the list's own size,
        // so notifyDataSetChanged doesn't trigger a resize.
        rv_Series.setHasFixedSize(true);
        rv_Series.setLayoutManager(seriesLayoutManager);
        // The adapter holds the same `series` instance, which is why the list is refilled in
        // place.
        seriesAdapter = new AdapterSeries(series,this,this);
        rv_Series.setAdapter(seriesAdapter);
    }

    private void setupCategoriesList() {
        rv_SeriesCategories.setLayoutManager(new LinearLayoutManager(NewSeriesActivity.this));
        rv_SeriesCategories.setHasFixedSize(true);
        categoriesAdapter = new AdapterSeriesCategories(this,categories,this);
        rv_SeriesCategories.setAdapter(categoriesAdapter);


    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so it reads the language from a new PrefManager
        // on the base context and wraps that context with the locale before any resources are
        // used.
        PrefManager preferences = new PrefManager(newBase);
        String lang = preferences.getLanguage();
        Context context = LocaleHelper.setLocale(newBase,lang);
        super.attachBaseContext(context);
    }


    private void showContent() {
        // Reset to "categories" after every load, so key 0 does nothing until a series item gains
        // focus again.
        currentTab = "categories";
        rv_SeriesCategories.setVisibility(View.VISIBLE);
        rv_Series.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    private void openPlayer(SeriesModel series) {
        Intent intent = new Intent(NewSeriesActivity.this, VodZalPlayer.class);
        intent.putExtra("type","series");
        // The player receives the series id, its category, the cover, the name and the favourite
        // flag as extras.
        intent.putExtra("seriesId",series.getSeriesId());
        intent.putExtra("categoryId",series.getCategoryId());
        intent.putExtra("seriesImg",series.getCover());
        intent.putExtra("seriesName",series.getName());
        intent.putExtra("seriesFavorite",series.getFavorite());
        startActivity(intent);
    }


    @Override
    public void onCategoryClick(SeriesCategoriesModel category) {

        // The ids "-4", "-1" and "-3" are the action entries inserted by onCategoriesLoaded; any
        // other id loads that category's series.
        switch (category.getCategoryId()){
            case "-4":
                SearchActivity.startSearch(this,"series");
                break;
            case "-1":
                FavoriteActivity.launch(this, "series");
                break;
            case "-3":
                SettingsDialog.newInstance().show(getSupportFragmentManager(), null);
                break;
            default:

                final Thread getSeries = new Thread()
                {
                    @Override
                    public void run()
                    {

                        List<SeriesModel> moviesModels = seriesViewModel.getSeriesByCategory(category.getCategoryId());

                       runOnUiThread(() -> {
                            series.clear();
                            series.addAll(moviesModels);
                            seriesAdapter.notifyDataSetChanged();
                            seriesLayoutManager.scrollToPosition(0);
                            // Assigned only after the results arrive, on the UI thread, so filters
                            // never query a category whose load hasn't finished.
                            selectedCategory = category;
                            showContent();
                        });
                    }
                };
                getSeries.start();

                // Runs at once, before the background load completes.
                resetFilterSelection();
                break;
        }
    }

    @Override
    public void onOpenPlayer(SeriesModel series) {
        openPlayer(series);
    }

    @Override
    public void onCategoryClickAt(SeriesCategoriesModel item, int position) {

    }

    @Override
    public void onFavoriteToggled(SeriesModel series, int position) {
        toggleFavorite(series, position);
    }

    @Override
    public void onCategoryFocused(int position) {
        currentTab = "categories";

        // Debounce: each focus change cancels the pending timer and starts a new 1-second one. For
        // example, if focus moves 4→5→6 with 0.3 s between moves, only category 6 loads, 1 s after
        // it got focus.
        if(categoryTimer != null){
            categoryTimer.cancel();
        }

        categoryTimer = new CountDownTimer(1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Positions 0–2 are skipped so that resting on search, favourites or settings
                // doesn't open them; comparing ids stops a reload when focus returns to the
                // category already shown.
                if(position > 2 && selectedCategory != null && !selectedCategory.getCategoryId().equals(categories.get(position).getCategoryId())){
                    onCategoryClick(categories.get(position));
                }
            }
        };

        categoryTimer.start();
    }

    @Override
    public void onFocusChanged(SeriesModel series, Boolean hasFocus, int position) {
        // Losing focus leaves selectedSeries unchanged, so key 0 acts on the last series that had
        // focus.
        if (hasFocus) {
            currentTab = "series";
            selectedSeries = series;
        }
    }

    private void toggleFavorite(SeriesModel series, int position) {
        // A favourite (flag 1) is removed straight away; otherwise the add waits for a category
        // chosen in the dialog, and addFavorite notifies the item again once that happens.
        if(series.getFavorite() == 1) {
            seriesViewModel.removeFromFavorites(series);
        } else {
            FavoriteCategoryDialog dialog = FavoriteCategoryDialog.newInstance("series", (category) -> addFavorite(series, position, category));
            dialog.show(getSupportFragmentManager(), null);
        }
        seriesAdapter.notifyItemChanged(position);
    }

    private void addFavorite(SeriesModel series, int position, int category) {
        FancyToast.makeText(
                this,
                getResources().getString(R.string.added_to_fav),
                1,
                3
        ).show();

        // The chosen favourite category is stored on the model before it is saved, so it is saved
        // together with the model.
        series.setFav_cat_id(category);
        seriesViewModel.addToFavorites(series);
        seriesAdapter.notifyItemChanged(position);
    }

    @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            // Fullscreen and immersive flags are applied again each time the window regains focus,
            // for example after a dialog closes.
            if (hasFocus) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}

        @Override
    protected void onStart() {
        super.onStart();
        // Hides the status and navigation bars each time the activity becomes visible.
        hideSystemUi();
    }

    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_LOW_PROFILE
        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

// Keyboard listener

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // An arrow key is passed on only while keyEnabled is true and then locks the arrows for
        // 250 ms; arrows arriving during the lockout return true, so they are consumed without
        // moving focus. With a held key repeating every 50 ms, focus moves about once per 250 ms;
        // other keys are not throttled.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if(keyEnabled){
                    startKeyThrottle();
                    return super.onKeyDown(keyCode, event);
                }else{
                    return true;
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event){
        switch(keyCode){
            case KeyEvent.KEYCODE_0:
                if(currentTab.equals("series") && selectedSeries != null){
                    // The position comes from indexOf on the current list, so it follows the
                    // series' place after any reload.
                    onFavoriteToggled(selectedSeries,series.indexOf(selectedSeries));
                }
        }
        return super.onKeyUp(keyCode, event);
    }

// Help functions

    private void startKeyThrottle(){
        keyEnabled = false;
        // Only onFinish matters; the 100 ms ticks do nothing.
        keyRepeatTimer = new CountDownTimer(250, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                keyEnabled = true;
            }
        }.start();
    }

    private void onCategoriesLoaded(List<SeriesCategoriesModel> categories ) {
        // A null emission is ignored, and the previous list stays on screen.
        if ( categories != null ) {
            this.categories.clear();
            this.categories.addAll(categories);
            // The three action entries are inserted in front of the loaded ones. For example, 5
            // loaded categories give a list of 8, with the first real category at index 3.
            this.categories.add(0, new SeriesCategoriesModel("-4",getResources().getString(R.string.search),0));
            this.categories.add(1, new SeriesCategoriesModel("-1",getResources().getString(R.string.favourites),0));
            this.categories.add(2, new SeriesCategoriesModel("-3",getResources().getString(R.string.settings),0));

            // When isLoaded is true, the method returns before notifyDataSetChanged, so the
            // adapter is not told about the refill.
            if(isLoaded)return;

            if ( this.categories.size() > 3 ) {
                // Loads the first real category and moves the list's focus marker onto it.
                onCategoryClick(this.categories.get(3));
                categoriesAdapter.setFocusedPosition(3);
            }


            categoriesAdapter.notifyDataSetChanged();
        }
    }


    private void onFilterLoaded(Resource<FilterModel> filterModelResource) {
        // Resources without data are ignored, so an earlier filterModel stays in use.
        if ( filterModelResource.data != null)
        {
            filterModel = filterModelResource.data ;
        }
    }

    private int dpToPx(int dp){
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, at density 1.5,
        // 5 dp gives 7.5 + 0.5 = 8 px, and at density 2.0, 200 dp gives 400 px.
        int pixels = (int) (dp * scale + 0.5f);

        return pixels;
    }


    /**
     * Called from the dialog's show listener, because the window layout is set only once the
     * dialog is showing; it sizes the filterDialog field, not the dialog argument, to 200 dp wide
     * on mobile and 500 dp on tv.
     */
    private void sizeFilterDialog(DialogInterface dialog) {
        if (deviceType.equals("mobile")) {
            Objects.requireNonNull(filterDialog.getWindow()).setLayout(dpToPx(200), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            Objects.requireNonNull(filterDialog.getWindow()).setLayout(dpToPx(500), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    private void applyFilter(String filter,String value){

        final Thread getChannels = new Thread()
        {
            @Override
            public void run()
            {

                // Runs on a worker thread and uses selectedCategory, which showFilterDialog has
                // already checked for null; the filter key is the name passed by the button, such
                // as "Genre" or "year".
                List<SeriesModel> moviesModels = seriesViewModel.getFilteredSeries(selectedCategory.getCategoryId(),filter ,value);

                Log.e("filter", filter);
                Log.e("value", value);
                Log.e("moviesModels", String.valueOf(moviesModels.size()));

                runOnUiThread(() -> {
                    series.clear();
                    series.addAll(moviesModels);
                    seriesAdapter.notifyDataSetChanged();
                    // The dialog closes only after the results are in the list; the grid's scroll
                    // position is not reset here.
                    filterDialog.dismiss();
                });
            }
        };
        getChannels.start();

    }


    private void populateFilterOptions(String filter,List<String> filterList)
    {
        // A local int that shadows the String field: 0 is mobile, and any other value is treated
        // as tv.
        int deviceType = ZalApp.getDeviceType(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView[] menuItems = new TextView[filterList.size()];
        filterContent.removeAllViews();

        // setTextSize takes scaled pixels here: 18 sp on mobile and 30 sp on tv.
        int textSize = deviceType == 0 ? 18 : 30;

        for(int index =0; index < filterList.size();index++)
        {
            menuItems[index] = new TextView(this);
            menuItems[index].setText(filterList.get(index));
            menuItems[index].setTextSize(textSize);
            menuItems[index].setTextColor(getResources().getColor(R.color.colorWhite));

            // Option items are only focusable on TV devices
            if (deviceType == 0) {
                menuItems[index].setFocusable(false);
                menuItems[index].setFocusableInTouchMode(false);
            } else {
                menuItems[index].setFocusable(true);
                menuItems[index].setFocusableInTouchMode(true);
            }
            menuItems[index].setPadding(dpToPx(5),dpToPx(10),dpToPx(5),dpToPx(10));

            menuItems[index].setLayoutParams(lp);
            menuItems[index].setGravity(Gravity.CENTER);

            menuItems[index].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView menuItem = (TextView) v;
                    // The option text is wrapped in % on both sides, so "Drama" is passed as
                    // "%Drama%".
                    String value = "%"+menuItem.getText().toString()+"%";
                    applyFilter(filter,value);
                }
            });
            menuItems[index].setBackground(ContextCompat.getDrawable(this, R.drawable.item_filter_style));
            filterContent.addView(menuItems[index]);
            // Called on every pass of the loop, so focus ends on the first option; an empty list
            // adds no views and requests no focus.
            menuItems[0].requestFocus();
        }
    }




    private void showFilterDialog(String filter,List<String> filterList)
    {

        // No dialog opens until a category has loaded, because applyFilter needs selectedCategory.
        if(selectedCategory == null) return;

        // A new dialog and view are built on every call, replacing filterDialog and filterContent.
        View dialogView = LayoutInflater.from(this).inflate(deviceType.equals("mobile")?R.layout.filter_layout_phone:R.layout.filter_layout_tv,null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        filterDialog = dialogBuilder.create();

        Objects.requireNonNull(filterDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        filterView = dialogView.findViewById(R.id.filter_View);
        filterContent = dialogView.findViewById(R.id.filterContent);

        filterView.setVisibility(View.VISIBLE);

        filterDialog.setOnShowListener(this::sizeFilterDialog);

        Objects.requireNonNull(filterDialog.getWindow()).getAttributes().gravity = 8;

        // The thread only posts back to the UI thread, so the options are filled after show() has
        // returned, into the dialog's filterContent.
        final Thread showFilter = new Thread()
        {
            @Override
            public void run()
            {
                runOnUiThread(() -> {
                    populateFilterOptions(filter,filterList);
                });

            }
        };

        filterDialog.show();
        showFilter.start();

    }

    /**
     * Clears the highlight on both shortcut buttons and all four filter buttons.
     */
    private void resetFilterSelection(){
        shahid_update.setSelected(false);
        netflix_tv.setSelected(false);
        filter_genre.setSelected(false);
        filter_year.setSelected(false);
        filter_country.setSelected(false);
        filter_language.setSelected(false);
    }

}
