/*
 * Connects Login's annotated fields and click methods to the views of the inflated layout. Each
 * lookup uses ButterKnife's required-view helpers, which throw when an id is missing or the view
 * has the wrong type, so both login layouts must contain all these ids. Clicks go through
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package app.spider.com.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.thespidertv.app.R;

public class Login_ViewBinding implements Unbinder {
  public Login_ViewBinding(final Login target, View view) {
    target.loginCodeLayout = Utils.findRequiredViewAsType(view, R.id.loginCodeLayout, "field 'loginCodeLayout'", LinearLayout.class);
    target.ed_code = Utils.findRequiredViewAsType(view, R.id.ed_code, "field 'ed_code'", EditText.class);
    // tv_Login_code is both stored in a field and wired to loginClickedMac; the description string
    // names both for the error message.
    View view2 = Utils.findRequiredView(view, R.id.tv_Login_code, "field 'tv_Login_code' and method 'loginClickedMac'");
    target.tv_Login_code = Utils.castView(view2, R.id.tv_Login_code, "field 'tv_Login_code'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClickedMac();
      }
    });
    target.loginLoadingView = Utils.findRequiredViewAsType(view, R.id.loginLoadingView, "field 'loginLoadingView'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(view, R.id.progressText, "field 'progressText'", TextView.class);
    View view3 = Utils.findRequiredView(view, R.id.tv_reTray, "field 'tv_reTray' and method 'startApp'");
    target.tv_reTray = Utils.castView(view3, R.id.tv_reTray, "field 'tv_reTray'", TextView.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startApp();
      }
    });
    target.playerView = Utils.findRequiredViewAsType(view, R.id.video_view, "field 'playerView'", SimpleExoPlayerView.class);
    // These two views are only wired to click methods, not stored in fields.
    Utils.findRequiredView(view, R.id.tv_skip_login, "method 'openSkipLogin'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSkipLogin();
      }
    });
    Utils.findRequiredView(view, R.id.tv_buy, "method 'buy'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
  }

  /**
   * Clears nothing, so the bound views stay referenced by Login after unbind.
   */
  @Override
  public void unbind() {

  }
}
