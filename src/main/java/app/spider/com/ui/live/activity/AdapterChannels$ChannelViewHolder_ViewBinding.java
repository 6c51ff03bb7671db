/*
 * Wires one channel row's child views into its holder. Each view is looked up by id, cast to its
 * declared type and stored in a holder field. The card's click is routed to openPlayerActivity and
 * its long press to SetFavorites. Every lookup is required, so if the inflated row lacks any of
 * these ids, construction throws.
 */
package app.spider.com.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class AdapterChannels$ChannelViewHolder_ViewBinding implements Unbinder {
  public AdapterChannels$ChannelViewHolder_ViewBinding(final AdapterChannels.ChannelViewHolder target,
      View source) {
    View view;
    // One lookup serves the field and both listeners, so the stored card is the same view that
    // receives clicks and long presses.
    view = Utils.findRequiredView(source, R.id.itemMovieCard, "field 'itemMovieCard', method 'openPlayerActivity', and method 'SetFavorites'");
    target.itemMovieCard = Utils.castView(view, R.id.itemMovieCard, "field 'itemMovieCard'", ConstraintLayout.class);
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread's next
    // pass, so a fast double press calls openPlayerActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPlayerActivity();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // Passes SetFavorites' result back to the view. Returning true consumes the long press, so
        // no click fires after it.
        return target.SetFavorites();
      }
    });
    target.movieVodImage = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'movieVodImage'", ImageView.class);
    target.movieVodName = Utils.findRequiredViewAsType(source, R.id.movieName, "field 'movieVodName'", TextView.class);
    target.imgVodMovieFav = Utils.findRequiredViewAsType(source, R.id.imgMovieFav, "field 'imgVodMovieFav'", ImageView.class);
    target.movieLinear = Utils.findRequiredViewAsType(source, R.id.movieLinear, "field 'movieLinear'", LinearLayout.class);
    target.layoutElevation = Utils.findRequiredViewAsType(source, R.id.layoutElevation, "field 'layoutElevation'", LinearLayout.class);
    target.egpTv = Utils.findRequiredViewAsType(source, R.id.egp_Tv, "field 'egpTv'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
