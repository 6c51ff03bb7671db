/*
 * Plays one address, taken from the "url" intent extra, full screen with ExoPlayer and closes when
 * playback ends. onCreate reads the address and prepares the track selection settings. Lifecycle
 * callbacks then build a fresh player through preparePlayer and tear it down through
 * releasePlayer, using onStart/onStop when Util.SDK_INT is above 23 and onResume/onPause
 * otherwise. The activity registers itself as the player's listener, so onPlayerStateChanged hides
 * the loading view once playback is ready and finishes the activity at the end. Key presses bring
 * back the playback controls.
 */
package app.spider.com.ui.vod;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.thespidertv.app.R;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.DefaultRenderersFactory;

public class ExoPlayerActivity extends AppCompatActivity implements Player.EventListener {
    /**
     * Built once in onCreate and applied to each new track selector, so the settings outlast
     * player rebuilds.
     */
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private DefaultTrackSelector trackSelector;
    SimpleExoPlayer player;
    private PlayerView playerView;
    private String url;
    private ProgressBar loadingView;

    private void preparePlayer(String url) {
        // Releasing first keeps at most one player alive when a lifecycle callback prepares again.
        releasePlayer();
        playerView.setVisibility(View.VISIBLE);
        // The adaptive factory lets the selector switch between variants of a track.
        AdaptiveTrackSelection.Factory bandwidthMeter = new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(this, bandwidthMeter);
        trackSelector.setParameters(trackSelectorParameters);
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this));
        builder.setTrackSelector(trackSelector);
        player = builder.build();
        playerView.setPlayer(player);
        // Registering here routes state changes to onPlayerStateChanged.
        player.addListener(this);
        // Every request sends the user agent built from this fixed string.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util
                .getUserAgent(this, "Splayer-tv-1-5"));
        Uri uri = Uri.parse(url);
        // The address is handled as a single progressive stream, not as an adaptive streaming
        // manifest.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        player.prepare(mediaSource);
        // Playback begins by itself as soon as enough is buffered.
        player.setPlayWhenReady(true);
        playerView.setUseController(true);
        // Focus on the view lets its controller receive key input.
        playerView.requestFocus();

    }

    private void releasePlayer() {
        // With no player this does nothing, so both the pause path and the stop path may call it.
        if (player != null) {
            player.release();
            player.removeListener(this);
            // Clearing the field lets onResume see that a new player is needed.
            player = null;
            trackSelector = null;
        }
    }

    public static void start(@NonNull Context context, @NonNull String type, Integer moviedId, String url) {
        Intent intent = new Intent(context, ExoPlayerActivity.class);
        // Only type and url are put in the intent, and moviedId is not passed on.
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            //空闲状态
            case 1:
                Log.i("OttExoPlayer", "playbackState:STATE_IDLE");
                break;
            //缓冲中...
            case 2:
                Log.i("OttExoPlayer", "playbackState:STATE_BUFFERING");
                break;
            //当前窗口源解码完成
            case 3:
                Log.i("OttExoPlayer", "playbackState:STATE_READY");
                // The loading view is hidden at the first ready state, and later buffering only
                // logs without showing it again.
                loadingView.setVisibility(View.GONE);
                break;
            //播放结束
            case 4:
                Log.i("OttExoPlayer", "playbackState:STATE_ENDED");
                // Finishing passes through onPause and onStop, which release the player.
                finish();
                break;
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int value) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_player);
        loadingView = findViewById(R.id.loadingView);
        playerView = findViewById(R.id.player_view);
        DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder(this);
        // Tunneled playback is requested only from API 21 on.
        if (Util.SDK_INT >= 21) {
            builder.setTunnelingEnabled(true);
        }
        trackSelectorParameters = builder.build();
        if (getIntent() != null) {
            getIntent().getStringExtra("type");
            // url is the only extra kept, and preparePlayer reads it again on each rebuild.
            url = getIntent().getStringExtra("url");
            Log.i("OttExoPlayer", "playbackState:" + url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key first gives focus back to the player view when its controller is hidden. The key then
        // still goes on to the default handling.
        if (!playerView.isControllerVisible()) {
            playerView.requestFocus();
            playerView.showController();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause/resume pair and the start/stop pair compare Util.SDK_INT with 23 in opposite
        // directions. For any value, only one pair builds and releases the player.
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When Util.SDK_INT is above 23 this rebuilds only if no player exists; a player created in
        // onStart is kept.
        if (Util.SDK_INT <= 23 || player == null) {
            preparePlayer(url);
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 the player lives from onStart to onStop, so it is kept while the activity
        // is visible but not in front.
        if (Util.SDK_INT > 23) {
            preparePlayer(url);
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This is the matching teardown for onStart's build on the same versions.
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on each focus gain, so returning from a dialog or another window restores
        // fullscreen with navigation hidden. Sticky immersive lets a swipe show the bars only
        // briefly.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onRepeatModeChanged(int reason) {
    }
}
