package app.spider.com.data.model.seriesInfo;

/**
 * The "tags" object of an audio stream. The app reads no field of it yet.
 */
public class Tags {
}
