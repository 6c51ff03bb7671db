/*
 * Pairs a Boolean flag with a video string; the flag is boxed, so it can be null and must be
 * checked before it is unboxed.
 */
package app.spider.com.data.model;

public class TrailerModel {

    private Boolean data;
    private String video;

    public TrailerModel(Boolean data, String video) {
        this.data = data;
        this.video = video;
    }

    public Boolean getData() {
        return data;
    }

    public String getVideo() {
        return video;
    }

    public void setData(Boolean data) {
        this.data = data;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
