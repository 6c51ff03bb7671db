/*
 * Shows a list of series in a RecyclerView, and each row has a name, a cover loaded with Glide and
 * a favourite marker. Rows are inflated from a phone or a TV layout chosen by device type. Taps,
 * long presses and focus changes on a row's card go to the SeriesActionListener given at
 * construction, and that listener decides what opening or favouriting means. Focus also drives a
 * scale-and-elevation animation on the card. The adapter keeps the caller's list by reference and
 * reads it on every bind and every callback.
 */
package app.spider.com.ui.vod.series;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.series.SeriesModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.thespidertv.app.R;

import java.util.List;

public class AdapterSeries extends RecyclerView.Adapter<AdapterSeries.SeriesViewHolder> {
    /**
     * The caller's list, kept by reference; every position passed to the listener is an index into
     * it.
     */
    private List<SeriesModel> seriesList;
    private Context context;
    private SeriesActionListener listener;

    /**
     * The adapter only reports events through these callbacks and never changes a model itself.
     */
    public interface SeriesActionListener {
        void onOpenPlayer(SeriesModel series);
        void onFavoriteToggled(SeriesModel series, int position);
        /**
         * hasFocus is a boxed Boolean, but applyFocusAnimation only ever passes true or false.
         */
        void onFocusChanged(SeriesModel series, Boolean hasFocus, int position);
    }

    AdapterSeries(List<SeriesModel> seriesList, Context context, SeriesActionListener listener) {
        this.seriesList = seriesList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Device type 0 uses the phone layout, every other type the TV layout
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                // attachToRoot is false because RecyclerView adds the row itself; the parent only
                // supplies layout params.
                return new SeriesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_movie_phone, parent, false));
            case 1:
            case 2:
            default:
                return new SeriesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_movie_tv, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return seriesList.size();
    }

    /**
     * The listener is told before the animation starts. A gain plays the up set, to 1.2 scale and
     * elevation 20, and a loss plays the down set back to 1.0 and 0.
     */
    private void applyFocusAnimation(SeriesModel series, int position, AnimatorSet upAnimatorSet, AnimatorSet downAnimatorSet, View view, boolean hasFocus) {
        if (hasFocus) {
            listener.onFocusChanged(series, true, position);
            upAnimatorSet.start();
        } else {
            listener.onFocusChanged(series, false, position);
            downAnimatorSet.start();
        }
    }

    @Override
    public void onBindViewHolder(final SeriesViewHolder holder, int position) {
        final SeriesModel series = seriesList.get(position);

        holder.movieVodName.setText(series.getName());
        // Marks the name as selected, which a TextView needs before marquee scrolling will run.
        holder.movieVodName.setSelected(true);

        // centerCrop fills the image view and crops covers of another aspect ratio;
        // DiskCacheStrategy.ALL caches both the source image and the cropped result.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        // Glide ties the request to the target view, so a recycled holder's earlier cover load is
        // replaced by this one.
        Glide.with(context).load(series.getCover()).apply(options).into(holder.movieVodImage);

        // Animators are rebuilt on every bind so they target this holder's card; the property
        // names are resolved to the card's setters by reflection.
        ObjectAnimator cardElevationUp = ObjectAnimator.ofFloat(holder.itemMovieCard, "cardElevation", 20f);
        ObjectAnimator cardScaleXUp = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleX", 1.2f);
        ObjectAnimator cardScaleYUp = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleY", 1.2f);

        cardElevationUp.setDuration(200);
        cardScaleXUp.setDuration(200);
        cardScaleYUp.setDuration(200);

        // With only an end value given, each down animator starts from whatever the card shows
        // when it runs, for example scale 1.1 partway through growing.
        ObjectAnimator cardElevationDown = ObjectAnimator.ofFloat(holder.itemMovieCard, "cardElevation", 0);
        ObjectAnimator cardScaleXDown = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleX", 1.0f);
        ObjectAnimator cardScaleYDown = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleY", 1.0f);

        cardElevationDown.setDuration(200);
        cardScaleXDown.setDuration(200);
        cardScaleYDown.setDuration(200);

        // play().with() runs the three animators together, so all of them finish after the same
        // 200 ms.
        final AnimatorSet upAnimatorSet = new AnimatorSet();
        upAnimatorSet.play(cardElevationUp).with(cardScaleXUp).with(cardScaleYUp);

        final AnimatorSet downAnimatorSet = new AnimatorSet();
        downAnimatorSet.play(cardElevationDown).with(cardScaleXDown).with(cardScaleYDown);

        // The lambda captures this bind's position and model, so the position reported on focus is
        // the one from the last bind.
        holder.itemMovieCard.setOnFocusChangeListener((view, hasFocus) -> applyFocusAnimation(series, position, upAnimatorSet, downAnimatorSet, view, hasFocus));

        // Only a favourite flag of exactly 1 shows the marker. INVISIBLE keeps its space so the
        // row does not shift, and both branches are needed because holders are reused.
        if (series.getFavorite() == 1) {
            holder.imgVodMovieFav.setVisibility(View.VISIBLE);
        } else {
            holder.imgVodMovieFav.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An inner class, so its handlers can reach the adapter's listener and seriesList.
     */
    class SeriesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemMovieCard)
        CardView itemMovieCard;
        @BindView(R.id.movieImage)
        ImageView movieVodImage;
        @BindView(R.id.movieName)
        TextView movieVodName;
        @BindView(R.id.imgMovieFav)
        ImageView imgVodMovieFav;
        @BindView(R.id.movieLinear)
        LinearLayout movieLinear;

        SeriesViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and attaches the click and long-click handlers; this must
            // happen before onBindViewHolder touches any field.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.itemMovieCard})
        void openPlayerActivity() {
            // NO_POSITION (-1) means the holder is no longer tied to an item, so the tap is
            // ignored instead of calling seriesList.get(-1).
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onOpenPlayer(seriesList.get(getAdapterPosition()));
        }

        @OnLongClick({R.id.itemMovieCard})
        boolean SetFavorites() {
            // Returning true even without a position still consumes the long press.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
            listener.onFavoriteToggled(seriesList.get(getAdapterPosition()), getAdapterPosition());
            return true;
        }
    }
}
