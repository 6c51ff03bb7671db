/*
 * Shows categories as rows whose lock icon follows each item's flag, and turns a row click into a
 * lock toggle. It reads the list passed in, which the activity refills and then notifies. A click
 * flips the flag on that shared model in place and updates the icon at once. Only then does it
 * call the listener, so the listener sees the new value.
 */
package app.spider.com.ui.lockCateogries;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.LockCategoriesModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thespidertv.app.R;

import java.util.ArrayList;

public class AdapterLockCategories extends RecyclerView.Adapter<AdapterLockCategories.CategoryViewHolder> {
    private Context context;
    private ArrayList<LockCategoriesModel> categories;
    private OnCategoryClickListener clickListener;

    /**
     * layout is not stored; the row layout is picked per device type in onCreateViewHolder.
     */
    public AdapterLockCategories(Context context, ArrayList<LockCategoriesModel> categories, int layout, OnCategoryClickListener clickListener) {
        this.context = context;
        this.categories = categories;
        this.clickListener = clickListener;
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
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        final LockCategoriesModel category = categories.get(position);
        holder.category_name.setText(category.getCategoryName());
        int isLocked = category.getIsLocked();
        // Only a flag of exactly 1 shows the icon; 0 or any other value hides it.
        if (isLocked == 1) {
            holder.lockImg.setVisibility(View.VISIBLE);
        } else {
            holder.lockImg.setVisibility(View.GONE);
        }
        holder.category_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: a row bound with flag 0 is clicked, so the model gets 1, the icon
                // appears, and the listener receives the model with flag 1 and its type string.
                if (categories.get(position).getIsLocked() == 0) {
                    category.setIsLocked(1);
                    holder.lockImg.setVisibility(View.VISIBLE);
                } else {
                    category.setIsLocked(0);
                    holder.lockImg.setVisibility(View.GONE);
                }
                clickListener.onCategoryLockChanged(categories.get(position), position, categories.get(position).getType());
            }
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int view = 0;
        // Type 0 gets the phone row; 1, 2 and any other value get the TV row.
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                view = R.layout.item_lock_category_phone;
                break;

            case 1:
            case 2:
                view = R.layout.item_lock_category_tv;
                break;

            default:
                view = R.layout.item_lock_category_tv;
        }
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(view, parent, false));
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_name)
        TextView category_name;
        @BindView(R.id.category_item)
        LinearLayout category_item;
        @BindView(R.id.lockImg)
        ImageView lockImg;


        CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called after the flag has already been flipped, so implementers read the new state from the
     * model.
     */
    public interface OnCategoryClickListener {
        void onCategoryLockChanged(LockCategoriesModel category, int position, String type);
    }
}
