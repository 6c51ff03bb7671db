/*
 * Runs a movie browsing screen for phone and TV layouts: a category list feeds a movie grid, and
 * special category ids open favorites, settings or search instead. Categories come from a LiveData
 * observed on the movies view model. Movie lists are loaded on plain background threads and handed
 * back with runOnUiThread before any view or adapter is touched. The string field currentScreen
 * records which panel is showing and decides what the back key does, so each show and hide method
 * sets it. Settings offers a help panel, a lock-password change dialog and a password-gated list
 * for locking categories, and a spotlight tutorial appears after start until the user dismisses
 * it.
 */
package app.spider.com.ui.vod.movies;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.prefs.PrefManager;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.filter.FilterModel;
import app.spider.com.data.model.movies.MoviesModel;
import app.spider.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.spider.com.ui.FilterViewModel;
import app.spider.com.ui.MoviesViewModel;
import app.spider.com.ui.favorite.FavoriteActivity;
import app.spider.com.ui.favorite.favofiteDialog.FavoriteCategoryDialog;
import app.spider.com.ui.login.Login;
import app.spider.com.ui.vod.search.AdapterMoviesSearch;
import app.spider.com.utils.WrapContentGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.thespidertv.app.R;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.takusemba.spotlight.OnSpotlightListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.Target;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The activity is the listener for both list adapters and the search adapter, so category focus,
 * movie clicks, focus changes and search row actions all call back into the methods below.
 */
