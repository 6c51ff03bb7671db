/*
 * Binds one last-update row: it fills the holder's three content views and its card, and routes
 * card clicks to the holder's clicked method.
 */
package app.spider.com.ui.lastUpdate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class AdapterLastUpdate$SeriesCategoriesViewHolder_ViewBinding implements Unbinder {
    public AdapterLastUpdate$SeriesCategoriesViewHolder_ViewBinding(final AdapterLastUpdate.SeriesCategoriesViewHolder target, View source) {
        target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", ImageView.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
        target.releaseDate_Tv = Utils.findRequiredViewAsType(source, R.id.releaseDate_Tv, "field 'releaseDate_Tv'", TextView.class);
        View view2;
        // The card is fetched as a plain View first because the same view both fills a field and
        // takes the click listener; castView then checks that it is a CardView.
        view2 = Utils.findRequiredView(source, R.id.linear_series_category_item, "field 'linear_series_category_item' and method 'clicked'");
        target.linear_series_category_item = Utils.castView(
                view2, R.id.linear_series_category_item, "field 'linear_series_category_item'", CardView.class);
        // ButterKnife's debouncing listener drops rapid repeated clicks, so one press reports one
        // item.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clicked();
            }
        });
    }

  @Override
  public void unbind() {
  }
}
