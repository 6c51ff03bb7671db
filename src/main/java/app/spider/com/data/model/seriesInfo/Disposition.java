package app.spider.com.data.model.seriesInfo;

import g.f.a.e_2;

/**
 * Every flag is an Integer rather than a boolean, so it can be null as well as any int value, and
 * no setter checks the range. Compare flags with equals after a null check, because unboxing a
 * null flag throws NullPointerException.
 */
public class Disposition {

    /**
     * Field names are camelCase forms of their e_2 names, for example hearingImpaired for
     * "hearing_impaired". Renaming a field does not change its e_2 name.
     */
    @e_2(name = "attached_pic")
    private Integer attachedPic;
    @e_2(name = "clean_effects")
    private Integer cleanEffects;
    @e_2(name = "comment")
    private Integer comment;
    /**
     * The field is named _default because default is a reserved word in Java; its e_2 name still
     * reads "default".
     */
    @e_2(name = "default")
    private Integer _default;
    @e_2(name = "dub")
    private Integer dub;
    @e_2(name = "forced")
    private Integer forced;
    @e_2(name = "hearing_impaired")
    private Integer hearingImpaired;
    @e_2(name = "karaoke")
    private Integer karaoke;
    @e_2(name = "lyrics")
    private Integer lyrics;
    @e_2(name = "original")
    private Integer original;
    @e_2(name = "timed_thumbnails")
    private Integer timedThumbnails;
    @e_2(name = "visual_impaired")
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
