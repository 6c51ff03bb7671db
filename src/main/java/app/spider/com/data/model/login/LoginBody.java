/*
 * Holds login request values: either a username with a password, or a mac alone, with each
 * constructor leaving the other fields null.
 */
package app.spider.com.data.model.login;

public class LoginBody {

    String mac ;
    String username;
    String Password;

    public LoginBody(String username, String password) {
        this.username = username;
        Password = password;
    }

    public LoginBody(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }

    public String getPassword() {
        return Password;
    }

    public String getUsername() {
        return username;
    }
}
