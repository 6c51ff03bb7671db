/*
 * Stand-in for LibVLC's VLCVideoLayout (org.videolan.android:libvlc-all): the frame a player draws its
 * video into. The stand-in engine draws nothing, so it is a plain FrameLayout.
 */
package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame that holds a player's video. */
public class VLCVideoLayout extends FrameLayout {
    public VLCVideoLayout(Context context) {
        super(context);
    }

    public VLCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
