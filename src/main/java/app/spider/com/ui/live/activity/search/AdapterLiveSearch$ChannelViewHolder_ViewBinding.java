/*
 * Wires one search-result row for AdapterLiveSearch.ChannelViewHolder. It looks up the card,
 * assigns it and five more view fields, and sends taps on the card to openPlayerActivity and long
 * presses to SetFavorites. If the row layout lacks any of these ids, construction fails.
 */
package app.spider.com.ui.live.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class AdapterLiveSearch$ChannelViewHolder_ViewBinding implements Unbinder {
  public AdapterLiveSearch$ChannelViewHolder_ViewBinding(
      final AdapterLiveSearch.ChannelViewHolder target,
      View source) {
    // One lookup serves the field and both handlers, so the description string names all three for
    // the error raised when the id is absent.
    View view = Utils.findRequiredView(source, R.id.itemMovieCard, "field 'itemMovieCard', method 'openPlayerActivity', and method 'SetFavorites'");
    target.itemMovieCard = Utils.castView(view, R.id.itemMovieCard, "field 'itemMovieCard'", ConstraintLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPlayerActivity();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // SetFavorites returns true on every path, so the long press is consumed and does not also
        // fire the click handler.
        return target.SetFavorites();
      }
    });
    target.movieVodImage = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'movieVodImage'", ImageView.class);
    target.movieVodName = Utils.findRequiredViewAsType(source, R.id.movieName, "field 'movieVodName'", TextView.class);
    target.imgVodMovieFav = Utils.findRequiredViewAsType(source, R.id.imgMovieFav, "field 'imgVodMovieFav'", ImageView.class);
    target.movieLinear = Utils.findRequiredViewAsType(source, R.id.movieLinear, "field 'movieLinear'", LinearLayout.class);
    target.layoutElevation = Utils.findRequiredViewAsType(source, R.id.layoutElevation, "field 'layoutElevation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
