/*
 * Shows movie categories as rows and tracks which row holds focus. onBindViewHolder fills in the
 * name, lock mark and icon. It also installs a focus listener that swaps the background, notifies
 * the listener and records selectedPosition, and it asks the row at selectedPosition to take focus
 * when focusEnabled is set. Callers steer rows through setSelectedPosition, setFocusEnabled and
 * setLockEnabled, mostly taking effect on the next bind. A tap on a row goes to onCategoryClicked.
 */
package app.spider.com.ui.vod.movies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.moviesCategories.MoviesCategoriesModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.thespidertv.app.R;

import java.util.List;

public class AdapterMoviesCategories extends RecyclerView.Adapter<AdapterMoviesCategories.MoviesCategoriesViewHolder> {
    private List<MoviesCategoriesModel> categories;
    private Context context;
    private CategoryActionListener listener;
    /**
     * Starts at 0, so with focus enabled the first row asks for focus when it is bound; the focus
     * listener overwrites it with each row that gains focus.
     */
    private int selectedPosition;
    /**
     * While true, locked categories show the lock image and focus changes are not reported to the
     * listener.
     */
    private boolean lockEnabled = false;
    /**
     * Unboxed in onBindViewHolder, so it must not be set to null.
     */
    private Boolean focusEnabled = true;

    AdapterMoviesCategories(Context context, List<MoviesCategoriesModel> categories, CategoryActionListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public AdapterMoviesCategories.MoviesCategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Device type 0 uses the phone layout, every other type the TV layout
        switch (ZalApp.getDeviceType(context)) {
            case 1:
            case 2:
                return new AdapterMoviesCategories.MoviesCategoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_movies_categories_tv, parent, false));
            case 0:
                return new AdapterMoviesCategories.MoviesCategoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_movies_categories_phone, parent, false));
            default:
                return new AdapterMoviesCategories.MoviesCategoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_movies_categories_tv, parent, false));
        }

    }


    @Override
    public void onBindViewHolder(AdapterMoviesCategories.MoviesCategoriesViewHolder holder, int position) {
        MoviesCategoriesModel model = categories.get(position);
        holder.tv_movie_category_name_item.setText(model.getCategoryName());


        // Keeping the lock image unfocusable leaves D-pad focus on the row itself.
        holder.lockImg.setFocusable(false);

        if (model.getIsLocked() == 1 && lockEnabled) {
            holder.lockImg.setVisibility(View.VISIBLE);
        } else {
            holder.lockImg.setVisibility(View.GONE);
        }

        // selectedPosition follows focus even while lock mode keeps it from the listener, so a
        // later rebind returns focus to the last focused row.
        holder.linear_movie_category_item.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                holder.linear_movie_category_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_live_category_style_focused));
                if (!isLockEnabled()) {
                    listener.onCategoryFocused(position);
                }
                selectedPosition = position;
            } else {
                holder.linear_movie_category_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
            }
        });


        // For example, after setSelectedPosition(3) and a rebind of row 3, that row requests
        // focus, which in turn fires the focus listener above.
        if (selectedPosition == position && focusEnabled) {
            holder.linear_movie_category_item.requestFocus();
        }


        RequestOptions options =
                new RequestOptions()
                        .fitCenter()
                        .placeholder(R.drawable.spider_icon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);

        // Built-in categories use local icons, all others load a logo by category id
        switch (model.getCategoryId()) {
            // Ids -1, -3 and -4 get their local icons directly, with no network request.
            case "-1":
                holder.categoryIcon.setImageResource(R.drawable.favorite_light);
                break;
            case "-3":
                holder.categoryIcon.setImageResource(R.drawable.setting_light);
                break;
            case "-4":
                holder.categoryIcon.setImageResource(R.drawable.search_light);
                break;
            default:
                // Other ids build the logo URL from the id, so id 12 loads .../livelogos/12.png.
                // It is fitted inside the view, with the spider icon shown while it loads.
                Glide.with(context)
                        .load("http://logos.example/livelogos/" + model.getCategoryId() + ".png")
                        .apply(options)
                        .into(holder.categoryIcon);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Takes effect only when the row at this position is next bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setFocusEnabled(Boolean focusEnabled) {
        this.focusEnabled = focusEnabled;
    }

    /**
     * The lock image updates on the next bind. The focus listener reads the flag at focus time, so
     * focus callbacks stop or resume at once.
     */
    public void setLockEnabled(boolean lockEnabled) {
        this.lockEnabled = lockEnabled;
    }

    public boolean isLockEnabled() {
        return lockEnabled;
    }

    public interface CategoryActionListener {
        void onCategoryClicked(MoviesCategoriesModel model);

        void onCategoryFocused(int position);
    }


    class MoviesCategoriesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_movie_category_item)
        ConstraintLayout linear_movie_category_item;

        @BindView(R.id.tv_movie_category_name_item)
        TextView tv_movie_category_name_item;

        @BindView(R.id.categoryIcon)
        ImageView categoryIcon;

        @BindView(R.id.lockImg)
        ImageView lockImg;

        MoviesCategoriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.linear_movie_category_item)
        void clicked() {
            // Returns early when the holder has no adapter position, avoiding categories.get(-1).
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onCategoryClicked(categories.get(position));
        }
    }
}
