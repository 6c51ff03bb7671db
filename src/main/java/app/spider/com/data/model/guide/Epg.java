/*
 * Wraps the epg_listings array of a guide response; the list starts as null and stays null when
 * that key is missing.
 */
package app.spider.com.data.model.guide;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Epg {

    @SerializedName(value = "epg_listings")
    private List<EpgListing> epgListings = null;

    public List<EpgListing> getEpgListings() {
        return epgListings;
    }

    public void setEpgListings(List<EpgListing> epgListings) {
        this.epgListings = epgListings;
    }

}
