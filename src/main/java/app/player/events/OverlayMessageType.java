package app.player.events;

/**
 * Kinds of messages an overlay component sends to the player.
 */
public enum OverlayMessageType {
    /**
     * Only the component named by the message handles keys from now on.
     */
    ON_KEY_LOCK,
    /**
     * Release the key lock held by the component named by the message.
     */
    CLEAR_ON_KEY_LOCK,
    /**
     * Toggle between playing and paused.
     */
    PLAY_PAUSE,
    /**
     * Seek to the time (milliseconds) carried by the message.
     */
    SEEK,
    /**
     * Play the next item of the playlist.
     */
    NEXT,
    /**
     * Play the previous item of the playlist.
     */
    PREVIOUS,
    /**
     * Open the settings overlay.
     */
    SHOW_SETTINGS,
    /**
     * Use the scale mode whose ordinal the message carries.
     */
    SCALE_MODE
}
