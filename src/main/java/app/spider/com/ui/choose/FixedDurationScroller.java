/*
 * A Scroller that makes every scroll started through either startScroll overload run for the fixed
 * duration field of 2000 milliseconds, whatever duration the caller asks for.
 */
package app.spider.com.ui.choose;

import android.content.Context;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {

    private int duration = 2000;

    public FixedDurationScroller(Context context) {
        super(context);

    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The passed duration is shadowed and ignored.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
