/*
 * Stand-in for LibVLC's DisplayManager (org.videolan.android:libvlc-all): the secondary-display helper
 * that MediaPlayer.attachViews takes; the app passes none.
 */
package org.videolan.libvlc.util;

/** Chooses the display a player shows on (none here). */
public class DisplayManager {
}
