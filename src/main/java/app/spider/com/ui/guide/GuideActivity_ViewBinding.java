/*
 * Fills GuideActivity's date, logo, name, listing and loading-spinner fields from the given root
 * view. Each view is looked up by id and checked against its expected class.
 */
package app.spider.com.ui.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class GuideActivity_ViewBinding implements Unbinder {
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    // Each lookup throws if the id is absent or the view's class does not match, naming the field
    // in the message. A layout that no longer fits the activity therefore fails at bind time, not
    // at first use.
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date, "field 'date_tv'", TextView.class);
    target.channelLogo = Utils.findRequiredViewAsType(source, R.id.channelLogo, "field 'channelLogo'", ImageView.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.channelName, "field 'channelName'", TextView.class);
    target.epg_rv = Utils.findRequiredViewAsType(source, R.id.epg_rv, "field 'epg_rv'", RecyclerView.class);
    target.epgLoading = Utils.findRequiredViewAsType(source, R.id.epgLoading, "field 'epgLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
