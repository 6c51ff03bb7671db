/*
 * A live channel that serves three roles: Gson parses it from the panel's JSON, Room stores it as
 * a row, and it is Parcelable so it can pass between screens. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them, so the two must change together. Equality and
 * hash rest on streamId alone.
 */
package app.spider.com.data.model.liveChannels;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A live channel, stored in the channel table. favorite and fav_cat_id are kept on the device
 * only. live_url is the panel base url that the stream url is built on.
 */
@Entity(tableName = "channel")
public class ChannelModel implements Parcelable {
    /**
     * num is the primary key, taken from the panel JSON rather than generated. Two channels with
     * the same num collide in the table.
     */
    @PrimaryKey
    @SerializedName("num")
    private Integer num;
    @SerializedName("name")
    private String name;
    private int favorite;
    @SerializedName("stream_type")
    private String streamType;
    @SerializedName("stream_id")
    private Integer streamId;
    @SerializedName("stream_icon")
    private String streamIcon;
    @SerializedName("added")
    private String added;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("custom_sid")
    private String customSid;
    @SerializedName("tv_archive")
    private Integer tvArchive;
    @SerializedName("direct_source")
    private String directSource;
    @SerializedName("tv_archive_duration")
    private Integer tvArchiveDuration;
    @SerializedName("live_url")
    private String live_url;
    private int fav_cat_id;

    public ChannelModel() {
    }

    /**
     * Boxed Integers are read with readValue, which pairs with writeValue, so a null num, streamId
     * or archive field comes back as null. The primitive ints use readInt and writeInt instead.
     */
    protected ChannelModel(Parcel in) {
        num = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        favorite = in.readInt();
        streamType = in.readString();
        streamId = (Integer) in.readValue(Integer.class.getClassLoader());
        streamIcon = in.readString();
        added = in.readString();
        categoryId = in.readString();
        customSid = in.readString();
        tvArchive = (Integer) in.readValue(Integer.class.getClassLoader());
        directSource = in.readString();
        tvArchiveDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        live_url = in.readString();
        fav_cat_id = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild a ChannelModel from a Parcel,
     * for example one carried in a Bundle.
     */
    public static final Creator<ChannelModel> CREATOR = new Creator<ChannelModel>() {
        @Override
        public ChannelModel createFromParcel(Parcel in) {
            return new ChannelModel(in);
        }

        @Override
        public ChannelModel[] newArray(int size) {
            return new ChannelModel[size];
        }
    };

    /**
     * The live stream url: {live_url}/live/{user}/{pass}/{streamId}.ts
     */
    public String getChannelStreamUrl(String user, String pass) {
        // The url is plain concatenation with no encoding and no null checks. Example: live_url
        // "base", user "u", pass "p", streamId 42 give "base/live/u/p/42.ts". A null live_url or
        // streamId appears as the text "null".
        return live_url + "/live/" + user + "/" + pass + "/" + streamId + ".ts";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(num);
        dest.writeString(name);
        dest.writeInt(favorite);
        dest.writeString(streamType);
        dest.writeValue(streamId);
        dest.writeString(streamIcon);
        dest.writeString(added);
        dest.writeString(categoryId);
        dest.writeString(customSid);
        dest.writeValue(tvArchive);
        dest.writeString(directSource);
        dest.writeValue(tvArchiveDuration);
        dest.writeString(live_url);
        dest.writeInt(fav_cat_id);
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public Integer getStreamId() {
        return streamId;
    }

    public void setStreamId(Integer streamId) {
        this.streamId = streamId;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCustomSid() {
        return customSid;
    }

    public void setCustomSid(String customSid) {
        this.customSid = customSid;
    }

    public Integer getTvArchive() {
        return tvArchive;
    }

    public void setTvArchive(Integer tvArchive) {
        this.tvArchive = tvArchive;
    }

    public String getDirectSource() {
        return directSource;
    }

    public void setDirectSource(String directSource) {
        this.directSource = directSource;
    }

    public Integer getTvArchiveDuration() {
        return tvArchiveDuration;
    }

    public void setTvArchiveDuration(Integer tvArchiveDuration) {
        this.tvArchiveDuration = tvArchiveDuration;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public int getFav_cat_id() {
        return fav_cat_id;
    }

    public void setFav_cat_id(int fav_cat_id) {
        this.fav_cat_id = fav_cat_id;
    }

    /**
     * The same channel as the panel names it (its stream id), whichever read the object came from:
     * the screens find a channel of one list in another by it.
     */
    @Override
    public boolean equals(Object o) {
        // Objects with the same streamId are equal even when num, name, favorite or fav_cat_id
        // differ. Objects.equals also makes two channels with a null streamId equal. hashCode uses
        // the same field, so HashSet and HashMap agree with equals.
        return o instanceof ChannelModel && Objects.equals(streamId, ((ChannelModel) o).streamId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(streamId);
    }
}
