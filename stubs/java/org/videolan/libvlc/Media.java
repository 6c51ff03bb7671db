/*
 * Stand-in for LibVLC's Media (org.videolan.android:libvlc-all): LibVLC's native engine can't load on
 * the JVM. A media is its URI and its options (":start-time=SECONDS" is honoured by MediaPlayer).
 */
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;

/** A media to play: where it is and how. */
public class Media implements IMedia {
    private final Uri uri;
    private final List<String> options = new ArrayList<>();

    public Media(ILibVLC libVlc, Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void addOption(String option) {
        options.add(option);
    }

    List<String> getOptions() {
        return options;
    }

    @Override
    public void release() {
    }
}
