/*
 * Shows favorite categories as a list of name rows and reports picks and focus to its caller.
 * setCategories replaces the backing list and redraws every row. Each row holder reads its own
 * adapter position when an event happens, so a row that is no longer in the list (NO_POSITION)
 * reports nothing. Clicks go to the click listener. Focus changes go to the focus listener only
 * when one was passed to the three-argument constructor.
 */
package app.spider.com.ui.favorite.favofiteDialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.data.model.favorite.FavoriteCategory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.thespidertv.app.R;

import java.util.ArrayList;

public class AdapterCategories extends RecyclerView.Adapter<AdapterCategories.CategoryViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setCategories is first called.
     */
    private ArrayList<FavoriteCategory> categories = new ArrayList<>();
    private CategoryClickListener clickListener;
    /**
     * Null when the two-argument constructor is used; onFocusChanged checks for that.
     */
    private CategoryFocusListener focusListener;


    /***
     * Used for click only
     */
    public AdapterCategories(Context context, CategoryClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /***
     * Used for focus action
     */
    public AdapterCategories(Context context, CategoryClickListener clickListener, CategoryFocusListener focusListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.focusListener = focusListener;
    }

    public void setCategories(ArrayList<FavoriteCategory> categories) {
        // The given list is kept by reference. notifyDataSetChanged then rebinds every visible
        // row, since no finer change is known.
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public AdapterCategories.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterCategories.CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.favorite_category_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(AdapterCategories.CategoryViewHolder holder, final int position) {
        FavoriteCategory category = categories.get(position);
        holder.category_name.setText(category.getCategoryName());
        // Row 0 asks for focus whenever it is bound, so the first category starts selected. If a
        // focus listener exists, that focus also reports the first category.
        if (position == 0) {
            holder.category_name.requestFocus();
        }
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.category_name)
        TextView category_name;

        CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Focus is watched on the name view itself, the same view that takes the click.
            category_name.setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(view, hasFocus));
        }

        private void onFocusChanged(View view, boolean isFocused) {
            // The position is read at event time rather than captured at bind time, so the
            // category reported matches the row's current place in the list.
            int position = getAdapterPosition();
            if (isFocused && focusListener != null && position != RecyclerView.NO_POSITION) {
                focusListener.onCategoryFocused(categories.get(position), position);
            }
        }

        @OnClick
        void play(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Both constructors set clickListener, and it is called here without a null check.
            clickListener.onCategoryClicked(categories.get(position), position);
        }
    }

    public interface CategoryClickListener {
        void onCategoryClicked(FavoriteCategory category, int position);
    }


    public interface CategoryFocusListener {
        void onCategoryFocused(FavoriteCategory category, int position);
    }
}
