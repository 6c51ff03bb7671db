/*
 * Lists live categories as sub-menu rows whose look and taps depend on three flags: showLock,
 * reorderMode and focusTag. Binding sets the name and shows the lock icon only for a locked
 * category while showLock is on. Rows become focusable, and the row at focusedPosition pulls
 * focus, only when focusTag is "sub_menu_cat". The holder reads the same list and flags live and
 * reports focus, clicks and long presses to the CategoryActionListener. The setters redraw
 * nothing, so their effect on binding shows only once rows are rebound.
 */
package app.spider.com.ui.live.subMenu;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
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
import butterknife.OnLongClick;

import com.thespidertv.app.R;

import java.util.ArrayList;

public class AdapterCategories extends RecyclerView.Adapter<AdapterCategories.CategoryViewHolder> {
    private Context context;
    private ArrayList<LiveCategoryModel> categories;
    /**
     * Row that binding pulls focus to; only the constructor and setFocusedPosition change it, and
     * focus moves never do.
     */
    private int focusedPosition;
    /**
     * Adapter position of the row that last gained focus, or -1 when that row had none; only the
     * holder writes it.
     */
    private int selectedPosition;
    private CategoryActionListener listener;
    /**
     * When true, every click goes to onLockedCategoryClick, whatever the category's own lock flag.
     */
    private boolean showLock = false;
    /**
     * Switches focus and click handling from selecting a category to reordering it.
     */
    private boolean reorderMode = false;
    /**
     * The empty default never equals "sub_menu_cat", so rows stay unfocusable until the tag is
     * set.
     */
    private String focusTag = "";


    public AdapterCategories(Context context, ArrayList<LiveCategoryModel> categories, int focusedPosition, CategoryActionListener listener) {
        this.context = context;
        this.categories = categories;
        this.focusedPosition = focusedPosition;
        this.listener = listener;
    }

    @Override
    public AdapterCategories.CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (ZalApp.getDeviceType(this.context)) {
            case 0:
                return new AdapterCategories.CategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_category_sub_menu_phone, viewGroup, false));
            case 1:
                return new AdapterCategories.CategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_category_sub_menu_tv, viewGroup, false));
            case 2:
                return new AdapterCategories.CategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_category_sub_menu_tv, viewGroup, false));
            default:
                return new AdapterCategories.CategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_category_sub_menu_tv, viewGroup, false));
        }
    }

    public void setFocusTag(String tag) {
        this.focusTag = tag;
    }

    public void setShowLock(boolean should) {
        this.showLock = should;
    }

    public void setFocusedPosition(int position) {
        this.focusedPosition = position;
    }

    /**
     * Redraws the row at position after its category was locked or unlocked (the view model
     * sets the new flag on the category), so the lock icon follows.
     */
    public void updateLockState(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(AdapterCategories.CategoryViewHolder holder, int position) {
        LiveCategoryModel categoryItem = this.categories.get(position);
        holder.tv_channel_name_item.setText(categoryItem.getCategoryName());

        // The lock icon never takes focus, so D-pad focus stays on the row container.
        holder.lockImg.setFocusable(false);
        //lock
        if (categoryItem.getIsLocked() == 1 && showLock)
            holder.lockImg.setVisibility(View.VISIBLE);
        else
            holder.lockImg.setVisibility(View.GONE);


        // Set both ways on every bind because a recycled holder keeps its previous focusable
        // state.
        if (focusTag.equals("sub_menu_cat"))
            holder.linear_channel_item.setFocusable(true);
        else
            holder.linear_channel_item.setFocusable(false);

        // If the request succeeds the holder's focus listener fires, and with reorderMode off that
        // also reports the category as selected.
        if (focusedPosition == position && focusTag.equals("sub_menu_cat")) {
            holder.linear_channel_item.requestFocus();
            Log.e("CatcurrentView", focusTag);
        }
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public interface CategoryActionListener {
        void onCategorySelected(LiveCategoryModel category, int position);

        void onLockedCategoryClick(LiveCategoryModel category, int position);

        void onCategoryFocused(LiveCategoryModel category, int position);

        void onCategoryReorder(LiveCategoryModel category, int position);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_channel_item)
        LinearLayout linear_channel_item;
        @BindView(R.id.tv_channel_name_item)
        TextView tv_channel_name_item;
        @BindView(R.id.img_channel_image_item)
        ImageView img_channel_image_item;
        @BindView(R.id.lockImg)
        ImageView lockImg;
        @BindView(R.id.reorderImg)
        ImageView reorderImg;


        CategoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Focus drives both the row's look and, outside reorder mode, category selection, so
            // moving with the D-pad alone changes the category.
            this.linear_channel_item.setOnFocusChangeListener((view1, b) -> onFocusChanged(view1, b));
        }

        private void onFocusChanged(View view, boolean hasFocus) {
            Log.i("ZalApp", "begin");
            if (hasFocus) {
                selectedPosition = this.getAdapterPosition();
                // -1 is NO_POSITION; the list is indexed only with a real position.
                if (selectedPosition != -1) {
                    if (!reorderMode) listener.onCategorySelected(categories.get(this.getAdapterPosition()), getAdapterPosition());
                }

                // Reorder mode paints the focused row red, shows the reorder icon and reports the
                // category as focused instead of selected.
                if (reorderMode) {
                    linear_channel_item.setBackgroundColor(Color.RED);
                    reorderImg.setVisibility(View.VISIBLE);
                    if (this.getAdapterPosition() != -1) {
                        listener.onCategoryFocused(categories.get(this.getAdapterPosition()), getAdapterPosition());
                    }
                } else {
                    linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_focused));
                    reorderImg.setVisibility(View.GONE);
                }
            } else {
                // Losing focus restores the normal background in both modes and hides the reorder
                // icon.
                linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
                reorderImg.setVisibility(View.GONE);
            }
        }


        @OnLongClick
        boolean ReOrderFun() {
            // Returns true even with no position, so the press is still consumed and no click
            // follows.
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) return true;
            listener.onCategoryReorder(categories.get(this.getAdapterPosition()), getAdapterPosition());
            return true;
        }

        @OnClick
        void play() {
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The lock check comes first: with showLock on, a click never selects or reorders,
            // even in reorder mode.
            if (showLock)
                listener.onLockedCategoryClick(categories.get(this.getAdapterPosition()), getAdapterPosition());
            else if (!reorderMode)
                listener.onCategorySelected(categories.get(this.getAdapterPosition()), getAdapterPosition());
            else {
                // In reorder mode a plain click reports the same reorder event as a long press.
                listener.onCategoryReorder(categories.get(this.getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
