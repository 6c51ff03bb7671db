/*
 * Connects the category row views in an inflated item to the fields of a category view holder, and
 * sends taps on the row's outer layout to the holder's clicked method. Each lookup throws if the
 * layout lacks the id, and the error message names the field.
 */
package app.spider.com.ui.live.newLive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class AdapterLiveCategories$MoviesCategoriesViewHolder_ViewBinding implements Unbinder {
    public AdapterLiveCategories$MoviesCategoriesViewHolder_ViewBinding(final AdapterLiveCategories.MoviesCategoriesViewHolder target, View source) {
        target.tv_movie_category_name_item = Utils.findRequiredViewAsType(source, R.id.tv_movie_category_name_item, "field 'tv_movie_category_name_item'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'clicked'");
        target.layout = Utils.castView(view, R.id.layout, "field 'layout'", LinearLayout.class);
        // The listener is debounced, so a burst of rapid taps reaches clicked once rather than
        // many times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicked();
            }
        });
        target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
        target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.categoryIcon, "field 'categoryIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
