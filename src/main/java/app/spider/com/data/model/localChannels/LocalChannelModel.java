package app.spider.com.data.model.localChannels;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A channel the user added by hand (name and stream url), stored in the localChannels table.
 */
@Entity(tableName = "localChannels")
public class LocalChannelModel {
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    private String channelName;
    private String channelUrl;

    public LocalChannelModel(String channelName, String channelUrl) {
        this.channelName = channelName;
        this.channelUrl = channelUrl;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }
}
