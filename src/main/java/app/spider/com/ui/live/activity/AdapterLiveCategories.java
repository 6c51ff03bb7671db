/*
 * Shows live categories and reports focus and clicks through CategoryActionListener. It keeps a
 * selected position, set by the owner or by each focus gain, and on bind asks that row to take
 * focus again, so a rebind restores the highlight. A focusEnabled flag set by the owner makes rows
 * focusable or not, but only when they are bound. Icons come from local drawables for three
 * special ids and from a network image keyed by the category id for all others.
 */
package app.spider.com.ui.live.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.liveCategories.LiveCategoryModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.thespidertv.app.R;

import java.util.List;

public class AdapterLiveCategories extends RecyclerView.Adapter<AdapterLiveCategories.MoviesCategoriesViewHolder> {


    private Context context;
    /**
     * Defaults to 0, so the first row requests focus on its first bind unless the owner sets
     * another position.
     */
    private int selectedPosition;
    private List<LiveCategoryModel> categories;
    private CategoryActionListener listener;
    /**
     * Read only in onBindViewHolder, so a change reaches rows already on screen only once they are
     * rebound, for example after notifyDataSetChanged.
     */
    private Boolean focusEnabled = true;


    public AdapterLiveCategories(Context context, List<LiveCategoryModel> categories, CategoryActionListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AdapterLiveCategories.MoviesCategoriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        View view = null;

        //device type 0 uses the phone layout, all others the TV layout
        switch (ZalApp.getDeviceType(context)){
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_movies_categories_phone, parent, false);
                return new AdapterLiveCategories.MoviesCategoriesViewHolder(view);
            case 1:
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_movies_categories_tv, parent, false);
                return new AdapterLiveCategories.MoviesCategoriesViewHolder(view);
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_movies_categories_tv, parent, false);
                return new AdapterLiveCategories.MoviesCategoriesViewHolder(view);
        }
    }


    public void setFocusEnabled(Boolean focusEnabled) {
        this.focusEnabled = focusEnabled;
    }

    /**
     * Same as setFocusEnabled; the live screen calls it by this name.
     */
    public void setCategoriesActive(Boolean active) {
        setFocusEnabled(active);
    }

    /**
     * Triggers no rebind itself. The next bind of that row is what requests focus for it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterLiveCategories.MoviesCategoriesViewHolder vodCategoriesViewHolder, int i) {
        LiveCategoryModel c = this.categories.get(i);
        // A non-focusable row cannot take D-pad focus, so navigation cannot enter the list while
        // focus is disabled.
        if (focusEnabled) {
            vodCategoriesViewHolder.linear_movie_category_item.setFocusable(true);
        } else {
            vodCategoriesViewHolder.linear_movie_category_item.setFocusable(false);
        }

        vodCategoriesViewHolder.tv_movie_category_name_item.setText(c.getCategoryName());

        // Replaced on each bind, so the captured index i belongs to this row's latest bind.
        vodCategoriesViewHolder.linear_movie_category_item.setOnFocusChangeListener((View v, boolean hasFocus) -> {

            if (hasFocus) {
                vodCategoriesViewHolder.linear_movie_category_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_live_category_style_focused));
                // The listener is told before selectedPosition changes. The new selection is the
                // bind-time index, so a later rebind returns focus to this row.
                listener.onCategoryFocused(i);
                selectedPosition = i;
            } else {
                vodCategoriesViewHolder.linear_movie_category_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
            }
        });


        // Example: with selectedPosition 3 and focus enabled, binding row 3 calls requestFocus.
        // That runs the listener above, which reports index 3 again, unless the row already held
        // focus.
        if (selectedPosition == i && focusEnabled) {
            vodCategoriesViewHolder.linear_movie_category_item.requestFocus();
        }

        //Glide settings
        RequestOptions diskCacheStrategy = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.spider_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        // get the id of category
        String id = c.getCategoryId();

        // Ids "-1", "-4" and "-3" get bundled drawables. Any other id loads a remote PNG named
        // after the id, showing the placeholder until it arrives.
        switch (id) {

            case "-1":
                vodCategoriesViewHolder.categoryIcon.setImageResource(R.drawable.favorite_light);
                break;

            case "-4":
                vodCategoriesViewHolder.categoryIcon.setImageResource(R.drawable.search_light);
                break;

            case "-3":
                vodCategoriesViewHolder.categoryIcon.setImageResource(R.drawable.setting_light);
                break;

            default:
                //start glide to load categories icon
                Glide
                        .with(this.context)
                        .load("http://media.example/icons/livelogos/" + c.getCategoryId() + ".png")
                        .apply(diskCacheStrategy)
                        .into(vodCategoriesViewHolder.categoryIcon);

        }

    }

    /**
     * Inner class, so clicked can read the adapter's categories and listener directly.
     */
    class MoviesCategoriesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_movie_category_name_item)
        TextView tv_movie_category_name_item;
        @BindView(R.id.linear_movie_category_item)
        ConstraintLayout linear_movie_category_item;

        @BindView(R.id.categoryIcon)
        ImageView categoryIcon;


        MoviesCategoriesViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.linear_movie_category_item)
        void clicked() {

            // NO_POSITION means the row no longer matches current data, for example during
            // removal. Such clicks are ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onCategoryClicked(categories.get(position));
        }
    }

    /**
     * onCategoryFocused receives the bind-time index. onCategoryClicked receives the item at the
     * holder's current position.
     */
    public interface CategoryActionListener {

        void onCategoryFocused(int categoryIndex);

        void onCategoryClicked(LiveCategoryModel liveCategoryModel);

    }

}
