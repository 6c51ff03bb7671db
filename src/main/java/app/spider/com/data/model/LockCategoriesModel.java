/*
 * Holds a category's lock setting: its id, its name, an optional parent id, a lock flag and a type
 * string. It has a no-argument constructor, a full constructor, and getters and setters.
 */
package app.spider.com.data.model;

public class LockCategoriesModel {
    private String categoryId;
    private String categoryName;               // display name
    /**
     * Stored as a primitive, so the constructor unboxes its Integer argument and a null there
     * throws NullPointerException; getIsLocked boxes the value back and never returns null.
     */
    private int isLocked;
    private Integer parentId;
    private String type;

    public LockCategoriesModel() { }

    /**
     * The argument order puts parentId before isLocked, which differs from the field order.
     */
    public LockCategoriesModel(String categoryId, String categoryName,
                               Integer parentId, Integer isLocked, String type) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
        this.isLocked = isLocked;
        this.type = type;
    }

    public String getCategoryId() { return categoryId; }
    public String getCategoryName() { return categoryName; }
    public Integer getIsLocked() { return isLocked; }
    public Integer getParentId() { return parentId; }
    public String getType() { return type; }

    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public void setIsLocked(int isLocked) { this.isLocked = isLocked; }
    public void setParentId(Integer parentId) { this.parentId = parentId; }
    public void setType(String type) { this.type = type; }
}
