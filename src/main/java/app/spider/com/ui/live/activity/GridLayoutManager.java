/*
 * Behaves exactly like the library grid layout manager except when a focus search finds no next
 * view to move to.
 */
package app.spider.com.ui.live.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    // keep focus on the current view when no further item can be found
    @Override
    public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returning the current view instead of null stops focus from leaving the RecyclerView.
        // For example, pressing right on the last column keeps focus on that item.
        return focused;
    }

}
