/*
 * Fills LastUpdateActivity's twelve bound fields from the inflated layout; the list field is found
 * under last_update_rv, a name different from the field itself.
 */
package app.spider.com.ui.lastUpdate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class LastUpdateActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is missing or the view has another type, so both the phone and
     * TV last-update layouts must contain all twelve ids, the icon row and text views included.
     */
    public LastUpdateActivity_ViewBinding(LastUpdateActivity target, View source) {
        target.iconsLayout = Utils.findRequiredViewAsType(source, R.id.iconsLayout, "field 'iconsLayout'", LinearLayout.class);
        target.linearLive = Utils.findRequiredViewAsType(source, R.id.linearLive, "field 'linearLive'", LinearLayout.class);
        target.liveImage = Utils.findRequiredViewAsType(source, R.id.liveImage, "field 'liveImage'", ImageView.class);
        target.linearMovies = Utils.findRequiredViewAsType(source, R.id.linearMovies, "field 'linearMovies'", LinearLayout.class);
        target.moviesImage = Utils.findRequiredViewAsType(source, R.id.moviesImage, "field 'moviesImage'", ImageView.class);
        target.linearSeries = Utils.findRequiredViewAsType(source, R.id.linearSeries, "field 'linearSeries'", LinearLayout.class);
        target.seriesImage = Utils.findRequiredViewAsType(source, R.id.seriesImage, "field 'seriesImage'", ImageView.class);
        // The activity sets the adapter on this view after binding, so it must be a RecyclerView
        // in both layouts.
        target.laRecyclerView = Utils.findRequiredViewAsType(source, R.id.last_update_rv, "field 'laRecyclerView'", RecyclerView.class);
        target.loginLoadingView = Utils.findRequiredViewAsType(source, R.id.loginLoadingView, "field 'loginLoadingView'", ProgressBar.class);
        target.seriesText = Utils.findRequiredViewAsType(source, R.id.seriesText, "field 'seriesText'", TextView.class);
        target.moviesText = Utils.findRequiredViewAsType(source, R.id.moviesText, "field 'moviesText'", TextView.class);
        target.liveText = Utils.findRequiredViewAsType(source, R.id.liveText, "field 'liveText'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
