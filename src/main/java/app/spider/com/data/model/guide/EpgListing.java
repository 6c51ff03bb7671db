/*
 * Models one programme-guide entry parsed by Gson: channel and entry ids, start and end times,
 * timestamps kept as strings, archive and timeshift fields, and a now-playing int. The title and
 * description are stored as received and decoded from Base64 on each getter call, using
 * android.util.Base64 with DEFAULT flags, so the JSON must carry them in encoded form. The day
 * field has no annotation and is matched by its own name.
 */
package app.spider.com.data.model.guide;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

public class EpgListing {

    @SerializedName(value ="channel_id")
    private String channelId;

    @SerializedName(value = "description")
    private String description;

    @SerializedName(value = "end")
    private String end;

    @SerializedName(value = "has_archive")
    private int has_archive;

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "lang")
    private String lang;

    @SerializedName(value ="now_playing")
    private int nowPlaying;

    @SerializedName(value = "start")
    private String start;

    @SerializedName(value = "stop_timestamp")
    private String stopTimestamp;

    @SerializedName(value = "timeshiftlink")
    private String timeshiftlink;

    @SerializedName(value = "timeshiftstatus")
    private int timeshiftstatus;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "epg_id")
    private String epgId ;

    @SerializedName(value = "start_timestamp")
    private String startTimestamp ;

    /**
     * With no SerializedName, Gson reads this from a JSON key named day; the constructor can also
     * set it.
     */
    private String day ;

    /**
     * Fills only epgId, startTimestamp and day, so every other String stays null and each int
     * stays 0. On such an instance getTitle and getDescription hand null to Base64.decode and
     * throw, until setters supply encoded values.
     */
    public EpgListing(String epgId, String startTimestamp, String day) {
        this.epgId = epgId;
        this.startTimestamp = startTimestamp;
        this.day = day;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDay() {
        return day;
    }

    public String getDescription() {
        // Decodes again on every call rather than once. The bytes become a String in the platform
        // default charset, which is UTF-8 on Android, and input that is not valid Base64 makes
        // decode throw IllegalArgumentException.
        return new String(Base64.decode(description, Base64.DEFAULT));
    }

    public String getEnd() {
        return end;
    }

    public String getEpgId() {
        return epgId;
    }

    public int getHas_archive() {
        return has_archive;
    }

    public String getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public int getNowPlaying() {
        return nowPlaying;
    }

    public String getStart() {
        return start;
    }

    public String getStartTimestamp() {
        return startTimestamp;
    }

    public String getStopTimestamp() {
        return stopTimestamp;
    }

    public String getTimeshiftlink() {
        return timeshiftlink;
    }

    public int getTimeshiftstatus() {
        return timeshiftstatus;
    }

    public String getTitle() {
        return new String(Base64.decode(title, Base64.DEFAULT));
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Stores the value exactly as given, so it must be the Base64 form that getDescription
     * decodes, not plain text; setTitle follows the same rule for getTitle.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setEpgId(String epgId) {
        this.epgId = epgId;
    }

    public void setHas_archive(int has_archive) {
        this.has_archive = has_archive;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setNowPlaying(int nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStartTimestamp(String startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setStopTimestamp(String stopTimestamp) {
        this.stopTimestamp = stopTimestamp;
    }

    public void setTimeshiftlink(String timeshiftlink) {
        this.timeshiftlink = timeshiftlink;
    }

    public void setTimeshiftstatus(int timeshiftstatus) {
        this.timeshiftstatus = timeshiftstatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
