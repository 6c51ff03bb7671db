/*
 * Shows a detail screen for a movie or a series chosen by intent extras. For a series it builds
 * season and episode lists from which an episode is handed to one of two player activities.
 * onCreate reads the "type" extra; for "series" it loads artwork with Glide, then on the UI thread
 * asks one view model for episodes and another for series info, whose LiveData results land in
 * handleEpisodesResult and handleVodInfoResult. Episode results fill the shared episodes list, and
 * a second later populateEpisodes reads seasons and the first season's episodes from the local
 * database on worker threads and creates both adapters on the UI thread. Season clicks reload that
 * season from the database, and episode clicks record positions so that returning to the played
 * season reselects its episode.
 */
package app.spider.com.ui.vod;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.db.ZalDB;
import app.spider.com.data.model.Resource;
import app.spider.com.data.model.TrailerModel;
import app.spider.com.data.model.movies.MoviesModel;
import app.spider.com.data.model.series.Episodes.EpisodeModel;
import app.spider.com.data.model.series.SeriesModel;
import app.spider.com.data.model.vodInfo.VodInfo;
import app.spider.com.remote.SeriesRepository;
import app.spider.com.remote.VodRepository;
import app.spider.com.prefs.PrefManager;
import app.spider.com.ui.FilterViewModel;
import app.spider.com.ui.LastUpdateViewModel;
import app.spider.com.ui.MoviesViewModel;
import app.spider.com.ui.exo.PlayerExo;
import app.spider.com.ui.vod.series.AdapterEpisodesInPlayer;
import app.spider.com.ui.vod.series.AdapterSeasonInPlayer;
import app.spider.com.utils.LocaleHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jgabrielfreitas.core.BlurImageView;
import com.thespidertv.app.R;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for both in-player adapters, so every season and episode selection
 * comes back through the callbacks below.
 */
public class VodZalPlayer extends AppCompatActivity implements AdapterEpisodesInPlayer.EpisodeClickListener, AdapterSeasonInPlayer.SeasonClickListener {

    /**
     * Comes from the "seriesId" extra, -1 when absent; it keys every database query and is passed
     * to the player on episode click.
     */
    private int seriesId;
    private String type;
    private MoviesModel movie;
    private int movieId;
    private int categoryId;
    /**
     * Shared list that the episodes adapter is built on, so changing its contents and then calling
     * notifyDataSetChanged is how the adapter is refreshed; it is written both from worker threads
     * and from the UI thread.
     */
    private List<EpisodeModel> episodes = new ArrayList<>();

    @BindView(R.id.rv_Episodes)
    RecyclerView rv_Episodes;
    @BindView(R.id.rv_Seasons)
    RecyclerView rv_Seasons;
    @BindView(R.id.progressInfo)
    ProgressBar progressInfo;

