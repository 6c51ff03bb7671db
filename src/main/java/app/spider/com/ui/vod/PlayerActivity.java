/*
 * Plays a saved movie or a season of a series in a VlcPlayerActivity, resuming from stored
 * positions and writing progress back to the database. onCreate reads the type, id, season and
 * episode index from the intent, loads the matching rows, and then either plays at once or first
 * asks whether to resume. A movie plays as one VideoItem, while a series becomes a playlist of the
 * season's episodes starting at the chosen one. onSavePosition stores progress for the movie or
 * for the episode at the given playlist index. getOverlays supplies the controls, loading and
 * settings layers.
 */
package app.spider.com.ui.vod;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import app.spider.com.ZalApp;
import app.spider.com.data.db.ZalDB;
import app.spider.com.data.model.VideoItem;
import app.spider.com.data.model.movies.MoviesModel;
import app.spider.com.data.model.series.Episodes.EpisodeModel;
import app.spider.com.data.model.series.SeriesModel;

import com.thespidertv.app.R;

import app.player.ScaleMode;
import app.player.VlcPlayerActivity;
import app.player.overlay.ViewBinding;
import app.player.overlay.controls.ControlsComponent;
import app.player.overlay.controls.ControlsPresenter;
import app.player.overlay.loading.LoadingComponent;
import app.player.overlay.loading.LoadingPresenter;
import app.player.overlay.settings.SettingsComponent;
import app.player.overlay.settings.SettingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class PlayerActivity extends VlcPlayerActivity {
    private MoviesModel movie;
    private ZalDB database;
    private String mediaType, url;
    private int movieId;
    /**
     * Filled by playSeries in the order of episodes, so playlist indexes line up with indexes into
     * episodes in onSavePosition.
     */
    ArrayList<VideoItem> playlist = new ArrayList<>();
    private List<EpisodeModel> episodes = new ArrayList<>();
    private SeriesModel series;
    /**
     * Set from the intent in onCreate and read later by playSeries.
     */
    int selectedEpisodeIndex = 0, seasonNumber = 0;

    @Override
    public void onPlaylistEnd() {
    }

    @Override
    public List<ViewBinding> getOverlays() {
        List<ViewBinding> list = new ArrayList<>();
        // Presenters come from the activity's ViewModelProviders, so they are reused across calls
        // and configuration changes, while each call builds new components.
        list.add(new ViewBinding<>(new ControlsComponent(), ViewModelProviders.of(this).get(ControlsPresenter.class)));
        list.add(new ViewBinding<>(new LoadingComponent(), ViewModelProviders.of(this).get(LoadingPresenter.class)));
        list.add(new ViewBinding<>(new SettingsComponent(), ViewModelProviders.of(this).get(SettingsPresenter.class)));
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every known device type, 0, 1 or 2, turns the texture view off, and this is set before
        // super.onCreate runs.
        switch (ZalApp.getDeviceType(this)) {
            case 0:
                setUseTextureView(false);
                break;
            case 1:
            case 2:
                setUseTextureView(false);
                break;
        }
        super.onCreate(savedInstanceState);
        ZalApp.getPreferences();
        database = ZalApp.getDatabase();
        VlcPlayerActivity.setScaleMode(ScaleMode.SURFACE_FILL);
        if (getIntent() != null) {
            mediaType = getIntent().getStringExtra("type");
            url = getIntent().getStringExtra("url");
            // movieId defaults to -1 and both indexes default to 0 when absent.
            movieId = getIntent().getIntExtra("movieId", -1);
            selectedEpisodeIndex = getIntent().getIntExtra("selectedEpisode", 0);
            seasonNumber = getIntent().getIntExtra("selectedSeason", 0);
            // Any type other than exactly "movies" takes the series path.
            if (mediaType.equals("movies")) {
                movie = database.getAppDao().getMovieById(movieId);
                // An unknown id leaves nothing playing.
                if (movie != null) {
                    int playerTime = movie.getPlayerTime();
                    showResumeDialog(() -> playMovie(playerTime), this::playMovieFromStart, playerTime);
                }
            } else {
                series = database.getAppDao().getSeriesById(movieId);
                if (series != null) {
                    List<EpisodeModel> selectedEpisodes = database.getAppDao().getEpisodesBySeason(movieId, seasonNumber);
                    if (selectedEpisodes.size() > 0) {
                        episodes.clear();
                        // contains relies on EpisodeModel equality, so equal rows are kept once,
                        // in the order they first appear.
                        for (EpisodeModel episodeModel : selectedEpisodes) {
                            if (!episodes.contains(episodeModel))
                                episodes.add(episodeModel);
                        }
                        // The index must be below the number of episodes in the season, and it
                        // picks from the unfiltered list.
                        EpisodeModel episode = selectedEpisodes.get(selectedEpisodeIndex);
                        showResumeDialog(() -> playEpisode(episode), this::playEpisodeFromStart, episode.getPlayerTime());
                    }
                }
            }
        }
        // Keeps the screen awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    private void playMovie(int position) {
        play(new VideoItem(movie.getVodUrl(), movie.getName(), movie.getStreamIcon(), position));
    }

    private void playMovieFromStart() {
        play(new VideoItem(movie.getVodUrl(), movie.getName(), movie.getStreamIcon(), 0));
    }

    private void playEpisode(EpisodeModel episode) {
        playSeries(episode.getPlayerTime());
    }

    private void playEpisodeFromStart() {
        playSeries(0);
    }

    /**
     * A stored position of 0 plays from the start with no dialog. Any other value, say 90, asks
     * first, with Start over running playFromStart and Resume running playFunction.
     */
    private void showResumeDialog(Runnable playFunction, Runnable playFromStart, int extra) {
        Log.e("showResumeDialog", url);
        if (extra == 0) {
            playFromStart.run();
        } else {
            androidx.appcompat.app.AlertDialog.Builder d = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.CustomAlertDialog2);
            d.setTitle(getResources().getString(R.string.app_name));
            d.setMessage(getResources().getString(R.string.resume_dialog_message));
            // The dialog cannot be cancelled, so it closes only through one of the two buttons,
            // and each button starts playback.
            d.setCancelable(false);
            d.setIcon(R.drawable.logo);
            d.setNegativeButton(getResources().getString(R.string.start_over), (dialog, id) -> playFromStart.run());
            d.setPositiveButton(getResources().getString(R.string.resume), (dialog, id) -> playFunction.run());
            androidx.appcompat.app.AlertDialog dialog = d.create();
            dialog.show();
        }
    }

    /**
     * The chosen episode starts at position, the others of the season from their start.
     * selectedEpisodeIndex is passed along with the list.
     */
    private void playSeries(int position) {
        // With three episodes, index 1 and position 500, the items get 0, 500 and 0. Items are
        // matched to the chosen episode by reference.
        for (EpisodeModel item : episodes
        ) {
            String url = item.getLink();
            playlist.add(new VideoItem(url, series.getName() + " - " + item.getName(), series.getCover(), item == episodes.get(selectedEpisodeIndex) ? position : 0));
        }
        playList(playlist, selectedEpisodeIndex);
    }

    public static void startSeries(@NonNull Context context, @NonNull String type, Integer seriesId, Integer season, Integer selectedEpisode, String seriesName) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("movieId", seriesId);
        intent.putExtra("selectedEpisode", selectedEpisode);
        intent.putExtra("selectedSeason", season);
        // The series name travels under the "url" key, which onCreate reads into url and uses only
        // for logging.
        intent.putExtra("url", seriesName);
        context.startActivity(intent);
    }

    public static void startMovie(@NonNull Context context, @NonNull String type, Integer moviedId, String url) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("type", type);
        // The id goes under "movieId", which onCreate passes to getMovieById.
        intent.putExtra("movieId", moviedId);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onSavePosition(int progress, int episodeIndex) {
        if (mediaType.equals("movies")) {
            if (movie != null) {
                // The movie is updated by its stream id, not by the movieId extra.
                database.getAppDao().updateMoviePlayerTime(movie.getStreamId(), progress);
            }
        } else {
            // episodeIndex is a position in episodes, the deduplicated season list, and it must be
            // in range.
            EpisodeModel episodeToUpdate = episodes.get(episodeIndex);
            if (episodeToUpdate != null) {
                // The series records which episode index was played last, and then that episode
                // gets its own progress.
                database.getAppDao().updateSeriesEpisode(series.getSeriesId(), episodeIndex);
                database.getAppDao().updateEpisodePlayerTime(episodeToUpdate.getId(), progress);
            }
        }
    }
}
