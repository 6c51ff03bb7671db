package app.spider.com.data.model.seriesInfo;

import com.google.gson.annotations.SerializedName;

/**
 * Each field carries its SerializedName value in snake_case, while the accessors use the camelCase field name.
 * Every field is an object type, so each is null until a value is set. No setter checks or
 * converts its value.
 */
public class Audio {

    @SerializedName(value = "avg_frame_rate")
    private String avgFrameRate;
    /**
     * bitRate, maxBitRate, nbFrames, sampleRate, duration and startTime are Strings, so any
     * arithmetic needs parsing first, which throws NumberFormatException on non-numeric text.
     */
    @SerializedName(value = "bit_rate")
    private String bitRate;
    /**
     * bitsPerSample, channels, durationTs, index and startPts are Integers. Unboxing a null one to
     * int throws NullPointerException, and none can hold more than 2147483647.
     */
    @SerializedName(value = "bits_per_sample")
    private Integer bitsPerSample;
    @SerializedName(value = "channel_layout")
    private String channelLayout;
    @SerializedName(value = "channels")
    private Integer channels;
    @SerializedName(value = "codec_long_name")
    private String codecLongName;
    @SerializedName(value = "codec_name")
    private String codecName;
    @SerializedName(value = "codec_tag")
    private String codecTag;
    @SerializedName(value = "codec_tag_string")
    private String codecTagString;
    @SerializedName(value = "codec_time_base")
    private String codecTimeBase;
    @SerializedName(value = "codec_type")
    private String codecType;
    /**
     * disposition and tags are nested objects. Reading a flag or tag needs a null check on the
     * object first; for example, getDisposition().getDefault() throws when disposition is null.
     */
    @SerializedName(value = "disposition")
    private Disposition disposition;
    @SerializedName(value = "duration")
    private String duration;
    @SerializedName(value = "duration_ts")
    private Integer durationTs;
    @SerializedName(value = "index")
    private Integer index;
    @SerializedName(value = "max_bit_rate")
    private String maxBitRate;
    @SerializedName(value = "nb_frames")
    private String nbFrames;
    @SerializedName(value = "profile")
    private String profile;
    /**
     * rFrameRate is exposed as getRFrameRate/setRFrameRate with the letter after "get"/"set"
     * upper-cased; avgFrameRate is the separate "avg_frame_rate" value.
     */
    @SerializedName(value = "r_frame_rate")
    private String rFrameRate;
    @SerializedName(value = "sample_fmt")
    private String sampleFmt;
    @SerializedName(value = "sample_rate")
    private String sampleRate;
    @SerializedName(value = "start_pts")
    private Integer startPts;
    @SerializedName(value = "start_time")
    private String startTime;
    @SerializedName(value = "tags")
    private Tags tags;
    @SerializedName(value = "time_base")
    private String timeBase;

    /**
     * @return The avgFrameRate
     */
    public String getAvgFrameRate() {
        return avgFrameRate;
    }

    /**
     * @param avgFrameRate The avg_frame_rate
     */
    public void setAvgFrameRate(String avgFrameRate) {
        this.avgFrameRate = avgFrameRate;
    }

    /**
     * @return The bitRate
     */
    public String getBitRate() {
        return bitRate;
    }

    /**
     * @param bitRate The bit_rate
     */
    public void setBitRate(String bitRate) {
        this.bitRate = bitRate;
    }

    /**
     * @return The bitsPerSample
     */
    public Integer getBitsPerSample() {
        return bitsPerSample;
    }

    /**
     * @param bitsPerSample The bits_per_sample
     */
    public void setBitsPerSample(Integer bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
    }

    /**
     * @return The channelLayout
     */
    public String getChannelLayout() {
        return channelLayout;
    }

    /**
     * @param channelLayout The channel_layout
     */
    public void setChannelLayout(String channelLayout) {
        this.channelLayout = channelLayout;
    }

    /**
     * @return The channels
     */
    public Integer getChannels() {
        return channels;
    }

    /**
     * @param channels The channels
     */
    public void setChannels(Integer channels) {
        this.channels = channels;
    }

    /**
     * @return The codecLongName
     */
    public String getCodecLongName() {
        return codecLongName;
    }

    /**
     * @param codecLongName The codec_long_name
     */
    public void setCodecLongName(String codecLongName) {
        this.codecLongName = codecLongName;
    }

    /**
     * @return The codecName
     */
    public String getCodecName() {
        return codecName;
    }

