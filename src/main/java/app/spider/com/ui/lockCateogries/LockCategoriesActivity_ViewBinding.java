/*
 * Fills the activity's tab, list, progress and title fields from the root view when
 * ButterKnife.bind(activity) runs. Each lookup throws if the id is missing or the view has another
 * type, naming the field in the message. Both device layouts must therefore define every one of
 * these ids.
 */
package app.spider.com.ui.lockCateogries;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.thespidertv.app.R;

public class LockCategoriesActivity_ViewBinding implements Unbinder {
    /**
     * Assignment order does not matter; each field is set on its own from source.
     */
    public LockCategoriesActivity_ViewBinding(LockCategoriesActivity target, View source) {
        target.iconsLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iconsLayout, "field 'iconsLayout'", LinearLayout.class);
        target.linearLive = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearLive, "field 'linearLive'", LinearLayout.class);
        target.liveImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.liveImage, "field 'liveImage'", ImageView.class);
        target.linearMovies = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearMovies, "field 'linearMovies'", LinearLayout.class);
        target.moviesImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.moviesImage, "field 'moviesImage'", ImageView.class);
        target.linearSeries = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearSeries, "field 'linearSeries'", LinearLayout.class);
        target.seriesImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seriesImage, "field 'seriesImage'", ImageView.class);
        // The RecyclerView is typed as the AndroidX class, so the layouts must use that widget.
        target.lock_category_rv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lock_category_rv, "field 'lock_category_rv'", RecyclerView.class);
        // loginLoadingView is the progress bar shown while categories load.
        target.loginLoadingView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.loginLoadingView, "field 'loginLoadingView'", ProgressBar.class);
        target.last_update_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.last_update_title, "field 'last_update_title'", TextView.class);
        target.seriesText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seriesText, "field 'seriesText'", TextView.class);
        target.moviesText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.moviesText, "field 'moviesText'", TextView.class);
        target.liveText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.liveText, "field 'liveText'", TextView.class);
    }

    /**
     * Leaves every field assigned; there is nothing else to release.
     */
    @Override
    public void unbind() {

    }
}
