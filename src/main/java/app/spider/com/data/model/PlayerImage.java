package app.spider.com.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * An overlay image shown over the player. Rows of the playerImages table; type is "live",
 * "movies" or "series", and only rows with a true status are shown.
 */
@Entity(tableName = "playerImages")
public class PlayerImage {
    /**
     * num has no SerializedName, so Gson maps it by its field name; with autoGenerate, Room
     * assigns a key when a row is inserted with num 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int num;
    @SerializedName("url")
    private String url;
    @SerializedName("x")
    private int x;
    /**
     * status is a boxed Boolean, so JSON without a status leaves it null rather than false, and
     * callers that unbox getStatus must allow for that.
     */
    @SerializedName("status")
    private Boolean status;
    @SerializedName("y")
    private int y;
    @SerializedName("type")
    private String type;
    @SerializedName("position")
    private String position;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