public class MoviesActivity extends AppCompatActivity implements AdapterMoviesCategories.CategoryActionListener,
        AdapterMovies.MovieActionListener, AdapterMoviesSearch.OnSearchMovieListener {

    /**
     * Both view models are obtained in onCreate through ViewModelProviders, scoped to this
     * activity.
     */
    private MoviesViewModel moviesViewModel;
    private FilterViewModel filterViewModel;
    /**
     * Holds "mobile" or "tv", set in onCreate from the device type; the dialogs use it to pick
     * their layout and to decide whether to widen the dialog window.
     */
    public String deviceType;
    /**
     * Copied from preferences once in onCreate and shown on the help panel.
     */
    String userName, password, macAddress;
    RecyclerView.LayoutManager categoryLayoutManager;
    WrapContentGridLayoutManager movieLayoutManager;
    private AdapterMoviesCategories categoriesAdapter;
    private AdapterMovies moviesAdapter;
    private AdapterMoviesSearch searchAdapter;
    private TextWatcher searchWatcher;
    /**
     * Name of the visible panel: "categories", "movies", "search", "help", "customize_settings" or
     * "LOCK_CAT"; onKeyDown switches on it for the back key, and onKeyUp checks it for the
     * favorite key.
     */
    private String currentScreen;
    PrefManager session;
    /**
     * Last category whose movies were loaded into the grid; it is set only after a load finishes,
     * and onCategoryFocused compares against it so the same category is not loaded twice.
     */
    MoviesCategoriesModel selectedCategory;
    private MoviesModel selectedMovie;
    /**
     * Each timer is cancelled and replaced on every new event, so only the latest focus change can
     * fire.
     */
    CountDownTimer categorySelectTimer, focusTimer;
    /**
     * Non-null only while the tutorial is showing; onKeyDown uses this to swallow the key press
     * that closes it.
     */
    Spotlight tapTargetView;
    /**
     * Handed to the categories adapter once, so it is cleared and refilled in place and the
     * adapter keeps seeing the same object.
     */
    private List<MoviesCategoriesModel> categoryItems = new ArrayList<>();
    /**
     * Replaced by a new list each time search opens, and a new search adapter is built around it.
     */
    private List<MoviesModel> searchResults = new ArrayList<>();
    /**
     * Shared with the movie adapter; onCategoryClicked refills it in place rather than assigning a
     * new list.
     */
    private List<MoviesModel> movieItems = new ArrayList<>();
    /**
     * True while the lock-category list is open; onCategoriesLoaded then skips its automatic
     * category selection and refresh.
     */
    private Boolean categoryLocked = false;


    @BindView(R.id.ed_search_movies)
    EditText ed_search_movies;

    @BindView(R.id.text_password)
    TextView tv_password;

    @BindView(R.id.text_userName)
    TextView tv_userName;

    @BindView(R.id.tv_macAddress)
    TextView tv_macAddress;

    @BindView(R.id.tv_date)
    TextView tv_Date;

    @BindView(R.id.tv_app_version)
    TextView tv_App_Version;

    @BindView(R.id.tv_activationCode)
    TextView tv_activationCode;

    @BindView(R.id.tv_OS_Version)
    TextView tv_OS_Version;

    @BindView(R.id.tv_device)
    TextView tv_device;

    @BindView(R.id.help_View)
    ConstraintLayout help_View;

    @BindView(R.id.customize_settings_View)
    ConstraintLayout customizeSettingsView;

    @BindView(R.id.tv_lock_category)
    TextView tv_lock_category;

    @BindView(R.id.tv_changePass)
    TextView tv_change_pass;

    @BindView(R.id.tv_help)
    TextView tv_help;

    @BindView(R.id.check_box_hide_reboot)
    CheckBox checkboxReboot;

    @BindView(R.id.check_box_hide_epg)
    CheckBox checkboxEPG;

    @BindView(R.id.first_layout_help)
    LinearLayout first_layout_help;

    @BindView(R.id.linear_moviesSearch)
    LinearLayout linearMoviesSearch;

    @BindView(R.id.rv_movies)
    RecyclerView rv_Movies;

    @BindView(R.id.rv_search_movies)
    RecyclerView rv_search_movies;

    @BindView(R.id.rv_category)
    RecyclerView rv_MoviesCategories;

    @BindView(R.id.linear_reboot)
    LinearLayout linearReboot;

    @BindView(R.id.linear_epg)
    LinearLayout linearShowEPG;

    @BindView(R.id.linear_clear_disk)
    LinearLayout linearClearDisk;

    @BindView(R.id.linear_aspect_ratio)
    LinearLayout linearAspectRatio;

    @BindView(R.id.categoryScreen)
    LinearLayout categoryLayoutMenu;

    @BindView(R.id.rv_categories_s)
    RecyclerView rv_categoryS;



    /**
     * Opens the help panel over settings; hideHelp later returns to the settings screen.
     */
    @OnClick
    void showHelp() {
        showHelpPanel();
    }


    @OnClick
    void ChangePassword() {
        showChangePasswordDialog();
    }

    /**
     * The category lock list sits behind the lock password; only a correct entry in the check
     * dialog opens it.
     */
    @OnClick
    void categoryLock() {
        showPasswordCheckDialog();
    }

    /**
     * Opens the purchase page in whatever app handles ACTION_VIEW, passing the stored activation
     * code as a query parameter.
     */
    @OnClick
    void buy() {
        String openURL = "http://vendor.example/paydone.php?activecode=" + session.getActivationCode();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(openURL));
        startActivity(i);
    }

    /**
     * Clears stored preferences and cached view model data before going to login; finish removes
     * this screen so back cannot return to it after sign out.
     */
    @OnClick
    void SignOut() {
        session.clearAll();
        moviesViewModel.clearData();
        Intent intent = new Intent(MoviesActivity.this, Login.class);
        intent.putExtra("fromActivity", true);
        startActivity(intent);
        finish();
    }

    /**
     * Tries the store app's market scheme first; when no activity can handle it,
     * ActivityNotFoundException is caught and the store's web page is opened instead.
     */
    @OnClick
    void updateApp() {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Debounces D-pad focus: each focus change cancels the pending timer and starts a new
     * one-second timer, so moving quickly through the list loads only the category where focus
     * comes to rest. Focusing index 4 and then index 5 within 300 ms loads only index 5, when its
     * timer ends.
     */
    @Override
    public void onCategoryFocused(final int index) {
        currentScreen = "categories";
        if (categorySelectTimer != null) {
            categorySelectTimer.cancel();
        }
        //To start with category 2 without selecting the search category
        categorySelectTimer = new CountDownTimer(1000, 100) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                // Focus resting on index 0 or 1 never opens anything. While selectedCategory is
                // still null nothing loads either, and a category with the same id as the one on
                // screen is not reloaded.
                if (index > 1) {
                    if (selectedCategory != null) {
                        if (!selectedCategory.getCategoryId().equals(categoryItems.get(index).getCategoryId())) {
                            onCategoryClicked(categoryItems.get(index));
                        }
                    }

                }
            }
        }.start();
    }

    /**
     * Special ids open other screens instead of a movie list: "-1" opens favorites for movies,
     * "-3" the settings panel and "-4" the search panel, the last being the entry that
     * onCategoriesLoaded inserts at position 0. Any other id loads that category's movies.
     */
    @Override
    public void onCategoryClicked(final MoviesCategoriesModel category) {
        switch (category.getCategoryId()) {
            case "-1":
                FavoriteActivity.launch(this, "movies");
                break;
            case "-3":
                showCustomizeSettings();
                break;
            case "-4":
                showSearch();
                break;
            default:
                // The view model query runs off the main thread; its result is applied on the main
                // thread because the adapter and recycler views may only be changed there.
                new Thread() {
                    @Override
                    public void run() {
                        final List<MoviesModel> tempMoviesItems = moviesViewModel.getMoviesByCategory(category.getCategoryId());
                        runOnUiThread(() -> {
                            // Refills the list the movie adapter already holds, then scrolls to
                            // the top so a new category does not open mid-list. selectedCategory
                            // is set only here, after the load, so the focus debounce compares
                            // against the category actually on screen.
                            movieItems.clear();
                            movieItems.addAll(tempMoviesItems);
                            moviesAdapter.notifyDataSetChanged();
                            movieLayoutManager.scrollToPosition(0);
                            selectedCategory = category;
                            showCategories();
                        });
                    }
                }.start();
                break;
        }
    }

    @Override
    public void onMovieClicked(MoviesModel movie) {
        Log.e("MoviesClicked", String.valueOf(movie.getStreamId()));
        openMovieInfo(movie);
    }

    /**
     * Toggles the favorite state. A movie already marked (favorite == 1) is removed at once;
     * otherwise a dialog asks for a favorite category, and the add happens only when the user
     * picks one. The row is refreshed right away and again after the add.
     */
    @Override
    public void onMovieLongClicked(MoviesModel movie, int position) {
        if (movie.getFavorite() == 1) {
            moviesViewModel.removeFavorite(movie);
        } else {
            FavoriteCategoryDialog dialog = FavoriteCategoryDialog.newInstance("movies", id -> addFavoriteFromMovies(movie, position, id));
            dialog.show(getSupportFragmentManager(), null);
        }
        moviesAdapter.notifyItemChanged(position);
    }

    /**
     * Stores the chosen favorite category id on the movie before saving, so the view model
     * receives the movie with its category already set.
     */
    private void addFavoriteFromMovies(MoviesModel movie, int position, int catId) {
        FancyToast.makeText(this, getResources().getString(R.string.added_to_fav), Toast.LENGTH_LONG, 3).show();
        movie.setFav_cat_id(catId);
        moviesViewModel.addFavorite(movie);
        moviesAdapter.notifyItemChanged(position);
    }

    @Override
    public void openMovieFromSearch(MoviesModel movie) {
        openMovieInfo(movie);
    }

    /**
     * Same toggle as onMovieLongClicked but for rows in the search grid, so the search adapter is
     * the one refreshed.
     */
    @Override
    public void toggleSearchFavorite(MoviesModel movie, int position) {
        if (movie.getFavorite() == 1) {
            moviesViewModel.removeFavorite(movie);
        } else {
            FavoriteCategoryDialog dialog = FavoriteCategoryDialog.newInstance("movies", id -> addFavoriteFromSearch(movie, position, id));
            dialog.show(getSupportFragmentManager(), null);
        }
        searchAdapter.notifyItemChanged(position);
    }

    /**
     * Order matters here: the layout must be set before ButterKnife binds views, and the session
     * must be read before the help panel uses its values. Device type 0 gets the phone layout and
     * a three-column grid; types 1 and 2 get the TV layout and a four-column grid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int deviceType = ZalApp.getDeviceType(this);
        switch (deviceType) {
            case 0:
                setContentView(R.layout.activity_movies_phone);
                this.deviceType = "mobile";
                break;
            case 1:
            case 2:
                this.deviceType = "tv";
                setContentView(R.layout.activity_movies_tv);
                break;
        }
        ButterKnife.bind(this);
        session = ZalApp.getPreferences();
        userName = session.getUserName();
        password = session.getPassword();
        macAddress = session.getMac();
        //init categories list
        moviesViewModel = ViewModelProviders.of(this).get(MoviesViewModel.class);
        // Observing starts the category flow; each emission goes to onCategoriesLoaded, which also
        // opens the first movie list.
        moviesViewModel.getCategories().observe(this, this::onCategoriesLoaded);

        //init filterViewModel
        filterViewModel = ViewModelProviders.of(this).get(FilterViewModel.class);
        filterViewModel.filterType = "movies";
        filterViewModel.getFilters().observe(this, this::onFilterLoaded);
        filterViewModel.getFilters();


        //init category and movie recyclers
        categoryLayoutManager = new LinearLayoutManager(this);

        switch (deviceType) {
            case 0:
                movieLayoutManager = new WrapContentGridLayoutManager(this, 3);
                break;
            case 1:
            case 2:
                movieLayoutManager = new WrapContentGridLayoutManager(this, 4);
                break;
        }
        rv_MoviesCategories.setLayoutManager(categoryLayoutManager);
        rv_MoviesCategories.setHasFixedSize(true);
        categoriesAdapter = new AdapterMoviesCategories(this, categoryItems, this);
        rv_MoviesCategories.setAdapter(categoriesAdapter);

        rv_Movies.setHasFixedSize(true);
        rv_Movies.setLayoutManager(movieLayoutManager);
        moviesAdapter = new AdapterMovies(movieItems, this, this);
        rv_Movies.setAdapter(moviesAdapter);

        showCategories();
        currentScreen = "categories";
        //Keep screen


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The tutorial waits 1500 ms and is shown only while the stored flag says it has not been
        // dismissed; showTutorial's click handler and onKeyDown both set that flag.
        if (!session.getFilterOpened())
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTutorial();
                }
            }, 1500);
    }

    private void onFilterLoaded(Resource<FilterModel> filterModelResource) {
        if (filterModelResource.data != null) {
            FilterModel filterModel = filterModelResource.data;
        }
    }

    /**
     * Rebuilds the category list on each emission, adds the search entry with id "-4" at position
     * 0, then opens position 3 as the starting category. With four loaded categories the list
     * holds five entries, and index 3, the third loaded category, is loaded and highlighted. With
     * only three entries after the insert, nothing is opened.
     */
    private void onCategoriesLoaded(List<MoviesCategoriesModel> categories) {
        if (categories != null) {
            categoryItems.clear();
            categoryItems.addAll(categories);

            categoryItems.add(0, new MoviesCategoriesModel("-4", getResources().getString(R.string.search), 0));
            // While the lock list is open, this returns before the automatic category open and
            // before categoriesAdapter.notifyDataSetChanged() is called.
            if (categoryLocked)
                return;
            if (categoryItems.size() > 3) {
                onCategoryClicked(categoryItems.get(3));
                categoriesAdapter.setSelectedPosition(3);
            }
            categoriesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * While the tutorial is shown, any key closes it, marks it seen and is consumed. Otherwise
     * back steps out of the current panel: help returns to settings, settings and search return to
     * the category screen, and the lock list returns to settings. On the category or movie screen
     * the default back handling runs. Back is consumed in every other case, including an unmatched
     * screen name, and other keys get default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (tapTargetView != null) {
            tapTargetView.finish();
            tapTargetView = null;
            session.setFilterOpened(true);
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                switch (currentScreen) {
                    case "help":
                        hideHelp();
                        break;
                    case "customize_settings":
                        hideCustomizeSettings();
                        break;
                    case "search":
                        clearSearch();
                        showCategories();
                        break;
                    case "categories":
                        return super.onKeyDown(keyCode, event);
                    case "movies":
                        return super.onKeyDown(keyCode, event);
                    case "LOCK_CAT":
                        hideCategoryMenu();
                        break;

                }
                return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * The 0 key toggles the favorite for the movie that last got focus, but only while the movie
     * grid is current; its index in movieItems tells the adapter which row to refresh.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Log.e("dev", "keyUp");
        if (keyCode == KeyEvent.KEYCODE_0) {
            if (currentScreen.equals("movies") && selectedMovie != null) {
                onMovieLongClicked(selectedMovie, movieItems.indexOf(selectedMovie));
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Re-applies the immersive full-screen flags each time the activity becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        hideSystemUi();
    }

    /**
     * Re-applies the flags whenever the window regains focus, for example after a dialog closes,
     * so the system bars are hidden again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().
                    setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Hides all movie lists, shows settings and moves focus to the help item; the reboot check box
     * mirrors the stored value and is checked only when it equals 1.
     */
    void showCustomizeSettings() {
        hideMovieLists();
        customizeSettingsView.setVisibility(View.VISIBLE);
        tv_help.requestFocus();
        if (session.getReboot() == 1) {
            checkboxReboot.setChecked(true);
        } else {
            checkboxReboot.setChecked(false);
        }
        currentScreen = "customize_settings";
    }

    /**
     * Resets currentScreen to "categories" even though the movie grid is visible; setFavorite
     * switches it to "movies" once a movie gains focus.
     */
    private void showCategories() {
        currentScreen = "categories";
        rv_MoviesCategories.setVisibility(View.VISIBLE);
        linearMoviesSearch.setVisibility(View.GONE);
        rv_Movies.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the search panel and the keyboard at once, then loads every movie on a background
     * thread and builds a fresh grid and adapter for them on the main thread.
     */
    void showSearch() {
        //hide movies and category list
        rv_MoviesCategories.setVisibility(View.GONE);
        rv_Movies.setVisibility(View.GONE);
        currentScreen = "search";
        //show search list
        linearMoviesSearch.setVisibility(View.VISIBLE);
        ed_search_movies.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(ed_search_movies, InputMethodManager.SHOW_IMPLICIT);
        new Thread() {
            @Override
            public void run() {
                // searchResults is reassigned on the worker thread and read on the main thread
                // inside the posted runnable.
                searchResults = moviesViewModel.getAllMovies();
                Log.i("ZalApp", "All Movies count " + searchResults.size());
                runOnUiThread(() -> {
                    rv_search_movies.setHasFixedSize(true);
                    int deviceType = ZalApp.getDeviceType(MoviesActivity.this);
                    switch (deviceType) {
                        case 0:
                            WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(MoviesActivity.this, 3);
                            rv_search_movies.setLayoutManager(layoutManager);
                            break;
                        case 1:
                        case 2:
                            WrapContentGridLayoutManager wrapContentGridLayoutManager = new WrapContentGridLayoutManager(MoviesActivity.this, 4);
                            rv_search_movies.setLayoutManager(wrapContentGridLayoutManager);
                            break;
                    }
                    searchAdapter = new AdapterMoviesSearch(searchResults, MoviesActivity.this, MoviesActivity.this);
                    rv_search_movies.setAdapter(searchAdapter);
                    //TextChangedListener to return search results.
                    if (searchWatcher != null) {
                        ed_search_movies.removeTextChangedListener(searchWatcher);
                    }
                    searchWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Empty text triggers no filter call, so clearing the field keeps the
                            // last filtered result. Non-empty text goes through normalizeArabic
                            // first, and the adapter filters on the normalized string.
                            if (!TextUtils.isEmpty(editable)) {
                                String query = ZalApp.normalizeArabic(editable.toString());
                                searchAdapter.getFilter().filter(query);
                            }
                        }
                    };
                    ed_search_movies.addTextChangedListener(searchWatcher);
                });
            }
        }.start();
    }

    private void hideCustomizeSettings() {
        currentScreen = "categories";
        customizeSettingsView.setVisibility(View.GONE);
        showCategories();
    }

    /**
     * Returns to settings rather than the category screen, since help is opened from settings;
     * focus goes to the help item so the D-pad continues from there.
     */
    private void hideHelp() {
        help_View.setVisibility(View.GONE);
        currentScreen = "customize_settings";
        customizeSettingsView.requestFocus();
        tv_help.requestFocus();
    }

    private void hideMovieLists() {
        rv_MoviesCategories.setVisibility(View.GONE);
        linearMoviesSearch.setVisibility(View.GONE);
        rv_Movies.setVisibility(View.GONE);
    }

    /**
     * Fills the panel from session values each time it opens. The expiration date is stored as a
     * string of epoch seconds and is parsed and formatted only when it is present.
     */
    private void showHelpPanel() {
        help_View.setVisibility(View.VISIBLE);
        currentScreen = "help";
        tv_activationCode.setText(session.getActivationCode());
        tv_App_Version.setText("5.6.3");
        tv_userName.setText(userName);
        tv_password.setText(password);
        tv_macAddress.setText(macAddress);
        String expDateString = session.getExpirationDate();
        if (expDateString != null) {
            long expDateMilliSeconds = Long.parseLong(expDateString);
            tv_Date.setText(formatDate(expDateMilliSeconds));
        }
        String deviceModel = android.os.Build.MODEL;
        // The OS line joins the device model and the Android release string with " - ".
        String os_version = deviceModel + " - " + android.os.Build.VERSION.RELEASE;
        tv_OS_Version.setText(os_version);
        String deviceMake = android.os.Build.MANUFACTURER;
        tv_device.setText(deviceMake);

    }


    /**
     * Converts dp to pixels, rounding to nearest by adding 0.5 before truncating; 450 dp at
     * density 2.0 gives 900.5, which becomes 900.
     */
    private int dpToPx(int dp) {
        /* Scale density example
         * 0.75 - ldpi
         * 1.0 - mdpi
         * 1.5 - hdpi
         * 2.0 - xhdpi
         * */
        float density = getResources().getDisplayMetrics().density;  //Return the scale of the screen , current screen scale
        return (int) ((float) dp * density + 0.5F);
    }

    /**
     * Takes epoch seconds, not milliseconds: 86400 becomes 86,400,000 ms. The default zone's
     * offset at that instant is then added, and the result is formatted as year-month-day with an
     * English locale, so the digits are not localized.
     */
    private String formatDate(long expDateMilliSeconds) {
        Calendar cal = Calendar.getInstance();
        TimeZone tz = TimeZone.getDefault();
        cal.setTimeInMillis(expDateMilliSeconds * 1000L);   // epoch seconds to milliseconds
        cal.add(Calendar.MILLISECOND, tz.getOffset(cal.getTimeInMillis()));     // add time offset
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));

        return dateFormatter.format(cal.getTime());
    }

    /**
     * The details screen receives every value as a string extra; number and id are converted with
     * String.valueOf, so the receiver reads them as strings.
     */
    private void openMovieInfo(MoviesModel originalMovie) {
        Intent movieInfo = new Intent(this, MoviesInfoActivity.class);
        movieInfo.putExtra("name", originalMovie.getName());
        movieInfo.putExtra("icon", originalMovie.getStreamIcon());
        movieInfo.putExtra("url", originalMovie.getVodUrl());
        movieInfo.putExtra("num", String.valueOf(originalMovie.getNum()));
        movieInfo.putExtra("id", String.valueOf(originalMovie.getStreamId()));
        startActivity(movieInfo);
    }

    /**
     * Leaves lock mode: clearing categoryLocked lets later category loads auto-select again, and
     * the user lands back on settings with focus on the lock item.
     */
    private void hideCategoryMenu() {
        categoryLayoutMenu.setVisibility(View.GONE);
        categoryLocked = false;
        showCustomizeSettings();
        tv_lock_category.requestFocus();
    }

    /**
     * Called by the movie adapter on focus changes. The first call while another screen is current
     * switches to "movies" and turns off focus on the category list. Later calls only manage the
     * focus timer, starting it when focus leaves a movie and cancelling it when focus arrives.
     */
    @Override
    public void setFavorite(MoviesModel movie, Boolean hasFocus, int position) {
        selectedMovie = movie;
        Log.e("Tesst", currentScreen);
        if (!currentScreen.equals("movies")) {
            currentScreen = "movies";
            categoriesAdapter.setFocusEnabled(false);
            categoriesAdapter.notifyDataSetChanged();
        } else if (!hasFocus) {
            if (focusTimer != null) {
                focusTimer.cancel();
            }
            // log the focused view once focus has settled
            focusTimer = new CountDownTimer(200, 100) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {

                    View v = getCurrentFocus();
                    int a = (v != null) ? v.getId() : 0;
                    Log.e("devFocus", String.valueOf(a));
                }
            }.start();
        } else {
            if (focusTimer != null) {
                focusTimer.cancel();
            }
        }

    }

    //Hide system ui methods
    private void hideSystemUi() {
        // Sticky immersive mode with hidden status and navigation bars, laid out as if the bars
        // were absent so content is not resized when they briefly reappear.
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Reuses the password dialog layout as a change form by setting the header and hint and making
     * the new and confirm fields visible. On non-phone devices the dialog window is widened to 450
     * dp.
     */
    private void setupChangePasswordDialog(View editLay, final AlertDialog a, DialogInterface dialog1) {

        TextView headerText = editLay.findViewById(R.id.text_header);
        final EditText oldPassword = editLay.findViewById(R.id.et_pass);
        final EditText newPassword = editLay.findViewById(R.id.et_new_pass);
        final EditText confirmPassword = editLay.findViewById(R.id.et_confirm_pass);
        TextView tvClose = editLay.findViewById(R.id.tv_close);
        TextView tvOk = editLay.findViewById(R.id.tv_ok);
        headerText.setText(getResources().getString(R.string.change_password));
        oldPassword.setHint(getResources().getString(R.string.old_password));
        newPassword.setVisibility(View.VISIBLE);
        confirmPassword.setVisibility(View.VISIBLE);
        oldPassword.requestFocus();

        if (!deviceType.equals("mobile")) {
            a.getWindow().setLayout(dpToPx(450), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvOk.setOnClickListener(view -> {
            validateAndChangePassword(oldPassword, newPassword, confirmPassword, a, view);
        });

        tvClose.setOnClickListener(view -> dialog1.cancel());
    }

    /**
     * Checks run in order and stop at the first failure, which sets the field error and shows a
     * toast. They reject an old password shorter than 3 characters, an old password unequal to the
     * stored lock password, a new password shorter than 3, and a confirm field that differs from
     * the new one. For example, an old entry of "12" fails the first check without being compared.
     * Only when all pass is the new value stored and the dialog closed.
     */
    private void validateAndChangePassword(EditText oldPassword, EditText newPassword, EditText confirmPassword, final AlertDialog a, View view) {
        Boolean isValid = true;
        if (oldPassword.getText().length() == 0 || oldPassword.getText().length() < 3) {
            oldPassword.setError(getResources().getString(R.string.write_password));
            String message = getResources().getString(R.string.write_password);
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            toast.show();
            isValid = false;
        } else if (!session.getPassLock().equals(oldPassword.getText().toString())) {
            oldPassword.setError(getResources().getString(R.string.wrong_password));
            String message = getResources().getString(R.string.wrong_password);
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            toast.show();
            isValid = false;
        } else if (newPassword.getText().length() < 3) {
            newPassword.setError(getResources().getString(R.string.pass_validation));
            String message = getResources().getString(R.string.pass_validation);
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            toast.show();
            isValid = false;
        } else if (!newPassword.getText().toString().equals(confirmPassword.getText().toString())) {
            confirmPassword.setError(getResources().getString(R.string.pass_mismatch));
            String message = getResources().getString(R.string.pass_mismatch);
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            toast.show();
            isValid = false;
        }
        if (isValid) {
            session.setPassLock(newPassword.getText().toString());
            Toast.makeText(MoviesActivity.this, getResources().getString(R.string.pass_changed), Toast.LENGTH_LONG).show();
            a.dismiss();
        }
    }


    /**
     * Setup runs from the show listener, after the dialog's window exists, so the width set there
     * applies to the dialog on screen.
     */
    private void showChangePasswordDialog() {
        int selectedLayout = deviceType.equals("mobile") ? R.layout.dialog_change_pass_phone : R.layout.dialog_change_pass_tv;
        View editLay = LayoutInflater.from(this).inflate(selectedLayout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(editLay);
        final AlertDialog a = builder.create();
        a.setOnShowListener(dialog1 -> {
            setupChangePasswordDialog(editLay, a, dialog1);
        });
        a.show();
    }


    /**
     * Uses the same layout as the change dialog, but its setup configures only the
     * current-password field; a correct entry opens the lock list.
     */
    private void showPasswordCheckDialog() {
        int selectedLayout = deviceType.equals("mobile") ? R.layout.dialog_change_pass_phone : R.layout.dialog_change_pass_tv;
        View editLay = LayoutInflater.from(this).inflate(selectedLayout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(editLay);
        final AlertDialog a = builder.create();
        a.setOnShowListener(dialog1 -> {
            setupPasswordCheckDialog(editLay, a, dialog1);
        });
        a.show();
    }

    private void setupPasswordCheckDialog(View editLay, final AlertDialog a, DialogInterface dialog1) {
        final EditText oldPassword = editLay.findViewById(R.id.et_pass);
        TextView tvClose = editLay.findViewById(R.id.tv_close);
        TextView tvOk = editLay.findViewById(R.id.tv_ok);
        oldPassword.requestFocus();

        if (!deviceType.equals("mobile")) {
            a.getWindow().setLayout(dpToPx(450), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvOk.setOnClickListener(view -> {
            verifyOldPassword(oldPassword, a, view);
        });

        tvClose.setOnClickListener(view -> dialog1.cancel());
    }

    /**
     * Same first two checks as validateAndChangePassword; a password under 3 characters or one
     * that differs from the stored lock password keeps the dialog open.
     */
    private void verifyOldPassword(EditText oldPassword, final AlertDialog a, View view) {
        Boolean isValid = true;
        if (oldPassword.getText().length() == 0 || oldPassword.getText().length() < 3) {
            oldPassword.setError(getResources().getString(R.string.write_password));
            String message = getResources().getString(R.string.write_password);
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            toast.show();
            isValid = false;
        } else if (!session.getPassLock().equals(oldPassword.getText().toString())) {
            oldPassword.setError(getResources().getString(R.string.wrong_password));
            String message = getResources().getString(R.string.wrong_password);
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            toast.show();
            isValid = false;
        }
        if (isValid) {
            showLockCategoryList();
            a.dismiss();
        }
    }


    /**
     * Counterpart of addFavoriteFromMovies for the search grid, refreshing the search adapter's
     * row.
     */
    private void addFavoriteFromSearch(MoviesModel movie, int position, int catId) {
        FancyToast.makeText(this, getResources().getString(R.string.added_to_fav), Toast.LENGTH_LONG, 3).show();
        movie.setFav_cat_id(catId);
        moviesViewModel.addFavorite(movie);
        searchAdapter.notifyItemChanged(position);

    }


    /**
     * Loads a fresh category list off the main thread, drops its first element, and shows the list
     * in a separate recycler with locking turned on.
     */
    private void showLockCategoryList() {
        new Thread() {
            @Override
            public void run() {
                List<MoviesCategoriesModel> tempCategoryItems = moviesViewModel.getCategoryList();
                tempCategoryItems.remove(0);
                // This cast requires getCategoryList to return an ArrayList; any other List type
                // throws ClassCastException here. The lock-mode adapter is kept apart from
                // categoriesAdapter, which stays on the main category list.
                final AdapterMoviesCategories lockAdapter = new AdapterMoviesCategories(MoviesActivity.this, (ArrayList<MoviesCategoriesModel>) tempCategoryItems, MoviesActivity.this);
                runOnUiThread(() -> {
                    customizeSettingsView.setVisibility(View.GONE);
                    // "LOCK_CAT" makes back call hideCategoryMenu, which clears categoryLocked
                    // again.
                    currentScreen = "LOCK_CAT";
                    LinearLayoutManager layoutManager = new LinearLayoutManager(MoviesActivity.this);
                    rv_categoryS.setLayoutManager(layoutManager);
                    rv_categoryS.setHasFixedSize(true);
                    rv_categoryS.setAdapter(lockAdapter);
                    categoryLocked = true;
                    lockAdapter.setLockEnabled(true);
                    lockAdapter.notifyDataSetChanged();
                    categoryLayoutMenu.setVisibility(View.VISIBLE);
                    rv_categoryS.requestFocus();
                });
            }
        }.start();
    }

    /**
     * Hides the panel and empties the field; the search adapter and watcher stay attached until
     * the next showSearch replaces them.
     */
    private void clearSearch() {
        linearMoviesSearch.setVisibility(View.GONE);
        ed_search_movies.setText("");
    }

    /**
     * Builds a spotlight with one overlay target for the category list. The spotlight is kept in
     * tapTargetView so onKeyDown can close it. Tapping the overlay also closes it, and either path
     * sets the preference that stops the tutorial from showing again.
     */
    private void showTutorial() {
        ArrayList<Target> targets = new ArrayList<>();
        FrameLayout container = new FrameLayout(this);
        View categoryTarget = getLayoutInflater().inflate(R.layout.layout_target_cagegories, container);
        Target.Builder builder = new Target.Builder();
        builder.setOverlay(categoryTarget);
        Target categoryTargetO = builder.build();
        targets.add(categoryTargetO);
        // build the tutorial overlay
        Spotlight.Builder tutoBuilder = new Spotlight.Builder(this);
        tutoBuilder.setTargets(categoryTargetO);
        tutoBuilder.setBackgroundColorRes(R.color.spotlightBackground);
        tutoBuilder.setDuration(1000);
        DecelerateInterpolator di = new DecelerateInterpolator(2);
        tutoBuilder.setAnimation(di);
        tutoBuilder.setOnSpotlightListener(new OnSpotlightListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onEnded() {

            }
        });
        tapTargetView = tutoBuilder.build();
        categoryTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tapTargetView != null) {
                    tapTargetView.finish();
                    tapTargetView = null;
                }
                // Marks the tutorial as seen even if a key press has already closed the spotlight.
                session.setFilterOpened(true);
            }
        });
        tapTargetView.start();
    }
}
