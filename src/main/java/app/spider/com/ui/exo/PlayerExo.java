/*
 * Runs a full-screen video player activity for a movie, a season of series episodes or a bare URL
 * stream, with optional handoff to a Cast device and a transient network speed indicator. onCreate
 * reads the launch extras, builds the media source (a single item or an episode playlist), then
 * either hands the item to castLoad when a Cast session is connected or goes through promptResume
 * to startPlayback, which builds the ExoPlayer. The fields autoPlay, windowIndex and
 * resumePosition are shared state: savePlayerState fills them when the player is released or state
 * is saved, and startPlayback consumes them when it rebuilds. Lifecycle callbacks release the
 * player (in onPause or onStop depending on SDK level), write watch progress to the database in
 * onStop and rebuild in onRestart. Bandwidth samples refresh the speed row, which a timer hides
 * again eight seconds later.
 */
package app.spider.com.ui.exo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.mediarouter.app.MediaRouteButton;

import app.spider.com.ZalApp;
import app.spider.com.cast.ExpandedControlsActivity;
import app.spider.com.prefs.PrefManager;
import app.spider.com.data.db.ZalDB;
import app.spider.com.data.model.PlayerImage;
import app.spider.com.data.model.VideoItem;
import app.spider.com.data.model.movies.MoviesModel;
import app.spider.com.data.model.series.Episodes.EpisodeModel;
import app.spider.com.data.model.series.SeriesModel;
import app.spider.com.utils.LocaleHelper;
import app.spider.com.utils.NetworkDialogHelper;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.thespidertv.app.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import com.bumptech.glide.Glide;
import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.images.WebImage;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.DefaultRenderersFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.C;

/**
 * The activity is its own player listener, controller visibility listener and bandwidth listener,
 * so the callbacks below all run against the fields declared here.
 */
public class PlayerExo extends AppCompatActivity implements PlaybackPreparer, PlayerControlView.VisibilityListener, Player.EventListener, ConnectionClassManager.ConnectionClassStateChangeListener {


    private PlaybackTarget playbackTarget;

    private VideoItem videoItem;
    private CastContext castContext;
    private CastSession castSession;
    private SessionManagerListener<CastSession> castSessionListener;
    //CASTING
    MediaRouteButton mediaRouteButton;
    ImageView networkStateIcon;
    LinearLayout downloadRateRoot;
    TextView networkStateText;
    ImageView imageOverlay;
    private PlaybackState playbackState;
    /**
     * Overwritten in onCreate with the "type" extra, which may be null; only "movies" and "series"
     * choose a database-backed branch, and null selects the plain URL branch.
     */
    private String type = "else";
    private String title = "";
    private ZalDB zalDB;
    private PrefManager settings;
    private MoviesModel moviesModel;
    private SeriesModel seriesModel;
    /**
     * Holds the "movieId" extra, which startSeries also uses to carry the series id, so in the
     * series branch this is a series id.
     */
    private int movieId;
    private ConnectionClassManager connectionMonitor;
    private Disposable bandwidthSubscription;
    private CompositeDisposable disposables;
    /**
     * Passed to setPlayWhenReady when the player is built; savePlayerState copies the live
     * player's value back on release.
     */
    private boolean autoPlay = true;
    /**
     * Index of the playlist window to resume in; for a series playlist it equals the episode index
     * because episodes are added in list order.
     */
    private int windowIndex = 0;
    /**
     * Resume position in milliseconds; zero makes promptResume start at once without asking.
     */
    private long resumePosition;
    int episodeIndex = 0,season = 0;
    //PLAYER
    SimpleExoPlayer player;
    private PlayerView playerView;
    private ProgressBar loadingBar;
    /**
     * Built by prepareMediaSource or prepareEpisodePlaylist before startPlayback runs;
     * startPlayback returns early while it is null.
     */
    private ConcatenatingMediaSource mediaSource;
    String url,subtitleUrls[];
    private DeviceBandwidthSampler wakeLock;
    Handler handler = new Handler();
    ImageButton selectTracksButton;
    /**
     * Holds the chosen season's episodes in database order; episodeIndex indexes into it and must
     * stay in range for the get calls in onCreate, playSeriesEpisode and onStop.
     */
    private List<EpisodeModel> episodes = new ArrayList<>();
    private DefaultTrackSelector trackSelector;
    /**
     * Survives player rebuilds: saveTrackSelectorState copies it out before release and
     * startPlayback hands it to each new selector, so track choices made in the dialog carry over.
     */
    private DefaultTrackSelector.Parameters trackSelectorParameters;

    public enum PlaybackTarget {
        LOCAL, // Plays on the local device.
        REMOTE // Plays on the Cast device.
    }

    public enum PlaybackState {
        PLAYING,
        PAUSED,
        BUFFERING,
        IDLE
    }


    private void releasePlayer() {
        if (player != null) {
            // Both saves must run before release, because player is set to null just after, and
            // startPlayback reads the saved window, position and parameters when it rebuilds.
            saveTrackSelectorState();
            savePlayerState();
            player.release();
            player = null;
            trackSelector = null;
        }
    }

