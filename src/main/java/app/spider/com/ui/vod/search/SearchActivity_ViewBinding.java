/*
 * Attaches the search box and the result list in SearchActivity's layout to its ed_search and
 * rv_search fields when ButterKnife.bind runs. Each lookup throws an exception naming the field if
 * the view is missing or of another type, and unbind does nothing.
 */
package app.spider.com.ui.vod.search;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search,
                "field 'ed_search'", EditText.class);
        target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search,
                "field 'rv_search'", RecyclerView.class);
    }

  @Override
  public void unbind() {
  }
}
