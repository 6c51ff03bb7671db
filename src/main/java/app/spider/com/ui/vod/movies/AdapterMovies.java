/*
 * Shows a list of movies as cards and forwards user actions to a MovieActionListener.
 * onCreateViewHolder picks a phone or TV row layout from the device type. onBindViewHolder fills
 * in the name, poster and favorite mark, and installs a focus listener that scales and raises the
 * card. The holder turns taps and long presses into listener calls, reading the shared movies list
 * by adapter position at the moment of the event.
 */
package app.spider.com.ui.vod.movies;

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
import app.spider.com.data.model.movies.MoviesModel;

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

public class AdapterMovies extends RecyclerView.Adapter<AdapterMovies.MoviesViewHolder> {
    /**
     * Held by reference, not copied; getItemCount and the holder's click handlers both read it
     * directly.
     */
    private List<MoviesModel> movies;
    private Context context;
    private MovieActionListener listener;

    AdapterMovies(List<MoviesModel> movies, Context context, MovieActionListener listener) {
        this.movies = movies;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public AdapterMovies.MoviesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Device type 0 uses the phone layout, every other type the TV layout
        switch (ZalApp.getDeviceType(context)) {
            case 1:
            case 2:
                return new AdapterMovies.MoviesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_movie_tv, parent, false));
            case 0:
                return new AdapterMovies.MoviesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_movie_phone, parent, false));
            default:
                return new AdapterMovies.MoviesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_movie_tv, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public void onBindViewHolder(AdapterMovies.MoviesViewHolder holder, int position) {
        MoviesModel model = movies.get(position);
        holder.movieVodName.setText(model.getName());
        // Selecting the title lets a marquee-ellipsized TextView scroll; unselected, a marquee
        // stays still.
        holder.movieVodName.setSelected(true);

        // Posters are center-cropped and show the default icon until loaded. They are cached on
        // disk in both original and transformed form, and are requested at high priority.
        RequestOptions options =
                new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.default_icon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);

        Glide.with(context)
                .load(model.getStreamIcon())
                .apply(options)
                .into(holder.movieVodImage);

        //*************************************Animation relate code********************************************************

        ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleX", 1.2f);
        // Focus-in grows the card to 1.2 times its size and lifts its elevation to 20 over 200 ms.
        // Each animator is given only an end value, so it starts from whatever the card shows when
        // it runs, which lets an interrupted animation reverse smoothly.
        ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleY", 1.2f);
        ObjectAnimator elevationAnimation = ObjectAnimator.ofFloat(holder.itemMovieCard, "cardElevation", 20);
        scaleXAnimation.setDuration(200);
        scaleYAnimation.setDuration(200);
        elevationAnimation.setDuration(200);

        // The matching focus-out animators return the card to scale 1 and elevation 0, also over
        // 200 ms.
        ObjectAnimator scaleXAnimationOut = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleX", 1f);
        ObjectAnimator scaleYAnimationOut = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleY", 1f);
        ObjectAnimator elevationAnimationOut = ObjectAnimator.ofFloat(holder.itemMovieCard, "cardElevation", 0);
        elevationAnimationOut.setDuration(200);
        scaleXAnimationOut.setDuration(200);
        scaleYAnimationOut.setDuration(200);

        // One-element arrays give the lambda below final references to the two sets; new sets are
        // built on every bind.
        final AnimatorSet[] animatorSetIn = {new AnimatorSet()};
        animatorSetIn[0].play(elevationAnimation).with(scaleXAnimation).with(scaleYAnimation);

        final AnimatorSet[] animatorSetOut = {new AnimatorSet()};
        animatorSetOut[0].play(elevationAnimationOut).with(scaleXAnimationOut).with(scaleYAnimationOut);

        // Rebinding replaces the listener, so focus on a recycled card animates that card and
        // reports this bind's model and position.
        holder.itemMovieCard.setOnFocusChangeListener((view, hasFocus) -> playFocusAnimation(model, position, animatorSetIn[0], animatorSetOut[0], view, hasFocus));

        // Only a favorite flag of exactly 1 shows the mark; INVISIBLE keeps the mark's space so
        // the row layout does not shift.
        if (model.getFavorite() == 1) {
            holder.imgVodMovieFav.setVisibility(View.VISIBLE);
        } else {
            holder.imgVodMovieFav.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Reports the focus change through setFavorite, passing true on gain and false on loss, then
     * starts the matching animation set.
     */
    private void playFocusAnimation(MoviesModel model, int position, AnimatorSet animatorSetIn, AnimatorSet animatorSetOut, View view, boolean hasFocus) {

        if (hasFocus) {
            listener.setFavorite(model, true, position);

            animatorSetIn.start();

        } else {
            listener.setFavorite(model, false, position);

            animatorSetOut.start();
        }
    }


    /**
     * onMovieClicked comes from a tap, onMovieLongClicked from a long press, and setFavorite from
     * every focus change on a card.
     */
    public interface MovieActionListener {
        void onMovieClicked(MoviesModel model);
        void onMovieLongClicked(MoviesModel model, int position);
        void setFavorite(MoviesModel model, Boolean isFavorite, int position);
    }


    class MoviesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.movieImage)
        ImageView movieVodImage;

        @BindView(R.id.movieName)
        TextView movieVodName;

        @BindView(R.id.imgMovieFav)
        ImageView imgVodMovieFav;

        @BindView(R.id.movieLinear)
        LinearLayout movieLinear;

        @BindView(R.id.itemMovieCard)
        CardView itemMovieCard;

        MoviesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.itemMovieCard)
        void openPlayerActivity() {
            // NO_POSITION means the holder is no longer tied to an item, for example while it is
            // being removed; returning early avoids movies.get(-1).
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onMovieClicked(movies.get(position));
        }

        @OnLongClick(R.id.itemMovieCard)
        boolean SetFavorites() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                // The press is still reported as handled when there is no position, so no tap
                // follows it.
                return true;
            }
            listener.onMovieLongClicked(movies.get(position), position);
            return true;
        }
    }
}