    /**
     * Sets the single-item URL and resume point, builds the source, then either casts or resumes
     * locally. castLoad reads videoItem rather than these arguments, so callers must assign
     * videoItem first, as onCreate does.
     */
    private void playItem(String url, String title, String icon, int time) {

        this.url = url;

        ((TextView) playerView.findViewById(R.id.title_text))
                .setText(title);

        resumePosition = time;
        windowIndex = 0;
        // The source is built even when casting, so if the session later drops the activity still
        // has a source for startPlayback.
        prepareMediaSource();
        if (castSession != null && castSession.isConnected()) {
            castLoad(videoItem.getPlayerTime(), true);
        } else {
            promptResume();
        }

    }

    /**
     * Shows the selected episode's title, then builds a playlist of the whole season and resumes
     * at that episode's saved time. Requires episodeIndex to be a valid index into episodes.
     */
    private void playSeriesEpisode() {

        ((TextView) playerView.findViewById(R.id.title_text))
                .setText(seriesModel.getName().toString() + " - " + episodes.get(episodeIndex).getName());
        // The stored time is truncated to int; for example, episode 2 saved at 90000 ms gives
        // windowIndex 2 and, in startPlayback, seekTo(2, 90000).
        resumePosition = (int) episodes.get(episodeIndex).getPlayerTime();
        windowIndex = episodeIndex;
        prepareEpisodePlaylist();
        if (castSession != null && castSession.isConnected()) {
            castLoad((int) videoItem.getPlayerTime(), true);
        } else {
            promptResume();
        }


    }

    /**
     * Changes both the JVM default locale and this activity's resource configuration, so strings
     * loaded afterwards come from the chosen language.
     */
    private void setLocale(Activity activity, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }


    /**
     * Maps Cast session events onto two handlers: started, resuming and resumed go to
     * onApplicationConnected, while ended, start failure and resume failure go to
     * onApplicationDisconnected; suspended, starting and ending are ignored. The listener is added
     * in onResume and removed in onPause.
     */
    private void createCastCallback() {

        // Callback
        castSessionListener = new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionSuspended(CastSession session, int error) {
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionStarting(CastSession session) {
            }

            @Override
            public void onSessionEnding(CastSession session) {
            }
        };
    }

    /**
     * Each sample cancels any pending hide timer first, so the row stays visible for the full
     * delay after the latest sample rather than the first.
     */
    private void onBandwidthSample(ConnectionQuality sample) {
        if (bandwidthSubscription != null) {
            cancelBandwidthSubscription();
        }
        updateNetworkIndicator(sample);
        // The argument is read as milliseconds by scheduleRateHide, so 8 * 1000 hides the rate row
        // eight seconds after this sample.
        scheduleRateHide(8 * 1000);

    }

    /**
     * Either starts playback immediately (position 0) or asks whether to resume; both buttons end
     * in startPlayback, so playback waits for the user's choice.
     */
    private void promptResume() {
        if (resumePosition == 0) {
            startPlayback();
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(PlayerExo.this, R.style.CustomAlertDialog2);
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setMessage(getResources().getString(R.string.resume_dialog_message));

            builder
                    .setPositiveButton(getResources().getString(R.string.resume),
                            (dialog, id) -> {
                                startPlayback();
                            })
                    .setNegativeButton(getResources().getString(R.string.start_over),
                            (dialog, id) -> {
                                // Start over clears the position so startPlayback seeks to the
                                // start of the chosen window.
                                resumePosition = 0;
                                Log.e("startPosition", String.valueOf(resumePosition));
                                startPlayback();
                            });
            builder.setIcon(R.drawable.logo);
            //Creating dialog box
            builder.show();


        }
    }

    /**
     * The "live" flag makes onCreate hide the playback controller; with no "type" extra the item
     * plays as a plain URL from position 0.
     */
    public static void startWithUrl(Context context, String url, Boolean isLive) {
        Intent intent = new Intent(context, PlayerExo.class);
        intent.putExtra("url", url);
        intent.putExtra("live", isLive);
        context.startActivity(intent);
    }

