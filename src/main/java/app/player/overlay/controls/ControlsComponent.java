/*
 * Playback control bar of the player overlays. Button presses and seek-bar moves become
 * OverlayMessages set on stateEvents, which the player activity observes, while the on* methods
 * update the views from player events. The playing flag, set by those updates, decides whether the
 * hide timer runs: resetHideTimer schedules hide five seconds after the last action only while
 * playing, so paused or stopped controls stay up. currentTime, kept by onTimeChanged, is the base
 * of the rewind and forward steps. The view fields are null until onViewCreated has run, so the
 * on* methods need it first.
 */
package app.player.overlay.controls;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;

import app.player.LayoutIds;
import app.player.events.OverlayMessage;
import app.player.events.OverlayMessageType;
import app.player.overlay.OverlayComponent;

import com.bumptech.glide.Glide;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.thespidertv.app.R;

import java.util.Locale;

/**
 * Playback controls: title and image of the media, play/pause, rewind/forward, previous/next item,
 * a seek bar with the time and length, the settings and cast buttons. They hide themselves after
 * a few seconds without a key press, except while paused.
 */
public class ControlsComponent extends OverlayComponent {

    /**
     * Delay before the controls hide themselves.
     */
    private static final long HIDE_DELAY_MS = 5000;

    /**
     * Step of the rewind and forward buttons.
     */
    private static final long SEEK_STEP_MS = 10000;

    /**
     * Posts to the main looper, so the delayed hide runs on the UI thread; keeping one Runnable
     * instance lets removeCallbacks cancel exactly that pending hide.
     */
    private final Handler hideHandler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = this::hide;

    private TextView title;
    private ImageView image;
    private Button playPause;
    private Button previous;
    private Button next;
    private SeekBar seekBar;
    private TextView time;
    private TextView length;
    private MediaRouteButton castButton;

    /**
     * Last known playing time, the base of rewind and forward.
     */
    private long currentTime;

    /**
     * True from onPlaying until the next stop, pause or end; only while it is true does the hide
     * timer post anything.
     */
    private boolean playing;

    public ControlsComponent() {
        setLayoutRes(LayoutIds.CONTROLS_LAYOUT);
    }

    /**
     * Tag naming this component in key locks.
     */
    public String getKeyLockTag() {
        return "controls";
    }

