/*
 * Gson target for the info object. Each field is mapped by @SerializedName and exposed only
 * through a getter, with no setters. Every value, rating and duration included, stays the String
 * the server sends, and a key absent from the JSON leaves its field null.
 */
package app.spider.com.data.model.vodInfo;

import com.google.gson.annotations.SerializedName;

/**
 * The "info" object of a movie or series: the texts shown on the details screen.
 */
public class Info {
    @SerializedName("releasedate")
    private String releasedate;
    @SerializedName("genre")
    private String genre;
    @SerializedName("plot")
    private String plot;
    @SerializedName("cast")
    private String cast;
    @SerializedName("director")
    private String director;
    @SerializedName("rating")
    private String rating;
    @SerializedName("duration")
    private String duration;
    @SerializedName("youtube_trailer")
    private String youtubeTrailer;

    public String getReleasedate() {
        return releasedate;
    }

    public String getGenre() {
        return genre;
    }

    public String getPlot() {
        return plot;
    }

    public String getCast() {
        return cast;
    }

    public String getDirector() {
        return director;
    }

    public String getRating() {
        return rating;
    }

    public String getDuration() {
        return duration;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }
}
