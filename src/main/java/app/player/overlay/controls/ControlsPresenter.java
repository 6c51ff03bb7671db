/*
 * Turns player events and remote keys into calls on the bound controls component. onEvent receives
 * events from the source given to observeEvents and forwards each type to a matching component
 * callback. onKey shows, hides or keeps the controls alive. Both use item, so bind must run before
 * the first event or key arrives. The playing flag, set by a PLAYING event, links the two paths
 * and gates the direction keys.
 */
package app.player.overlay.controls;

import android.view.KeyEvent;

import app.player.events.MediaPlayerEvent;
import app.player.overlay.OverlayPresenter;

/**
 * Manage the controls.
 */
public class ControlsPresenter extends OverlayPresenter<ControlsComponent> {

    /**
     * Playing state.
     */
    private boolean playing = false;

    /**
     * A lock held by another component returns false and leaves the key to others; a null lock, or
     * this component's own tag, lets the key through.
     */
    @Override
    public boolean onKey(int keyCode, KeyEvent event, String keyLock) {

        // Consider the keylock
        if (keyLock != null && !keyLock.equals(item.getKeyLockTag()))
            return false;

        switch (keyCode) {

            // Hide the overlay
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed only when it actually hides the controls; if they are already
                // hidden it falls through and returns false.
                if (item.isVisible()) {
                    item.hide();
                    return true;
                }
                break;

            // Playing: show it
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:

                // Before the first PLAYING event, direction keys are ignored. On hidden controls,
                // a press only reveals them and is consumed. While they are shown, a press
                // restarts the hide timer but returns false, so the focused view still gets the
                // key.
                if (playing) {
                    if (!item.isVisible()) {
                        item.show();
                        return true;
                    }
                    item.resetHideTimer();
                }
                break;
        }

        return false;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onEvent(MediaPlayerEvent event) {

        // Forward the event
        switch (event.getType()) {

            case START_LIST:
                item.onStartList();
                break;

            case PLAYLIST:
                item.onPlaylist();
                break;

            case END_LIST:
                item.onEndList();
                break;

            case STOPPED:
                item.onStopped();
                break;

            case END_REACHED:
                item.onEndReached();
                break;

            case PLAYING:
                playing = true;
                item.onPlaying();
                break;

            case PAUSES:
                item.onPaused();
                break;

            case TIME_CHANGED:
                item.onTimeChanged(event.getTime());
                break;

            case LENGTH_CHANGED:
                item.onLengthChanged(event.getLength());
                break;

            case SHOW_CAST_BTN:
                item.onShowCastButton();
                break;

            case HIDE_CAST_BTN:
                item.onHideCastButton();
                break;

            case SET_VIDEO_IMAGE:
                item.onSetVideoImage(event.getVideoImage());
                break;

            case SET_TITLE:
                item.onSetTitle(event.getTitle());
                break;

            // A touch flips visibility whether or not playback has started.
            case ON_SCREEN_TOUCH:
                item.toggleVisibility();
                break;
        }
    }
}
