/*
 * Carries player state from the player activity to the overlay presenters. Each event has a type,
 * and the static factories fill in the one payload field that type uses. They leave the other
 * payload fields at zero or null, so a reader must check getType before trusting any getter.
 */
package app.player.events;

/**
 * Event sent by the media player to the overlay presenters.
 */
public class MediaPlayerEvent {

    /**
     * Kinds of media player events.
     */
    public enum Type {
        /**
         * For a one-item playlist the player sends START_LIST and END_LIST together and no
         * PLAYLIST, since PLAYLIST goes out only when the list has more than one item.
         */
        START_LIST,
        PLAYLIST,
        END_LIST,
        STOPPED,
        END_REACHED,
        PLAYING,
        PAUSES,
        TIME_CHANGED,
        LENGTH_CHANGED,
        SHOW_CAST_BTN,
        HIDE_CAST_BTN,
        SET_VIDEO_IMAGE,
        SET_TITLE,
        ON_SCREEN_TOUCH,
        SHOW_SETTINGS
    }

    /**
     * Kind of the event.
     */
    private final Type type;

    /**
     * Playing time in milliseconds, for TIME_CHANGED.
     */
    private long time;

    /**
     * Media length in milliseconds, for LENGTH_CHANGED.
     */
    private long length;

    /**
     * Image URL, for SET_VIDEO_IMAGE.
     */
    private String videoImage;

    /**
     * Title, for SET_TITLE.
     */
    private String title;

    /**
     * Events built with this constructor carry no payload: getTime and getLength read 0, and
     * getVideoImage and getTitle read null.
     */
    public MediaPlayerEvent(Type type) {
        this.type = type;
    }

    /**
     * The time is in milliseconds, as LibVLC reports it for TimeChanged; the controls cast it to
     * int for the seek bar.
     */
    public static MediaPlayerEvent timeChanged(long time) {
        MediaPlayerEvent event = new MediaPlayerEvent(Type.TIME_CHANGED);
        event.time = time;
        return event;
    }

    public static MediaPlayerEvent lengthChanged(long length) {
        MediaPlayerEvent event = new MediaPlayerEvent(Type.LENGTH_CHANGED);
        event.length = length;
        return event;
    }

    public static MediaPlayerEvent videoImage(String videoImage) {
        MediaPlayerEvent event = new MediaPlayerEvent(Type.SET_VIDEO_IMAGE);
        event.videoImage = videoImage;
        return event;
    }

    public static MediaPlayerEvent title(String title) {
        MediaPlayerEvent event = new MediaPlayerEvent(Type.SET_TITLE);
        event.title = title;
        return event;
    }

    public Type getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public long getLength() {
        return length;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getTitle() {
        return title;
    }
}
