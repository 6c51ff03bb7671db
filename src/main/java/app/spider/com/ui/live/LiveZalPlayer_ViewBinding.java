/*
 * Binds a LiveZalPlayer to its layout. It finds each view under a root by id, stores it in the
 * matching field of the target, and wires clicks on the menu, small dialog, settings and record
 * views to methods of that same target. All work happens in one pass in the constructor, and
 * source must already hold the inflated layout, because a single missing or mistyped id aborts the
 * whole binding. Each click handler is debounced; the player root alone reacts to a long press
 * instead.
 */
package app.spider.com.ui.live;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.thespidertv.app.R;

/**
 * Holds no state of its own. Everything it finds is written straight into the target's fields, and
 * the listeners keep a reference to the target, not to this binding object.
 */
public class LiveZalPlayer_ViewBinding implements Unbinder {
    /**
     * Target is final so the anonymous listeners below can capture it. Each listener calls back
     * into this same target instance for as long as its view lives.
     */
    public LiveZalPlayer_ViewBinding(final LiveZalPlayer target, View source) {
        // findRequiredViewAsType finds the view by id and casts it to the given class. If the id
        // is absent, or the view is of another type, it throws an IllegalStateException whose
        // message quotes the field description, so a layout edit that drops or retypes video_view
        // stops binding here.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'playerView'", SimpleExoPlayerView.class);
        target.zalPlayerLoadingView = Utils.findRequiredViewAsType(source, R.id.zalPlayerLoadingView, "field 'zalPlayerLoadingView'", FrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.zalPlayerProgressBar, "field 'progressBar'", ProgressBar.class);
        // The sub-menu frame groups the category title, the channel list and the left/right arrows
        // bound further down.
        target.subMenu = Utils.findRequiredViewAsType(source, R.id.frame_SubMenu, "field 'subMenu'", FrameLayout.class);
        target.settingView = Utils.findRequiredViewAsType(source, R.id.settingView, "field 'settingView'", RelativeLayout.class);
        target.tv_CategoryName = Utils.findRequiredViewAsType(source, R.id.tv_categoryNameSubMenu, "field 'tv_CategoryName'", TextView.class);
        target.rv_channels = Utils.findRequiredViewAsType(source, R.id.rv_channelsSubMenu, "field 'rv_channels'", RecyclerView.class);
        target.category_layout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'category_layout'", LinearLayout.class);
        // The small dialog's labels and icons are bound as plain fields, while its three row
        // containers below also get click handlers.
        target.smallDialog = Utils.findRequiredViewAsType(source, R.id.frame_smallDialog, "field 'smallDialog'", FrameLayout.class);
        target.tv_smallDialog_Channel_Info = Utils.findRequiredViewAsType(source, R.id.tv_smallDialog_Channel_Info, "field 'tv_smallDialog_Channel_Info'", TextView.class);
        target.tv_smallDialog_ChannelName = Utils.findRequiredViewAsType(source, R.id.tv_smallDialog_ChannelName, "field 'tv_smallDialog_ChannelName'", TextView.class);
        target.img_smallDialog_favorite = Utils.findRequiredViewAsType(source, R.id.img_smallDialog_favorite, "field 'img_smallDialog_favorite'", ImageView.class);
        target.tv_smallDialog_Channel_AddToFavorites = Utils.findRequiredViewAsType(source, R.id.tv_smallDialog_Channel_AddToFavorites, "field 'tv_smallDialog_Channel_AddToFavorites'", TextView.class);
        target.img_smallDialog_ViewMode = Utils.findRequiredViewAsType(source, R.id.img_smallDialog_ViewMode, "field 'img_smallDialog_ViewMode'", ImageView.class);
        target.tv_smallDialog_Channel_ViewMode = Utils.findRequiredViewAsType(source, R.id.tv_smallDialog_Channel_ViewMode, "field 'tv_smallDialog_Channel_ViewMode'", TextView.class);
        // Views that need a listener are first fetched as a plain View, because setOnClickListener
        // is called on that untyped reference and castView then produces the typed field. The
        // description names both the field and the method, so a failure message points at each.
        View view = Utils.findRequiredView(source, R.id.linear_smallDialog_Info, "field 'linear_smallDialog_Info' and method 'showChannelInfo'");
        target.linear_smallDialog_Info = Utils.castView(view, R.id.linear_smallDialog_Info, "field 'linear_smallDialog_Info'", LinearLayout.class);
        // In ButterKnife this listener shares one enabled flag across all debouncing listeners and
        // re-enables it with a post to the main thread. A second click that lands before that post
        // runs is dropped, even if it lands on another bound view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showChannelInfo();
            }
        });
        // The single view variable is reassigned for each bound control. This is safe because
        // every listener captures target, not view, so earlier listeners keep calling the right
        // method.
        view = Utils.findRequiredView(source, R.id.linear_smallDialog_Favorite, "field 'linear_smallDialog_Favorite' and method 'updateFavoriteState'");
        target.linear_smallDialog_Favorite = Utils.castView(view, R.id.linear_smallDialog_Favorite, "field 'linear_smallDialog_Favorite'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateFavoriteState();
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_smallDialog_ViewMode, "field 'linear_smallDialog_ViewMode' and method 'switchViewMode'");
        target.linear_smallDialog_ViewMode = Utils.castView(view, R.id.linear_smallDialog_ViewMode, "field 'linear_smallDialog_ViewMode'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchViewMode();
            }
        });
        // The left and right arrows are both fields and click targets. Each press calls its own
        // method on the target, categoriesOnLeft or categoriesOnRight, to step through the
        // categories.
        view = Utils.findRequiredView(source, R.id.img_left, "field 'left' and method 'categoriesOnLeft'");
        target.left = Utils.castView(view, R.id.img_left, "field 'left'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.categoriesOnLeft();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right, "field 'right' and method 'categoriesOnRight'");
        target.right = Utils.castView(view, R.id.img_right, "field 'right'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.categoriesOnRight();
            }
        });
        // The channel info card and its logo and text views are bound without listeners. Only
        // their content and visibility can be changed from the target.
        target.channel_info_root = Utils.findRequiredViewAsType(source, R.id.channel_info, "field 'channel_info_root'", CardView.class);
        target.channel_info_logo = Utils.findRequiredViewAsType(source, R.id.channel_info_logo, "field 'channel_info_logo'", ImageView.class);
        target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
        target.tv_channel_num = Utils.findRequiredViewAsType(source, R.id.tv_channel_num, "field 'tv_channel_num'", TextView.class);
        target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
        target.tv_VideoSize = Utils.findRequiredViewAsType(source, R.id.tv_VideoSize, "field 'tv_VideoSize'", TextView.class);
        // The channel number frame and its text are found like the other display-only views here.
        target.channelNumView = Utils.findRequiredViewAsType(source, R.id.channelNumView, "field 'channelNumView'", FrameLayout.class);
        target.tv_channel_number = Utils.findRequiredViewAsType(source, R.id.tv_channel_number, "field 'tv_channel_number'", TextView.class);
        // Each settings entry pairs an icon, bound with a click handler, with a text label bound
        // as a plain field. Only the icon calls the target's method, so a tap on the label alone
        // does nothing through this binding.
        view = Utils.findRequiredView(source, R.id.img_tv_settings, "field 'tvImage' and method 'showTvGuide'");
        target.tvImage = Utils.castView(view, R.id.img_tv_settings, "field 'tvImage'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showTvGuide();
            }
        });
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_tv_setting, "field 'tvText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_search_settings, "field 'searchImage' and method 'showAppSearch'");
        target.searchImage = Utils.castView(view, R.id.img_search_settings, "field 'searchImage'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAppSearch();
            }
        });
        target.searchText = Utils.findRequiredViewAsType(source, R.id.tv_search_setting, "field 'searchText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_setting_settings, "field 'settingImage' and method 'showAppSetting'");
        target.settingImage = Utils.castView(view, R.id.img_setting_settings, "field 'settingImage'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAppSetting();
            }
        });
        target.settingText = Utils.findRequiredViewAsType(source, R.id.tv_setting_setting, "field 'settingText'", TextView.class);
        // exitImage calls exitApp on the target. Like the other icons, it passes through the
        // shared debounce, so a fast double tap calls exitApp once.
        view = Utils.findRequiredView(source, R.id.img_exit_settings, "field 'exitImage' and method 'exitApp'");
        target.exitImage = Utils.castView(view, R.id.img_exit_settings, "field 'exitImage'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exitApp();
            }
        });
        target.exitText = Utils.findRequiredViewAsType(source, R.id.tv_exit_setting, "field 'exitText'", TextView.class);
        // The views from here to the password field are display-only. The search box, its results
        // list and the help panel's labels get no listener here.
        target.tv_message_setting = Utils.findRequiredViewAsType(source, R.id.tv_message_setting, "field 'tv_message_setting'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", LinearLayout.class);
        target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
        target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
        target.help_View = Utils.findRequiredViewAsType(source, R.id.help_View, "field 'help_View'", ConstraintLayout.class);
        target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
        target.tv_OS_Version = Utils.findRequiredViewAsType(source, R.id.tv_OS_Version, "field 'tv_OS_Version'", TextView.class);
        target.tv_Date = Utils.findRequiredViewAsType(source, R.id.tv_Date, "field 'tv_Date'", TextView.class);
        target.tv_App_Version = Utils.findRequiredViewAsType(source, R.id.tv_App_Version, "field 'tv_App_Version'", TextView.class);
        target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
        target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
        target.customizeSettingsView = Utils.findRequiredViewAsType(source, R.id.customizeSettingsView, "field 'customizeSettingsView'", ConstraintLayout.class);
        // Each customize-settings action is bound to a LinearLayout row. Clicks on the row, not on
        // any child view, call the target method.
        view = Utils.findRequiredView(source, R.id.linearReboot, "field 'linearReboot' and method 'reboot'");
        target.linearReboot = Utils.castView(view, R.id.linearReboot, "field 'linearReboot'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reboot();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearShowEPG, "field 'linearShowEPG' and method 'showEPG'");
        target.linearShowEPG = Utils.castView(view, R.id.linearShowEPG, "field 'linearShowEPG'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showEPG();
            }
        });
        // The EPG and reboot checkboxes get no listener of their own. Any change to their checked
        // state must come from the target methods run by the row clicks above.
        target.checkboxEPG = Utils.findRequiredViewAsType(source, R.id.checkboxEPG, "field 'checkboxEPG'", CheckBox.class);
        target.checkboxReboot = Utils.findRequiredViewAsType(source, R.id.checkboxReboot, "field 'checkboxReboot'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.linearAspectRatio, "field 'linearAspectRatio' and method 'showAspectRatio'");
        target.linearAspectRatio = Utils.castView(view, R.id.linearAspectRatio, "field 'linearAspectRatio'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAspectRatio();
            }
        });
        // The field linearRestApp is wired to the target's SignOut method. The binding goes by the
        // method name in the description string, not by the field name.
        view = Utils.findRequiredView(source, R.id.linearRestApp, "field 'linearRestApp' and method 'SignOut'");
        target.linearRestApp = Utils.castView(view, R.id.linearRestApp, "field 'linearRestApp'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.SignOut();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearClearDisk, "field 'linearClearDisk' and method 'clearDisk'");
        target.linearClearDisk = Utils.castView(view, R.id.linearClearDisk, "field 'linearClearDisk'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearDisk();
            }
        });
        // tv_help is a TextView that is also clickable and calls showHelp on the target.
        view = Utils.findRequiredView(source, R.id.tv_help, "field 'tv_help' and method 'showHelp'");
        target.tv_help = Utils.castView(view, R.id.tv_help, "field 'tv_help'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showHelp();
            }
        });
        // The player root is typed as CoordinatorLayout. A layout that changes its root class
        // makes castView throw here instead of binding.
        view = Utils.findRequiredView(source, R.id.playerActivity, "field 'playerActivity' and method 'openTvGuide'");
        target.playerActivity = Utils.castView(view, R.id.playerActivity, "field 'playerActivity'", CoordinatorLayout.class);
        // A plain OnLongClickListener is used here instead of the debouncing one, so long presses
        // are not throttled by the shared flag.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                target.openTvGuide();
                // Returning true consumes the long press, so Android does not also deliver a click
                // to the root once the press ends.
                return true;
            }
        });
        // The record root is a ConstraintLayout whose click calls onRecordClicked. The icon, text
        // and chronometer bound after it are display-only and follow the recording state.
        view = Utils.findRequiredView(source, R.id.record_rate_root, "field 'recordRateRootView' and method 'onRecordClicked'");
        target.recordRateRootView = Utils.castView(view, R.id.record_rate_root, "field 'recordRateRootView'", ConstraintLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRecordClicked();
            }
        });
        target.recordStateIcon = Utils.findRequiredViewAsType(source, R.id.record_state_icon, "field 'recordStateIcon'", ImageView.class);
        target.recordStateText = Utils.findRequiredViewAsType(source, R.id.record_state_text, "field 'recordStateText'", TextView.class);
        target.chronometer = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.chronometer, "field 'chronometer'", Chronometer.class);
        // The download-rate and network-state views are bound as plain fields next to the record
        // views.
        target.downloadRateRootView = Utils.findRequiredViewAsType(source, R.id.download_rate_root, "field 'downloadRateRootView'", LinearLayout.class);
        target.networkStateIcon = Utils.findRequiredViewAsType(source, R.id.network_state_icon, "field 'networkStateIcon'", ImageView.class);
        target.networkStateText = Utils.findRequiredViewAsType(source, R.id.network_state_text, "field 'networkStateText'", TextView.class);
        // livePlayerLayout is the last view bound. By the time the constructor returns, every
        // field named above holds a non-null view of the stated type.
        target.livePlayerLayout = Utils.findRequiredViewAsType(source, R.id.livePlayerLayout, "field 'livePlayerLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
