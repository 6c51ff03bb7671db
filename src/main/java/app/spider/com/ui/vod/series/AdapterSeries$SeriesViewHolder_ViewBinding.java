/*
 * Wires one series row's views to an AdapterSeries.SeriesViewHolder. Each required view is looked
 * up by id in the row's root view, cast to the holder field's type and stored on the holder. The
 * card also gets a tap listener and a long-press listener, and both call back into the holder. A
 * missing id or a view of the wrong type makes the lookup fail with the quoted description while
 * the holder is being built.
 */
package app.spider.com.ui.vod.series;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thespidertv.app.R;

public class AdapterSeries$SeriesViewHolder_ViewBinding implements Unbinder {
    public AdapterSeries$SeriesViewHolder_ViewBinding(final AdapterSeries.SeriesViewHolder target, View source) {
        // The card is found once and reused for the field and both listeners, so all three refer
        // to the same view.
        View view = Utils.findRequiredView(source, R.id.itemMovieCard, "field 'itemMovieCard', method 'openPlayerActivity', and method 'SetFavorites'");
        target.itemMovieCard = Utils.castView(view, R.id.itemMovieCard, "field 'itemMovieCard'", CardView.class);
        // ButterKnife's debouncing listener drops further taps until the current one has been
        // handled, so a fast double tap opens the player once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openPlayerActivity();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // SetFavorites always returns true, so the long press counts as consumed and no
                // ordinary tap follows it.
                return target.SetFavorites();
            }
        });
        target.movieVodImage = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'movieVodImage'", ImageView.class);
        target.movieVodName = Utils.findRequiredViewAsType(source, R.id.movieName, "field 'movieVodName'", TextView.class);
        target.imgVodMovieFav = Utils.findRequiredViewAsType(source, R.id.imgMovieFav, "field 'imgVodMovieFav'", ImageView.class);
        target.movieLinear = Utils.findRequiredViewAsType(source, R.id.movieLinear, "field 'movieLinear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
