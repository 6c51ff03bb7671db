/*
 * Carries four login values, code, mac, udi and token, all given at construction.
 */
package app.spider.com.data.model.login;

public class LoginCodeBody {

    String code , udi, mac, token;

    /**
     * Arguments are taken as code, mac, udi, token, which differs from the field declaration
     * order, and because all four are Strings a swapped pair still compiles.
     */
    public LoginCodeBody(String code, String mac, String udi, String token) {
        this.code = code;
        this.mac = mac;
        this.udi = udi;
        this.token = token;
    }

    public String getCode() {
        return code;
    }

    public String getMac() {
        return mac;
    }

    public String getToken() {
        return token;
    }

    public String getUdi() {
        return udi;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setUdi(String udi) {
        this.udi = udi;
    }
}
