/*
 * Connects SettingsFragment to its inflated layout. The constructor looks up each view by id,
 * fills the four view fields, and attaches one click handler to each of the nine clickable rows.
 * Each handler calls the fragment's matching package-private method.
 */
package app.spider.com.ui.choose.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * findRequiredView throws if the id is absent from source, naming the field or method in the
   * message, so every layout this fragment inflates must contain all nine ids.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'personalData' and method 'showHelp'");
    target.personalData = Utils.castView(view, R.id.tv_help, "field 'personalData'", TextView.class);
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lock_category, "field 'tv_lock_category' and method 'categoryLock'");
    target.tv_lock_category = Utils.castView(view, R.id.tv_lock_category, "field 'tv_lock_category'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.categoryLock();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'buy'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recordedVideos, "field 'recordedVideos' and method 'openRecordedVideos'");
    target.recordedVideos = Utils.castView(view, R.id.tv_recordedVideos, "field 'recordedVideos'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openRecordedVideos();
      }
    });
    // The remaining rows are wired to methods only and fill no field.
    view = Utils.findRequiredView(source, R.id.tv_change_player, "method 'changePlayer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePlayer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logOut, "method 'SignOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SignOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'updateApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pass, "method 'ChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_language, "method 'ChangeLanguage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ChangeLanguage();
      }
    });
  }

  /**
   * Does nothing, so the fields and click listeners stay attached after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
