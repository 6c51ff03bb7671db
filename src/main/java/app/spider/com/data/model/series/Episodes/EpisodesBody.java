/*
 * Carries five String values: url, userName, password, catId and serId. The constructor sets all
 * five at once and the setters change them one at a time, and no method checks or combines them.
 */
package app.spider.com.data.model.series.Episodes;

public class EpisodesBody {
    private String catId;
    private String password;
    private String serId;
    private String url;
    private String userName;

    /**
     * Parameter order differs from field order, and all five parameters are Strings, so passing
     * catId and serId swapped still compiles without notice.
     */
    public EpisodesBody(String url, String userName, String password, String catId, String serId) {
        this.url = url;
        this.userName = userName;
        this.password = password;
        this.catId = catId;
        this.serId = serId;
    }

    public String getCatId() {
        return this.catId;
    }

    public String getPassword() {
        return this.password;
    }

    public String getSerId() {
        return this.serId;
    }

    public String getUrl() {
        return this.url;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSerId(String serId) {
        this.serId = serId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
