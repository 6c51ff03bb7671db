/*
 * Maps a reply holding a mac and a status, both kept as Strings and left null when Gson finds no
 * matching key.
 */
package app.spider.com.data.model.login;

import com.google.gson.annotations.SerializedName;

public class MacResponse {
    @SerializedName(value = "mac")
    private String mac;
    @SerializedName(value = "status")
    private String status;

    public String getMac() {
        return mac;
    }

    public String getStatus() {
        return status;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
