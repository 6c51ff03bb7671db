/*
 * Bundles four Strings, a base URL, user name, password and action, fixed at construction and
 * exposed through getters only.
 */
package app.spider.com.data.model.moviesCategories;

public class MoviesCategoriesBody {
    private  String baseUrl, userName,Password, action;

    /**
     * Arguments are taken as baseUrl, userName, password, action, and because all four are Strings
     * a swapped pair still compiles.
     */
    public MoviesCategoriesBody(String baseUrl, String userName, String password, String action) {
        this.baseUrl = baseUrl;
        this.userName = userName;
        Password = password;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getPassword() {
        return Password;
    }

    public String getUserName() {
        return userName;
    }
}
