/*
 * Copies the three row views of a category item into a CategoryViewHolder when ButterKnife.bind
 * runs on that holder. Each lookup fails, quoting the field name, if the view is absent or of
 * another type.
 */
package app.spider.com.ui.lockCateogries;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.thespidertv.app.R;

public class AdapterLockCategories$CategoryViewHolder_ViewBinding implements Unbinder {
    public AdapterLockCategories$CategoryViewHolder_ViewBinding(AdapterLockCategories.CategoryViewHolder target, View source) {
        target.category_item = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.category_item, "field 'category_item'", LinearLayout.class);
        target.category_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.category_name, "field 'category_name'", TextView.class);
        target.lockImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lockImg, "field 'lockImg'", ImageView.class);
    }

    /**
     * Releases nothing; the holder keeps its views.
     */
    @Override
    public void unbind() {

    }
}
