package app.spider.com.data.model.login;

import g.f.a.e_2;

/**
 * Status, version and update are all kept as strings, so compare them as text rather than as
 * numbers.
 */
public class LoginResponse {

    /**
     * Keys are given by the e_2 names, not the Java field names: userInfo pairs with "user_info".
     */
    @e_2(name = "status")
    private String status;
    @e_2(name = "user_info")
    private UserInfo userInfo;
    @e_2(name = "server_info")
    private ServerInfo serverInfo;

    @e_2(name = "version")
    private String version;

    @e_2(name = "update")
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
