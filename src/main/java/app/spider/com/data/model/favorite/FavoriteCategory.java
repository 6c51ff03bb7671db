/*
 * Room entity for a favourites folder. Room builds rows through the empty constructor and the
 * setters. App code builds a new folder with the two-argument constructor, which leaves categoryId
 * at 0 until the row is inserted.
 */
package app.spider.com.data.model.favorite;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A user-made favourites folder for one content type ("live", "movies" or "series"). Items point
 * at it through their fav_cat_id column.
 */
@Entity(tableName = "fav_category")
public class FavoriteCategory {
    /**
     * Because categoryId is a primitive int, a value of 0 counts as unset to Room, so each
     * inserted folder gets the next generated id.
     */
    @PrimaryKey(autoGenerate = true)
    private int categoryId;
    private String categoryName;
    private String type;

    public FavoriteCategory() {
    }

    @Ignore
    public FavoriteCategory(String categoryName, String type) {
        this.categoryName = categoryName;
        this.type = type;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
