package app.player.events;

/**
 * Message sent by an overlay component to the player.
 */
public class OverlayMessage {

    /**
     * Tag of the component holding or releasing the key lock, if any.
     */
    private final String keyLockTag;

    /**
     * Kind of the message.
     */
    private final OverlayMessageType type;

    /**
     * Value carried by the message (seek time, scale mode ordinal).
     */
    private final long value;

    public OverlayMessage(String keyLockTag, OverlayMessageType type) {
        this.keyLockTag = keyLockTag;
        this.type = type;
        this.value = 0;
    }

    public OverlayMessage(OverlayMessageType type, long value) {
        this.keyLockTag = null;
        this.type = type;
        this.value = value;
    }

    public String getKeyLockTag() {
        return keyLockTag;
    }

    public OverlayMessageType getType() {
        return type;
    }

    public long getValue() {
        return value;
    }
}
