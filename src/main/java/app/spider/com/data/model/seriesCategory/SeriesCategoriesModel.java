/*
 * Holds one category record, filled by Gson from category_id, category_name and parent_id or built
 * through the constructor, plus a local isLocked flag. equals and hashCode both use the three
 * mapped fields, so equal objects always get equal hashes.
 */
package app.spider.com.data.model.seriesCategory;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SeriesCategoriesModel {
    @SerializedName(value = "category_id")
    private String categoryId;
    @SerializedName(value = "category_name")
    private String categoryName;
    /**
     * isLocked has no SerializedName value and no constructor parameter, and it starts at 0. It takes no part
     * in equals or hashCode, so locking a category does not change how it matches in sets or maps.
     */
    private int isLocked = 0;
    @SerializedName(value = "parent_id")
    private Integer parentId;

    public SeriesCategoriesModel(String categoryId, String categoryName, Integer parentId) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
    }

    /**
     * Reads as this == o || (same class && three field checks), and Objects.equals treats two
     * nulls as equal. Example: ("4", "Drama", null) against ("4", "Drama", null) gives true, while
     * parentId 0 against parentId null gives false.
     */
    public boolean equals(Object o) {
        return this == o || !(o == null || getClass() != o.getClass()) && Objects.equals(this.categoryId, ((SeriesCategoriesModel) o).categoryId) && Objects.equals(this.categoryName, ((SeriesCategoriesModel) o).categoryName) && Objects.equals(this.parentId, ((SeriesCategoriesModel) o).parentId);
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public int getIsLocked() {
        return this.isLocked;
    }

    public Integer getParentId() {
        return this.parentId;
    }

    /**
     * If categoryId, categoryName or parentId changes on an object already held as a HashMap key
     * or HashSet element, the object stays filed under its old hash.
     */
    public int hashCode() {
        return Objects.hash(this.categoryId, this.categoryName, this.parentId);
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }
}
