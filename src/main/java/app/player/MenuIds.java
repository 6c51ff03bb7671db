package app.player;

/**
 * Static class exposing menus resources.
 */
public final class MenuIds {
    /**
     * Menu resource id.
     */
    public static final int MENU_ID = 2131623937;
}
