/*
 * Holds the user_info part of a login reply as Gson fills it: account status and message,
 * credentials, an auth code, creation and expiry values, and connection counts.
 */
package app.spider.com.data.model.login;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    /**
     * This status is separate from LoginResponse.status, and each is filled from its own level of
     * the JSON.
     */
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "password")
    private String password;
    /**
     * auth is the only numeric field and stays null when the key is absent, so compare it with
     * equals or null-check it before unboxing.
     */
    @SerializedName(value = "auth")
    private Integer auth;
    @SerializedName(value = "message")
    private String message;
    @SerializedName(value = "username")
    private String username;
    @SerializedName(value = "created_at")
    private String createdAt;
    /**
     * max_connections, active_cons, is_trial, exp_date and created_at arrive as Strings, so any
     * counting, flag test or date arithmetic needs parsing first. Gson turns a bare JSON number or
     * boolean in these keys into its text.
     */
    @SerializedName(value = "max_connections")
    private String maxConnections;
    @SerializedName(value = "is_trial")
    private String isTrial;
    @SerializedName(value = "exp_date")
    private String expDate;
    @SerializedName(value = "active_cons")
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
