package app.player;

/**
 * Enum of scale modes.
 */
public enum ScaleMode {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal values.
     */
    SURFACE_BEST_FIT,
    SURFACE_FIT_SCREEN,
    SURFACE_FILL,
    SURFACE_16_9,
    SURFACE_4_3,
    SURFACE_ORIGINAL
}
