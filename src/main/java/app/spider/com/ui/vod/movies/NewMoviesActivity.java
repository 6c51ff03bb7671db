/*
 * Runs the movies screen: a list of categories beside a grid of movies, with favourites, search,
 * settings, filter dialogs and a guard against repeated remote-control arrow presses. Categories
 * arrive through MoviesViewModel LiveData. Three fixed rows for search, favourites and settings
 * are put in front of them, and the first real category opens on its own. Opening a category,
 * pressing a quick-list button or picking a filter option loads movies on a plain Thread and swaps
 * them into movieList on the UI thread, where the grid adapter reads them. The fields
 * selectedCategory, currentSection and filterModel tie focus handling, filtering and favourites
 * together, and a filter dialog opens only when filterModel and selectedCategory are both set.
 */
package app.spider.com.ui.vod.movies;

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
import android.view.Window;
import android.view.WindowManager;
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
import app.spider.com.data.model.movies.MoviesModel;
import app.spider.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.spider.com.ui.FilterViewModel;
import app.spider.com.ui.MoviesViewModel;
import app.spider.com.ui.favorite.FavoriteActivity;
import app.spider.com.ui.favorite.favofiteDialog.FavoriteCategoryDialog;
import app.spider.com.ui.lastUpdate.LastUpdateActivity;
import app.spider.com.ui.newSettings.SettingsDialog;
import app.spider.com.ui.vod.search.SearchActivity;
import app.spider.com.utils.LocaleHelper;
import app.spider.com.utils.WrapContentGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.thespidertv.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the listener for both adapters: category rows report clicks and focus, and movie cells
 * report clicks, long clicks and favourite changes.
 */
