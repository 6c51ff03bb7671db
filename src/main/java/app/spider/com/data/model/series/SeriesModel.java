/*
 * Holds one series record that Gson fills from the JSON keys named in its SerializedName values,
 * next to local state fields that have no such value. The class declares no constructor, equals or
 * hashCode, so objects are built empty, set field by field, and compared only by identity.
 * Object-typed fields such as num, seriesId and rating5based may be null. The int fields start at
 * 0, except selectedEpisod, which starts at -1.
 */
package app.spider.com.data.model.series;

import com.google.gson.annotations.SerializedName;

public class SeriesModel {
    /**
     * Country and Genre keep capitalized field names that match their keys "Country" and "Genre",
     * unlike the lowercase keys around them. Their setters therefore assign without this., because
     * each parameter name differs only in case.
     */
    @SerializedName(value = "Country")
    private String Country;
    @SerializedName(value = "Genre")
    private String Genre;
    @SerializedName(value = "cast")
    private String cast;
    @SerializedName(value = "category_id")
    private String categoryId;
    @SerializedName(value = "cover")
    private String cover;
    @SerializedName(value = "director")
    private String director;
    @SerializedName(value = "episode_run_time")
    private String episodeRunTime;
    /**
     * fav_cat_id, favorite, playerTime and selectedEpisod carry no SerializedName value, unlike the fields
     * around them.
     */
    private int fav_cat_id;
    private int favorite;
    @SerializedName(value = "lang")
    private String lang;
    @SerializedName(value = "last_modified")
    private String lastModified;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "num")
    private Integer num;
    /**
     * Only selectedEpisod gets the -1 initializer, and playerTime in the same declaration starts
     * at 0. The class keeps its implicit no-argument constructor, which Gson runs, so a parsed
     * object also starts with selectedEpisod at -1.
     */
    private int playerTime, selectedEpisod = -1;
    @SerializedName(value = "plot")
    private String plot;
    /**
     * rating holds a String while rating5based holds a Double, so code that needs a number from
     * rating has to parse it itself.
     */
    @SerializedName(value = "rating")
    private String rating;
    @SerializedName(value = "rating_5based")
    private Double rating5based;
    @SerializedName(value = "releaseDate")
    private String releaseDate;
    /**
     * The field is named reorder but its SerializedName value is "order"; renaming the field or its accessors
     * leaves that name as it is.
     */
    @SerializedName(value = "order")
    private int reorder;
    @SerializedName(value = "series_id")
    private Integer seriesId;
    @SerializedName(value = "year")
    private String year;
    @SerializedName(value = "youtube_trailer")
    private String youtubeTrailer;

    public String getCast() {
        return cast;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCountry() {
        return Country;
    }

    public String getCover() {
        return cover;
    }

    public String getDirector() {
        return director;
    }

    public String getEpisodeRunTime() {
        return episodeRunTime;
    }

    /**
     * Returns 0 until setFav_cat_id is called, because no JSON key maps to this field.
     */
    public int getFav_cat_id() {
        return fav_cat_id;
    }

    public int getFavorite() {
        return favorite;
    }

    public String getGenre() {
        return Genre;
    }

    public String getLang() {
        return lang;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null when the "num" key was absent, and assigning that null to an int throws
     * NullPointerException.
     */
    public Integer getNum() {
        return num;
    }

    public int getPlayerTime() {
        return playerTime;
    }

    public String getPlot() {
        return plot;
    }

    public String getRating() {
        return rating;
    }

    public Double getRating5based() {
        return rating5based;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public int getReorder() {
        return reorder;
    }

    /**
     * Returns -1 until setSelectedEpisod is called, because no JSON key maps to this field.
     * setSelectedEpisod stores any int, negatives included, without a range check.
     */
    public int getSelectedEpisod() {
        return selectedEpisod;
    }

    /**
     * Returns null when "series_id" was absent from the parsed JSON.
     */
    public Integer getSeriesId() {
        return seriesId;
    }

    public String getYear() {
        return year;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setEpisodeRunTime(String episodeRunTime) {
        this.episodeRunTime = episodeRunTime;
    }

    public void setFav_cat_id(int fav_cat_id) {
        this.fav_cat_id = fav_cat_id;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setGenre(String genre) {
        Genre = genre;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setPlayerTime(int playerTime) {
        this.playerTime = playerTime;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRating5based(Double rating5based) {
        this.rating5based = rating5based;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setReorder(int reorder) {
        this.reorder = reorder;
    }

    public void setSelectedEpisod(int selectedEpisod) {
        this.selectedEpisod = selectedEpisod;
    }

    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }
}
