/*
 * Connects a category row's views to an AdapterSeriesCategories.SeriesCategoriesViewHolder. It
 * finds the name text, the row container, the icon and the lock image in the row view and stores
 * each one on the holder. The container also gets a tap listener that calls the holder's
 * clicked(). A missing id or a view of the wrong type fails while the holder is built.
 */
package app.spider.com.ui.vod.series;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class AdapterSeriesCategories$SeriesCategoriesViewHolder_ViewBinding implements Unbinder {
    public AdapterSeriesCategories$SeriesCategoriesViewHolder_ViewBinding(final AdapterSeriesCategories.SeriesCategoriesViewHolder target, View source) {
        target.tv_movie_category_name_item = Utils.findRequiredViewAsType(source, R.id.tv_movie_category_name_item, "field 'tv_movie_category_name_item'", TextView.class);
        // The container is found once and serves both as the holder field and as the tap target.
        View view = Utils.findRequiredView(source, R.id.linear_movie_category_item, "field 'linear_movie_category_item' and method 'clicked'");
        target.linear_movie_category_item = Utils.castView(view, R.id.linear_movie_category_item, "field 'linear_movie_category_item'", ConstraintLayout.class);
        // ButterKnife's debouncing listener drops taps that arrive before the current one is
        // handled, so a double tap reports a category once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clicked();
            }
        });
        target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.categoryIcon, "field 'categoryIcon'", ImageView.class);
        target.lockImg = Utils.findRequiredViewAsType(source, R.id.lockImg, "field 'lockImg'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
