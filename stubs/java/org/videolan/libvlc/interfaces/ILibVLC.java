/*
 * Stand-in for LibVLC's ILibVLC (org.videolan.android:libvlc-all): LibVLC's native engine can't load on
 * the JVM. Only the members the app calls.
 */
package org.videolan.libvlc.interfaces;

import android.content.Context;

/** A LibVLC instance. */
public interface ILibVLC {
    Context getAppContext();

    void release();
}
