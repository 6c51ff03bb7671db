/*
 * Holds one recorded video: its name, uri and date as strings and its thumbnail bitmap, all set
 * once in the constructor and read through getters only.
 */
package app.spider.com.data.model;

import android.graphics.Bitmap;

/**
 * A recorded video file found on the device, with its thumbnail.
 */
public class RecordedVideos {
    private String name;
    private String uri;
    private String date;
    private Bitmap img;

    public RecordedVideos(String name, String uri, String date, Bitmap img) {
        this.name = name;
        this.uri = uri;
        this.date = date;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    public String getDate() {
        return date;
    }

    public Bitmap getImg() {
        return img;
    }
}
