package app.spider.com.ui.vod.search;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.thespidertv.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results over movies or series: nothing shows until a non-empty query is filtered, then
 * the items whose name contains it (ignoring case and the Arabic letter forms that
 * ZalApp.normalizeArabic folds). Same cards as the movies grid. Subclasses say
 * how to read an item and where its click and long click go.
 */
public abstract class AdapterVodSearch<T> extends RecyclerView.Adapter<AdapterVodSearch<T>.MovieViewHolder> implements Filterable {
    /**
     * The full set the filter searches. Nothing in this adapter modifies it.
     */
    private List<T> itemsList;
    /**
     * The rows on screen; positions given to the listener index this list.
     */
    private List<T> filteredList;
    private Context context;

    AdapterVodSearch(List<T> itemsList, Context context) {
        this.itemsList = itemsList;
        this.context = context;
        filteredList = new ArrayList<>();
    }

    abstract String nameOf(T item);

    abstract String imageOf(T item);

    abstract int favoriteOf(T item);

    abstract void onItemClick(T item);

    abstract void onItemFavoriteToggle(T item, int position);


    class MovieViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.movieImage)
        ImageView movieVodImage;
        @BindView(R.id.imgMovieFav)
        ImageView imgVodMovieFav;
        @BindView(R.id.movieName)
        TextView movieVodName;
        @BindView(R.id.itemMovieCard)
        CardView itemMovieCard;
        @BindView(R.id.movieLinear)
        LinearLayout movieLinear;

        MovieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnLongClick(R.id.itemMovieCard)
        boolean SetFavorites() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
            onItemFavoriteToggle(filteredList.get(getAdapterPosition()), getAdapterPosition());
            return true;
        }

        @OnClick(R.id.itemMovieCard)
        void openPlayerActivity() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            onItemClick(filteredList.get(getAdapterPosition()));
        }
    }


    @Override
    public int getItemCount() {
        return filteredList.size();
    }


    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // device type 0 uses the phone layout, every other type the TV layout
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                return new MovieViewHolder(LayoutInflater.from(context).inflate(R.layout.item_movie_phone, parent, false));
            default:
                return new MovieViewHolder(LayoutInflater.from(context).inflate(R.layout.item_movie_tv, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(MovieViewHolder holder, int i) {
        final T model = filteredList.get(i);

        holder.movieVodName.setText(nameOf(model));
        holder.movieVodName.setSelected(true);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        Glide.with(context)
                .load(imageOf(model))
                .apply(options)
                .into(holder.movieVodImage);

        // On focus the card rises and grows to 1.2 times its size over 200 ms, and goes back on
        // focus loss.
        ObjectAnimator liftAnim = ObjectAnimator.ofFloat(holder.itemMovieCard, "cardElevation", 20);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleX", 1.2f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleY", 1.2f);
        ObjectAnimator liftAnimLeave = ObjectAnimator.ofFloat(holder.itemMovieCard, "cardElevation", 0);
        ObjectAnimator scaleXAnimLeave = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleX", 1.0f);
        ObjectAnimator scaleYAnimLeave = ObjectAnimator.ofFloat(holder.itemMovieCard, "scaleY", 1.0f);

        final AnimatorSet focusIn = new AnimatorSet();
        focusIn.setDuration(200);
        focusIn.play(liftAnim).with(scaleXAnim).with(scaleYAnim);

        final AnimatorSet focusOut = new AnimatorSet();
        focusOut.setDuration(200);
        focusOut.play(liftAnimLeave).with(scaleXAnimLeave).with(scaleYAnimLeave);

        holder.itemMovieCard.setOnFocusChangeListener((view, b) -> {
            if (b) {
                focusIn.start();
            } else {
                focusOut.start();
            }
        });

        // INVISIBLE keeps the star's space, so the name does not shift between rows.
        if (favoriteOf(model) == 1) {
            holder.imgVodMovieFav.setVisibility(View.VISIBLE);
        } else holder.imgVodMovieFav.setVisibility(View.INVISIBLE);
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence search) {
                String searchString = search.toString();
                // An empty query gives an empty list, not every item.
                List<T> result;
                if (searchString.isEmpty()) {
                    result = new ArrayList<>();
                } else {
                    List<T> tempFilteredList = new ArrayList<>();
                    for (T row : itemsList) {
                        // the query comes normalized (ZalApp.normalizeArabic), so the name is too
                        if (nameOf(row) != null && ZalApp.normalizeArabic(nameOf(row)).toLowerCase().contains(searchString.toLowerCase())) {
                            tempFilteredList.add(row);
                        }
                    }
                    result = tempFilteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                filteredList = (List<T>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
