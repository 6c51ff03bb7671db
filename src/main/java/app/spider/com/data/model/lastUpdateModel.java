/*
 * Gson fills this class from the server JSON, and Room stores the same object as it is. Each
 * server key is mapped with @SerializedName. num has no JSON key and is only the table's local
 * key.
 */
package app.spider.com.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A recently added item (movie, series or live channel), stored in the lastUpdate table. num is
 * the local key and gets a new value on insert.
 */
@Entity(tableName = "lastUpdate")
public class lastUpdateModel {
    /**
     * A freshly parsed object has num 0, which Room treats as unset and replaces with a generated
     * key. Storing the same server item twice therefore gives two rows with equal id but different
     * num.
     */
    @PrimaryKey(autoGenerate = true)
    private int num;
    /**
     * id is the server's identifier, kept as text. Nothing here makes it unique in the table.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private String img;
    @SerializedName("type")
    private String type;
    /**
     * date stays the text the server sends. Any sort on this column compares strings, which
     * follows time only if the server's format sorts that way.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("container")
    private String container;
    @SerializedName("category")
    private String category;
    @SerializedName("url")
    private String url;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContainer() {
        return container;
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
