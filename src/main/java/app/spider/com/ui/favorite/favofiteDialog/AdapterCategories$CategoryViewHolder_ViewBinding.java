/*
 * Fills a category row holder by hand. It finds the required name view under the row, stores it in
 * the holder as a TextView, and sends that view's clicks to the holder's play method.
 */
package app.spider.com.ui.favorite.favofiteDialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class AdapterCategories$CategoryViewHolder_ViewBinding implements Unbinder {
  public AdapterCategories$CategoryViewHolder_ViewBinding(final AdapterCategories.CategoryViewHolder target,
      View source) {
    View view;
    // findRequiredView throws if the row layout has no category_name view. The description string
    // names both the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.category_name, "field 'category_name' and method 'play'");
    target.category_name = Utils.castView(view, R.id.category_name, "field 'category_name'", TextView.class);
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap reaches
    // play once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