public class NewMoviesActivity extends AppCompatActivity
        implements AdapterMoviesCategories.CategoryActionListener,
        AdapterMovies.MovieActionListener {

    // ─── Constants ────────────────────────────────────────────────────────────
    private static final int FILTER_DIALOG_WIDTH_PHONE = 200;
    /**
     * Both dialog widths are in dp. sizeFilterDialog converts them through dpToPx, so the phone
     * width above and this TV width scale with screen density.
     */
    private static final int FILTER_DIALOG_WIDTH_TV     = 500;
    /**
     * How long focus must rest on a category row before onCategoryFocused opens that category.
     */
    private static final long DEBOUNCE_MS               = 1000L;
    /**
     * Time after an accepted arrow press during which onKeyDown swallows further arrow presses.
     */
    private static final long KEY_COOLDOWN_MS           = 250L;
    /**
     * Tick interval for both CountDownTimers. Their onTick bodies are empty, so only the total
     * duration has any effect.
     */
    private static final long TWO_TICK_MS               = 100L;

    // ─── Fields ───────────────────────────────────────────────────────────────
    public  String deviceType;
    /**
     * Set to "categories" by focus changes and by showCategoryContent; onKeyUp acts on the 0 key
     * only when this equals "movies".
     */
    public  String currentSection;
    /**
     * Rows for the category adapter. After onCategoriesLoaded, indexes 0 to 2 hold the search,
     * favourites and settings rows, and real categories start at index 3.
     */
    private final List<MoviesCategoriesModel> categoryList = new ArrayList<>();
    /**
     * Backing list shared with the movies adapter. It is cleared and refilled inside UI-thread
     * callbacks, each followed by notifyDataSetChanged.
     */
    private final List<MoviesModel> movieList = new ArrayList<>();
    PrefManager appPrefs;
    @BindView(R.id.rv_MoviesCategories)
    RecyclerView rv_MoviesCategories;
    @BindView(R.id.categoryLayoutMenu)
    LinearLayout categoryLayoutMenu;
    @BindView(R.id.rv_categorySubMenu)
    RecyclerView rv_categoryS;
    @BindView(R.id.filter_layout)
    LinearLayout filter_layout;
    @BindView(R.id.filter_genre)
    TextView filter_genre;
    @BindView(R.id.filter_year)
    TextView filter_year;
    @BindView(R.id.filter_country)
    TextView filter_country;
    @BindView(R.id.filter_language)
    TextView filter_language;
    @BindView(R.id.rv_Movies)
    RecyclerView rv_Movies;
    @BindView(R.id.loading)
    LottieAnimationView loading;
    @BindView(R.id.shahid_update)
    LinearLayout shahid_update;
    @BindView(R.id.netflix_tv)
    LinearLayout netflix_tv;

    // ─── ViewModels & Adapters ────────────────────────────────────────────────
    private MoviesViewModel moviesViewModel;
    private FilterViewModel filterViewModel;
    WrapContentGridLayoutManager gridLayoutManager;
    RecyclerView.LayoutManager     linearLayoutManager;
    private AdapterMovies           moviesAdapter;
    private AdapterMoviesCategories categoriesAdapter;

    // ─── Navigation State ─────────────────────────────────────────────────────
    private MoviesModel selectedMovie;
    /**
     * Debounce timer for category focus. Each focus change replaces it, and onDestroy cancels it.
     */
    CountDownTimer categoryTimer;
    /**
     * Assigned only after a category's movies have been shown. The focus debounce compares against
     * it to skip reopening the same category, and every filter query uses its id.
     */
    MoviesCategoriesModel selectedCategory;

    /**
     * When true, onCategoriesLoaded still rebuilds the rows but skips both the automatic open of
     * the first real category and the adapter refresh.
     */
    private Boolean isCategoryLocked = false;

    // ─── Filter State ─────────────────────────────────────────────────────────
    final ArrayList<String> currentList = new ArrayList<>();
    /**
     * False during the arrow-key cooldown; keyRepeatTimer sets it back to true.
     */
    Boolean keyNavAllowed = true;
    /**
     * The most recent filter dialog; loadFilteredMovies dismisses it once results are in the grid.
     */
    AlertDialog filterDialog;
    ConstraintLayout filterView;
    LinearLayout filterContent;
    /**
     * Filter option lists from FilterViewModel. It stays null until a resource with data arrives.
     */
    private FilterModel filterModel;

    // ─── Key Repeat Guard ─────────────────────────────────────────────────────
    /** Re-enables directional keys once the cooldown has run out. */
    CountDownTimer keyRepeatTimer = null;

    // ═════════════════════════════════════════════════════════════════════════
    // ACTIVITY LIFECYCLE
    // ═════════════════════════════════════════════════════════════════════════

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the stored language before any layout is inflated, so the inflated views pick up
        // localized strings.
        ZalApp.setAppLocale(this, ZalApp.getPreferences().getLanguage());

        // 0 picks the phone layout, and 1 or 2 pick the TV layout. deviceType records the choice
        // as "mobile" or "tv" for later layout decisions such as grid columns and dialog width.
        final int type = ZalApp.getDeviceType(this);
        if (type != 0) {
            if (type == 1 || type == 2) {
                deviceType = "tv";
                setContentView(R.layout.activity_movies_tv);
            }
        } else {
            deviceType = "mobile";
            setContentView(R.layout.activity_movies_phone);
        }
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Movies ViewModel
        moviesViewModel = ViewModelProviders.of(this).get(MoviesViewModel.class);
        // LiveData calls onCategoriesLoaded only once the activity is started, which happens after
        // setupCategoriesList below has created categoriesAdapter.
        moviesViewModel.getCategories().observe(this, this::onCategoriesLoaded);

        // Filter ViewModel
        filterViewModel          = ViewModelProviders.of(this).get(FilterViewModel.class);
        filterViewModel.contentType = "movies";
        filterViewModel.getFilters()
                .observe(this, this::applyFilterData);
        filterViewModel.getFilters();

        // Order matters: the filter buttons read appPrefs from initSettings, and setupMoviesGrid
        // needs the deviceType chosen above.
        initSettings();
        setupMoviesGrid();
        setupCategoriesList();
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies fullscreen and sticky immersive flags each time the window regains focus, for
        // example after a dialog or another activity closes, because the system bars can come back
        // in the meantime.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Hides the bars each time the screen becomes visible. onWindowFocusChanged covers the
        // case where focus returns without a restart.
        hideSystemUi();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending category debounce so it cannot open a category after the activity is
        // gone.
        if (categoryTimer != null) categoryTimer.cancel();
        super.onDestroy();
    }

    // ═════════════════════════════════════════════════════════════════════════
    // DPAD KEY PRESS — debounced to prevent key repeat flooding
    // ═════════════════════════════════════════════════════════════════════════

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        // Only the four arrow keys are rate-limited. Example: an arrow at t=0 ms passes and starts
        // the 250 ms cooldown, one at t=100 ms is consumed, and one at t=300 ms passes and starts
        // a new cooldown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (keyNavAllowed) {
                    startKeyNavCooldown();
                    return super.onKeyDown(keyCode, keyEvent);
                }
                // Consume directional keys while the cooldown is active
                return true;
            default:
                return super.onKeyDown(keyCode, keyEvent);
        }
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent keyEvent) {
        // The 0 key goes to the same handler as a long click. When a movie is selected in the
        // "movies" section, it toggles that movie's favourite state at its index in movieList.
        if (keyCode == KeyEvent.KEYCODE_0 && "movies".equals(currentSection)) {
            if (selectedMovie != null) {
                onMovieLongClicked(selectedMovie, movieList.indexOf(selectedMovie));
            }
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    // ═════════════════════════════════════════════════════════════════════════
    // DATA LOADING
    // ═════════════════════════════════════════════════════════════════════════

    private void onCategoriesLoaded(final List<MoviesCategoriesModel> categories) {
        // A null update is ignored and the current rows stay in place.
        if (categories == null) return;

        // Rebuilds the list from scratch, then inserts the three fixed rows at the front. Their
        // ids are the ones onCategoryClicked routes to search (-4), favourites (-1) and settings
        // (-3).
        categoryList.clear();
        categoryList.addAll(categories);
        categoryList.add(0, new MoviesCategoriesModel("-4",
                getResources().getString(R.string.search),
                0));
        categoryList.add(1, new MoviesCategoriesModel("-1",
                getResources().getString(R.string.favourites),
                0));
        categoryList.add(2, new MoviesCategoriesModel("-3",
                getResources().getString(R.string.settings),
                0));

        if (isCategoryLocked) return;

        // More than three rows means at least one real category arrived, and index 3 is the first
        // of them. With only the three fixed rows, nothing opens.
        if (categoryList.size() > 3) {
            final MoviesCategoriesModel defaultCategory = categoryList.get(3);
            onCategoryClicked(defaultCategory);
            // Highlights the same row that was just opened.
            categoriesAdapter.setSelectedPosition(3);
        }
        categoriesAdapter.notifyDataSetChanged();
    }

    /**
     * Runs a query off the main thread, then posts the UI update back.
     * Each call-site passes its own {@code updateUi} work.
     */
    private void startQuery(final Runnable query, final Runnable updateUi) {
        // The query fills a list that updateUi then copies. updateUi is posted only after
        // query.run() returns, so it never sees a half-filled list.
        new Thread() {
            @Override
            public void run() {
                query.run();
                runOnUiThread(updateUi);
            }
        }.start();
    }

    // ═════════════════════════════════════════════════════════════════════════
    // CATEGORY / NAVIGATION
    // ═════════════════════════════════════════════════════════════════════════

    /**
     * Clicked by the user in the categories list.
     *
     * Regular category: loads its movies asynchronously and shows the movie grid.
     * Special IDs: opens the appropriate activity / dialog immediately.
     */
    @Override
    public void onCategoryClicked(final MoviesCategoriesModel category) {
        // Clears all button highlights first, so a caller such as onShahidClicks can set its own
        // highlight afterwards.
        clearFilterSelection();
        switch (category.getCategoryId()) {
            // The fixed rows launch a screen or dialog and return without touching
            // selectedCategory or movieList.
            case "-1":
                FavoriteActivity.launch(this, "movies");
                return;
            case "-3":
                SettingsDialog.newInstance().show(getSupportFragmentManager(), null);
                return;
            case "-4":
                SearchActivity.startSearch(this, "movies");
                return;
            default:
                loadAndShowCategory(category);
        }
    }

    /**
     * Called with the position of a category row.
     * A debounce timer opens that category once the user rests on it long enough.
     */
    @Override
    public void onCategoryFocused(final int position) {
        currentSection = "categories";
        // Each focus change cancels the previous timer, so only the row focused last opens.
        // Example: focus row 5, then row 6 within 1000 ms; row 5's timer is cancelled and row 6
        // opens 1000 ms after it was focused.
        if (categoryTimer != null) categoryTimer.cancel();
        categoryTimer = new CountDownTimer(DEBOUNCE_MS, TWO_TICK_MS) {
            @Override
            public void onTick(final long l) {}

            @Override
            public void onFinish() {
                // position > 2 skips the fixed rows. Nothing opens while selectedCategory is null,
                // that is before the first category load finishes, or when the focused row is
                // already the selected category.
                if (position > 2
                        && selectedCategory != null
                        && !selectedCategory.getCategoryId()
                                .equals(categoryList.get(position).getCategoryId())) {
                    onCategoryClicked(categoryList.get(position));
                }
            }
        }.start();
    }

    /**
     * Programmatic category load — reads movies for {@code category} off the UI thread.
     */
    private void loadAndShowCategory(final MoviesCategoriesModel category) {
        // Filled on the worker thread, then copied into movieList on the UI thread.
        final List<MoviesModel> loaded = new ArrayList<>();
        startQuery(
                () -> {
                    final List<MoviesModel> movies =
                            moviesViewModel.getMoviesByCategory(category.getCategoryId());
                    loaded.addAll(movies);
                },
                () -> {
                    movieList.clear();
                    movieList.addAll(loaded);
                    moviesAdapter.notifyDataSetChanged();
                    // Returns the grid to the top so a newly opened category does not start
                    // mid-scroll.
                    gridLayoutManager.scrollToPosition(0);
                    // Assigned only after the movies are shown, so the focus debounce compares
                    // against the category actually on screen.
                    selectedCategory = category;
                    showCategoryContent();
                });
    }

    /**
     * Shows the categories list + movies grid; hides the loading spinner.
     */
    private void showCategoryContent() {
        currentSection = "categories";
        rv_MoviesCategories.setVisibility(View.VISIBLE);
        rv_Movies.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    // ═════════════════════════════════════════════════════════════════════════
    // MOVIE ACTIONS
    // ═════════════════════════════════════════════════════════════════════════

    @Override
    public void onMovieClicked(final MoviesModel movie) {
        openMovieInfo(movie);
    }

    @Override
    public void onMovieLongClicked(final MoviesModel movie, final int position) {
        toggleFavorite(movie, position);
    }

    @Override
    public void setFavorite(final MoviesModel movie, final Boolean favorite, final int position) {
        // Not used on this screen
    }

    // ═════════════════════════════════════════════════════════════════════════
    // ADAPTER & LAYOUT SETUP
    // ═════════════════════════════════════════════════════════════════════════

    private void setupMoviesGrid() {
        // Three columns on phones and four on TV.
        switch (deviceType) {
            case "mobile":
                gridLayoutManager = new WrapContentGridLayoutManager(this, 3);
                break;
            case "tv":
                gridLayoutManager = new WrapContentGridLayoutManager(this, 4);
                break;
        }
        rv_Movies.setHasFixedSize(true);
        rv_Movies.setLayoutManager(gridLayoutManager);
        moviesAdapter = new AdapterMovies(movieList, this, this);
        rv_Movies.setAdapter(moviesAdapter);
    }

    private void setupCategoriesList() {
        linearLayoutManager = new LinearLayoutManager(this);
        rv_MoviesCategories.setLayoutManager((LinearLayoutManager) linearLayoutManager);
        rv_MoviesCategories.setHasFixedSize(true);
        categoriesAdapter = new AdapterMoviesCategories(this, categoryList, this);
        rv_MoviesCategories.setAdapter(categoriesAdapter);
    }

    // ═════════════════════════════════════════════════════════════════════════
    // FAVORITES
    // ═════════════════════════════════════════════════════════════════════════

    private void toggleFavorite(final MoviesModel movie, final int position) {
        // A favourite value of 1 means the movie is already a favourite, and it is removed at
        // once. Otherwise the user first picks a favourites category in a dialog, and
        // addToFavoritesWithCategory does the add.
        if (movie.getFavorite() == 1) {
            moviesViewModel.removeFavorite(movie);
        } else {
            FavoriteCategoryDialog
                    .newInstance("movies",
                            categoryId -> addToFavoritesWithCategory(movie, position, categoryId))
                    .show(getSupportFragmentManager(), null);
        }
        // Runs straight away in both branches. In the dialog branch the model has not changed yet,
        // so the row is refreshed again once a category is chosen.
        moviesAdapter.notifyItemChanged(position);
    }

    private void addToFavoritesWithCategory(final MoviesModel movie,
                                            final int position,
                                            final int categoryId) {
        FancyToast
                .makeText(this, getResources().getString(R.string.added_to_fav), 1, 3)
                .show();
        // The chosen category id is stored on the model before the model is passed to addFavorite.
        movie.setFav_cat_id(categoryId);
        moviesViewModel.addFavorite(movie);
        moviesAdapter.notifyItemChanged(position);
    }

    // ═════════════════════════════════════════════════════════════════════════
    // MOVIE INFO
    // ═════════════════════════════════════════════════════════════════════════

    private void openMovieInfo(final MoviesModel movie) {
        final Intent intent = new Intent(this, MoviesInfoActivity.class);
        intent.putExtra("name",     movie.getName());
        intent.putExtra("icon",     movie.getStreamIcon());
        intent.putExtra("url",      movie.getVodUrl());
        // The number and the stream id are sent as strings, so the receiving activity has to read
        // them with getStringExtra.
        intent.putExtra("num",      String.valueOf(movie.getNum()));
        intent.putExtra("id",       String.valueOf(movie.getStreamId()));
        Log.e("ShowMoveInfo", movie.getVodUrl());
        startActivity(intent);
    }

    // ═════════════════════════════════════════════════════════════════════════
    // FILTER — DATA
    // ═════════════════════════════════════════════════════════════════════════

    private void applyFilterData(final Resource<FilterModel> resource) {
        // A resource without data leaves the previous filterModel in place.
        if (resource.data != null) {
            filterModel = resource.data;
        }
    }

    /** Loads filtered movies asynchronously when the user taps a filter option. */
    private void loadFilteredMovies(final String category, final String filterValue) {
        new Thread() {
            @Override
            public void run() {
                // selectedCategory is non-null here because showFilterDialog returns before
                // reaching this point without it, so a filter narrows the last loaded category.
                // category names the field to filter on, and filterValue is the wrapped option
                // text.
                final List<MoviesModel> filtered =
                        moviesViewModel.getFilteredMovies(
                                selectedCategory.getCategoryId(), category, filterValue);
                runOnUiThread(() -> {
                    movieList.clear();
                    movieList.addAll(filtered);
                    moviesAdapter.notifyDataSetChanged();
                    // The dialog closes only after the filtered list is in the grid.
                    filterDialog.dismiss();
                });
            }
        }.start();
    }

    // ═════════════════════════════════════════════════════════════════════════
    // FILTER — DIALOG
    // ═════════════════════════════════════════════════════════════════════════

    /**
     * Builds and shows the filter dialog for the given criteria.
     * Filter option clicks are wired to {@link #loadFilteredMovies(String, String)}.
     */
    private void showFilterDialog(final String category,
                                  final List<String> filterOptions) {
        // With no category loaded there is nothing to filter, so no dialog opens, although the
        // caller's button highlight stays on.
        if (selectedCategory == null) return;

        // Phone and TV each have their own filter layout, chosen from deviceType.
        final View dialogView = LayoutInflater.from(this)
                .inflate(deviceType.equals("mobile")
                        ? R.layout.filter_layout_phone
                        : R.layout.filter_layout_tv, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        filterDialog = builder.create();
        //noinspection ConstantConditions
        filterDialog.getWindow().getAttributes().windowAnimations =
                R.style.DialogAnimation;

        filterView    = dialogView.findViewById(R.id.filter_View);
        filterContent = dialogView.findViewById(R.id.filterContent);
        filterView.setVisibility(View.VISIBLE);
        // The width is set in the show callback, once the dialog window exists with its layout.
        filterDialog.setOnShowListener(dialogInterface -> sizeFilterDialog(dialogInterface));
        //noinspection ConstantConditions
        filterDialog.getWindow().getAttributes().gravity = 8;

        new Thread() {
            @Override
            public void run() {
                // The option rows are built on the UI thread, the only thread allowed to touch
                // views.
                runOnUiThread(() -> populateFilterOptions(category, filterOptions));
            }
        }.start();

        filterDialog.show();
    }

    /**
     * Populates {@link #filterContent} with one TextView per filter option.
     */
    private void populateFilterOptions(final String category, final List<String> options) {
        // This local int shadows the String field of the same name; 0 means phone, as in onCreate.
        final int deviceType = ZalApp.getDeviceType(this);
        final LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // One row per option, so an empty list adds no rows.
        final TextView[] items = new TextView[options.size()];
        filterContent.removeAllViews();

        // Text size is 18 on phones and 30 otherwise.
        int textSize = deviceType == 0 ? 18 : 30;

        for (int i = 0; i < items.length; i++) {
            items[i] = new TextView(this);
            items[i].setText(options.get(i));
            items[i].setTextSize(textSize);
            items[i].setTextColor(getResources().getColor(R.color.colorWhite));
            // Phone rows stay unfocusable and respond to touch. TV rows must be focusable so the
            // remote can move between them and click them.
            if (deviceType == 0) {
                items[i].setFocusable(false);
                items[i].setFocusableInTouchMode(false);
                textSize = 18;
            } else {
                items[i].setFocusable(true);
                items[i].setFocusableInTouchMode(true);
            }
            // 5 dp on the sides and 10 dp on top and bottom, converted to pixels for the current
            // density.
            items[i].setPadding(dpToPx(5), dpToPx(10), dpToPx(5), dpToPx(10));
            items[i].setLayoutParams(params);
            items[i].setGravity(Gravity.CENTER);

            // Copies i into a final variable so the click lambda can capture it.
            final int index = i;
            items[i].setOnClickListener(view -> {
                // The option text is wrapped in percent signs on both sides, so "Drama" becomes
                // "%Drama%" before it is passed as the filter value.
                final String filterValue = "%" + items[index].getText().toString() + "%";
                loadFilteredMovies(category, filterValue);
            });
            items[i].setBackground(ContextCompat.getDrawable(this, R.drawable.item_filter_style));
            filterContent.addView(items[index]);
            items[0].requestFocus();
        }
    }

    /**
     * Sizes the filter dialog to a fixed width in dp, converted via
     * {@link #dpToPx} before use in LayoutParams.
     */
    private void sizeFilterDialog(final DialogInterface dialogInterface) {
        final Window window =
                Objects.requireNonNull(filterDialog.getWindow());
        // Example: a TV at density 1.5 gets 500 × 1.5 = 750 px, and a phone at density 3.0 gets
        // 200 × 3.0 = 600 px. Height follows the content.
        final int widthDp = deviceType.equals("mobile")
                ? FILTER_DIALOG_WIDTH_PHONE
                : FILTER_DIALOG_WIDTH_TV;
        window.setLayout(dpToPx(widthDp),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // ═════════════════════════════════════════════════════════════════════════
    // FILTER — BUTTON CLICKS
    // ═════════════════════════════════════════════════════════════════════════

    @OnClick
    void onShahidClicks() {
        // Opens the row at index 4, the second real category after the three fixed rows, then
        // highlights this button. Order matters, because onCategoryClicked clears every highlight
        // first.
        onCategoryClicked(categoryList.get(4));
        shahid_update.setSelected(true);
    }

    @OnClick
    void onNetflixClicks() {
        // Follows the same load-and-show flow as loadAndShowCategory but from a fixed list, and
        // leaves selectedCategory unchanged, so a later filter still applies to the previously
        // selected category.
        final List<MoviesModel> loaded = new ArrayList<>();
        startQuery(
                () -> {
                    final List<MoviesModel> movies = moviesViewModel.getNetflixMovies();
                    loaded.addAll(movies);
                },
                () -> {
                    movieList.clear();
                    movieList.addAll(loaded);
                    moviesAdapter.notifyDataSetChanged();
                    gridLayoutManager.scrollToPosition(0);
                    showCategoryContent();
                });
        // Highlights are cleared and set straight away, before the load finishes.
        clearFilterSelection();
        netflix_tv.setSelected(true);
    }

    @OnClick
    void onGenreFilterClicks() {
        // Each filter button does nothing until filterModel has arrived.
        if (filterModel == null) return;
        clearFilterSelection();
        filter_genre.setSelected(true);
        // Uses the English lists when the stored language is "en" and the _ar lists for any other
        // language.
        showFilterDialog("Genre",
                appPrefs.getLanguage().equals("en")
                        ? filterModel.getGenre()
                        : filterModel.getGenre_ar());
    }

    @OnClick
    void onYearFilterClicks() {
        if (filterModel == null) return;
        clearFilterSelection();
        filter_year.setSelected(true);
        // Years use a single list for every language.
        showFilterDialog("year", filterModel.getYear());
    }

    @OnClick
    void onCountryFilterClicks() {
        if (filterModel == null) return;
        clearFilterSelection();
        filter_country.setSelected(true);
        showFilterDialog("Country",
                appPrefs.getLanguage().equals("en")
                        ? filterModel.getCountry()
                        : filterModel.getCountry_ar());
    }

    @OnClick
    void onLanguageFilterClicks() {
        if (filterModel == null) return;
        clearFilterSelection();
        filter_language.setSelected(true);
        showFilterDialog("Language",
                appPrefs.getLanguage().equals("en")
                        ? filterModel.getLang()
                        : filterModel.getLang_ar());
    }

    @OnClick
    void onLastUpdateClicks() {
        final Intent intent = new Intent(this, LastUpdateActivity.class);
        intent.putExtra("type", "movie");
        startActivity(intent);
    }

    // ═════════════════════════════════════════════════════════════════════════
    // UTILITIES
    // ═════════════════════════════════════════════════════════════════════════

    /**
     * Blocks directional keys and starts a CountDownTimer that flips
     * {@link #keyNavAllowed} back to {@code true} after the cooldown.
     */
    private void startKeyNavCooldown() {
        // A new timer starts for each accepted press. Presses during the window are consumed
        // before they reach this method, so these timers never overlap.
        keyNavAllowed = false;
        keyRepeatTimer = new CountDownTimer(KEY_COOLDOWN_MS, TWO_TICK_MS) {
            @Override
            public void onTick(final long millisUntilFinished) {}

            @Override
            public void onFinish() {
                keyNavAllowed = true;
            }
        };
        keyRepeatTimer.start();
    }

    private void hideSystemUi() {
        // Hides the status and navigation bars and lays content out as if they were already
        // hidden, so the content does not jump when they reappear. Sticky mode shows them only
        // briefly after a swipe.
        getWindow().getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Turns off the highlight on all six quick-list and filter buttons; callers then highlight the
     * one they want.
     */
    private void clearFilterSelection() {
        shahid_update.setSelected(false);
        netflix_tv.setSelected(false);
        filter_genre.setSelected(false);
        filter_year.setSelected(false);
        filter_country.setSelected(false);
        filter_language.setSelected(false);
    }

    private void initSettings() {
        // The filter buttons read the language from appPrefs to choose between the English and _ar
        // lists.
        appPrefs = ZalApp.getPreferences();
        appPrefs.getUserName();
        appPrefs.getPassword();
        appPrefs.getMac();
    }

    private int dpToPx(final int dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5
        // + 0.5 = 8 px.
        final float density = getResources().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }

    @Override
    protected void attachBaseContext(final Context context) {
        // Runs before onCreate, so it builds its own PrefManager on the incoming context, reads
        // the language there and wraps that context in the matching locale.
        final PrefManager appPrefs = new PrefManager(context);
        final String lang         = appPrefs.getLanguage();
        super.attachBaseContext(LocaleHelper.setLocale(context, lang));
    }
}
