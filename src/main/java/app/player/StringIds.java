package app.player;

/**
 * These are compile-time constants, so they are inlined into callers, and changes need those
 * callers recompiled.
 */
public final class StringIds {
    /**
     * String resource id of the title.
     */
    public static final int TITLE_STRING_ID = 2131886152;
}
