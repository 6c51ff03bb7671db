/*
 * Binds the views of a NewChoose screen by id. The constructor looks up each id in source with
 * Utils.findRequiredViewAsType and writes the view straight into the matching target field. Those
 * fields must be reachable from this package and not private. source must be the inflated root
 * that contains every listed id. The lookups do not depend on each other, so their order does not
 * matter. unbind has an empty body, so calling it leaves the fields pointing at the bound views.
 */
package app.spider.com.ui.choose;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class NewChoose_ViewBinding implements Unbinder {

    /**
     * A missing id or a view of the wrong class makes the lookup throw, and the quoted field
     * description appears in the error message.
     */
    public NewChoose_ViewBinding(NewChoose target, View source) {

        target.liveLayout = Utils.findRequiredViewAsType(source, R.id.liveLayout, "field 'liveLayout'", ConstraintLayout.class);

        target.liveImg = Utils.findRequiredViewAsType(source, R.id.liveImg, "field 'liveImg'", ImageView.class);

        target.liveText = Utils.findRequiredViewAsType(source, R.id.liveText, "field 'liveText'", TextView.class);

        target.vodLayout = Utils.findRequiredViewAsType(source, R.id.vodLayout, "field 'vodLayout'", ConstraintLayout.class);

        target.vodImg = Utils.findRequiredViewAsType(source, R.id.vodImg, "field 'vodImg'", ImageView.class);

        target.vodText = Utils.findRequiredViewAsType(source, R.id.vodText, "field 'vodText'", TextView.class);

        target.seriesLayout = Utils.findRequiredViewAsType(source, R.id.seriesLayout, "field 'seriesLayout'", ConstraintLayout.class);

        target.seriesImg = Utils.findRequiredViewAsType(source, R.id.seriesImg, "field 'seriesImg'", ImageView.class);

        target.seriesText = Utils.findRequiredViewAsType(source, R.id.seriesText, "field 'seriesText'", TextView.class);

        target.lastUpdateLayout = Utils.findRequiredViewAsType(source, R.id.lastUpdateLayout, "field 'lastUpdateLayout'", ConstraintLayout.class);

        target.lastUpdateImg = Utils.findRequiredViewAsType(source, R.id.lastUpdateImg, "field 'lastUpdateImg'", ImageView.class);

        target.lastUpdateText = Utils.findRequiredViewAsType(source, R.id.lastUpdateText, "field 'lastUpdateText'", TextView.class);

        // The four line views are cast to ImageView, while the tab containers are cast to
        // ConstraintLayout, so each must have that type in the layout.
        target.liveLine = Utils.findRequiredViewAsType(source, R.id.liveLine, "field 'liveLine'", ImageView.class);

        target.vodLine = Utils.findRequiredViewAsType(source, R.id.vodLine, "field 'vodLine'", ImageView.class);

        target.seriesLine = Utils.findRequiredViewAsType(source, R.id.seriesLine, "field 'seriesLine'", ImageView.class);

        target.lastUpdateLine = Utils.findRequiredViewAsType(source, R.id.lastUpdateLine, "field 'lastUpdateLine'", ImageView.class);

        // This field takes its view from id img_setting. The quoted string names the field, not
        // the id.
        target.imgSettings = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'imgSettings'", ImageView.class);

        target.expireDateTv = Utils.findRequiredViewAsType(source, R.id.expireDateTv, "field 'expireDateTv'", TextView.class);

        // The view under chooseVp must be a ViewPager or one of its subclasses for the cast to
        // succeed.
        target.chooseVp = Utils.findRequiredViewAsType(source, R.id.chooseVp, "field 'chooseVp'", ViewPager.class);

        target.chooseHeader = Utils.findRequiredViewAsType(source, R.id.chooseHeader, "field 'chooseHeader'", ConstraintLayout.class);

        target.chooseBody = Utils.findRequiredViewAsType(source, R.id.chooseBody, "field 'chooseBody'", ConstraintLayout.class);

        target.chooseFooter = Utils.findRequiredViewAsType(source, R.id.chooseFooter, "field 'chooseFooter'", ConstraintLayout.class);

        target.currentDateTv = Utils.findRequiredViewAsType(source, R.id.currentDateTv, "field 'currentDateTv'", TextView.class);

        target.currentTimeTv = Utils.findRequiredViewAsType(source, R.id.currentTimeTv, "field 'currentTimeTv'", TextView.class);

    }

    /**
     * Has no body, so calling unbind neither clears nor releases any target field.
     */
    @Override
    public void unbind() {

    }
}
