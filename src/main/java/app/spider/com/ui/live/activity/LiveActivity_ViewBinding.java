/*
 * Connects the live screen's layout to the activity's fields and click handlers. Every view is a
 * required, type-checked lookup by id, so the layout must contain each id or construction throws.
 * The views form a help panel, a settings panel, the channel and category lists with search, and a
 * set of action buttons. Buttons that are also kept as fields get both a cast and a listener. The
 * update, password, sign-out and buy buttons get only a listener. Each click passes through a
 * debouncing listener to exactly one activity method.
 */
package app.spider.com.ui.live.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class LiveActivity_ViewBinding implements Unbinder {
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    View view;
    // The help panel container and its text views are only stored here. None of them gets a
    // listener in this binding.
    target.help_View = Utils.findRequiredViewAsType(source, R.id.help_View, "field 'help_View'", ConstraintLayout.class);
    target.first_layout_help = Utils.findRequiredViewAsType(source, R.id.first_layout_help, "field 'first_layout_help'", LinearLayout.class);
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
    target.tv_activationCode = Utils.findRequiredViewAsType(source, R.id.tv_activationCode, "field 'tv_activationCode'", TextView.class);
    target.tv_OS_Version = Utils.findRequiredViewAsType(source, R.id.tv_OS_Version, "field 'tv_OS_Version'", TextView.class);
    target.tv_Date = Utils.findRequiredViewAsType(source, R.id.tv_Date, "field 'tv_Date'", TextView.class);
    target.tv_App_Version = Utils.findRequiredViewAsType(source, R.id.tv_App_Version, "field 'tv_App_Version'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
    target.tv_macAddress = Utils.findRequiredViewAsType(source, R.id.tv_macAddress, "field 'tv_macAddress'", TextView.class);
    // The settings panel rows and checkboxes are stored as plain references. No listener is
    // attached to any of them here.
    target.customizeSettingsView = Utils.findRequiredViewAsType(source, R.id.customizeSettingsView, "field 'customizeSettingsView'", ConstraintLayout.class);
    target.linearReboot = Utils.findRequiredViewAsType(source, R.id.linearReboot, "field 'linearReboot'", LinearLayout.class);
    target.linearShowEPG = Utils.findRequiredViewAsType(source, R.id.linearShowEPG, "field 'linearShowEPG'", LinearLayout.class);
    target.checkboxEPG = Utils.findRequiredViewAsType(source, R.id.checkboxEPG, "field 'checkboxEPG'", CheckBox.class);
    target.checkboxReboot = Utils.findRequiredViewAsType(source, R.id.checkboxReboot, "field 'checkboxReboot'", CheckBox.class);
    target.linearAspectRatio = Utils.findRequiredViewAsType(source, R.id.linearAspectRatio, "field 'linearAspectRatio'", LinearLayout.class);
    target.linearClearDisk = Utils.findRequiredViewAsType(source, R.id.linearClearDisk, "field 'linearClearDisk'", LinearLayout.class);
    // The field and the listener come from one lookup, so tv_help is the same view whose click
    // calls showHelp.
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tv_help' and method 'showHelp'");
    target.tv_help = Utils.castView(view, R.id.tv_help, "field 'tv_help'", TextView.class);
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
    // These are the two main lists. The type is checked at lookup, so giving either id to a
    // non-RecyclerView in the layout throws here.
    target.rv_Movies = Utils.findRequiredViewAsType(source, R.id.rv_Movies, "field 'rv_Movies'", RecyclerView.class);
    target.rv_MoviesCategories = Utils.findRequiredViewAsType(source, R.id.rv_MoviesCategories, "field 'rv_MoviesCategories'", RecyclerView.class);
    target.rv_categoryLayout = Utils.findRequiredViewAsType(source, R.id.rv_categoryLayout, "field 'rv_categoryLayout'", LinearLayout.class);
    target.ed_search_movies = Utils.findRequiredViewAsType(source, R.id.ed_search_movies, "field 'ed_search_movies'", EditText.class);
    target.rv_search_movies = Utils.findRequiredViewAsType(source, R.id.rv_search_movies, "field 'rv_search_movies'", RecyclerView.class);
    target.linearMoviesSearch = Utils.findRequiredViewAsType(source, R.id.linearMoviesSearch, "field 'linearMoviesSearch'", LinearLayout.class);
    target.categoryLayoutMenu = Utils.findRequiredViewAsType(source, R.id.categoryLayoutMenu, "field 'categoryLayoutMenu'", LinearLayout.class);
    // The field name differs from the layout id: rv_categoryS is bound to rv_categorySubMenu.
    // Renaming either side must keep this pairing.
    target.rv_categoryS = Utils.findRequiredViewAsType(source, R.id.rv_categorySubMenu, "field 'rv_categoryS'", RecyclerView.class);
    // Player switching and the recording-folder button are each kept as a field and made
    // clickable, like the help and lock buttons.
    view = Utils.findRequiredView(source, R.id.tv_change_player, "field 'tv_change_player' and method 'ChangePlayer'");
    target.tv_change_player = Utils.castView(view, R.id.tv_change_player, "field 'tv_change_player'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ChangePlayer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_record_file, "field 'tv_open_record_file' and method 'openFolder'");
    target.tv_open_record_file = Utils.castView(view, R.id.tv_open_record_file, "field 'tv_open_record_file'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openFolder();
      }
    });
    // No field stores this view. Its only link to the activity is the updateApp call on click.
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'updateApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateApp();
      }
    });
    // Password change, sign-out and buy follow the same listener-only pattern.
    view = Utils.findRequiredView(source, R.id.tv_change_pass, "method 'ChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logOut, "method 'SignOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SignOut();
      }
    });
    // Lookups run in order, so if any earlier lookup throws, none of the later listeners,
    // including this one, is attached.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buy();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
