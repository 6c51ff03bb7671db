/*
 * Opens and closes the settings panel on the SHOW_SETTINGS event and on the MENU and BACK keys,
 * but handles keys only when no other overlay holds the key lock.
 */
package app.player.overlay.settings;

import android.view.KeyEvent;

import app.player.events.MediaPlayerEvent;
import app.player.overlay.OverlayPresenter;

/**
 * Opens the settings panel on the MENU key or on request of the controls, closes it on BACK.
 */
public class SettingsPresenter extends OverlayPresenter<SettingsComponent> {

    @Override
    public void onEvent(MediaPlayerEvent event) {
        if (event.getType() == MediaPlayerEvent.Type.SHOW_SETTINGS)
            item.show();
    }

    @Override
    public boolean onKey(int keyCode, KeyEvent event, String keyLock) {
        // When another overlay holds the lock, returning false leaves the key to it; with no lock,
        // or with this panel's own lock, the keys are handled here.
        if (keyLock != null && !keyLock.equals(item.getKeyLockTag()))
            return false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                if (item.isVisible())
                    item.hide();
                else
                    item.show();
                return true;

            // BACK is consumed only while the panel is visible; otherwise the false result lets
            // the remaining overlays and then the activity handle it.
            case KeyEvent.KEYCODE_BACK:
                if (item.isVisible()) {
                    item.hide();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public void refresh() {

    }
}
