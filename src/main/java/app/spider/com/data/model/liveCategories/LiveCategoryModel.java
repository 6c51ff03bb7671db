package app.spider.com.data.model.liveCategories;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A live channel category, stored in the category table. isLocked and order are kept on the
 * device only: the lock state and the user's sort position.
 */
@Entity(tableName = "category")
public class LiveCategoryModel {
    @PrimaryKey
    @NonNull
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("parent_id")
    private Integer parentId;
    private int isLocked;
    private int order;

    public LiveCategoryModel(@NonNull String categoryId, String categoryName, Integer parentId, int isLocked, int order) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
        this.isLocked = isLocked;
        this.order = order;
    }

    @NonNull
    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getParentId() {
        return parentId;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /** The same category as the panel names it (its id), whichever read the object came from. */
    @Override
    public boolean equals(Object o) {
        return o instanceof LiveCategoryModel && categoryId.equals(((LiveCategoryModel) o).categoryId);
    }

    @Override
    public int hashCode() {
        return categoryId.hashCode();
    }
}