    /**
     * @param codecName The codec_name
     */
    public void setCodecName(String codecName) {
        this.codecName = codecName;
    }

    /**
     * @return The codecTag
     */
    public String getCodecTag() {
        return codecTag;
    }

    /**
     * @param codecTag The codec_tag
     */
    public void setCodecTag(String codecTag) {
        this.codecTag = codecTag;
    }

    /**
     * @return The codecTagString
     */
    public String getCodecTagString() {
        return codecTagString;
    }

    /**
     * @param codecTagString The codec_tag_string
     */
    public void setCodecTagString(String codecTagString) {
        this.codecTagString = codecTagString;
    }

    /**
     * @return The codecTimeBase
     */
    public String getCodecTimeBase() {
        return codecTimeBase;
    }

    /**
     * @param codecTimeBase The codec_time_base
     */
    public void setCodecTimeBase(String codecTimeBase) {
        this.codecTimeBase = codecTimeBase;
    }

    /**
     * @return The codecType
     */
    public String getCodecType() {
        return codecType;
    }

    /**
     * @param codecType The codec_type
     */
    public void setCodecType(String codecType) {
        this.codecType = codecType;
    }

    /**
     * @return The disposition
     */
    public Disposition getDisposition() {
        // Returns the stored reference, so changes made through the returned object show in this
        // Audio.
        return disposition;
    }

    /**
     * @param disposition The disposition
     */
    public void setDisposition(Disposition disposition) {
        // setDisposition and setTags store the passed object itself, so later changes to it show
        // through this Audio.
        this.disposition = disposition;
    }

    /**
     * @return The duration
     */
    public String getDuration() {
        return duration;
    }

    /**
     * @param duration The duration
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * @return The durationTs
     */
    public Integer getDurationTs() {
        return durationTs;
    }

    /**
     * @param durationTs The duration_ts
     */
    public void setDurationTs(Integer durationTs) {
        this.durationTs = durationTs;
    }

    /**
     * @return The index
     */
    public Integer getIndex() {
        return index;
    }

    /**
     * @param index The index
     */
    public void setIndex(Integer index) {
        this.index = index;
    }

    /**
     * @return The maxBitRate
     */
    public String getMaxBitRate() {
        return maxBitRate;
    }

    /**
     * @param maxBitRate The max_bit_rate
     */
    public void setMaxBitRate(String maxBitRate) {
        this.maxBitRate = maxBitRate;
    }

    /**
     * @return The nbFrames
     */
    public String getNbFrames() {
        return nbFrames;
    }

    /**
     * @param nbFrames The nb_frames
     */
    public void setNbFrames(String nbFrames) {
        this.nbFrames = nbFrames;
    }

    /**
     * @return The profile
     */
    public String getProfile() {
        return profile;
    }

    /**
     * @param profile The profile
     */
    public void setProfile(String profile) {
        this.profile = profile;
    }

    /**
     * @return The rFrameRate
     */
    public String getRFrameRate() {
        return rFrameRate;
    }

    /**
     * @param rFrameRate The r_frame_rate
     */
    public void setRFrameRate(String rFrameRate) {
        this.rFrameRate = rFrameRate;
    }

    /**
     * @return The sampleFmt
     */
    public String getSampleFmt() {
        return sampleFmt;
    }

    /**
     * @param sampleFmt The sample_fmt
     */
    public void setSampleFmt(String sampleFmt) {
        this.sampleFmt = sampleFmt;
    }

    /**
     * @return The sampleRate
     */
    public String getSampleRate() {
        return sampleRate;
    }

    /**
     * @param sampleRate The sample_rate
     */
    public void setSampleRate(String sampleRate) {
        this.sampleRate = sampleRate;
    }

    /**
     * @return The startPts
     */
    public Integer getStartPts() {
        return startPts;
    }

    /**
     * @param startPts The start_pts
     */
    public void setStartPts(Integer startPts) {
        this.startPts = startPts;
    }

    /**
     * @return The startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * @param startTime The start_time
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * @return The tags
     */
    public Tags getTags() {
        return tags;
    }

    /**
     * @param tags The tags
     */
    public void setTags(Tags tags) {
        this.tags = tags;
    }

    /**
     * @return The timeBase
     */
    public String getTimeBase() {
        return timeBase;
    }

    /**
     * @param timeBase The time_base
     */
    public void setTimeBase(String timeBase) {
        this.timeBase = timeBase;
    }
}
