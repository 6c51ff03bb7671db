package app.spider.com.data.model.recordedChannel;

/**
 * One entry of the recorded-channels list. The app reads no field of it yet.
 */
public class RecordedChannel {
}
