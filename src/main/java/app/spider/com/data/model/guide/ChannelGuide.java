/*
 * Describes one channel for the programme guide: its name, image and url strings, a nested Epg
 * that holds its listings, a stream id and a tvArchive int. Gson maps each field from its JSON
 * key.
 */
package app.spider.com.data.model.guide;

import com.google.gson.annotations.SerializedName;

public class ChannelGuide {

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "img")
    private String img;

    @SerializedName(value = "url")
    private String url;

    /**
     * Parsed as a nested Epg object, and null when the epg key is absent.
     */
    @SerializedName(value = "epg")
    private Epg epg;

    /**
     * stream_id and tvArchive are primitive ints, so a key absent from the JSON leaves them at 0
     * rather than null.
     */
    @SerializedName(value = "stream_id")
    private int stream_id;

    @SerializedName(value = "tvArchive")
    private int tvArchive;

    /**
     * The only constructor; it sets all six fields.
     */
    public ChannelGuide(String name, String img, String url, Epg epg, int stream_id, int tvArchive) {
        this.name = name;
        this.img = img;
        this.url = url;
        this.epg = epg;
        this.stream_id = stream_id;
        this.tvArchive = tvArchive;
    }

    public Epg getEpg() {
        return epg;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getStream_id() {
        return stream_id;
    }

    public int getTvArchive() {
        return tvArchive;
    }

    public String getUrl() {
        return url;
    }

    public void setEpg(Epg epg) {
        this.epg = epg;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStream_id(int stream_id) {
        this.stream_id = stream_id;
    }

    public void setTvArchive(int tvArchive) {
        this.tvArchive = tvArchive;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
