package app.player.overlay;

import android.util.SparseArray;
import android.view.KeyEvent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.player.events.MediaPlayerEvent;

/**
 * Controller of a component.
 *
 * @param <T> component.
 */
public abstract class OverlayPresenter<T extends OverlayComponent> extends ViewModel {

    /**
     * Source of events, kept to stop observing it when cleared.
     */
    private LiveData<MediaPlayerEvent> eventSource;

    /**
     * The one observer registered on the source, so onCleared can remove that same instance (a
     * fresh this::onEvent would not match it).
     */
    private final Observer<MediaPlayerEvent> eventObserver = this::onEvent;

    /**
     * Overlay component.
     */
    protected T item;

    public OverlayPresenter() {
        new SparseArray<>();
    }

    /**
     * Handle a media player event.
     *
     * @param event media player event to handle.
     */
    public abstract void onEvent(MediaPlayerEvent event);

    /**
     * Handle the keypad pressed.
     *
     * @param keyCode key to handle.
     * @param event   event associated to the key.
     * @param keyLock keyLock if any.
     * @return true if the event was consumed, false otherwise.
     */
    public abstract boolean onKey(int keyCode, KeyEvent event, String keyLock);

    /**
     * Called to clean the observers.
     */
    @Override
    protected void onCleared() {
        // Null when observeEvents was never called.
        if (eventSource != null)
            eventSource.removeObserver(eventObserver);
        super.onCleared();
    }

    /**
     * Observe the source of events.
     *
     * @param eventSource source of events.
     */
    public void observeEvents(LiveData<MediaPlayerEvent> eventSource) {
        // Kept so onCleared can stop observing it. A second call replaces it, so only the latest
        // source is kept.
        this.eventSource = eventSource;
        eventSource.observeForever(eventObserver);
    }

    /**
     * Called after a view is bound.
     */
    public abstract void refresh();

    /**
     * Bind the view.
     *
     * @param item view to bind.
     */
    public void bind(T item) {
        // Assigned before refresh so refresh sees the new view. item stays null until the first
        // bind.
        this.item = item;
        refresh();
    }
}
