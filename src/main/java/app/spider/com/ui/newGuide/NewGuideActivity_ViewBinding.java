/*
 * Looks up each of NewGuideActivity's views in the given root by id and stores it in the
 * activity's field of the same role, using ButterKnife's Utils helpers, which throw when a view is
 * absent or of another type. The constructor does all the work. unbind releases nothing, so the
 * activity keeps its view references afterwards.
 */
package app.spider.com.ui.newGuide;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.hmaserv.guideview.ui.GuideView;
import com.thespidertv.app.R;

/**
 * Binds NewGuideActivity's views. Both guide layouts (phone and TV) carry every id below; a missing
 * one makes binding fail at once.
 */
public class NewGuideActivity_ViewBinding implements Unbinder {
  /**
   * The quoted string in each lookup only names the field in the error message raised for a
   * missing id, so it should follow the field if that is renamed.
   */
  public NewGuideActivity_ViewBinding(NewGuideActivity target, View source) {
    target.guideView = Utils.findRequiredViewAsType(source, R.id.guide_view, "field 'guideView'", GuideView.class);
    target.epgLoading = Utils.findRequiredViewAsType(source, R.id.epg_loading, "field 'epgLoading'", ProgressBar.class);
    target.player_progress = Utils.findRequiredViewAsType(source, R.id.player_progress, "field 'player_progress'", ProgressBar.class);
    target.epgTitleLayout = Utils.findRequiredViewAsType(source, R.id.epg_title_layout, "field 'epgTitleLayout'", ConstraintLayout.class);
    target.epg_title = Utils.findRequiredViewAsType(source, R.id.epg_title, "field 'epg_title'", TextView.class);
    target.epg_disc = Utils.findRequiredViewAsType(source, R.id.epg_disc, "field 'epg_disc'", TextView.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'channelName'", TextView.class);
    target.current_time = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'current_time'", TextView.class);
    // contentLayout and playerView use camel-case ids, and main_media_frame reads the media_frame
    // id, so layout ids and field names differ here and both layouts must keep these exact ids.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
    target.full_screen = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'full_screen'", FrameLayout.class);
    target.main_media_frame = Utils.findRequiredViewAsType(source, R.id.media_frame, "field 'main_media_frame'", FrameLayout.class);
  }

  /**
   * Clears no field, so the views stay reachable from the activity after unbinding.
   */
  @Override
  public void unbind() {
  }
}
