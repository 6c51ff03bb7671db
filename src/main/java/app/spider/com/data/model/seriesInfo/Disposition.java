package app.spider.com.data.model.seriesInfo;

import com.google.gson.annotations.SerializedName;

/**
 * Every flag is an Integer rather than a boolean, so it can be null as well as any int value, and
 * no setter checks the range. Compare flags with equals after a null check, because unboxing a
 * null flag throws NullPointerException.
 */
public class Disposition {

    /**
     * Field names are camelCase forms of their SerializedName values, for example hearingImpaired for
     * "hearing_impaired". Renaming a field does not change its SerializedName value.
     */
    @SerializedName(value = "attached_pic")
    private Integer attachedPic;
    @SerializedName(value = "clean_effects")
    private Integer cleanEffects;
    @SerializedName(value = "comment")
    private Integer comment;
    /**
     * The field is named _default because default is a reserved word in Java; its SerializedName value still
     * reads "default".
     */
    @SerializedName(value = "default")
    private Integer _default;
    @SerializedName(value = "dub")
    private Integer dub;
    @SerializedName(value = "forced")
    private Integer forced;
    @SerializedName(value = "hearing_impaired")
    private Integer hearingImpaired;
    @SerializedName(value = "karaoke")
    private Integer karaoke;
    @SerializedName(value = "lyrics")
    private Integer lyrics;
    @SerializedName(value = "original")
    private Integer original;
    @SerializedName(value = "timed_thumbnails")
    private Integer timedThumbnails;
    @SerializedName(value = "visual_impaired")
    private Integer visualImpaired;

    /**
     * @return The attachedPic
     */
    public Integer getAttachedPic() {
        return attachedPic;
    }

    /**
     * @param attachedPic The attached_pic
     */
    public void setAttachedPic(Integer attachedPic) {
        this.attachedPic = attachedPic;
    }

    /**
     * @return The cleanEffects
     */
    public Integer getCleanEffects() {
        return cleanEffects;
    }

    /**
     * @param cleanEffects The clean_effects
     */
    public void setCleanEffects(Integer cleanEffects) {
        this.cleanEffects = cleanEffects;
    }

    /**
     * @return The comment
     */
    public Integer getComment() {
        return comment;
    }

    /**
     * @param comment The comment
     */
    public void setComment(Integer comment) {
        this.comment = comment;
    }

    /**
     * @return The _default
     */
    public Integer getDefault() {
        // The accessors drop the underscore: getDefault and setDefault work on _default.
        return _default;
    }

    /**
     * @param _default The default
     */
    public void setDefault(Integer _default) {
        // Accepts null and stores it as given.
        this._default = _default;
    }

    /**
     * @return The dub
     */
    public Integer getDub() {
        return dub;
    }

    /**
     * @param dub The dub
     */
    public void setDub(Integer dub) {
        this.dub = dub;
    }

    /**
     * @return The forced
     */
    public Integer getForced() {
        return forced;
    }

    /**
     * @param forced The forced
     */
    public void setForced(Integer forced) {
        this.forced = forced;
    }

    /**
     * @return The hearingImpaired
     */
    public Integer getHearingImpaired() {
        return hearingImpaired;
    }

    /**
     * @param hearingImpaired The hearing_impaired
     */
    public void setHearingImpaired(Integer hearingImpaired) {
        this.hearingImpaired = hearingImpaired;
    }

    /**
     * @return The karaoke
     */
    public Integer getKaraoke() {
        return karaoke;
    }

    /**
     * @param karaoke The karaoke
     */
    public void setKaraoke(Integer karaoke) {
        this.karaoke = karaoke;
    }

    /**
     * @return The lyrics
     */
    public Integer getLyrics() {
        return lyrics;
    }

    /**
     * @param lyrics The lyrics
     */
    public void setLyrics(Integer lyrics) {
        this.lyrics = lyrics;
    }

    /**
     * @return The original
     */
    public Integer getOriginal() {
        return original;
    }

    /**
     * @param original The original
     */
    public void setOriginal(Integer original) {
        this.original = original;
    }

    /**
     * @return The timedThumbnails
     */
    public Integer getTimedThumbnails() {
        return timedThumbnails;
    }

    /**
     * @param timedThumbnails The timed_thumbnails
     */
    public void setTimedThumbnails(Integer timedThumbnails) {
        this.timedThumbnails = timedThumbnails;
    }

    /**
     * @return The visualImpaired
     */
    public Integer getVisualImpaired() {
        return visualImpaired;
    }

    /**
     * @param visualImpaired The visual_impaired
     */
    public void setVisualImpaired(Integer visualImpaired) {
        this.visualImpaired = visualImpaired;
    }
}
