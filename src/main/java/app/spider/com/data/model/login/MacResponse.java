package app.spider.com.data.model.login;

import g.f.a.e_2;

/**
 * The mac and its status both arrive as plain strings, with no parsing.
 */
public class MacResponse {
    @e_2(name = "mac")
    private String mac;
    @e_2(name = "status")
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
