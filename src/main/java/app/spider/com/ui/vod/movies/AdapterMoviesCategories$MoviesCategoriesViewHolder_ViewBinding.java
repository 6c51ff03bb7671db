/*
 * Connects a category row's views to its holder. The name, icon and lock image are looked up by id
 * and cast. The row container also gets a debounced tap that calls clicked.
 */
package app.spider.com.ui.vod.movies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class AdapterMoviesCategories$MoviesCategoriesViewHolder_ViewBinding implements Unbinder {
  public AdapterMoviesCategories$MoviesCategoriesViewHolder_ViewBinding(
      final AdapterMoviesCategories.MoviesCategoriesViewHolder target, View source) {
    View view;
    target.tv_movie_category_name_item = Utils.findRequiredViewAsType(source, R.id.tv_movie_category_name_item, "field 'tv_movie_category_name_item'", TextView.class);
    // The row container is looked up once and used both as the cast field and as the tap target.
    // Its description names the field and the method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.linear_movie_category_item, "field 'linear_movie_category_item' and method 'clicked'");
    target.linear_movie_category_item = Utils.castView(view, R.id.linear_movie_category_item, "field 'linear_movie_category_item'", ConstraintLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