    @BindView(R.id.releasedate)
    TextView releasedate;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.rating)
    TextView rating;
    @BindView(R.id.genre)
    TextView genre;
    @BindView(R.id.plot)
    TextView plot;
    @BindView(R.id.movieImage)
    ImageView movieVodImage;
    @BindView(R.id.movieName)
    TextView movieName;
    @BindView(R.id.moveBlurImageView)
    BlurImageView moveBlurImageView;
    @BindView(R.id.play_trailer)
    TextView play_trailer;

    private AdapterEpisodesInPlayer episodesAdapter;
    private AdapterSeasonInPlayer seasonsAdapter;
    private FilterViewModel trailerViewModel;
    private MoviesViewModel vodInfoViewModel;
    private LastUpdateViewModel seriesEpisodesViewModel;
    private SimpleExoPlayer player;
    private PrefManager preferences;
    private ZalDB database;
    private String menuType;
    /**
     * Episode to open automatically once its season is listed; reset to -1 after opening so it
     * opens only once.
     */
    int episodeId = -1;

    /**
     * Runs before onCreate, while the preferences field is still null, so a PrefManager is built
     * from newBase to read the language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        PrefManager preferences = new PrefManager(newBase);
        super.attachBaseContext(LocaleHelper.setLocale(newBase, preferences.getLanguage()));
    }


    /**
     * Called through the click listener in the view binding; it pushes whatever URL bindVodInfo
     * stored, which is still unset if no series info has arrived.
     */
    @OnClick(R.id.play_trailer)
    void openTrailer() {
        trailerViewModel.trailerEvent.setValue(trailerViewModel.youtubeTrailerUrl);
    }


    /**
     * On SUCCESS with data whose getData() is true it starts the trailer player titled with the
     * shown name. With getData() false there is no break, so control falls into ERROR and the
     * no-video toast appears. With null data it returns with no message.
     */
    private void handleTrailerResult(Resource<TrailerModel> res) {
        if (res != null) {
            switch (res.status) {
                case SUCCESS:
                    if (res.data != null) {
                        if (res.data.getData()) {
                            PlayerExo.startTrailer(this,
                                    res.data.getVideo(), String.valueOf(movieName.getText()));
                            return;
                        }
                    } else return;
                case ERROR:
                    FancyToast.makeText(this,
                            this.getResources().getString(R.string.no_youtube_video), 1, 3).show();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Position of the selected season in the seasons list; seasons holds the season numbers read
     * from the database.
     */
    int seasonIndex;
    List<Integer> seasons;

    /**
     * Preselects an episode before the reload: if the clicked position equals savedSeasonIndex, it
     * uses savedEpisodeIndex, otherwise 0. For example, after playing index 4 from season position
     * 1, clicking position 1 selects 4 and position 2 selects 0. Both saved values start at 0, so
     * before any play every season selects 0.
     */
    @Override
    public void onSeasonClick(Integer season, int position) {

        seasonIndex = position;
        seasonsAdapter.setSelectedPosition(position);
        seasonsAdapter.notifyDataSetChanged();


        episodesAdapter.setSelectedPosition(seasonIndex == savedSeasonIndex ? savedEpisodeIndex : 0);
        this.loadEpisodesBySeason(season);

    }

    /**
     * Remembers where playback started for onSeasonClick. Player type 1 opens PlayerActivity and
     * any other value opens PlayerExo. The episode is passed by season and index in the current
     * list, not by id.
     */
    @Override
    public void onEpisodeClick(EpisodeModel episodeModel, int episodeIndex) {
        savedSeasonIndex = seasonIndex;
        savedEpisodeIndex = episodeIndex;
        if (PrefManager.getPlayerType() == 1)
            PlayerActivity.startSeries(this, "series",
                    seriesId, episodeModel.getSeason(), episodeIndex, episodeModel.getLink());

        else PlayerExo.startSeries(this, "series",
                seriesId, episodeModel.getSeason(), episodeIndex, episodeModel.getLink());


    }

    @Override
    public void onSeasonFocused(Integer season, int position) {

    }


    /**
     * Queries the database on a worker thread and swaps the list contents on the UI thread. An
     * empty result leaves the previous season's episodes in place, and duplicates are skipped
     * through contains, which relies on EpisodeModel equality.
     */
    private void loadEpisodesBySeason(Integer season) {
        Log.e("getEpisodesBySeason", "season: " + season);

        new Thread() {

            @Override
            public void run() {
                List<EpisodeModel> list = database.getAppDao().getEpisodesBySeason(seriesId, season);
                Log.e("getEpisodesBySeason", "list: " + list.size());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (list.size() > 0) {
                            episodes.clear();
                            for (EpisodeModel episodeModel : list
                            ) {
                                if (!episodes.contains(episodeModel)) {
                                    episodes.add(episodeModel);
                                }
                            }
                        }
                        if (episodesAdapter != null) {
                            episodesAdapter.setActive(true);
                            episodesAdapter.setMenuType(menuType);
                            episodesAdapter.notifyDataSetChanged();
                        }

                    }
                });

            }
        }.start();


    }

    /**
     * The view setup depends on the device type and on the "type" extra, which must be present
     * because equals is called on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ZalApp.setAppLocale(this, ZalApp.getPreferences().getLanguage());
        // 0 selects the phone layout, 1 and 2 the TV layout; any other value sets no layout
        switch (ZalApp.getDeviceType(VodZalPlayer.this)) {
            case 1:
            case 2:
                this.setContentView(R.layout.activity_vod_zal_player_tv);
                break;
            case 0:
                this.setContentView(R.layout.activity_vod_zal_player_phone);
                break;
            default:
                break;
        }

        // Must follow setContentView, since the binding looks up views in the content just set.
        ButterKnife.bind(this);

        preferences = ZalApp.getPreferences();
        preferences.getUserName();
        preferences.getPassword();

        AudioManager audioManager = (AudioManager) getApplicationContext().
                getSystemService(Context.AUDIO_SERVICE);


        // All three observers are registered before the series requests are started further down.
        vodInfoViewModel = ViewModelProviders.of(VodZalPlayer.this).get(MoviesViewModel.class);


        trailerViewModel = ViewModelProviders.of(VodZalPlayer.this).get(FilterViewModel.class);
        trailerViewModel.getTrailer().observe(VodZalPlayer.this, this::handleTrailerResult);


        seriesEpisodesViewModel = ViewModelProviders.of(VodZalPlayer.this).get(LastUpdateViewModel.class);

        vodInfoViewModel.getVodInfoLiveData().observe(VodZalPlayer.this, this::handleVodInfoResult);

        seriesEpisodesViewModel.getEpisodesLiveData().observe(VodZalPlayer.this, this::handleEpisodesResult);

        SeriesRepository repository = SeriesRepository.getInstance();
        VodRepository vrepository = VodRepository.getInstance();
        database = ZalApp.getDatabase();


        type = getIntent().getStringExtra("type");

        if (type.equals("movies")) {
            movieId = getIntent().getIntExtra("movieId", -1);

            if (movieId != -1) {
                // The movie is fetched off the UI thread and stored in movie; the posted runnable
                // does nothing with it.
                Thread thread = new Thread() {

                    @Override
                    public void run() {
                        movie = vodInfoViewModel.getMovie(movieId);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                            }
                        });

                    }
                };
                thread.start();
            }

        } else if (type.equals("series")) {


            // Replaced by "menu_epis" once populateEpisodes has built the adapters.
            menuType = "menu_seas";
            seriesId = getIntent().getIntExtra("seriesId", -1);
            // categoryId arrives as a string extra and must parse as an int, or parseInt throws
            // NumberFormatException.
            categoryId = Integer.parseInt(getIntent().getStringExtra("categoryId"));
            String seriesImg = getIntent().getStringExtra("seriesImg");
            String seriesName = getIntent().getStringExtra("seriesName");
            movieName.setText(seriesName);

            int isFav = getIntent().getIntExtra("seriesFavorite", 0);
            episodeId = getIntent().getIntExtra("episodeId", -1);

            // The artwork is requested twice: a bitmap load into a custom target that falls back
            // to the default icon on failure, and a centre-cropped, disk-cached, high-priority
            // load straight into the same image view.
            RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(this).asBitmap();
            bitmapRequestBuilder.load(seriesImg);
            bitmapRequestBuilder.into(new CustomTarget<Bitmap>() {


                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    movieVodImage.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    movieVodImage.setImageResource(com.thespidertv.app.R.drawable.default_icon);

                }
            });
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.default_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);
            Glide.with(this).load(seriesImg).apply(options).into(movieVodImage);



            if (seriesId != -1) {



                // The thread only posts back to the UI thread, so both requests start on the UI
                // thread.
                Thread thread2 = new Thread() {


                    // Episodes are requested first, then series info; each result returns through
                    // its own observer.
                    private void loadSeries() {

                        requestEpisodes();

                        vodInfoViewModel.loadSeriesInfo(String.valueOf(seriesId));
                    }

                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadSeries();

                            }
                        });

                    }
                };

                thread2.start();




            }


        }


        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        // Each receiver registered here is unregistered in onDestroy; the two calls must stay
        // paired.
        registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        registerReceiver(downloadNotificationReceiver, new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED));

        // Keeps the screen on and runs full screen for as long as this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );


    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(downloadCompleteReceiver);
        unregisterReceiver(downloadNotificationReceiver);
    }

    /**
     * Reacts to any download-complete broadcast, not only downloads started here.
     */
    BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, "Done", Toast.LENGTH_LONG).show();

        }
    };

    BroadcastReceiver downloadNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, "The movie is being downloaded", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Back is routed to onBackPressed and consumed; every other key is logged and left to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {

            Log.d("OnKey", String.valueOf(keyCode));
        } else {
            this.onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shown on a LOADING info result and hidden only in populateEpisodes after episodes are bound.
     */
    private void showProgress() {
        progressInfo.setVisibility(View.VISIBLE);

    }




    /**
     * The ids are sent as strings; the result comes back through handleEpisodesResult.
     */
    private void requestEpisodes() {


        seriesEpisodesViewModel.loadEpisodes(String.valueOf(categoryId), String.valueOf(seriesId));

    }


    @Override
    protected void onPause() {
        super.onPause();
        if (this.player != null) {
            this.player.setPlayWhenReady(false);
        }

    }

    /**
     * A ViewModel outlives configuration changes, so a new instance whose view model already holds
     * episodes repopulates from them without a new request; episodesShown stops a repeat within
     * the same instance.
     */
    @Override
    protected void onResume() {
        super.onResume();

        List<EpisodeModel> savedEpisodes = seriesEpisodesViewModel.episodes;
        if (savedEpisodes != null && !episodesShown) populateEpisodes(savedEpisodes);

        if (this.player != null) {
            this.player.setPlayWhenReady(true);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        this.hideSystemUi();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * Reapplied in onStart each time the activity becomes visible.
     */
    private void hideSystemUi() {
        this.getWindow().getDecorView().setSystemUiVisibility(4871);
    }

    private List<EpisodeModel> tempEpisode = new ArrayList<>();
    /**
     * Written by onEpisodeClick and read by onSeasonClick to restore the played episode; both
     * start at 0.
     */
    int savedSeasonIndex;
    int savedEpisodeIndex;
    private boolean episodesShown;

    /**
     * On SUCCESS, the data is also kept in the view model for onResume to reuse. Null data and
     * LOADING are ignored.
     */
    private void handleEpisodesResult(Resource<List<EpisodeModel>> res) {
        if (res != null) {
            switch (res.status) {
                case SUCCESS:
                    if (res.data != null) {
                        seriesEpisodesViewModel.episodes = res.data;
                        populateEpisodes(res.data);
                    }

                    break;
                case ERROR:
                    FancyToast.makeText(VodZalPlayer.this, res.message, Toast.LENGTH_LONG, 3).show();
                    break;
                default:
                    break;

            }
        }
    }


    /**
     * episodesShown is set first so onResume will not call this again. The Handler is bound to the
     * calling thread, which is the main thread for both callers, and the block runs after 1000 ms.
     * The loop at the end runs immediately, so network episodes are added before the delayed
     * database pass. If the database has no seasons, no adapters are built and the progress bar
     * stays visible.
     */
    private void populateEpisodes(List<EpisodeModel> data) {
        episodesShown = true;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                new Thread() {
                    @Override
                    public void run() {
                        List<Integer> seasonList = database.getAppDao().getSeasons(seriesId);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (seasonList.size() > 0) {


                                    seasons = seasonList;

                                    Log.e("xxxxxxxxxxx", String.valueOf(seasons));

                                    seasonsAdapter = new AdapterSeasonInPlayer(VodZalPlayer.this
                                            , seasonList, VodZalPlayer.this);
                                    rv_Seasons.setHasFixedSize(true);
                                    rv_Seasons.setAdapter(seasonsAdapter);
                                    menuType = "menu_epis";
                                    episodesAdapter = new AdapterEpisodesInPlayer(VodZalPlayer.this, episodes, VodZalPlayer.this);
                                    rv_Episodes.setAdapter(episodesAdapter);

                                    new Thread() {
                                        @Override
                                        public void run() {
                                            SeriesModel seriesInfo = database.getAppDao().getSeriesById(seriesId);
                                            // Lists the first season in the order the database
                                            // query returns; an empty result keeps the episodes
                                            // added from the network.
                                            List<EpisodeModel> list = database.getAppDao().getEpisodesBySeason(seriesId, seasonList.get(0));
                                            if (list.size() > 0) {
                                                episodes.clear();
                                                for (EpisodeModel episodeModel : list
                                                ) {
                                                    if (!episodes.contains(episodeModel)) {
                                                        episodes.add(episodeModel);
                                                    }
                                                }
                                            }

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Runs on the UI thread. The selected episode stored
                                                    // in the series record is used as a position for
                                                    // both selection and scrolling.
                                                    rv_Episodes.setAdapter(episodesAdapter);

                                                    rv_Episodes.requestFocus();
                                                    progressInfo.setVisibility(View.GONE);
                                                    episodesAdapter.setActive(true);
                                                    if (seriesInfo != null) {
                                                        episodesAdapter.setSelectedPosition(seriesInfo.getSelectedEpisod());
                                                        rv_Episodes.scrollToPosition(seriesInfo.getSelectedEpisod());
                                                    }
                                                    episodesAdapter.setMenuType(menuType);
                                                    episodesAdapter.notifyDataSetChanged();


                                                    // open the episode passed in the intent, if it is in this season
                                                    for (EpisodeModel episodeModel : episodes
                                                    ) {
                                                        Log.e("sam", episodeModel.getId() + ", episodeId:" + episodeId);
                                                        // Matches the intent's episode by id, then passes
                                                        // its index in the current list to onEpisodeClick;
                                                        // the break stops at the first match.
                                                        if (episodeModel.getId() == episodeId) {
                                                            onEpisodeClick(episodeModel, episodes.indexOf(episodeModel));
                                                            episodeId = -1;
                                                            Log.e("sam", episodeModel.getId() + ", ");
                                                            break;
                                                        }
                                                    }
                                                }
                                            });

                                        }
                                    }.start();



                                }
                            }
                        });

                    }
                }.start();
            }
        }, 1000);


        // Runs before the delayed block above, adding each new episode once.
        if (data.size() > 0) {
            for (EpisodeModel episodeModel : data
            ) {
                if (!episodes.contains(episodeModel))
                    episodes.add(episodeModel);
            }
        }
    }


    /**
     * Only LOADING shows the progress bar; SUCCESS and ERROR leave it as it is.
     */
    private void handleVodInfoResult(Resource<VodInfo> res) {
        if (res != null) {
            switch (res.status) {
                case SUCCESS:
                    Log.e("SUCCESS", "SUCCESS");
                    if (res.data != null) {
                        bindVodInfo(res.data);
                    }
                    break;

                case ERROR:
                    Log.e("ERROR", "ERROR");
                    showToast(res.message);
                    break;
                case LOADING:
                    Log.e("LOADING", "LOADING");
                    showProgress();
                    break;
            }
        }
    }

    /**
     * Copies the info texts straight into the views. The trailer button is made visible and its
     * URL stored only when the trailer string is non-null and non-empty; otherwise both are left
     * unchanged.
     */
    private void bindVodInfo(VodInfo vodInfo) {
        releasedate.setText(vodInfo.getInfo().getReleasedate());
        genre.setText(vodInfo.getInfo().getGenre());
        plot.setText(vodInfo.getInfo().getPlot());
        rating.setText(vodInfo.getInfo().getRating());
        duration.setText(vodInfo.getInfo().getDuration());

        if (vodInfo.getInfo().getYoutubeTrailer() != null && !vodInfo.getInfo().getYoutubeTrailer().isEmpty()) {
            if (vodInfo.getInfo().getYoutubeTrailer() != null && !vodInfo.getInfo().getYoutubeTrailer().isEmpty()
            ) {
                play_trailer.setVisibility(View.VISIBLE);
                trailerViewModel.youtubeTrailerUrl = vodInfo.getInfo().getYoutubeTrailer();

            }

        }
    }

}
