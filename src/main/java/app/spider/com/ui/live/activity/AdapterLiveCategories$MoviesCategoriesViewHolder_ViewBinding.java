/*
 * Wires a live-category row's views into its holder: the name text, the row container and the
 * icon. Clicks on the container are routed to clicked. Each lookup is required, so a row layout
 * missing any of these ids throws at construction.
 */
package app.spider.com.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class AdapterLiveCategories$MoviesCategoriesViewHolder_ViewBinding implements Unbinder {
  public AdapterLiveCategories$MoviesCategoriesViewHolder_ViewBinding(final AdapterLiveCategories.MoviesCategoriesViewHolder target,
      View source) {
    View view;
    target.tv_movie_category_name_item = Utils.findRequiredViewAsType(source, R.id.tv_movie_category_name_item, "field 'tv_movie_category_name_item'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_movie_category_item, "field 'linear_movie_category_item' and method 'clicked'");
    target.linear_movie_category_item = Utils.castView(view, R.id.linear_movie_category_item, "field 'linear_movie_category_item'", ConstraintLayout.class);
    // The debouncing listener drops a repeat click that arrives before the main thread's next
    // pass, so one quick double tap reports a single category click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked();
      }
    });
    target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.categoryIcon, "field 'categoryIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
