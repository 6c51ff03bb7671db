/*
 * Connects a SettingsDialog to its inflated layout. Each view is looked up by id under source.
 * Some views are stored in the dialog's fields, and most get a click listener that calls a dialog
 * method. The lookups run in a fixed order, so the first missing or wrongly typed view stops
 * binding with an exception that names the field or method from its description string. The
 * loading FrameLayout is the only view bound without a click handler. The last seven views get
 * handlers but are never stored on the target.
 */
package app.spider.com.ui.newSettings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class SettingsDialog_ViewBinding implements Unbinder {
    /**
     * The dialog's fields are written here, so they hold views only after this constructor
     * returns, and source must already contain every id looked up below.
     */
    public SettingsDialog_ViewBinding(final SettingsDialog target, View source) {
        
        // view is reused for each lookup. Every listener captures target rather than view, so
        // reassigning view does not change the handlers set earlier.
        View view;
        // The tv_help view is stored as personalData, but its tap calls showHelp. The description
        // string is used only in the exception message when the view is absent.
        view = Utils.findRequiredView(source, R.id.tv_help, "field 'personalData' and method 'showHelp'");
        target.personalData = Utils.castView(view, R.id.tv_help, "field 'personalData'", TextView.class);
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap runs showHelp once.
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
        
        // The switch gets a click listener rather than a checked-change listener, so openDirect
        // runs on user taps and not when the checked state is set from code.
        view = Utils.findRequiredView(source, R.id.open_direct_switch, "field 'openDirectSwitch' and method 'openDirect'");
        target.openDirectSwitch = Utils.castView(view, R.id.open_direct_switch, "field 'openDirectSwitch'", SwitchCompat.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openDirect();
            }
        });
        
        // findRequiredViewAsType does the lookup and the cast in one step. This view only shows
        // progress, so it gets no listener.
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
        
        // From here on, each view only gets a handler, and the view reference is not kept on the
        // dialog.
        view = Utils.findRequiredView(source, R.id.tv_change_player, "method 'changePlayer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changePlayer();
            }
        });
        
        view = Utils.findRequiredView(source, R.id.tv_VPNServers, "method 'openVPSDialog'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openVPSDialog();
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
        
        view = Utils.findRequiredView(source, R.id.tv_change_viewType, "method 'ChangeViewType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ChangeViewType();
            }
        });
    }
    @Override
    public void unbind() {
        
    }
}