    @Override
    public void onViewCreated() {
        title = findView(R.id.controls_title);
        image = findView(R.id.controls_image);
        playPause = findView(R.id.controls_play_pause);
        previous = findView(R.id.controls_previous);
        next = findView(R.id.controls_next);
        seekBar = findView(R.id.controls_seek_bar);
        time = findView(R.id.controls_time);
        length = findView(R.id.controls_length);
        castButton = findView(R.id.controls_cast);
        Button rewind = findView(R.id.controls_rewind);
        Button forward = findView(R.id.controls_forward);
        Button settings = findView(R.id.controls_settings);

        playPause.setOnClickListener(v -> send(new OverlayMessage(null, OverlayMessageType.PLAY_PAUSE)));
        previous.setOnClickListener(v -> send(new OverlayMessage(null, OverlayMessageType.PREVIOUS)));
        next.setOnClickListener(v -> send(new OverlayMessage(null, OverlayMessageType.NEXT)));
        // Rewind is clamped at 0, so at currentTime 4000 it seeks to 0 and not -6000; forward is
        // not clamped to the length, so at 55000 it asks for 65000.
        rewind.setOnClickListener(v -> send(new OverlayMessage(OverlayMessageType.SEEK, Math.max(0, currentTime - SEEK_STEP_MS))));
        forward.setOnClickListener(v -> send(new OverlayMessage(OverlayMessageType.SEEK, currentTime + SEEK_STEP_MS)));
        // Hiding first cancels the pending hide and clears the controls before the settings panel
        // opens; send then restarts the timer, which posts only while playing.
        settings.setOnClickListener(v -> {
            hide();
            send(new OverlayMessage(null, OverlayMessageType.SHOW_SETTINGS));
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Moves made by the user (touch or D-pad) seek; updates from the player do not.
                if (fromUser)
                    send(new OverlayMessage(OverlayMessageType.SEEK, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // While the user drags, the pending hide is removed so the bar does not vanish
                // mid-drag; onStopTrackingTouch starts the delay again.
                hideHandler.removeCallbacks(hideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                resetHideTimer();
            }
        });
    }

    /**
     * Every user action restarts the hide delay before the message reaches the player; setValue
     * must run on the main thread, where these listeners are called.
     */
    private void send(OverlayMessage message) {
        resetHideTimer();
        stateEvents.setValue(message);
    }

    @Override
    public void show() {
        super.show();
        resetHideTimer();
        // The null check covers show being called before onViewCreated has found the button.
        if (playPause != null)
            playPause.requestFocus();
    }

    @Override
    public void hide() {
        // Cancels the pending hide so it cannot fire again after an explicit hide.
        hideHandler.removeCallbacks(hideRunnable);
        super.hide();
    }

    @Override
    public void toggleVisibility() {
        if (isVisible())
            hide();
        else
            show();
    }

    /**
     * Restart the delay before hiding; while paused the controls stay up.
     */
    public void resetHideTimer() {
        hideHandler.removeCallbacks(hideRunnable);
        // Removing first keeps at most one hide pending; while paused or stopped nothing is
        // posted, so the controls stay visible.
        if (playing)
            hideHandler.postDelayed(hideRunnable, HIDE_DELAY_MS);
    }

    /**
     * First item of a playlist: there is no previous one.
     */
    public void onStartList() {
        previous.setVisibility(View.GONE);
    }

    /**
     * Item of a playlist of several items.
     */
    public void onPlaylist() {
        // The player sends PLAYLIST before START_LIST and END_LIST, so both buttons are shown
        // first and then the one that does not apply is hidden; at index 2 of 3, previous stays
        // and next goes.
        previous.setVisibility(View.VISIBLE);
        next.setVisibility(View.VISIBLE);
    }

    /**
     * Last item of a playlist: there is no next one.
     */
    public void onEndList() {
        next.setVisibility(View.GONE);
    }

    public void onStopped() {
        // Stop, end and pause all set playing to false before show, so show's resetHideTimer posts
        // nothing and the controls stay up.
        playing = false;
        playPause.setText(R.string.player_play);
        show();
    }

    public void onEndReached() {
        playing = false;
        playPause.setText(R.string.player_play);
        show();
    }

    public void onPlaying() {
        playing = true;
        playPause.setText(R.string.player_pause);
        // Only starts the hide delay; if the controls were hidden they stay hidden.
        resetHideTimer();
    }

    public void onPaused() {
        playing = false;
        playPause.setText(R.string.player_play);
        show();
    }

    public void onTimeChanged(long time) {
        currentTime = time;
        // The seek bar counts in milliseconds, the same unit that onProgressChanged sends back as
        // the SEEK value.
        seekBar.setProgress((int) time);
        this.time.setText(formatTime(time));
    }

    public void onLengthChanged(long length) {
        seekBar.setMax((int) length);
        this.length.setText(formatTime(length));
    }

    public void onShowCastButton() {
        // The route button is set up with the application context each time the cast button is
        // shown.
        CastButtonFactory.setUpMediaRouteButton(castButton.getContext().getApplicationContext(), castButton);
        castButton.setVisibility(View.VISIBLE);
    }

    public void onHideCastButton() {
        castButton.setVisibility(View.GONE);
    }

    public void onSetVideoImage(String videoImage) {
        if (TextUtils.isEmpty(videoImage)) {
            image.setImageResource(R.drawable.default_icon);
        } else {
            // Glide shows the default icon if the load fails; an empty or null URL shows it
            // without loading anything.
            Glide.with(image).load(videoImage).error(R.drawable.default_icon).into(image);
        }
    }

    public void onSetTitle(String title) {
        this.title.setText(title);
    }

    /**
     * 3725000 ms gives "1:02:05", 65000 ms gives "01:05".
     */
    private static String formatTime(long millis) {
        // Integer division drops the leftover milliseconds, so 3725999 ms is 3725 s: 3725/3600 is
        // 1 hour, 3725/60 is 62 and 62%60 gives 2 minutes, and 3725%60 gives 5 seconds. Below an
        // hour there is no hour field and the minutes are not reduced modulo 60.
        long seconds = millis / 1000;
        if (seconds >= 3600)
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
