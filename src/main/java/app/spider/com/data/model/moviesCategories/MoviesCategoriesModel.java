/*
 * Holds one category as Gson reads it, with an id, a name and a parent id, plus an int isLocked
 * value. Equality and hashing cover only categoryId, categoryName and parentId.
 */
package app.spider.com.data.model.moviesCategories;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class MoviesCategoriesModel {
    /**
     * Has no SerializedName value and is not set by the constructor, so it starts at 0. It plays no part in
     * equals or hashCode, so setIsLocked leaves equality unchanged.
     */
    private  int isLocked;

    @SerializedName(value = "category_id")
    private String categoryId;
    @SerializedName(value = "category_name")
    private String categoryName;
    /**
     * parentId is boxed, so it is null when the key is missing, and Objects.equals treats two null
     * parent ids as equal.
     */
    @SerializedName(value = "parent_id")
    private Integer parentId;

    /**
     * Gson can build this class without a no-argument constructor by allocating it without running
     * this constructor, so parsed instances get their values from the JSON alone.
     */
    public MoviesCategoriesModel(String categoryId , String categoryName, Integer parentId) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
    }

    /* ......................... Getter and Setter ....................... */



    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public Integer getParentId() {
        return parentId;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MoviesCategoriesModel that = (MoviesCategoriesModel) o;
        // categoryId is compared as text, so "5" and "05" count as different categories.
        return Objects.equals(categoryId, that.categoryId) && Objects.equals(categoryName, that.categoryName) && Objects.equals(parentId, that.parentId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(categoryId, categoryName, parentId);
    }
}
