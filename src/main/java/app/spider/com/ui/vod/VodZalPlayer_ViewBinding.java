/*
 * Binds the activity's annotated view fields by looking up each id in the given root view and
 * casting it to the field's type. It also wires the trailer view's click to openTrailer. The
 * lookups are the required kind, which throw an exception naming the field when an id is missing
 * from the layout.
 */
package app.spider.com.ui.vod;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jgabrielfreitas.core.BlurImageView;
import com.thespidertv.app.R;

public class VodZalPlayer_ViewBinding implements Unbinder {

    /**
     * Each assignment writes a package-visible field of the activity, so those fields must not
     * become private.
     */
    public VodZalPlayer_ViewBinding(final VodZalPlayer target, View source) {

        target.rv_Episodes = Utils.findRequiredViewAsType(source, R.id.rv_Episodes,
                "field 'rv_Episodes'", RecyclerView.class);
        target.rv_Seasons = Utils.findRequiredViewAsType(source, R.id.rv_Seasons,
                "field 'rv_Seasons'", RecyclerView.class);
        target.progressInfo = Utils.findRequiredViewAsType(source, R.id.progressInfo,
                "field 'progressInfo'", ProgressBar.class);

        target.releasedate = Utils.findRequiredViewAsType(source, R.id.releasedate, "field 'releasedate'", TextView.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", TextView.class);
        target.genre = Utils.findRequiredViewAsType(source, R.id.genre, "field 'genre'", TextView.class);
        target.plot = Utils.findRequiredViewAsType(source, R.id.plot, "field 'plot'", TextView.class);
        target.movieVodImage = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'movieVodImage'",
                ImageView.class);
        target.movieName = Utils.findRequiredViewAsType(source, R.id.movieName, "field 'movieName'", TextView.class);
        target.moveBlurImageView = Utils.findRequiredViewAsType(source, R.id.moveBlurImageView, "field 'moveBlurImageView'",
                BlurImageView.class);
        View view;
        // The view is looked up once and used for both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.play_trailer, "field 'play_trailer' and method 'openTrailer'");
        target.play_trailer = Utils.castView(view, R.id.play_trailer, "field 'play_trailer'",
                TextView.class);
        // The debouncing listener drops repeated clicks that arrive before the first one is
        // handled, so openTrailer runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openTrailer();
            }
        });
    }

    /**
     * Clears nothing, so the fields and the click listener stay set after unbinding.
     */
    @Override
    public void unbind() {
    }
}
