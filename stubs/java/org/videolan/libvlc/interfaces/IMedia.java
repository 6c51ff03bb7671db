/*
 * Stand-in for LibVLC's IMedia (org.videolan.android:libvlc-all): LibVLC's native engine can't load on
 * the JVM. Only the members the app calls.
 */
package org.videolan.libvlc.interfaces;

import android.net.Uri;

/** A media: its location and options. */
public interface IMedia {
    Uri getUri();

    void addOption(String option);

    void release();

    /** A decoded video track's geometry; the stand-in decodes nothing, so it never has one. */
    class VideoTrack {
        public final int height;
        public final int width;
        public final int sarNum;
        public final int sarDen;
        public final int orientation;

        public VideoTrack(int width, int height, int sarNum, int sarDen, int orientation) {
            this.width = width;
            this.height = height;
            this.sarNum = sarNum;
            this.sarDen = sarDen;
            this.orientation = orientation;
        }

        /** Orientation values, as LibVLC numbers them. */
        public static final class Orientation {
            public static final int TopLeft = 0;
            public static final int LeftBottom = 5;
            public static final int RightTop = 6;
        }
    }
}
