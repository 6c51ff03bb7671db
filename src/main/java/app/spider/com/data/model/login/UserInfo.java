package app.spider.com.data.model.login;

import g.f.a.e_2;

/**
 * Only auth is numeric. The counts and the trial flag are strings, so they must be parsed before
 * comparing: as text, "10" sorts before "2".
 */
public class UserInfo {
    @e_2(name = "status")
    private String status;
    @e_2(name = "password")
    private String password;
    @e_2(name = "auth")
    private Integer auth;
    @e_2(name = "message")
    private String message;
    @e_2(name = "username")
    private String username;
    @e_2(name = "created_at")
    private String createdAt;
    /**
     * Checking active connections against this limit needs both values parsed; comparing the
     * strings directly gives wrong answers past single digits.
     */
    @e_2(name = "max_connections")
    private String maxConnections;
    @e_2(name = "is_trial")
    private String isTrial;
    @e_2(name = "exp_date")
    private String expDate;
    @e_2(name = "active_cons")
    private String activeCons;

    public String getActiveCons() {
        return activeCons;
    }

    public Integer getAuth() {
        return auth;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getIsTrial() {
        return isTrial;
    }

    public String getMaxConnections() {
        return maxConnections;
    }

    public String getMessage() {
        return message;
    }

    public String getPassword() {
        return password;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public void setActiveCons(String activeCons) {
        this.activeCons = activeCons;
    }

    public void setAuth(Integer auth) {
        this.auth = auth;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setIsTrial(String isTrial) {
        this.isTrial = isTrial;
    }

    public void setMaxConnections(String maxConnections) {
        this.maxConnections = maxConnections;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
