/*
 * Connects the live screen's views to the activity's fields and sends its buttons to activity
 * methods. Lookups run in order, and each throws if the layout lacks the id, so a missing view
 * stops binding at that point with the field or method named in the message. Most buttons come in
 * two forms: a plain one that only takes taps, and a variant with a 2 suffix whose focus changes
 * also go to onFocusChanged. Both forms share the same action, except for search. All tap
 * listeners are debounced.
 */
package app.spider.com.ui.live.newLive;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.thespidertv.app.R;

public class NewLiveActivity_ViewBinding implements Unbinder {
    /**
     * source is the root view searched for every id; target receives the fields and handles every
     * callback.
     */
    public NewLiveActivity_ViewBinding(final NewLiveActivity target, View source) {
        // item_count is the first lookup, so if it fails no later field or listener is set.
        target.item_count = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'item_count'", TextView.class);
        target.mediaRouteButton = Utils.findRequiredViewAsType(source, R.id.mediaRouteButton, "field 'mediaRouteButton'", MediaRouteButton.class);
        target.liveChannelsRV = Utils.findRequiredViewAsType(source, R.id.liveChannelsRV, "field 'liveChannelsRV'", RecyclerView.class);
        target.main_media_frame = Utils.findRequiredViewAsType(source, R.id.main_media_frame, "field 'main_media_frame'", FrameLayout.class);
        // The field name and view id differ here: the player view is found under the exoplayer id.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.exoplayer, "field 'playerView'", PlayerView.class);
        target.epglayout = Utils.findRequiredViewAsType(source, R.id.epglayout, "field 'epglayout'", LinearLayout.class);
        target.epgLoading = Utils.findRequiredViewAsType(source, R.id.epgLoading, "field 'epgLoading'", ProgressBar.class);
        target.info_now_title = Utils.findRequiredViewAsType(source, R.id.info_now_title, "field 'info_now_title'", TextView.class);
        target.info_next_title = Utils.findRequiredViewAsType(source, R.id.info_next_title, "field 'info_next_title'", TextView.class);
        target.info_next_time = Utils.findRequiredViewAsType(source, R.id.info_next_time, "field 'info_next_time'", TextView.class);
        target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.full_screen = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'full_screen'", FrameLayout.class);
        target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
        // For the recording status views the layout ids use underscores while the fields use camel
        // case, so the message string carries the field name.
        target.recordRateRootView = Utils.findRequiredViewAsType(source, R.id.record_rate_root, "field 'recordRateRootView'", ConstraintLayout.class);
        target.recordStateIcon = Utils.findRequiredViewAsType(source, R.id.record_state_icon, "field 'recordStateIcon'", ImageView.class);
        target.recordStateText = Utils.findRequiredViewAsType(source, R.id.record_state_text, "field 'recordStateText'", TextView.class);
        // This id constant comes from the com.karumi.dexter R class rather than the app's own, and
        // the lookup still needs a matching view in source.
        target.chronometer = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.chronometer, "field 'chronometer'", Chronometer.class);
        target.channel_info_logo = Utils.findRequiredViewAsType(source, R.id.channel_info_logo, "field 'channel_info_logo'", ImageView.class);
        // As with the chronometer, the id constant comes from the com.karumi.dexter R class.
        target.time = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.time, "field 'time'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
        target.tv_channel_num = Utils.findRequiredViewAsType(source, R.id.tv_channel_num, "field 'tv_channel_num'", TextView.class);
        target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
        target.tv_VideoSize = Utils.findRequiredViewAsType(source, R.id.tv_VideoSize, "field 'tv_VideoSize'", TextView.class);
        target.tv_channel_number = Utils.findRequiredViewAsType(source, R.id.tv_channel_number, "field 'tv_channel_number'", TextView.class);
        // channel_info is bound as a CardView, so the layout must use that type or the cast fails
        // with the field named in the message.
        target.channel_info = Utils.findRequiredViewAsType(source, R.id.channel_info, "field 'channel_info'", CardView.class);
        target.now_egp = Utils.findRequiredViewAsType(source, R.id.now_egp, "field 'now_egp'", TextView.class);
        target.next_egp = Utils.findRequiredViewAsType(source, R.id.next_egp, "field 'next_egp'", TextView.class);
        target.now_text = Utils.findRequiredViewAsType(source, R.id.now_text, "field 'now_text'", TextView.class);
        target.next_text = Utils.findRequiredViewAsType(source, R.id.next_text, "field 'next_text'", TextView.class);
        // No adapter or listener is attached to the lists here; the binding only stores them.
        target.categoriesRV = Utils.findRequiredViewAsType(source, R.id.categoriesRV, "field 'categoriesRV'", RecyclerView.class);
        target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", LinearLayout.class);
        target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", ConstraintLayout.class);
        target.channelNewViewRV = Utils.findRequiredViewAsType(source, R.id.channelNewViewRV, "field 'channelNewViewRV'", RecyclerView.class);
        target.search_btn2_tv = Utils.findRequiredViewAsType(source, R.id.search_btn2_tv, "field 'search_btn2_tv'", TextView.class);
        target.guid_btn2_tv = Utils.findRequiredViewAsType(source, R.id.guid_btn2_tv, "field 'guid_btn2_tv'", TextView.class);
        target.favorite_btn2_tv = Utils.findRequiredViewAsType(source, R.id.favorite_btn2_tv, "field 'favorite_btn2_tv'", TextView.class);
        target.switchView_btn2_tv = Utils.findRequiredViewAsType(source, R.id.switchView_btn2_tv, "field 'switchView_btn2_tv'", TextView.class);
        // The plain guide button is looked up without keeping a field, and only its tap is wired.
        Utils.findRequiredView(source, R.id.tv_guid_btn, "method 'openTvGuide'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openTvGuide();
            }
        });
        // One view serves two callbacks, so it is held in a local and both listeners are set on
        // the same instance.
        View view = Utils.findRequiredView(source, R.id.guid_btn2, "method 'openTvGuide' and method 'onFocusChanged'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openTvGuide();
            }
        });
        // Focus changes of all the 2-suffixed buttons go to the single onFocusChanged, which
        // receives the view so it can tell them apart.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChanged(v, hasFocus);
            }
        });
        Utils.findRequiredView(source, R.id.search_btn, "method 'showSearch'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSearch();
            }
        });
        // Unlike the guide, switch and favorite pairs, the two search buttons call different
        // methods: the plain one calls showSearch, and this variant calls showSearch2.
        view = Utils.findRequiredView(source, R.id.search_btn2, "method 'showSearch2' and method 'onFocusChanged'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSearch2();
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChanged(v, hasFocus);
            }
        });
        // Both switch buttons lead to the same switchView call.
        Utils.findRequiredView(source, R.id.switchView_btn, "method 'switchView'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchView();
            }
        });
        view = Utils.findRequiredView(source, R.id.switchView_btn2, "method 'switchView' and method 'onFocusChanged'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchView();
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChanged(v, hasFocus);
            }
        });
        // The track selector and recording buttons have no 2-suffixed variant and no focus
        // handler.
        Utils.findRequiredView(source, R.id.track_selector_btn, "method 'openTrackSelector'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openTrackSelector();
            }
        });
        // The recording button's tap goes straight to requestMultiplePermissions.
        Utils.findRequiredView(source, R.id.recorded_btn, "method 'requestMultiplePermissions'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.requestMultiplePermissions();
            }
        });
        Utils.findRequiredView(source, R.id.favorite_btn, "method 'shoFavoriteList'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shoFavoriteList();
            }
        });
        // Reuses the local view for the last focus-aware button; as with the others, tap and focus
        // go to separate activity methods.
        view = Utils.findRequiredView(source, R.id.favorite_btn2, "method 'shoFavoriteList' and method 'onFocusChanged'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shoFavoriteList();
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChanged(v, hasFocus);
            }
        });
    }

    /**
     * Nothing is released here: the fields and listeners set in the constructor stay on the target
     * and its views.
     */
    @Override
    public void unbind() {
    }
}
