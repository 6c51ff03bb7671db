package app.spider.com.data.model.liveChannels;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the recording service: status "success" with the recorded file's url and size.
 */
public class RecordResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("url")
    private String url;
    @SerializedName("filesize")
    private Long filesize;

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public Long getFilesize() {
        return filesize;
    }
}
