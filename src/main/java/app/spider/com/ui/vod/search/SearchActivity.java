/*
 * Shows a search screen over one catalog: live channels, movies or series, picked by the "type"
 * extra that startSearch puts on the intent. onCreate picks a phone or TV layout, binds the views
 * and gets three view models. showSearch then loads the chosen catalog on a background thread.
 * Back on the UI thread it installs that catalog's adapter and a text watcher that filters it as
 * the user types. Taps on results open the movie info screen or a player. Favorite toggles go
 * through the matching view model, with a category dialog when adding. The list and adapter fields
 * are written by those threads and read later by the click handlers.
 */
package app.spider.com.ui.vod.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.liveChannels.ChannelModel;
import app.spider.com.data.model.movies.MoviesModel;
import app.spider.com.data.model.series.SeriesModel;
import app.spider.com.ui.FilterViewModel;
import app.spider.com.ui.LastUpdateViewModel;
import app.spider.com.ui.MoviesViewModel;
import app.spider.com.ui.favorite.favofiteDialog.FavoriteCategoryDialog;
import app.spider.com.ui.live.LiveZalPlayer;
import app.spider.com.ui.live.activity.search.AdapterLiveSearch;
import app.spider.com.ui.vod.VodZalPlayer;
import app.spider.com.ui.vod.movies.MoviesInfoActivity;
import app.spider.com.utils.WrapContentGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.thespidertv.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the row listener for all three search adapters, so each adapter is built with this
 * activity as both its context and its listener.
 */
