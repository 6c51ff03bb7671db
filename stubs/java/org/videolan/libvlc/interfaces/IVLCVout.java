/*
 * Stand-in for LibVLC's IVLCVout (org.videolan.android:libvlc-all): LibVLC's native engine can't load on
 * the JVM. Only the members the app calls.
 */
package org.videolan.libvlc.interfaces;

import android.view.SurfaceView;
import android.view.TextureView;

/** The video output: the views a player draws into. */
public interface IVLCVout {
    void setVideoView(SurfaceView view);

    void setVideoView(TextureView view);

    void setSubtitlesView(SurfaceView view);

    void attachViews(OnNewVideoLayoutListener listener);

    void detachViews();

    void setWindowSize(int width, int height);

    /** Told the video's size once the output knows it. */
    interface OnNewVideoLayoutListener {
        void onNewVideoLayout(IVLCVout vout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen);
    }
}
