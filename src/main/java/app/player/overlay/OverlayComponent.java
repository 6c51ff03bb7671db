package app.player.overlay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.player.events.OverlayMessage;
import app.player.events.OverlayMessageType;

/**
 * Base class of an overlay component.
 */
public abstract class OverlayComponent {

    /**
     * Id of the layout resource.
     */
    private int layoutRes;

    /**
     * View resource.
     */
    public View view;

    /**
     * Events fired by the component.
     */
    protected MutableLiveData<OverlayMessage> stateEvents = new MutableLiveData<>();

    /**
     * Whether the component is shown.
     */
    private boolean visible;

    /**
     * Send a message to deactivate the key lock.
     */
    protected void postClearOnKeyLock(String keyLockTag) {
        // Carries the tag so that only the component owning the lock keeps handling keys.
        stateEvents.setValue(new OverlayMessage(keyLockTag, OverlayMessageType.CLEAR_ON_KEY_LOCK));
    }

    /**
     * Look for the {@link View} from its layout resource.
     *
     * @param id resource ID of the view.
     * @param <T> type of view (button, text, ...)
     * @return view from the resource ID, or null if there is no view.
     */
    protected final <T extends View> T findView(int id) {
        // Returns null for View.NO_ID or before attach has inflated a view.
        return id == View.NO_ID || view == null ? null : view.findViewById(id);
    }

    /**
     * An observable which can emit components status.
     * @return observable emitting components status.
     */
    public LiveData<OverlayMessage> getStateEvents() {
        return stateEvents;
    }

    /**
     * Hide the underlying component.
     */
    public void hide() {
        // Does nothing when already hidden. Without a view, only the flag changes.
        if (visible) {
            if (view != null)
                view.setVisibility(View.GONE);
            visible = false;
            // Focus is dropped once hidden so the gone view stops receiving key input.
            if (view != null)
                view.clearFocus();
        }
    }

    /**
     * Called once the component is attached: find the views and wire them.
     */
    public abstract void onViewCreated();

    /**
     * Determine if the underlying component is shown.
     * @return true if displayed, false otherwise.
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * Send a message to activate the key lock.
     */
    protected void postOnKeyLock(String keyLockTag) {
        // While this lock is held, ControlsPresenter.onKey ignores keys unless the lock matches
        // its own tag.
        stateEvents.setValue(new OverlayMessage(keyLockTag, OverlayMessageType.ON_KEY_LOCK));
    }

    /**
     * Set the layout to inflate when attached; 0 means none.
     *
     * @param layoutRes child layout
     */
    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * Attach the component to the parent container.
     *
     * @param parent parent container.
     */
    public void attach(ViewGroup parent) {

        // we have an overlay view
        if (layoutRes != 0) {

            // Inflate the overlay
            LayoutInflater inflateur = LayoutInflater.from(parent.getContext());
            // Passing the parent supplies layout params. With attachToRoot false, the explicit
            // addView is what attaches it.
            view = inflateur.inflate(layoutRes, parent, false);
            parent.addView(view);

            // The flag starts from the layout's declared visibility. onViewCreated runs even when
            // layoutRes is 0 and view stays null.
            if (view != null)
                visible = view.getVisibility() == View.VISIBLE;
        }

        // Wire it
        onViewCreated();
    }

    /**
     * Display the underlying component.
     */
    public void show() {
        // Does nothing when already visible. Without a view, only the flag changes.
        if (!visible) {
            if (view != null)
                view.setVisibility(View.VISIBLE);
            visible = true;
        }
    }

    /**
     * Toggle the overlay visibility.
     */
    public void toggleVisibility() {
        // The view flips from its own visibility and the flag flips from itself. The two agree
        // only if they already agreed.
        if (view != null)
            view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        visible = !visible;
    }

}
