package app.spider.com.data.model.vodInfo;

import com.google.gson.annotations.SerializedName;

/**
 * The info answer for a movie or series; only its "info" object is read.
 */
public class VodInfo {
    @SerializedName("info")
    private Info info;

    public Info getInfo() {
        return info;
    }
}
