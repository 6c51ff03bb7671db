package app.spider.com.ui.newGuide;

import app.spider.com.data.model.guide.ChannelGuide;
import app.spider.com.data.model.guide.EpgListing;

/**
 * One cell of the guide grid. Row 0 holds time slots; in the other rows cell 0 holds the channel
 * and the rest hold the listing shown in that slot, if any. duration is the number of slots the
 * cell spans from here to the end of its listing.
 */
public class GuideCell {
    private TimeSlot timeSlot;
    private ChannelGuide channel;
    private EpgListing epgListing;
    private int duration = 1;

    public GuideCell() {
    }

    public GuideCell(TimeSlot timeSlot) {
        this.timeSlot = timeSlot;
    }

    public GuideCell(ChannelGuide channel) {
        this.channel = channel;
    }

    public TimeSlot getTimeSlot() {
        return timeSlot;
    }

    public ChannelGuide getChannel() {
        return channel;
    }

    public EpgListing getEpgListing() {
        return epgListing;
    }

    public void setEpgListing(EpgListing epgListing) {
        this.epgListing = epgListing;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Two listing cells are equal when they show the same listing, so a listing spanning several
     * slots is found again in its row. Cells without a listing equal only themselves.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GuideCell) || epgListing == null) return false;
        return epgListing.equals(((GuideCell) other).epgListing);
    }

    @Override
    public int hashCode() {
        return epgListing != null ? epgListing.hashCode() : System.identityHashCode(this);
    }
}
