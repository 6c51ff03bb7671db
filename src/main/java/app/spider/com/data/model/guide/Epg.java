package app.spider.com.data.model.guide;

import g.f.a.e_2;

import java.util.List;

public class Epg {

    /**
     * This starts as null, so getEpgListings returns null until a list is set.
     */
    @e_2(name = "epg_listings")
    private List<EpgListing> epgListings = null;

    public List<EpgListing> getEpgListings() {
        return epgListings;
    }

    public void setEpgListings(List<EpgListing> epgListings) {
        this.epgListings = epgListings;
    }

}
