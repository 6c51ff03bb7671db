package app.spider.com.ui.newGuide;

/**
 * One half-hour column of the guide: its start in seconds since the epoch and the label shown in
 * the time row, e.g. "07:30 PM".
 */
public class TimeSlot {
    private long timestamp;
    private String label;

    public TimeSlot(long timestamp, String label) {
        this.timestamp = timestamp;
        this.label = label;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getLabel() {
        return label;
    }
}
