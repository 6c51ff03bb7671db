/*
 * Fills an EPG listing row holder. It finds the row container as a LinearLayout and the title,
 * start-time and end-time views as TextViews, each looked up under the row view.
 */
package app.spider.com.ui.guide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class AdapterEPG$EpgListingViewHolder_ViewBinding implements Unbinder {
  public AdapterEPG$EpgListingViewHolder_ViewBinding(AdapterEPG.EpgListingViewHolder target,
      View source) {
    // findRequiredViewAsType throws if the id is missing from the inflated row or the view found
    // is not of the expected class.
    target.linear_epg_item = Utils.findRequiredViewAsType(source, R.id.linear_epg_item, "field 'linear_epg_item'", LinearLayout.class);
    target.epg_name = Utils.findRequiredViewAsType(source, R.id.epg_name, "field 'epg_name'", TextView.class);
    target.epg_time_s = Utils.findRequiredViewAsType(source, R.id.epg_time_s, "field 'epg_time_s'", TextView.class);
    target.epg_time_e = Utils.findRequiredViewAsType(source, R.id.epg_time_e, "field 'epg_time_e'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
