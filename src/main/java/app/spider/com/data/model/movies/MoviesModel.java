/*
 * Represents one movie entry as Gson reads it from a list reply, with stream identity, display
 * data, rating, category, source and URL fields. Equality and hashing use num, name, streamId and
 * favorite together, so two copies of one stream differ once their favorite values differ.
 */
package app.spider.com.data.model.movies;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The playerTime, favorite and fav_cat_id fields carry no SerializedName value. They start at 0 and are set
 * only through their setters.
 */
public class MoviesModel {
    private int playerTime;
    /**
     * The JSON key order maps to reorder. As an int it stays 0 when the key is absent or null, so
     * 0 cannot be told apart from an unset order.
     */
    @SerializedName(value = "order")
    private int reorder;
    private int favorite;
    private int fav_cat_id;
    /**
     * num, streamId and rating5based are boxed, so they stay null when missing and must be
     * null-checked before unboxing. Because equals uses Objects.equals, two null nums count as
     * equal.
     */
    @SerializedName(value = "num")
    private Integer num;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "stream_type")
    private String streamType;
    @SerializedName(value = "stream_id")
    private Integer streamId;
    @SerializedName(value =  "stream_icon")
    private String streamIcon;
    /**
     * rating is kept as text while rating5based is parsed as a Double, and a non-numeric
     * rating_5based value makes Gson fail the whole parse.
     */
    @SerializedName(value = "rating")
    private String rating;
    @SerializedName(value = "rating_5based")
    private Double rating5based;
    @SerializedName(value = "added")
    private String added;
    @SerializedName(value = "category_id")
    private String categoryId;
    @SerializedName(value = "container_extension")
    private String containerExtension;
    @SerializedName(value = "custom_sid")
    private String customSid;
    @SerializedName(value = "direct_source")
    private String directSource;
    /**
     * These two keys are capitalised in the JSON, and Gson matches names case-sensitively, so
     * lower-case genre or country keys would not fill them.
     */
    @SerializedName(value = "Genre")
    private String Genre;
    @SerializedName(value = "Country")
    private String Country;
    @SerializedName(value = "lang")
    private String lang;
    @SerializedName(value = "year")
    private String year;
    @SerializedName(value = "vod_url")
    private String vodUrl;




    /**
     * Returns the stored vodUrl, matching getVodUrl, and returns null when the reply had no
     * vod_url key.
     */
    public String getMovieStreamUrl(String baseUrl, String extension){
        return  vodUrl;
    }

    /* ... Getters et Setters ... */
    public Integer getNum() { return num; }
    public void setNum(Integer num) { this.num = num; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getStreamType() { return streamType; }
    public void setStreamType(String streamType) { this.streamType = streamType; }
    public Integer getStreamId() { return streamId; }
    public void setStreamId(Integer streamId) { this.streamId = streamId; }
    public String getStreamIcon() { return streamIcon; }
    public void setStreamIcon(String streamIcon) { this.streamIcon = streamIcon; }
    public String getRating() { return rating; }
    public void setRating(String rating) { this.rating = rating; }
    public Double getRating5based() { return rating5based; }
    public void setRating5based(Double rating5based) { this.rating5based = rating5based; }
    public String getAdded() { return added; }
    public void setAdded(String added) { this.added = added; }
    public String getCustomSid() { return customSid; }
    public void setCustomSid(String customSid) { this.customSid = customSid; }
    public String getDirectSource() { return directSource; }
    public void setDirectSource(String directSource) { this.directSource = directSource; }
    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getLang() { return lang; }
    public void setLang(String lang) { this.lang = lang; }
    public String getYear() { return year; }
    public void setYear(String year) { this.year = year; }
    public String getContainerExtension() { return containerExtension; }
    public void setContainerExtension(String containerExtension) { this.containerExtension = containerExtension; }
    public String getCountry() { return Country; }
    public void setCountry(String country) { this.Country = country; }
    public String getGenre() { return Genre; }
    public void setGenre(String genre) { this.Genre = genre; }
    public int getReorder() { return reorder; }
    public void setReorder(int reorder) { this.reorder = reorder; }
    public int getPlayerTime() { return playerTime; }
    public void setPlayerTime(int playerTime) { this.playerTime = playerTime; }
    public int getFavorite() { return favorite; }
    /**
     * favorite takes part in equals and hashCode, so changing it on an object already held in a
     * HashSet or used as a HashMap key leaves it under its old hash.
     */
    public void setFavorite(int favorite) { this.favorite = favorite; }
    public int getFav_cat_id() { return fav_cat_id; }
    public void setFav_cat_id(int fav_cat_id) { this.fav_cat_id = fav_cat_id; }

    public String getVodUrl() {
        return vodUrl;
    }

    public void setVodUrl(String vodUrl) {
        this.vodUrl = vodUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MoviesModel that = (MoviesModel) o;
        // Uses the same four fields as hashCode, so equal objects have equal hashes. Comparing
        // with getClass rather than instanceof means a subclass instance never equals a
        // MoviesModel.
        return favorite == that.favorite && Objects.equals(num, that.num) && Objects.equals(name, that.name) && Objects.equals(streamId, that.streamId);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes favorite and accepts a null num, name or streamId, so partly filled
        // records still hash without error.
        return Objects.hash(num, name,streamId,favorite);
    }
}
