package app.player.overlay.loading;

import android.view.KeyEvent;

import app.player.events.MediaPlayerEvent;
import app.player.overlay.OverlayPresenter;

/**
 * Shows the loading overlay when a new media is set, and hides it once the media plays.
 */
public class LoadingPresenter extends OverlayPresenter<LoadingComponent> {

    @Override
    public void onEvent(MediaPlayerEvent event) {
        switch (event.getType()) {
            case SET_VIDEO_IMAGE:
                item.setImage(event.getVideoImage());
                item.show();
                break;
            case PLAYING:
            case STOPPED:
            case END_REACHED:
                item.hide();
                break;
            default:
                break;
        }
    }

    /**
     * The overlay takes no keys.
     */
    @Override
    public boolean onKey(int keyCode, KeyEvent event, String keyLock) {
        return false;
    }

    @Override
    public void refresh() {

    }
}
