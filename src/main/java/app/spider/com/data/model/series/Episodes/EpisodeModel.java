/*
 * Holds one episode record that Gson fills from the JSON keys in each SerializedName value, or
 * that callers build through the nine-argument constructor. equals and hashCode rest only on id,
 * seriesId, name, episodeNum and season, so two records that differ only in cover, title, link,
 * containerExtension or playerTime still count as the same episode. Apart from playerTime, every
 * field is an object type and may be null.
 */
package app.spider.com.data.model.series.Episodes;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class EpisodeModel {
    @SerializedName(value = "container_extension")
    private String containerExtension;
    @SerializedName(value = "cover")
    private String cover;
    @SerializedName(value = "episode_num")
    private Integer episodeNum;
    @SerializedName(value = "id")
    private Integer id;
    @SerializedName(value = "link")
    private String link;
    @SerializedName(value = "name")
    private String name;
    /**
     * playerTime has no SerializedName value and no constructor parameter, so it stays 0 until setPlayerTime
     * is called.
     */
    private int playerTime;
    @SerializedName(value = "season")
    private Integer season;
    @SerializedName(value = "series_id")
    private Integer seriesId;
    @SerializedName(value = "title")
    private String title;

    /**
     * Arguments come in a different order from the fields: id, seriesId, name, cover, title,
     * containerExtension, link, episodeNum, season. cover, title, containerExtension and link are
     * adjacent String parameters, so swapping two of them still compiles.
     */
    public EpisodeModel(Integer id, Integer seriesId, String name, String cover, String title, String containerExtension, String link, Integer episodeNum, Integer season) {
        this.id = id;
        this.seriesId = seriesId;
        this.name = name;
        this.cover = cover;
        this.title = title;
        this.containerExtension = containerExtension;
        this.link = link;
        this.episodeNum = episodeNum;
        this.season = season;
    }

    /**
     * Reads as this == o || (same class && five field checks), because && binds tighter than ||.
     * Objects.equals counts two nulls as a match, and the getClass test makes a subclass instance
     * unequal to a plain EpisodeModel. Example: id 7, seriesId 3, name "E1", episodeNum 1 and
     * season 2 on both sides, with different links, gives true.
     */
    public boolean equals(Object o) {
        return this == o || !(o == null || getClass() != o.getClass()) && Objects.equals(this.id, ((EpisodeModel) o).id) && Objects.equals(this.seriesId, ((EpisodeModel) o).seriesId) && Objects.equals(this.name, ((EpisodeModel) o).name) && Objects.equals(this.episodeNum, ((EpisodeModel) o).episodeNum) && Objects.equals(this.season, ((EpisodeModel) o).season);
    }

    public String getContainerExtension() {
        return this.containerExtension;
    }

    public String getCover() {
        return this.cover;
    }

    /**
     * Returns null when neither the JSON nor a setter supplied a value, and unboxing that null
     * into an int throws NullPointerException.
     */
    public Integer getEpisodeNum() {
        return this.episodeNum;
    }

    public Integer getId() {
        return this.id;
    }

    public String getLink() {
        return this.link;
    }

    public String getName() {
        return this.name;
    }

    public int getPlayerTime() {
        return this.playerTime;
    }

    public Integer getSeason() {
        return this.season;
    }

    public Integer getSeriesId() {
        return this.seriesId;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Hashes the same five fields that equals compares, so equal episodes always get equal hashes.
     * If one of these fields changes while the object is a HashSet element or HashMap key, the
     * object stays filed under its old hash.
     */
    public int hashCode() {
        return Objects.hash(this.id, this.seriesId, this.name, this.episodeNum, this.season);
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEpisodeNum(Integer episodeNum) {
        this.episodeNum = episodeNum;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayerTime(int playerTime) {
        this.playerTime = playerTime;
    }

    public void setSeason(Integer season) {
        this.season = season;
    }

    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