public class SearchActivity extends AppCompatActivity implements AdapterMoviesSearch.OnSearchMovieListener,
        AdapterSeriesSearch.OnSearchSeriesListener,
        AdapterLiveSearch.LiveChannelListener {

    /**
     * Set in onCreate to "mobile" or "tv"; setupRecyclerLayout reads it to choose the grid span,
     * so it has to be set before that call.
     */
    public String deviceType;
    @BindView(R.id.ed_search)
    EditText ed_search;
    //search
    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    private AdapterMoviesSearch moviesAdapter;
    private AdapterLiveSearch liveAdapter;
    private MoviesViewModel moviesViewModel;
    private AdapterSeriesSearch seriesAdapter;

    /**
     * Replaced by the view model's full movie list once the background load in setupMoviesSearch
     * finishes; until then it is an empty list.
     */
    private List<app.spider.com.data.model.movies.MoviesModel> moviesList = new ArrayList<>();
    private List<SeriesModel> seriesList = new ArrayList<>();
    /**
     * Filled by setupLiveSearch, or on demand by openLiveChannel when it is still empty (as on a
     * movies or series search); openLiveChannel uses it to find a channel's index.
     */
    private List<ChannelModel> channelsList = new ArrayList<>();
    private LastUpdateViewModel seriesViewModel;
    private FilterViewModel liveViewModel;

    /**
     * The type is expected to be "live", "movies" or "series", the three values showSearch acts
     * on; any other value sets up no adapter and no filtering.
     */
    public static void startSearch(Context context, String type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int model = ZalApp.getDeviceType(SearchActivity.this);
        // 0 is a phone, 1 and 2 are TV devices
        switch (model) {
            case 0:
                setContentView(R.layout.activity_search_phone);
                deviceType = "mobile";
                break;
            case 1:
            case 2:
                setContentView(R.layout.activity_search_tv);
                deviceType = "tv";
                break;
        }
        ButterKnife.bind(this);
        // ViewModelProviders.of(this) scopes the view models to this activity, so the same
        // instances survive configuration changes.
        moviesViewModel = ViewModelProviders.of(this).get(MoviesViewModel.class);
        seriesViewModel = ViewModelProviders.of(this).get(LastUpdateViewModel.class);
        liveViewModel = ViewModelProviders.of(this).get(FilterViewModel.class);

        // showSearch only starts the load, and the adapter is attached later on the UI thread, so
        // setting the layout manager right after it does not race with the adapter.
        showSearch();
        setupRecyclerLayout();
        ZalApp.showKeyboardOnFocus(ed_search);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplies the full-screen flags each time the activity becomes visible, not only once at
        // creation.
        hideSystemUi();
    }

    // Shared listener methods
    @Override
    public void onMovieClick(MoviesModel movie) {
        openMovieInfo(movie);
    }

    @Override
    public void onMovieFavoriteToggle(MoviesModel movie, int position) {
        toggleMovieFavorite(movie, position);
    }

    @Override
    public void onSeriesClick(SeriesModel series) {
        openSeriesPlayer(series);
    }

    /**
     * Starts the player in series mode and passes the series id, category, cover, name and
     * favorite flag as separate extras rather than the model itself.
     */
    private void openSeriesPlayer(SeriesModel seriesModel) {
        Intent intent = new Intent(SearchActivity.this, VodZalPlayer.class);
        intent.putExtra("type", "series");
        intent.putExtra("seriesId", seriesModel.getSeriesId());
        intent.putExtra("categoryId", seriesModel.getCategoryId());
        intent.putExtra("seriesImg", seriesModel.getCover());
        intent.putExtra("seriesName", seriesModel.getName());
        intent.putExtra("seriesFavorite", seriesModel.getFavorite());
        startActivity(intent);
    }

    @Override
    public void onSeriesFavoriteToggle(SeriesModel series, int position) {
        toggleSeriesFavorite(series, position);
    }

    @Override
    public void onChannelClick(ChannelModel channel) {
        openLiveChannel(channel);
    }

    @Override
    public void onFavoriteLongClick(ChannelModel channel, int position) {
        toggleLiveFavorite(channel, position);
    }

    /**
     * num and id are sent as String extras, converted with String.valueOf, not as numbers.
     */
    private void openMovieInfo(MoviesModel movie) {
        Intent intent = new Intent(SearchActivity.this, MoviesInfoActivity.class);
        intent.putExtra("name", movie.getName());
        intent.putExtra("icon", movie.getStreamIcon());
        intent.putExtra("url", movie.getVodUrl());
        intent.putExtra("num", String.valueOf(movie.getNum()));
        intent.putExtra("id", String.valueOf(movie.getStreamId()));
        startActivity(intent);
    }

    /**
     * A favorite flag of 1 means the movie is already a favorite, so it is removed at once. Any
     * other value opens the category dialog, and the add happens only when a category is picked,
     * through addMovieToFavorites. The row is redrawn right away in both cases and again after an
     * add.
     */
    private void toggleMovieFavorite(MoviesModel movie, int position) {
        if (movie.getFavorite() == 1) {
            moviesViewModel.removeFavorite(movie);
        } else {
            FavoriteCategoryDialog.newInstance("movies",
                    categoryId -> addMovieToFavorites(movie, position, categoryId)
            ).show(getSupportFragmentManager(), null);
        }
        moviesAdapter.notifyItemChanged(position);
    }

    /**
     * Same flow as toggleMovieFavorite, using seriesViewModel and the series adapter.
     */
    private void toggleSeriesFavorite(SeriesModel series, int position) {
        if (series.getFavorite() == 1) {
            seriesViewModel.removeFavorite(series);
        } else {
            FavoriteCategoryDialog.newInstance("series",
                    categoryId -> addSeriesToFavorites(series, position, categoryId)
            ).show(getSupportFragmentManager(), null);
        }
        seriesAdapter.notifyItemChanged(position);
    }

    /**
     * Same flow as toggleMovieFavorite, using liveViewModel and the live adapter; reached by a
     * long press on a channel row.
     */
    private void toggleLiveFavorite(ChannelModel channel, int position) {
        if (channel.getFavorite() == 1) {
            liveViewModel.removeFavorite(channel);
        } else {
            FavoriteCategoryDialog.newInstance("live",
                    categoryId -> addLiveFavorite(channel, position, categoryId)
            ).show(getSupportFragmentManager(), null);
        }
        liveAdapter.notifyItemChanged(position);
    }

    /**
     * Runs from the dialog callback with the chosen category. The category is stored on the model
     * before addFavorite, so the saved favorite carries it, and then the row is redrawn to show
     * the new state.
     */
    private void addMovieToFavorites(MoviesModel movie, int position, int categoryId) {
        FancyToast.makeText(SearchActivity.this, getResources().getString(R.string.added_to_fav), 1, 3).show();
        movie.setFav_cat_id(categoryId);
        moviesViewModel.addFavorite(movie);
        moviesAdapter.notifyItemChanged(position);
    }

    private void addSeriesToFavorites(SeriesModel series, int position, int categoryId) {
        FancyToast.makeText(SearchActivity.this, getResources().getString(R.string.added_to_fav), 1, 3).show();
        series.setFav_cat_id(categoryId);
        seriesViewModel.addFavorite(series);
        seriesAdapter.notifyItemChanged(position);
    }

    private void addLiveFavorite(ChannelModel channel, int position, int categoryId) {
        FancyToast.makeText(SearchActivity.this, getResources().getString(R.string.added_to_fav), 1, 3).show();
        channel.setFav_cat_id(categoryId);
        liveViewModel.addFavorite(channel);
        liveAdapter.notifyItemChanged(position);
    }

    /**
     * Dispatches on the type extra. Each setup method loads its own list and attaches its own
     * adapter and text watcher, so one screen filters only one catalog.
     */
    private void showSearch() {
        ed_search.requestFocus();
        String typeLog = getSearchType();
        switch (typeLog) {
            case "live":
                setupLiveSearch();
                break;
            case "movies":
                setupMoviesSearch();
                break;
            case "series":
                setupSeriesSearch();
                break;
        }
    }

    // start search for movies
    private void setupMoviesSearch() {
        // getAllMovies runs off the main thread, and the adapter and watcher are created on the UI
        // thread only after it returns. Text typed before then is not filtered until the next
        // edit.
        Thread likeThread = new Thread() {
            @Override
            public void run() {
                moviesList = moviesViewModel.getAllMovies();
                runOnUiThread(() -> {
                    moviesAdapter = new AdapterMoviesSearch(moviesList, SearchActivity.this, SearchActivity.this);
                    rv_search.setAdapter(moviesAdapter);
                    ed_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Empty text is never passed to the filter, so deleting the whole
                            // query leaves the adapter showing its last filtered result.
                            if (!TextUtils.isEmpty(s)) {
                                // The typed text goes through ZalApp.normalizeArabic before
                                // filtering, so the adapter's filter always receives the
                                // normalized form.
                                String normalizedQuery = ZalApp.normalizeArabic(s.toString());
                                moviesAdapter.getFilter().filter(normalizedQuery);
                            }
                        }
                    });
                });
            }
        };
        likeThread.start();
    }

    /**
     * Shows the soft keyboard for the search box and sets a grid of 3 columns on phones or 4 on
     * TV. setHasFixedSize tells RecyclerView that adapter changes do not change its own size.
     */
    private void setupRecyclerLayout() {
        ed_search.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Throws if the input method service cannot be obtained, rather than continuing without a
        // keyboard.
        Objects.requireNonNull(imm).showSoftInput(ed_search, InputMethodManager.SHOW_IMPLICIT);
        rv_search.setHasFixedSize(true);
        switch (deviceType) {
            case "mobile":
                rv_search.setLayoutManager(new WrapContentGridLayoutManager(SearchActivity.this, 3));
                break;
            case "tv":
                rv_search.setLayoutManager(new WrapContentGridLayoutManager(SearchActivity.this, 4));
                break;

        }
    }

    private String getSearchType() {
        // Returns null when the activity was started without a "type" extra.
        return getIntent().getStringExtra("type");
    }

    /**
     * The player gets only the channel's index in the full channel list, as "channelP". The index
     * comes from lastIndexOf, which uses the model's equals, and is -1 if the channel is not in
     * channelsList. Example: a channel that is the fifth entry gives channelP 4. If channelsList
     * is still empty, it is loaded on a background thread first, and the player starts from the UI
     * thread once the list is ready.
     */
    private void openLiveChannel(ChannelModel channel) {
        if (channelsList.size() != 0) {
            int currentPosition = channelsList.lastIndexOf(channel);
            Intent intent = new Intent(SearchActivity.this, LiveZalPlayer.class);
            intent.putExtra("channelP", currentPosition);
            startActivity(intent);
        } else {
            Thread threadList = new Thread() {
                @Override
                public void run() {
                    channelsList = liveViewModel.getAllChannels();
                    runOnUiThread(() -> {
                        int currentPosition = channelsList.lastIndexOf(channel);
                        Intent intent = new Intent(SearchActivity.this, LiveZalPlayer.class);
                        intent.putExtra("channelP", currentPosition);
                        startActivity(intent);
                    });
                }
            };
            threadList.start();
        }
    }

    // start search for series
    void setupSeriesSearch() {
        Thread likeThread = new Thread() {
            @Override
            public void run() {
                seriesList = seriesViewModel.getAllSeries();
                runOnUiThread(() -> {
                    seriesAdapter = new AdapterSeriesSearch(seriesList, SearchActivity.this, SearchActivity.this);
                    rv_search.setAdapter(seriesAdapter);
                    ed_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!TextUtils.isEmpty(s)) {
                                String normalizedQuery = ZalApp.normalizeArabic(s.toString());
                                seriesAdapter.getFilter().filter(normalizedQuery);
                            }
                        }
                    });
                });
            }
        };
        likeThread.start();
    }

    // start search for live
    void setupLiveSearch() {
        //get channels live
        Thread thread = new Thread() {
            @Override
            public void run() {
                channelsList = liveViewModel.getAllChannels();
                runOnUiThread(() -> {
                            liveAdapter = new AdapterLiveSearch(channelsList, SearchActivity.this, SearchActivity.this);
                            rv_search.setAdapter(liveAdapter);
                            ed_search.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    if (!TextUtils.isEmpty(s)) {
                                        String normalizedQuery = ZalApp.normalizeArabic(s.toString());
                                        liveAdapter.getFilter().filter(normalizedQuery);
                                    }
                                }
                            });
                        }
                );
            }
        };
        thread.start();

    }

    /**
     * Hides the status and navigation bars. IMMERSIVE_STICKY lets a swipe show them briefly before
     * they hide again, and the LAYOUT flags keep content laid out as if the bars were gone.
     */
    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }
}
