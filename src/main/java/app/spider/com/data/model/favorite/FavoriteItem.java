/*
 * Plain holder for one favourites row. It has only the default constructor, so its values come in
 * through the setters and go out through the getters. Every field, ids and numbers included, is
 * kept as a String.
 */
package app.spider.com.data.model.favorite;

/**
 * One row of the favourites list, read from the channel, movies and series tables together. Not
 * a table of its own.
 */
public class FavoriteItem {
    /**
     * id and categoryId are text here even where a source holds a number (ChannelModel has an
     * Integer streamId and an int fav_cat_id), so comparing them needs a conversion.
     */
    private String id;
    private String num;
    private String name;
    private String img;
    private String categoryId;
    private String type;
    private String containerExtension;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }
}
