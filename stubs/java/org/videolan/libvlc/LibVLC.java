/*
 * Stand-in for LibVLC (org.videolan.android:libvlc-all): the real class loads Android .so files, which
 * can't load on the JVM. This one holds the context; MediaPlayer does the engine's part.
 */
package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

import org.videolan.libvlc.interfaces.ILibVLC;

/** The engine instance that media and players are made from. */
public class LibVLC implements ILibVLC {
    private final Context appContext;

    public LibVLC(Context context, List<String> options) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public Context getAppContext() {
        return appContext;
    }

    @Override
    public void release() {
    }
}