    /**
     * Feeds the series branch in onCreate: the season picks which episodes are loaded and
     * selectedEpisode is the index within that season's list.
     */
    public static void startSeries(Context context, String type, Integer mediaid, Integer selectedSeason, Integer selectedEpisode, String url) {
        Intent intent = new Intent(context, PlayerExo.class);
        intent.putExtra("type", type);
        intent.putExtra("movieId", mediaid);
        intent.putExtra("selectedEpisode", selectedEpisode);
        intent.putExtra("season", selectedSeason);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Feeds the movies branch in onCreate, which looks the movie up by id and resumes from its
     * stored player time.
     */
    public static void startMovie(Context context, String type, Integer mediaid, String url) {
        Intent intent = new Intent(context, PlayerExo.class);
        intent.putExtra("type", type);
        intent.putExtra("movieId", mediaid);
        intent.putExtra("url",  url);
        context.startActivity(intent);
    }
    /**
     * Without a "type" extra, onCreate plays the URL directly and shows the given title.
     */
    public static void startWithTitle(Context context, String url, String title) {
        Intent intent = new Intent(context, PlayerExo.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /** Same as startWithTitle; the VOD screens call it for a trailer. */
    public static void startTrailer(Context context, String url, String title) {
        startWithTitle(context, url, title);
    }

    /**
     * The displayed value comes from connectionMonitor.getCurrentBandwidthQuality(), not from sample, which is only logged.
     * A negative value hides the rate row. Bands are in kbps and exclude their upper bound: 999 is
     * very low, 1000 low, 1800 moderate with two bars, 3500 very good, and 4000 or more excellent.
     */
    private void updateNetworkIndicator(ConnectionQuality sample) {
        // The speed shown is truncated to int for display, so 1499.7 kbps appears as "1499 kbps"
        // with the low label.
        double speed = this.connectionMonitor.getDownloadKBitsPerSecond();
        Log.e("ConnectionI", String.valueOf(speed));
        Log.e("ConnectionI", sample.toString());

        if (speed < 0) {
            networkStateIcon.setImageResource(R.drawable.ic_signal_wifi_0_bar_black_24dp);
            networkStateText.setText(getResources().getString(R.string.loading));
            networkStateText.setTextColor(ContextCompat.getColor(this, R.color.network_unknown_color));
            downloadRateRoot.setVisibility(View.GONE);
        } else {
            downloadRateRoot.setVisibility(View.VISIBLE);
            if (speed < 1000) {
                networkStateIcon.setImageResource(R.drawable.ic_signal_wifi_1_bar_black_24dp);
                networkStateText.setText(((int) speed) + " kbps "+getResources().getString(R.string.very_low));
                networkStateText.setTextColor(ContextCompat.getColor(this, R.color.network_poor_color));
            } else if (speed < 1500) {
                networkStateIcon.setImageResource(R.drawable.ic_signal_wifi_1_bar_black_24dp);
                networkStateText.setText(((int) speed) + " kbps "+getResources().getString(R.string.low));
                networkStateText.setTextColor(ContextCompat.getColor(this, R.color.network_poor_color));
            } else if (speed < 2000) {
                networkStateIcon.setImageResource(R.drawable.ic_signal_wifi_2_bar_black_24dp);
                networkStateText.setText(((int) speed) + " kbps "+getResources().getString(R.string.moderate));
                networkStateText.setTextColor(ContextCompat.getColor(this, R.color.color1));
            } else if (speed < 3000) {
                networkStateIcon.setImageResource(R.drawable.ic_signal_wifi_2_bar_black_24dp);
                networkStateText.setText(((int) speed) + " kbps "+getResources().getString(R.string.good));
                networkStateText.setTextColor(ContextCompat.getColor(this, R.color.network_excellent_color));
            } else if (speed < 4000) {
                networkStateIcon.setImageResource(R.drawable.ic_signal_wifi_4_bar_black_24dp);
                networkStateText.setText(((int) speed) + " kbps "+getResources().getString(R.string.very_good));
                networkStateText.setTextColor(ContextCompat.getColor(this, R.color.network_excellent_color));
            } else {
                networkStateIcon.setImageResource(R.drawable.ic_signal_wifi_4_bar_black_24dp);
                networkStateText.setText(((int) speed) + " kbps "+getResources().getString(R.string.excellent));
                networkStateText.setTextColor(ContextCompat.getColor(this, R.color.network_excellent_color));
            }
        }
    }

    private void setPlaybackTarget(PlaybackTarget newTarget) {
    }


    /**
     * Reads the live player's state into the shared fields; with no player the fields keep their
     * last values.
     */
    private void savePlayerState() {
        if (player != null) {
            autoPlay = player.getPlayWhenReady();
            windowIndex = player.getCurrentWindowIndex();
            // Clamped so a negative content position is stored as 0, which also makes promptResume
            // skip the resume dialog.
            resumePosition = Math.max(0, player.getContentPosition());
        }
    }

    /**
     * Stops local playback and reloads the same item on the Cast device at the local position;
     * castLoad then finishes this activity.
     */
    private void onApplicationConnected(CastSession castSession) {
        this.castSession = castSession;
        if (player != null) {
            player.stop();
            castLoad((int) player.getCurrentPosition(), true);
        } else {
            // Without a player there is no position to hand over, so only the options menu is
            // refreshed.
            supportInvalidateOptionsMenu();
        }
    }

    /**
     * Only resets the playback bookkeeping fields; no local player is rebuilt here.
     */
    private void onApplicationDisconnected() {
        // Set the playback state to "local" playback.
        setPlaybackTarget(PlaybackTarget.LOCAL);
        playbackState = PlaybackState.IDLE;
        playbackTarget = PlaybackTarget.LOCAL;
    }

    /**
     * Skips when no selector exists, so the last saved parameters are kept.
     */
    private void saveTrackSelectorState() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.getParameters();
        }
    }

    /**
     * Describes the current videoItem for the receiver: its URL, title and artwork, as a buffered
     * stream with the content type given here.
     */
    private MediaInfo buildCastMediaInfo() {
        // media type 1: movie
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movieMetadata.putString("com.google.android.gms.cast.metadata.TITLE", videoItem.getTitle());
        movieMetadata.addImage(new WebImage(Uri.parse(videoItem.getImageUrl())));
        // The Cast item always uses videoItem's URL, so for series it follows whatever onCreate or
        // onPositionDiscontinuity last stored.
        MediaInfo.Builder builder = new MediaInfo.Builder(videoItem.getUrl());
        return builder
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("videos/mkv")
                .setMetadata(movieMetadata)
                .build();
    }

    /**
     * Disposing an already disposed timer is skipped, so this can be called repeatedly.
     */
    private void cancelBandwidthSubscription() {
        if (null != bandwidthSubscription && !bandwidthSubscription.isDisposed()) {
            bandwidthSubscription.dispose();
        }
    }


    /**
     * Marks the playback point as unset; in this class it runs from onCreate without saved state
     * and from onNewIntent.
     */
    private void resetPlaybackState() {
        autoPlay = true;
        // unset window index and position
        windowIndex = -1;
        // This value equals Long.MIN_VALUE + 1.
        resumePosition = -9223372036854775807L;
    }

    /**
     * Replaces the Cast button's icon with the media router theme's drawable tinted in the primary
     * color.
     */
    private void setupCastButton() {
        Context context = new ContextThemeWrapper(this, R.style.Theme_MediaRouter);
        // Posted so the styled attributes are read and applied after the button has been laid out.
        mediaRouteButton.post(
                () -> {
                    TypedArray styledAttributes =
                            context.obtainStyledAttributes(
                                    null, R.styleable.MediaRouteButton, R.attr.mediaRouteButtonStyle, /* defStyleRes= */ 0);
                    // The theme of MediaRouteButton doesn't change if the context theme changes, so
                    // the drawable is read from the media router theme and tinted here.
                    Drawable drawable =
                            styledAttributes.getDrawable(2);
                    styledAttributes.recycle();
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.colorPrimary));
                    mediaRouteButton.setRemoteIndicatorDrawable(drawable);
                });
    }

    /**
     * The timer's Disposable is kept in bandwidthSubscription so the next sample can cancel it;
     * each call replaces the previous reference.
     */
    private void scheduleRateHide(int sec) {
        // Waits on the computation scheduler but delivers on the main thread, since hiding the row
        // changes a view.
        bandwidthSubscription = Observable.timer(sec, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        hideDownloadRate();
                    }
                });
    }

    private void hideDownloadRate() {
        downloadRateRoot.setVisibility(View.GONE);
    }


    /**
     * Builds a one-item ConcatenatingMediaSource for url so startPlayback can treat single items
     * and playlists the same way. Any previous source is replaced.
     */
    private void prepareMediaSource() {
        mediaSource = new ConcatenatingMediaSource();
        DefaultDataSourceFactory manifestDataSourceFactory = new DefaultDataSourceFactory(
                this, Util.getUserAgent(this, "Splayer-tv-1-5"));

        MediaSource mediaSource1;
        // Any URL containing ".m3u8" anywhere, query string included, is treated as HLS; every
        // other URL plays as a progressive stream.
        if (url.contains(".m3u8")) {
            mediaSource1 = new

                    HlsMediaSource.Factory(manifestDataSourceFactory)
                    .createMediaSource(Uri.parse(url));
        } else {
            // This local shadows the field of the same name; the field is still the concatenating
            // source that receives the item below.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(manifestDataSourceFactory)
                    .createMediaSource(Uri.parse(url));

            mediaSource1 = mediaSource;
        }
        // Each subtitle URL is merged onto the result so far, so two URLs give
        // Merging(Merging(video, sub1), sub2); every track is declared as TTML in English.
        if (subtitleUrls != null) {
            for (String subtitleUrl : subtitleUrls
                    ) {
                // selection flag 1: default track
                Format sampleSubtitleFormat = Format.createTextSampleFormat(
                        /* id= */ null,
                        "application/ttml+xml",
                        1,
                        "en"); // The correct language.
              // The duration argument is Long.MIN_VALUE + 1, the same value resetPlaybackState
              // stores.
              SingleSampleMediaSource mSubtitleSource =
                        new SingleSampleMediaSource.Factory(manifestDataSourceFactory)
                                .createMediaSource(Uri.parse(subtitleUrl), sampleSubtitleFormat, -9223372036854775807L);
               mediaSource1 = new MergingMediaSource(mediaSource1, mSubtitleSource);
            }
        }

        // Adds only the final, possibly merged, source, so the playlist has exactly one window.
        mediaSource.addMediaSource(mediaSource1);
    }

    /**
     * Shows, moves or hides a 150 by 95 dp image over the player from database data; a null value
     * hides the overlay if it was ever created.
     */
    private void showImageOverlay(PlayerImage playerImage) {
        if (playerImage != null) {
            // The view is created and added to the frame only once, then reused on later updates.
            if (imageOverlay == null) {
                imageOverlay = new ImageView(this);
                FrameLayout mFrame = findViewById(R.id.playerFrameLayout);
                mFrame.addView(imageOverlay);
            }

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ZalApp.dpToPx(this, 150),
                    ZalApp.dpToPx(this, 95));
            imageOverlay.setVisibility(View.VISIBLE);
            // Only the exact value "right" anchors to the right edge with x as right margin; any
            // other value anchors left with x as left margin.
            if (playerImage.getPosition().equals("right")) {
                layoutParams.gravity = Gravity.RIGHT;
                layoutParams.rightMargin = playerImage.getX();
            } else {
                layoutParams.gravity = Gravity.LEFT;
                layoutParams.leftMargin = playerImage.getX();
            }

            // The y value is a top margin in whatever units the stored model holds, applied
            // without conversion.
            layoutParams.topMargin = playerImage.getY();

            imageOverlay.setLayoutParams(layoutParams);
            Glide.with(this).load(playerImage.getUrl()).into(imageOverlay);
        } else {
            // Nothing has been created yet when the first value is null, so there is nothing to
            // hide.
            if (imageOverlay != null) {
                imageOverlay.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Loads the current item on the Cast device, opens the expanded controls once the
     * status updates and closes this player shortly after.
     */
    private void castLoad(int position, boolean autoPlay) {

        if (castSession == null) {
            // No Cast session available
            return;
        }

        final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }

        // Registered before load so the first status update after it opens the expanded controls
        // screen.
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                Intent intent = new Intent(PlayerExo.this, ExpandedControlsActivity.class);
                startActivity(intent);
                // The callback removes itself, so the expanded controls open once per castLoad
                // call.
                remoteMediaClient.unregisterCallback(this);
            }
        });

        MediaLoadRequestData.Builder builder = new MediaLoadRequestData.Builder();
        builder.setMediaInfo(buildCastMediaInfo());
        builder.setAutoplay(autoPlay);
        // The position is in milliseconds, the same unit the local player reports.
        builder.setCurrentTime(position);

        remoteMediaClient.load(builder.build());
        // The finish is posted after one second whether or not the receiver has reported a status.
        handler.postDelayed(finishRunnable, 1000);

    }

    /**
     * Created with the activity, so castLoad can post the same instance each time.
     */
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            PlayerExo.this.finish();
        }
    };

    /**
     * Builds a player only when none exists yet; autoPlay decides whether it starts playing. A
     * null mediaSource returns early, leaving the loading bar visible and no wake lock taken.
     */
    private void startPlayback() {
        if (player == null) {
            loadingBar.setVisibility(View.VISIBLE);
            if (mediaSource == null) {
                return;
            }

            // A new adaptive selector is created per player because releasePlayer discards the old
            // one.
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
            // The parameters come from saved state or a default built in onCreate, so track
            // choices survive rebuilds.
            trackSelector.setParameters(trackSelectorParameters);

            DefaultRenderersFactory renderersFactory =
                    new DefaultRenderersFactory(this);
            // extension renderer mode 2: prefer extension renderers
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this, renderersFactory);
            builder.setTrackSelector(trackSelector);

            player = builder.build();

            playerView.setPlayer(player);
            // The source must be prepared before the seek below so the window index refers to this
            // source's timeline.
            player.prepare(mediaSource);

            Log.e("play", String.valueOf(resumePosition));
            Log.e("startWindow", String.valueOf(windowIndex));
            // Window 0 uses the single-argument seek, which seeks within the current window; any
            // other index seeks to that window, for example episode 3 at 120000 ms.
            if (windowIndex == 0) {
                player.seekTo(resumePosition);

            } else {
                player.seekTo(windowIndex, resumePosition);

            }
            // Applied after the seek, so with autoPlay true playback starts from the resume point.
            player.setPlayWhenReady(autoPlay);
            player.addListener(PlayerExo.this);
            // Only the "stretch" preference changes scaling: the view fills its frame and the
            // video is scaled to fit with cropping; other values keep the defaults.
            if (ZalApp.getPreferences().getScaleMode().equals("stretch")) {
                // resize mode 3: fill
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                // video scaling mode 2: scale to fit with cropping
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            }
        }
        // Runs on every call, including when a player already exists; onStop stops sampling.
        wakeLock = DeviceBandwidthSampler.getInstance();
        wakeLock.startSampling();


    }

    public void A0(boolean isLoading) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        // Any playback error, whatever its type, opens the reconnect dialog.
        NetworkDialogHelper.showReconnectDialog(this, () -> {
        });
    }

    public void F() {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason){

    }

    @Override
    public void preparePlayback() {
    }

    public void S(boolean isPlaying) {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the saved language is applied to the base
        // context before any resources are loaded.
        PrefManager prefManager = new PrefManager(newBase);
        super.attachBaseContext(LocaleHelper.setLocale(newBase, prefManager.getLanguage()));
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The loading bar is hidden first and shown again only for buffering, so every other state
        // leaves it hidden.
        loadingBar.setVisibility(View.GONE);
        switch (playbackState) {
            case 1:
                Log.i("OttExoPlayer", "playbackState:STATE_IDLE");
                break;
            case 2:
                Log.i("OttExoPlayer", "playbackState:STATE_BUFFERING");
                loadingBar.setVisibility(View.VISIBLE);
                break;
            // The tracks button is revealed only once the player is ready, when track groups are
            // known.
            case 3:
                selectTracksButton.setVisibility(View.VISIBLE);
                Log.i("OttExoPlayer", "playbackState:STATE_READY");
                loadingBar.setVisibility(View.GONE);
                playerView.getSubtitleView();
                break;
            case 4:
                Log.i("OttExoPlayer", "playbackState:STATE_ENDED");
                // Ending closes the player; for a series playlist this happens only after the last
                // episode, since following windows play on in sequence.
                finish();
                break;
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters o0) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    public void i(int i1) {
    }

    public void m(boolean b) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters below: views are bound before playback starts, cast state is read before
        // the intent branches decide between castLoad and local playback, and the bandwidth
        // objects exist before onStart registers the listener.
        super.onCreate(savedInstanceState);

        // The same language is applied again here on top of attachBaseContext.
        setLocale(this, ZalApp.getPreferences().getLanguage());
        setContentView(R.layout.activity_player_exo);
        zalDB = ZalApp.getDatabase();

        settings = ZalApp.getPreferences();


        loadingBar = findViewById(R.id.loadingView);
        loadingBar.setVisibility(View.VISIBLE);
        playerView = findViewById(R.id.player_view);

        downloadRateRoot =findViewById(R.id.download_rate_root);
        networkStateIcon = findViewById(R.id.network_state_icon);
        networkStateText = findViewById(R.id.network_state_text);


        playerView.setControllerVisibilityListener(PlayerExo.this);
        playerView.setErrorMessageProvider(new PlayerExo.ErrorMessageProvider());
        playerView.requestFocus();

        // The Cast button, listener and session exist only on supported devices; elsewhere
        // castContext and castSession stay null and every cast check falls through to local
        // playback.
        if (ZalApp.isCastSupported(this)) {
            Log.e("dev", "dsafs");
            mediaRouteButton = playerView.findViewById(R.id.mediaRouteButton);
            mediaRouteButton.setVisibility(View.VISIBLE);
            createCastCallback();

            castContext = CastContext.getSharedInstance(this);
            castSession = castContext.getSessionManager().getCurrentCastSession();
            CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton);

            setupCastButton();
        }


        // Restores the values written by onSaveInstanceState under the same keys.
        if (savedInstanceState != null) {
            trackSelectorParameters = savedInstanceState.getParcelable("track_selector_parameters");
            autoPlay = savedInstanceState.getBoolean("auto_play");
            windowIndex = savedInstanceState.getInt("window");
            resumePosition = savedInstanceState.getLong("position");
        } else {
            // With no saved state the selector starts from defaults and the playback point is
            // marked unset; the branches below then assign the position and window for the item
            // they find.
            trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(/* context= */ this).build();
            resetPlaybackState();
        }
        selectTracksButton = playerView.findViewById(R.id.select_tracks_button);
        // The dialog is given the selector of the current player, so it acts on tracks of the
        // running playback.
        selectTracksButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TrackSelectionDialog trackSelectionDialog =
                                TrackSelectionDialog.newInstance(trackSelector, dismissedDialog -> {
                                });
                        trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);
                    }
                });

        // Hides status and navigation bars for full-screen playback; onWindowFocusChanged applies
        // the same flags again.
        playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
        if (getIntent() != null) {
            // Live streams play without the transport controller.
            if (getIntent().getBooleanExtra("live", false)) {
                playerView.setUseController(false);
            }

            // Every extra is read even when absent: missing strings become null and missing ints
            // 0.
            type = getIntent().getStringExtra("type");
            movieId = getIntent().getIntExtra("movieId", 0);
            episodeIndex = getIntent().getIntExtra("selectedEpisode", 0);
            season = getIntent().getIntExtra("season", 0);
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            subtitleUrls = getIntent().getStringArrayExtra("subtitles");
            // Only "movies" and "series" are handled inside this check; any other non-null type
            // plays nothing.
            if (type != null) {
                if (type.equals("movies")) {
                    // Movies show the overlay from observePlayerImage, series the one from
                    // observeDefaultPlayerImage; the observers stop with this activity's
                    // lifecycle.
                    zalDB.appDao().observePlayerImage().observe(this, playerImage -> showImageOverlay(playerImage));

                    Log.e("movieId", String.valueOf(movieId));
                    // A movie that is not found leaves the activity with no source and no player.
                    moviesModel = zalDB.appDao().getMovieById(movieId);
                    if (moviesModel != null) {
                        Log.e("mMovie", "mMovie");
                        // The stored time is truncated to int milliseconds and used both for the
                        // Cast item and as the local resume point.
                        int playerTime = (int) moviesModel.getPlayerTime();
                        videoItem = new VideoItem(moviesModel.getVodUrl(), moviesModel.getName(),moviesModel.getStreamIcon(),playerTime );

                        playItem(moviesModel.getVodUrl(), moviesModel.getName(), moviesModel.getStreamIcon(), playerTime);

                    }
                } else if (type.equals("series")) {
                    zalDB.appDao().observeDefaultPlayerImage().observe(this, playerImage -> showImageOverlay(playerImage));
                    seriesModel = zalDB.appDao().getSeriesById(movieId);
                    if (seriesModel != null) {
                        // Only the selected season's episodes are loaded; duplicates are skipped
                        // by contains, which relies on EpisodeModel equality.
                        List<EpisodeModel> episodeModels = zalDB.appDao().getEpisodesBySeason(movieId, season);
                        if (episodeModels.size() > 0) {
                            episodes.clear();
                            for (EpisodeModel item : episodeModels
                            ) {
                                // Keeps the first occurrence of each episode, so list positions
                                // follow database order.
                                if (!episodes.contains(item)) {
                                    episodes.add(item);
                                }

                            }

                        }
                        Log.e("url",url);
                        // The Cast item uses the launch URL, the series cover and the selected
                        // episode's saved time.
                        videoItem = new VideoItem(url, seriesModel.getName() + " - " + episodes.get(episodeIndex).getName(),seriesModel.getCover(), episodes.get(episodeIndex).getPlayerTime());

                        playSeriesEpisode();
                    }
                }
            } else {
                // Plain URL items start at position 0, so promptResume starts playback without
                // showing the dialog.
                videoItem = new VideoItem(url, title, "",0);
                Log.e("UrlUrlUrlUrl", url);
                resumePosition = 0;
                windowIndex = 0;
                prepareMediaSource();
                ((TextView) playerView.findViewById(R.id.title_text))
                        .setText(title);
                if (castSession != null && castSession.isConnected()) {
                    castLoad((int) videoItem.getPlayerTime(), true);
                } else {
                    promptResume();
                }
            }
        }

        // Both instances are obtained after the intent branches but before onStart, which
        // registers the listener, and onStop, which stops the sampler.
        connectionMonitor = ConnectionClassManager.getInstance();
        wakeLock = DeviceBandwidthSampler.getInstance();
        disposables = new CompositeDisposable();

        // Draws the indicator once from the current quality and starts the eight-second hide
        // timer.
        onBandwidthSample(connectionMonitor.getCurrentBandwidthQuality());

    }

    /**
     * D-pad presses call showController() only while isControllerVisible() is false. They are always passed on to super, so
     * normal focus handling still runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_DPAD_UP
                ||
                keyCode == KeyEvent.KEYCODE_DPAD_DOWN ||
                keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
        ) && !playerView.isControllerVisible()) {
            playerView.showController();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // releasePlayer saves the old state, but resetPlaybackState overwrites it just after, so
        // the new intent starts without the old position.
        releasePlayer();
        resetPlaybackState();
        // setIntent makes later getIntent calls return the new extras.
        setIntent(intent);
    }

    /**
     * Player release is split on Util.SDK_INT. At 23 and below it happens here, above 23 in onStop, so
     * each lifecycle releases exactly once. The cast listener added in onResume is removed here.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT < 24) {
            releasePlayer();
        }
        if (castContext != null) {
            castContext.getSessionManager().removeSessionManagerListener(castSessionListener, CastSession.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // At Util.SDK_INT 23 and below, or when no player exists, playerView.onResume() runs here; above 23,
        // onStart calls it instead.
        if (Util.SDK_INT <= 23 || player == null) {

            if (playerView != null) {

                playerView.onResume();

            }
        }

        if (castContext != null) {
            castContext.getSessionManager().addSessionManagerListener(castSessionListener, CastSession.class);
        }
        setPlaybackTarget(castSession != null && castSession.isConnected() ? PlaybackTarget.REMOTE : PlaybackTarget.LOCAL);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The player and selector state are captured first so the bundle holds the live values,
        // under the same keys onCreate reads.
        saveTrackSelectorState();
        savePlayerState();
        outState.putParcelable("track_selector_parameters", trackSelectorParameters);
        outState.putBoolean("auto_play", autoPlay);
        outState.putInt("window", windowIndex);
        outState.putLong("position", resumePosition);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop released the player on SDK 24 and above, so this rebuilds it from the kept source
        // and saved position; it runs before onStart.
        startPlayback();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with remove in onStop, so bandwidth callbacks arrive only while the activity is
        // visible.
        connectionMonitor.register(this);

        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onStop() {
        connectionMonitor.remove(this);
        // Stops the sampler started in startPlayback; onCreate assigns wakeLock, so this runs even
        // if no player was built.
        wakeLock.stopSampling();

        if (player != null) {

            // Progress is written before the release below, which nulls the player; positions are
            // truncated to int milliseconds, enough for about 24.8 days.
            if (type != null) {
                if (type.equals("movies")) {
                    if (moviesModel != null) {
                        zalDB.appDao().updateMoviePlayerTime(moviesModel.getStreamId(), (int) player.getCurrentPosition());
                    }
                } else if (type.equals("series")) {
                    // For series, the current episode index is saved on the series and the
                    // position on the episode itself.
                    EpisodeModel episodeModel = episodes.get(episodeIndex);
                    if (episodeModel != null) {
                        zalDB.appDao().updateSeriesEpisode(seriesModel.getSeriesId(), episodeIndex);
                        zalDB.appDao().updateEpisodePlayerTime(episodeModel.getId(), (int) player.getCurrentPosition());
                    }
                }
            }
        }


        // And release them.
        if (Util.SDK_INT >= 24) {
            // At SDK 24 and above the player is released here; onPause handles lower levels.
            releasePlayer();
        }

        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (playerView != null) {
            // Re-applies the immersive flags from onCreate whenever focus changes, such as after a
            // dialog closes.
            playerView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    @Override
    public void onPositionDiscontinuity(int i1) {
        // This local shadows the windowIndex field, which keeps its saved value.
        int windowIndex = player.getCurrentWindowIndex();
        // episodes carry their model as the media source tag
        EpisodeModel episodeModel = (EpisodeModel) player.getCurrentTag();
        // Only episode sources carry an EpisodeModel tag; when the tag is null, this method
        // changes nothing.
        if (episodeModel != null) {
            // Window index equals episode index because prepareEpisodePlaylist adds episodes in
            // list order, so onStop later saves progress for the episode now playing.
            episodeIndex = windowIndex;
            ((TextView) playerView.findViewById(R.id.title_text))
                    .setText(seriesModel.getName() + " - " + episodeModel.getName());
            // The Cast item is rebuilt from the episode's link with position 0, so a later handoff
            // uses this episode.
            videoItem = new VideoItem(episodeModel.getLink(), seriesModel.getName() + " - " + episodeModel.getName(),seriesModel.getCover(),0);

        }
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }


    /**
     * Builds a concatenated source of all episodes, each tagged with its episode model.
     */
    public void prepareEpisodePlaylist() {
        // Replaces any earlier source, so only the current season's episodes are queued.
        mediaSource = new ConcatenatingMediaSource();
        DefaultDataSourceFactory manifestDataSourceFactory = new DefaultDataSourceFactory(
                /* context= */ this, Util.getUserAgent(this, "Splayer-tv-1-5"));
        // One window per episode in list order, which is what lets windowIndex and episodeIndex be
        // used interchangeably.
        for (EpisodeModel episodeModel : episodes
        ) {
            String url = settings.getBaseUrl() + "/series/"
                    + settings.getUserName()
                    + "/" + settings.getPassword()
                    + "/" + episodeModel.getId() + "." + episodeModel.getContainerExtension();
            ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(manifestDataSourceFactory);
            // The tag set here is what onPositionDiscontinuity casts back to EpisodeModel, so any other tag type would
            // make that cast throw ClassCastException.
            factory.setTag(episodeModel);
            // Each episode streams from its own link as a progressive source, whatever its
            // container.
            ProgressiveMediaSource mediaSource = factory.createMediaSource(Uri.parse(episodeModel.getLink()));
            this.mediaSource.addMediaSource(mediaSource);
        }
    }

    /**
     * Turns playback errors into the text PlayerView shows; only decoder initialization failures
     * get a specific message and every other error uses the generic string.
     */
    private class ErrorMessageProvider implements com.google.android.exoplayer2.util.ErrorMessageProvider<ExoPlaybackException> {
        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            String errorString = getString(R.string.error_generic);
            // Showing any error hides the loading bar.
            loadingBar.setVisibility(View.GONE);
            // type 1: renderer error
            if (e.type == 1) {
                Exception deviceDecoderException = e.getRendererException();
                if (deviceDecoderException instanceof MediaCodecRenderer.DecoderInitializationException) {
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                            (MediaCodecRenderer.DecoderInitializationException) deviceDecoderException;
                    // With no codec info no decoder was chosen: a decoder query failure, a missing
                    // secure decoder or no decoder for the MIME type are reported in that order.
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof
                                MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString =
                                    getString(
                                            R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                        } else {
                            errorString = getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                        }
                    } else {
                        // A named codec that failed to start is reported by its name.
                        errorString =
                                getString(
                                        R.string.error_instantiating_decoder,
                                        decoderInitializationException.codecInfo.name);
                    }
                }
            }
            // The Pair's first element is always 0 here; PlayerView shows the string.
            return Pair.create(0, errorString);
        }
    }

    public void v(int i1) {

    }

    @Override
    public void onBandwidthStateChange(ConnectionQuality c1) {
        // Re-delivers the quality sample on the main thread, since onBandwidthSample changes
        // views; each subscription is kept in disposables.
        disposables.add(Single.just(c1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ConnectionQuality>() {
                    @Override
                    public void accept(ConnectionQuality c1) {
                        onBandwidthSample(c1);
                    }

                }));
    }

    @Override
    public void onVisibilityChange(int visibility) {
    }

}
