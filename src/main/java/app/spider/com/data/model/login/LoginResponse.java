/*
 * Models a login reply parsed with Gson: status, version and update text at the top level, with
 * nested user_info and server_info objects mapped to UserInfo and ServerInfo.
 */
package app.spider.com.data.model.login;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    /**
     * Keys are given by the SerializedName values, not the Java field names: userInfo pairs with "user_info".
     */
    @SerializedName(value = "status")
    private String status;
    /**
     * A key absent from the JSON leaves its field null, so getUserInfo or getServerInfo can return
     * null and callers must check before reading nested values.
     */
    @SerializedName(value = "user_info")
    private UserInfo userInfo;
    @SerializedName(value = "server_info")
    private ServerInfo serverInfo;

    /**
     * version and update stay Strings, so any comparison or flag test on them is left to callers.
     */
    @SerializedName(value = "version")
    private String version;

    @SerializedName(value = "update")
    private String update;

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdate() {
        return update;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getVersion() {
        return version;
    }

    public void setServerInfo(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
