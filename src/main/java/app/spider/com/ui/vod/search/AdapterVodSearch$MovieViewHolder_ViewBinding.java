/*
 * Binds one search result card: the card gets a debounced click handler and a long-click handler,
 * and the image, name, star and inner layout are looked up by id into the holder's fields. The
 * holder does the work, openPlayerActivity on click and SetFavorites on long click.
 */
package app.spider.com.ui.vod.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

/**
 * Connects a search result card's views and its click and long-click handlers.
 */
public class AdapterVodSearch$MovieViewHolder_ViewBinding implements Unbinder {
  public AdapterVodSearch$MovieViewHolder_ViewBinding(
      final AdapterVodSearch.MovieViewHolder target,
      View source) {
    View view = Utils.findRequiredView(source, R.id.itemMovieCard, "field 'itemMovieCard', method 'openPlayerActivity', and method 'SetFavorites'");
    target.itemMovieCard = Utils.castView(view, R.id.itemMovieCard, "field 'itemMovieCard'", CardView.class);
    // DebouncingOnClickListener turns clicks off until its re-enable post runs on the main looper,
    // so a quick second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPlayerActivity();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // SetFavorites always returns true, marking the long press consumed so no click follows
        // it.
        return target.SetFavorites();
      }
    });
    target.movieVodImage = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'movieVodImage'", ImageView.class);
    target.movieVodName = Utils.findRequiredViewAsType(source, R.id.movieName, "field 'movieVodName'", TextView.class);
    target.imgVodMovieFav = Utils.findRequiredViewAsType(source, R.id.imgMovieFav, "field 'imgVodMovieFav'", ImageView.class);
    target.movieLinear = Utils.findRequiredViewAsType(source, R.id.movieLinear, "field 'movieLinear'", LinearLayout.class);
  }

  /**
   * Clears nothing; the holder keeps its views and the card keeps both handlers.
   */
  @Override
  public void unbind() {
  }
}
