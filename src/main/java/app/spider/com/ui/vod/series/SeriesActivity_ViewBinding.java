/*
 * Connects the series screen's views to fields of a SeriesActivity and routes taps on six of them
 * to its methods. The constructor looks up each id under the given source view, checks the view's
 * class and stores it on the target, so the activity's fields are only usable after this
 * constructor returns. Lookups run top to bottom, and a missing id or a view of another class
 * throws from ButterKnife's Utils, which leaves every later field unset.
 */
package app.spider.com.ui.vod.series;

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

public class SeriesActivity_ViewBinding implements Unbinder {

    /**
     * The source is the root searched for every id, and each lookup passes a description string
     * that ButterKnife puts into the exception message when the id is absent or the view has a
     * different class.
     */
    public SeriesActivity_ViewBinding(final SeriesActivity target, View source) {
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
        target.customizeSettingsView = Utils.findRequiredViewAsType(source, R.id.customizeSettingsView, "field 'customizeSettingsView'", ConstraintLayout.class);
        target.linearReboot = Utils.findRequiredViewAsType(source, R.id.linearReboot, "field 'linearReboot'", LinearLayout.class);
        target.linearShowEPG = Utils.findRequiredViewAsType(source, R.id.linearShowEPG, "field 'linearShowEPG'", LinearLayout.class);
        target.checkboxEPG = Utils.findRequiredViewAsType(source, R.id.checkboxEPG, "field 'checkboxEPG'", CheckBox.class);
        target.checkboxReboot = Utils.findRequiredViewAsType(source, R.id.checkboxReboot, "field 'checkboxReboot'", CheckBox.class);
        target.linearAspectRatio = Utils.findRequiredViewAsType(source, R.id.linearAspectRatio, "field 'linearAspectRatio'", LinearLayout.class);
        target.linearClearDisk = Utils.findRequiredViewAsType(source, R.id.linearClearDisk, "field 'linearClearDisk'", LinearLayout.class);
        // Reused for each view that needs both a field and a click listener, or only a listener.
        View view;
        // Splitting the lookup into findRequiredView and castView keeps the plain View so it can
        // also receive a listener, and the message names both the field and the method for error
        // reports.
        view = Utils.findRequiredView(source, R.id.tv_help, "field 'tv_help' and method 'showHelp'");
        target.tv_help = Utils.castView(view, R.id.tv_help, "field 'tv_help'", TextView.class);
        // ButterKnife's debouncing listener shares one enabled flag across all its instances, so
        // after a tap, further taps on any such view are dropped until a task posted to the main
        // thread turns the flag back on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showHelp();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lock_category, "field 'tv_lock_category' and method 'categoryLock'");
        target.tv_lock_category = Utils.castView(view, R.id.tv_lock_category, "field 'tv_lock_category'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.categoryLock();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_pass, "field 'tv_change_pass' and method 'ChangePassword'");
        target.tv_change_pass = Utils.castView(view, R.id.tv_change_pass, "field 'tv_change_pass'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ChangePassword();
            }
        });
        target.rv_Series = Utils.findRequiredViewAsType(source, R.id.rv_Series, "field 'rv_Series'", RecyclerView.class);
        target.rv_SeriesCategories = Utils.findRequiredViewAsType(source, R.id.rv_SeriesCategories, "field 'rv_SeriesCategories'", RecyclerView.class);
        target.ed_search_series = Utils.findRequiredViewAsType(source, R.id.ed_search_series, "field 'ed_search_series'", EditText.class);
        target.rv_search_series = Utils.findRequiredViewAsType(source, R.id.rv_search_series, "field 'rv_search_series'", RecyclerView.class);
        target.linearSeriesSearch = Utils.findRequiredViewAsType(source, R.id.linearSeriesSearch, "field 'linearSeriesSearch'", LinearLayout.class);
        target.categoryLayoutMenu = Utils.findRequiredViewAsType(source, R.id.categoryLayoutMenu, "field 'categoryLayoutMenu'", LinearLayout.class);
        // The field and the layout id have different names, and the message string reports the
        // field name.
        target.rv_categoryS = Utils.findRequiredViewAsType(source, R.id.rv_categorySubMenu, "field 'rv_categoryS'", RecyclerView.class);
        // Update, log-out and buy are bound only for clicks, so no field on the target keeps these
        // views.
        view = Utils.findRequiredView(source, R.id.tv_update, "method 'updateApp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logOut, "method 'SignOut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.SignOut();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'buy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buy();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
