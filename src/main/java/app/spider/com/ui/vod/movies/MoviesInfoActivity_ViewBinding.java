/*
 * Binds MoviesInfoActivity's annotated fields: the constructor looks up each id in the source
 * view, checks its type and assigns it to the matching activity field. The play_trailer view also
 * gets a debounced click listener that calls openTrailer, the only click binding made here.
 */
package app.spider.com.ui.vod.movies;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jgabrielfreitas.core.BlurImageView;
import com.thespidertv.app.R;

public class MoviesInfoActivity_ViewBinding implements Unbinder {
	/**
	 * Each findRequiredViewAsType call fails if the id is missing or the view has another type;
	 * the quoted text names the field in that error.
	 */
	public MoviesInfoActivity_ViewBinding(final MoviesInfoActivity target, View source) {
		target.moveBlurImageView = Utils.findRequiredViewAsType(source, R.id.moveBlurImageView, "field 'moveBlurImageView'", BlurImageView.class);
		target.movieVodImage = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'movieVodImage'", ImageView.class);
		target.movieName = Utils.findRequiredViewAsType(source, R.id.movieName, "field 'movieName'", TextView.class);
		target.genre = Utils.findRequiredViewAsType(source, R.id.genre, "field 'genre'", TextView.class);
		target.releasedate = Utils.findRequiredViewAsType(source, R.id.releasedate, "field 'releasedate'", TextView.class);
		target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
		target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", TextView.class);
		target.play_move = Utils.findRequiredViewAsType(source, R.id.play_move, "field 'play_move'", LinearLayout.class);
		target.downLoad_move = Utils.findRequiredViewAsType(source, R.id.downLoad_move, "field 'downLoad_move'", TextView.class);
		View view;
		// play_trailer is looked up once as a plain View so the same instance can be both cast
		// into the field and given the click listener.
		view = Utils.findRequiredView(source, R.id.play_trailer, "field 'play_trailer' and method 'openTrailer'");
		target.play_trailer = Utils.castView(view, R.id.play_trailer, "field 'play_trailer'", LinearLayout.class);
		// DebouncingOnClickListener ignores taps that come in quick succession, so a double tap
		// posts the trailer request once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.openTrailer();
			}
		});
		target.plot = Utils.findRequiredViewAsType(source, R.id.plot, "field 'plot'", TextView.class);
		target.cast = Utils.findRequiredViewAsType(source, R.id.cast, "field 'cast'", TextView.class);
		target.director = Utils.findRequiredViewAsType(source, R.id.director, "field 'director'", TextView.class);
		target.progressInfo = Utils.findRequiredViewAsType(source, R.id.progressInfo, "field 'progressInfo'", ProgressBar.class);
	}

  @Override
  public void unbind() {
  }
}
