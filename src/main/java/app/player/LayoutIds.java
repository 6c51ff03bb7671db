/*
 * Holds four layout resource ids as int constants, for code that passes them wherever an Android
 * layout resource is expected.
 */
package app.player;

/**
 * Static class exposing layout resources.
 */
public final class LayoutIds {

    public static final int PLAYER_LAYOUT = 2131558463;

    public static final int CONTROLS_LAYOUT = 2131558488;

    public static final int OVERLAY_LAYOUT = 2131558489;

    public static final int SETTINGS_LAYOUT = 2131558490;

}
