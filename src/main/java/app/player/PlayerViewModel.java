package app.player;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.player.events.MediaPlayerEvent;
import app.player.events.OverlayMessage;

/**
 * ViewModel which dispatches events between the media player and the overlays.
 */
public class PlayerViewModel extends ViewModel {

    /**
     * Media URL.
     */
    private String mediaUrl = null;

    /**
     * Media player events.
     */
    private MutableLiveData<MediaPlayerEvent> events = new MutableLiveData<>();

    /**
     * Observe the overlay LiveData and dispatch the event to observers.
     */
    private MediatorLiveData<OverlayMessage> mediator = new MediatorLiveData<>();

    /**
     * Dispatch an overlay message to the mediator.
     *
     * @param event overlay message to post.
     */
    private void dispatch(OverlayMessage event) {
        mediator.setValue(event);
    }

    /**
     * Observe the {@link OverlayMessage} events.
     *
     * @param eventSource source of events.
     */
    void observeSource(LiveData<OverlayMessage> eventSource) {
        // Wrap the input LiveData 'eventSource' into the mediator
        mediator.addSource(eventSource, this::dispatch);
    }

    /**
     * Clean the media URL.
     *
     * @param mediaUrl media URL to clean.
     */
    public void clearMediaUrl(String mediaUrl) {
        // Clears only when the stored URL equals the argument. A clear for an older URL keeps a
        // newer one, and null never clears.
        if (this.mediaUrl != null && this.mediaUrl.equals(mediaUrl))
            this.mediaUrl = null;
    }

    /**
     * Return the media URL.
     *
     * @return media URL.
     */
    public String getMediaUrl() {
        // Null until setMediaUrl is called, or after a matching clearMediaUrl.
        return mediaUrl;
    }

    /**
     * Return the media player events.
     *
     * @return livedata of media player event.
     */
    LiveData<MediaPlayerEvent> getEvents() {
        // Exposed as read-only LiveData. Publishing goes through postEvent or setEvent only.
        return events;
    }

    /**
     * Return the mediator.
     *
     * @return mediator hosting the Overlay message.
     */
    MediatorLiveData<OverlayMessage> getMediator() {
        // Returns the mutable mediator itself, so callers can add or remove sources directly.
        return mediator;
    }

    /**
     * Publish an event.
     *
     * @param event event to post.
     */
    public void postEvent(MediaPlayerEvent event) {
        events.postValue(event);
    }

    /**
     * Set the media URL.
     *
     * @param mediaUrl media URL to set.
     */
    public void setMediaUrl(String mediaUrl) {
        // Accepts null, which has the same effect as a clear.
        this.mediaUrl = mediaUrl;
    }

    /**
     * Publish an event.
     *
     * @param event event to set.
     */
    public void setEvent(MediaPlayerEvent event) {
        events.setValue(event);
    }

}
