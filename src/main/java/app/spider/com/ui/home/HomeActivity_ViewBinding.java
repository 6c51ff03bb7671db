/*
 * Copies each listed view from the inflated layout into HomeActivity's matching field, so those
 * fields must stay non-private.
 */
package app.spider.com.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class HomeActivity_ViewBinding implements Unbinder {
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        // findRequiredViewAsType throws if the id is absent or the view is not the named type, so
        // both home layouts must contain all eight ids.
        target.liveImage = Utils.findRequiredViewAsType(source, R.id.liveImage, "field 'liveImage'", ImageView.class);
        target.liveText = Utils.findRequiredViewAsType(source, R.id.liveText, "field 'liveText'", TextView.class);
        target.seriesImage = Utils.findRequiredViewAsType(source, R.id.seriesImage, "field 'seriesImage'", ImageView.class);
        target.seriesText = Utils.findRequiredViewAsType(source, R.id.seriesText, "field 'seriesText'", TextView.class);
        target.moviesImage = Utils.findRequiredViewAsType(source, R.id.moviesImage, "field 'moviesImage'", ImageView.class);
        target.moviesText = Utils.findRequiredViewAsType(source, R.id.moviesText, "field 'moviesText'", TextView.class);
        target.expireDateTv = Utils.findRequiredViewAsType(source, R.id.expireDateTv, "field 'expireDateTv'", TextView.class);
        target.imgSetting = Utils.findRequiredViewAsType(source, R.id.imgSetting, "field 'imgSetting'", ImageView.class);
    }

    @Override
    public void unbind() {

    }
}
