/*
 * Lists series categories in a RecyclerView, and each row has a name, an icon and a lock marker.
 * Rows use a phone or a TV layout chosen by device type. Three fields steer binding: focusEnabled
 * decides whether rows can take focus, selectionMode decides whether locks show and which click
 * callback fires, and focusedPosition names the row that requests focus when it is bound. Focus
 * changes restyle the row, record it as focusedPosition and, outside selection mode, notify the
 * listener. The setters only store state, so rows on screen change only when they are rebound.
 */
package app.spider.com.ui.vod.series;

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
import app.spider.com.data.model.seriesCategory.SeriesCategoriesModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.thespidertv.app.R;

import java.util.List;

public class AdapterSeriesCategories extends RecyclerView.Adapter<AdapterSeriesCategories.SeriesCategoriesViewHolder> {
    private Context context;
    private List<SeriesCategoriesModel> categories;
    /**
     * Starts at 0, so while focus is enabled the first row grabs focus when bound unless another
     * position is set; the focus listener also updates it.
     */
    private int focusedPosition;
    /**
     * When true, locked categories show a lock, clicks carry their position through
     * onCategoryClickAt, and focus changes are not reported.
     */
    private boolean selectionMode = false;
    /**
     * Must not be null, because onBindViewHolder unboxes it.
     */
    private Boolean focusEnabled = true;
    private CategoryActionListener listener;

    public interface CategoryActionListener {
        void onCategoryClick(SeriesCategoriesModel category);
        void onCategoryFocused(int position);
        void onCategoryClickAt(SeriesCategoriesModel category, int position);
    }

    AdapterSeriesCategories(Context context, List<SeriesCategoriesModel> categories, CategoryActionListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    /**
     * A gain uses the focused drawable and records the position, even in selection mode, so the
     * last focused row gets focus back on rebind. A loss restores the normal drawable.
     */
    private void applyFocusStyle(SeriesCategoriesViewHolder holder, int position, View view, boolean hasFocus) {
        ConstraintLayout layout = holder.linear_movie_category_item;
        if (hasFocus) {
            layout.setBackground(ContextCompat.getDrawable(context, R.drawable.item_live_category_style_focused));
            if (!isSelectionMode()) {
                listener.onCategoryFocused(position);
            }
            focusedPosition = position;
        } else {
            layout.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
        }
    }

    @Override
    public SeriesCategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Device type 0 uses the phone layout, every other type the TV layout
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                return new SeriesCategoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_movies_categories_phone, parent, false));
            case 1:
            case 2:
            default:
                return new SeriesCategoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_movies_categories_tv, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final SeriesCategoriesViewHolder holder, int position) {
        final SeriesCategoriesModel category = categories.get(position);
        // Both branches are needed because a recycled holder keeps its previous focusable state.
        if (focusEnabled) {
            holder.linear_movie_category_item.setFocusable(true);
        } else {
            holder.linear_movie_category_item.setFocusable(false);
        }
        holder.tv_movie_category_name_item.setText(category.getCategoryName());

        // The lock never takes focus, so D-pad movement stays on whole rows.
        holder.lockImg.setFocusable(false);

        // The lock shows only for an isLocked value of exactly 1 in selection mode; GONE removes
        // its space.
        if (category.getIsLocked() == 1 && selectionMode) {
            holder.lockImg.setVisibility(View.VISIBLE);
        } else {
            holder.lockImg.setVisibility(View.GONE);
        }

        // set focus highlight
        holder.linear_movie_category_item.setOnFocusChangeListener((view, hasFocus) -> applyFocusStyle(holder, position, view, hasFocus));
        // The focus listener is set just above, so this request is styled and recorded like any
        // other gain. For example, after setFocusedPosition(5) and a rebind, row 5 takes focus
        // when it is bound.
        if (focusedPosition == position && focusEnabled) {
            holder.linear_movie_category_item.requestFocus();
        }

        // fitCenter keeps the whole logo visible inside the icon view, with no cropping.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.spider_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        // Ids "-1", "-3" and "-4" get fixed built-in drawables. Every other id, including other
        // negative ones, gets a logo loaded over the network from an address built from the id.
        switch (category.getCategoryId()){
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
                Glide.with(context).load("http://media.example/panel/livelogos/" + category.getCategoryId() + ".png").apply(options).into(holder.categoryIcon);
                break;
        }


    }

    /**
     * Only stored; rows already bound keep their focusable state until they are bound again.
     */
    public void setFocusEnabled(Boolean focusEnabled){
        this.focusEnabled=focusEnabled;
    }

    /**
     * Bound rows keep their lock visibility until rebound, but clicks and focus reports follow the
     * new mode at once.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    /**
     * Takes effect only when that row is next bound, and only while focus is enabled.
     */
    public void setFocusedPosition(int focusedPosition) {
        this.focusedPosition = focusedPosition;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    class SeriesCategoriesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_movie_category_name_item)
        TextView tv_movie_category_name_item;
        @BindView(R.id.linear_movie_category_item)
        ConstraintLayout linear_movie_category_item;
        @BindView(R.id.categoryIcon)
        ImageView categoryIcon;
        @BindView(R.id.lockImg)
        ImageView lockImg;

        SeriesCategoriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.linear_movie_category_item})
        void clicked() {
            // Ignores taps on a holder that is no longer tied to an item, which avoids
            // categories.get(-1).
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Selection mode also reports the position; otherwise only the category is passed.
            if (AdapterSeriesCategories.this.selectionMode) {
                listener.onCategoryClickAt(categories.get(getAdapterPosition()), getAdapterPosition());
            } else {
                listener.onCategoryClick(categories.get(getAdapterPosition()));
            }
        }
    }
}
