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
import com.google.android.exoplayer2.upstream.s;
import com.thespidertv.app.R;

import g.c.a.b.a0;
import g.c.a.b.a1;
import g.c.a.b.b1;
import g.c.a.b.m1.i0;
import g.c.a.b.m1.s0;
import g.c.a.b.o0;
import g.c.a.b.o1.h_2;
import g.c.a.b.p1.k0;
import g.c.a.b.q0;
import g.c.a.b.r0;
import g.c.a.b.u;
import g.c.a.b.z;

/**
 * Plays the single URL from the "url" extra and closes itself once playback ends.
 */
public class ExoPlayerActivity extends AppCompatActivity implements r0.a {
    private g.c.a.b.o1.c.d trackSelectorParameters;
    private g.c.a.b.o1.c trackSelector;
    a1 player;
    private PlayerView playerView;
    private String url;
    private ProgressBar loadingView;

    /**
     * Releases any earlier player first, so repeated calls never leave two players alive. The
     * selection parameters built in onCreate are reused for every new instance.
     */
    private void preparePlayer(String url) {
        releasePlayer();
        playerView.setVisibility(View.VISIBLE);
        g.c.a.b.o1.a.d bandwidthMeter = new g.c.a.b.o1.a.d();
        trackSelector = new g.c.a.b.o1.c(this, bandwidthMeter);
        trackSelector.K(trackSelectorParameters);
        a1.b builder = new a1.b(this, new z(this));
        builder.b(trackSelector);
        player = builder.a();
        playerView.setPlayer(player);
        player.r(this);
        s dataSourceFactory = new s(this, k0
                .X(this, "Splayer-tv-1-5"));
        Uri uri = Uri.parse(url);
        i0 mediaSource = new i0.a(dataSourceFactory).a(uri);
        player.B0(mediaSource);
        player.A(true);
        playerView.setUseController(true);
        playerView.requestFocus();

    }

    /**
     * Does nothing when no player exists. Clearing player lets onResume's null check know it must
     * build a new one.
     */
    private void releasePlayer() {
        if (player != null) {
            player.D0();
            player.w(this);
            player = null;
            trackSelector = null;
        }
    }

    /**
     * Only type and url are put into the intent.
     */
    public static void start(@NonNull Context context, @NonNull String type, Integer moviedId, String url) {
        Intent intent = new Intent(context, ExoPlayerActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void A0(boolean isPlaying) {
        q0.a(this, isPlaying);
    }

    @Override
    public void C(a0 error) {
        q0.e(this, error);
    }

    @Override
    public void F() {
        q0.i(this);
    }

    @Override
    public void K(b1 timeline, int reason) {
        q0.k(this, timeline, reason);
    }

    @Override
    public void S(boolean shuffleModeEnabled) {
        q0.j(this, shuffleModeEnabled);
    }

    @Override
    public void b0(boolean playWhenReady, int playbackState) {
        // Only two states act. Ready hides the loading view and ended closes the activity; the
        // others are only logged.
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
                loadingView.setVisibility(View.GONE);
                break;
            //播放结束
            case 4:
                Log.i("OttExoPlayer", "playbackState:STATE_ENDED");
                finish();
                break;
        }
    }

    @Override
    public void f(o0 playbackParameters) {
        q0.c(this, playbackParameters);
    }

    @Override
    public void g0(b1 timeline, Object manifest, int reason) {
        q0.l(this, timeline, manifest, reason);
    }

    @Override
    public void i(int value) {
        q0.d(this, value);
    }

    @Override
    public void m(boolean isLoading) {
        q0.b(this, isLoading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_player);
        loadingView = findViewById(R.id.loadingView);
        playerView = findViewById(R.id.player_view);
        g.c.a.b.o1.c.e_2 builder = new g.c.a.b.o1.c.e_2(this);
        if (k0.a >= 21) {
            builder.k(u.a(this));
        }
        // Built once here and applied to each player that preparePlayer creates.
        trackSelectorParameters = builder.a();
        if (getIntent() != null) {
            getIntent().getStringExtra("type");
            url = getIntent().getStringExtra("url");
            Log.i("OttExoPlayer", "playbackState:" + url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key first gives focus back to the player view when its w() check fails. The key then
        // still goes on to the default handling.
        if (!playerView.w()) {
            playerView.requestFocus();
            playerView.H();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause/resume pair and the start/stop pair compare k0.a with 23 in opposite
        // directions. For any value, only one pair builds and releases the player.
        if (k0.a <= 23) {
            if (playerView != null) {
                playerView.B();
            }
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When k0.a is above 23 this rebuilds only if no player exists; a player created in
        // onStart is kept.
        if (k0.a <= 23 || player == null) {
            preparePlayer(url);
            if (playerView != null) {
                playerView.C();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (k0.a > 23) {
            preparePlayer(url);
            if (playerView != null) {
                playerView.C();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (k0.a > 23) {
            if (playerView != null) {
                playerView.B();
            }
            releasePlayer();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, so the fullscreen and hidden-navigation flags are set again
        // whenever the window returns to the front.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        }
    }

    @Override
    public void p(int reason) {
        q0.g(this, reason);
    }

    @Override
    public void u0(s0 trackGroups, h_2 trackSelections) {
        q0.m(this, trackGroups, trackSelections);
    }

    @Override
    public void v(int reason) {
        q0.h(this, reason);
    }
}
