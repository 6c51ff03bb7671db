/*
 * Carries lists of filter values parsed by Gson. Country, genre and language each come as two
 * lists, the second under a key ending in _ar, and there are also quality and year lists. Each
 * SerializedName annotation ties a field to its JSON key, and the getters and setters expose the
 * lists as stored.
 */
package app.spider.com.data.model.filter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterModel {

    /**
     * No field has an initializer, so a list whose key is missing from the JSON stays null after
     * parsing; callers must check for null before iterating.
     */
    @SerializedName(value = "country")
    private List<String> country;

    @SerializedName(value = "country_ar")
    private List<String> country_ar;

    @SerializedName(value = "genre")
    private List<String> genre;

    @SerializedName(value = "genre_ar")
    private List<String> genre_ar;

    @SerializedName(value = "lang")
    private List<String> lang;

    @SerializedName(value = "lang_ar")
    private List<String> lang_ar;

    @SerializedName(value = "quality")
    private List<String> quality;

    /**
     * Unlike the other lowercase keys, this JSON key is capitalised as Year; the field can be
     * renamed as long as the annotation value stays the same.
     */
    @SerializedName(value = "Year")
    private List<String> Year;

    public List<String> getCountry() {
        return country;
    }

    public List<String> getCountry_ar() {
        return country_ar;
    }

    public List<String> getGenre() {
        return genre;
    }

    public List<String> getGenre_ar() {
        return genre_ar;
    }

    public List<String> getLang() {
        return lang;
    }

    public List<String> getLang_ar() {
        return lang_ar;
    }

    public List<String> getQuality() {
        return quality;
    }

    public List<String> getYear() {
        return Year;
    }

    public void setCountry(List<String> country) {
        this.country = country;
    }

    public void setCountry_ar(List<String> country_ar) {
        this.country_ar = country_ar;
    }

    public void setGenre(List<String> genre) {
        this.genre = genre;
    }

    public void setGenre_ar(List<String> genre_ar) {
        this.genre_ar = genre_ar;
    }

    public void setLang(List<String> lang) {
        this.lang = lang;
    }

    public void setLang_ar(List<String> lang_ar) {
        this.lang_ar = lang_ar;
    }

    public void setQuality(List<String> quality) {
        this.quality = quality;
    }

    /**
     * Assigns to the capitalised field Year. The lowercase parameter does not shadow that field,
     * so no this prefix is needed.
     */
    public void setYear(List<String> year) {
        Year = year;
    }
}
