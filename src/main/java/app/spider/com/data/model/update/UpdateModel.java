package app.spider.com.data.model.update;

import com.google.gson.annotations.SerializedName;

/**
 * The update check's answer: the latest version code and the apk urls for 32-bit (v7) and
 * 64-bit (v8) ARM devices.
 */
public class UpdateModel {
    @SerializedName("version")
    private int version;
    @SerializedName("v7")
    private String v7;
    @SerializedName("v8")
    private String v8;

    public int getVersion() {
        return version;
    }

    public String getV7() {
        return v7;
    }

    public String getV8() {
        return v8;
    }
}
