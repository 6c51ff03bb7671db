/*
 * Shows live TV categories as rows with a name and a logo, and reports taps and focus to a
 * listener. The host passes a listener at construction, replaces the data through setCategories
 * and moves the highlight through setSelectedPosition. Each bind then colors the row from
 * selectedPosition. Focus and selection are drawn on separate layers: focus on the outer layout's
 * background, selection on the inner layout2's background plus white text. Focus reports are
 * delayed, so only a row the user stays on is reported.
 */
package app.spider.com.ui.live.newLive;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

public class AdapterLiveCategories extends RecyclerView.Adapter<AdapterLiveCategories.MoviesCategoriesViewHolder> {
    private List<LiveCategoryModel> categories;
    private Context context;
    private AdapterLiveCategories.CategoryListener listener;
    /**
     * Index of the selected category, or -1 for none. A row tap or setSelectedPosition sets it,
     * and each bind reads it, so a change shows once the row is bound again.
     */
    private int selectedPosition = -1;
    /**
     * Captured when the adapter is attached to its RecyclerView; it is null until then.
     */
    private RecyclerView.LayoutManager layoutManager;
    private Boolean focusEnabled = true;


    AdapterLiveCategories(Context context, AdapterLiveCategories.CategoryListener listener) {
        this.categories = new ArrayList<>();
        this.context = context;
        this.listener=listener;
    }

    /**
     * Paints the focus layer of a row. position is the bind-time index captured by the listener
     * set in onBindViewHolder.
     */
    private void onItemFocusChanged(AdapterLiveCategories.MoviesCategoriesViewHolder holder, int position, View view, boolean hasFocus) {
        LinearLayout layout = holder.layout;
        if (hasFocus) {

            layout.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_focused2));

            holder.tv_movie_category_name_item.setTextColor(Color.WHITE);

            // Report the focused category only if the item still holds focus shortly after
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (holder.layout.hasFocus()) {
                        listener.onCategoryFocused(position);
                    }
                }
            }, 100);

        } else {
            layout.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
            // On focus loss the selected row keeps white text so the selection stays readable;
            // other rows go back to black.
            if (selectedPosition != position)
                holder.tv_movie_category_name_item.setTextColor(Color.BLACK);
        }
    }

    @Override
    public void onBindViewHolder(AdapterLiveCategories.MoviesCategoriesViewHolder holder, final int position) {
        final LiveCategoryModel category = categories.get(position);

        // Rows can take focus only while focusEnabled is true, and the same flag gates the focus
        // request for the selected row below.
        if(focusEnabled)
             holder.layout.setFocusable(true);
        else holder.layout.setFocusable(false);


         holder.tv_movie_category_name_item.setText(category.getCategoryName());
         // The logo is loaded by category id, with the placeholder shown until it arrives and
         // results cached on disk.
         RequestOptions options = new RequestOptions()
            .fitCenter()
            .placeholder(R.drawable.spider_icon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH);
            Glide.with(context)
            .load("http://logos.example/livelogos/"+category.getCategoryId()+".png").apply(options).into(holder.categoryIcon);

        // Set on every bind rather than once per holder, because the listener must carry the
        // position of the row this recycled holder now shows.
        holder.layout.setOnFocusChangeListener((view, isFocused) -> onItemFocusChanged(holder, position, view, isFocused));



        // Example: after setSelectedPosition(3), binding row 3 gives it focus and the selection
        // background, while every other row is reset to the normal background and black text.
        if (selectedPosition == position) {
             if(focusEnabled)
                 holder.layout.requestFocus();


                holder.layout2.setBackground(ContextCompat.getDrawable(context, R.drawable.cat_background));

               holder.tv_movie_category_name_item.setTextColor(Color.WHITE);


        } else {
            holder.layout2.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
            holder.tv_movie_category_name_item.setTextColor(Color.BLACK);
        }
    }

    @Override
    public AdapterLiveCategories.MoviesCategoriesViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // Device type 0 inflates the phone row layout; 1, 2 and any other value inflate the TV row
        // layout.
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                  return new AdapterLiveCategories.MoviesCategoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_categories_phone_horizontal, parent, false));

            case 1:
            case 2:
                return new AdapterLiveCategories.MoviesCategoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_categories_tv_horizontal, parent, false));
            default:
                return new AdapterLiveCategories.MoviesCategoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_categories_tv_horizontal, parent, false));

        }
    }


    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public void setCategories(List<LiveCategoryModel> categories) {
        this.categories = categories;
        notifyDataSetChanged();

    }

    /**
     * Call only after the adapter is attached to a RecyclerView, since layoutManager comes from
     * there. It scrolls the row into view but does not rebind, so the highlight appears when the
     * row is next bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        layoutManager.scrollToPosition(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.layoutManager=recyclerView.getLayoutManager();

    }

    public List<LiveCategoryModel> getCategories() {
        return categories;
    }


    class MoviesCategoriesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_movie_category_name_item)
        TextView tv_movie_category_name_item;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.layout2)
        LinearLayout layout2;
        @BindView(R.id.categoryIcon)
        ImageView categoryIcon;

        MoviesCategoriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


        @OnClick(R.id.layout)
        void clicked() {
            // A holder that is being removed or not yet laid out has no adapter position, and the
            // tap is ignored then.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            selectedPosition = getAdapterPosition();
            listener.onCategoryClicked(categories.get(getAdapterPosition()));

        }
    }

    public interface CategoryListener {

        void onCategoryClicked(LiveCategoryModel channel);
        void onCategoryFocused(int position);

    }
}
