/*
 * Holds one programme entry of a channel, with start and stop Dates and an archive flag, and
 * builds playback URLs from them. Every URL begins with the host from Hosts.hostOr, followed by
 * the channel id and times in whole Unix seconds. The current and inReminder fields are mutable
 * flags kept beside the immutable data.
 */
package ua.lormelor.common.models;

import app.network.Hosts;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Program {
    protected final long id;
    protected final String title;
    protected final String description;
    protected final String image;
    protected final Date start;
    protected final Date stop;
    protected final int channelId;
    protected final boolean hasArchive;

    private boolean current;
    private boolean inReminder;

    public Program(
            long id,
            String title,
            String description,
            String image,
            Date start,
            Date stop,
            int channelId,
            boolean hasArchive
    ) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.image = image;
        this.start = start;
        this.stop = stop;
        this.channelId = channelId;
        this.hasArchive = hasArchive;
    }

    /**
     * The literals match the pattern, and the sample spans 113 minutes.
     */
    public static Program getPlaceholder() throws ParseException {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new Program(
                6338296L,
                "Polar",
                "When a retiring assassin realizes that he is the target of a hit, he winds up back in the game going head to head with a gang of younger, ruthless killers.",
                null,
                df.parse("2023-04-28 05:43:00"),
                df.parse("2023-04-28 07:36:00"),
                3814,
                true
        );
    }

    public int getChannelId() {
        return channelId;
    }

    public boolean getCurrent() {
        return current;
    }

    public String getDescription() {
        return description;
    }

    public long getDuration() {
        // Result is in milliseconds; for the placeholder, 113 minutes give 6780000.
        return stop.getTime() - start.getTime();
    }

    public String getFutureUrl(long seconds) {
        // The start in seconds plus the offset goes into the path: a start of 1000000 s with
        // seconds 60 gives 1000060.
        return String.format("%schannels/%s/play/%s/timeshift/utc", Hosts.hostOr("https://api.tvservice.example/"), channelId, start.getTime() / 1000 + seconds);
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Date getStart() {
        return start;
    }

    public Date getStop() {
        return stop;
    }

    public String getTimeshiftUrl() {
        return String.format("%schannels/%s/play/%s/timeshift/utc", Hosts.hostOr("https://api.tvservice.example/"), channelId, start.getTime() / 1000);
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        // Both values are truncated to whole seconds, start first and then duration, so the
        // placeholder's path ends in /6780.
        return String.format("%schannels/%s/play/%s/%s", Hosts.hostOr("https://api.tvservice.example/"), channelId, start.getTime() / 1000, getDuration() / 1000);
    }

    public boolean isHasArchive() {
        return hasArchive;
    }

    public boolean isInReminder() {
        return inReminder;
    }

    public boolean isNow() {
        Date now = new Date();
        // Both bounds are strict, so at exactly the start or stop instant the program is not
        // current.
        return start.before(now) && stop.after(now);
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public void setInReminder(boolean inReminder) {
        this.inReminder = inReminder;
    }
}
