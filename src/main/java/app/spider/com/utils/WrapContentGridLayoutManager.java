/*
 * Grid layout manager built on the app's own GridLayoutManager that runs the parent's child layout
 * but catches an IndexOutOfBoundsException from it.
 */
package app.spider.com.utils;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ui.live.activity.GridLayoutManager;

public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int columns) {
        super(context, columns);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The exception is logged under the tag TAG and not rethrown, so that layout pass simply
        // ends early.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }
}
