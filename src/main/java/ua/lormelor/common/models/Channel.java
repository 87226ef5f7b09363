/*
 * Describes one TV channel and decides, from its daily startsAt and stopsAt times, whether it can
 * be watched right now. The time strings are parsed lazily into Dates for today, rendered back to
 * HH:mm:ss with one shared UTC formatter and passed to TimeUtils.timeToSeconds. The Dates and the
 * resulting integers are cached in fields, so parsing happens on the first call to isAvailable or
 * to the date getters. Image URLs get an https: prefix when they have no scheme, and setHasFuture
 * derives hasFuture from a program list.
 */
package ua.lormelor.common.models;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import ua.lormelor.common.models.channel.Source;

import logging.Logger;

import util.TimeUtils;

public class Channel {
    /**
     * Shared by every instance for time-of-day text; the fixed US POSIX locale keeps the output
     * independent of the device locale.
     */
    private static SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", new Locale("en", "US", "POSIX"));

    static {
        // UTC matches the zone used when parsing startsAt and stopsAt, so the current time and the
        // window bounds are rendered in the same zone.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private final int id;
    private final String name;
    private final String image;
    private final String banner;
    private final String url;
    private final String searchHelp;
    private final boolean adult;
    private final String message;
    private boolean hasEpg;
    private boolean favorite;
    private int favoriteOrder;
    private final ArrayList<ChannelCategory> categories;
    private final Source source;
    private final String startsAt;
    private final String stopsAt;
    private boolean hasArchive;
    private boolean userAvailable;
    private boolean hasFuture;
    private int number;
    /**
     * Parsed lazily from startsAt and stopsAt and null until the first successful parse; a failed
     * parse leaves them null, so the next call tries again.
     */
    private Date startsAtDate;
    private Date stopsAtDate;
    private final String splash;

    /**
     * Cached results of getStartsAtInt and getStopsAtInt, filled on first use.
     */
    private Integer startsAtInt;
    private Integer stopsAtInt;

    public Channel(int id,
                   String name,
                   String image,
                   String banner,
                   String url,
                   String searchHelp,
                   boolean adult,
                   String message,
                   boolean hasEpg,
                   boolean favorite,
                   int favoriteOrder,
                   ArrayList<ChannelCategory> categories,
                   Source source,
                   String startsAt,
                   String stopsAt,
                   boolean hasArchive,
                   int number,
                   String splash) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.banner = banner;
        this.url = url;
        this.searchHelp = searchHelp;
        this.adult = adult;
        this.message = message;
        this.hasEpg = hasEpg;
        this.favorite = favorite;
        this.favoriteOrder = favoriteOrder;
        this.categories = categories;
        this.source = source;
        this.startsAt = startsAt;
        this.stopsAt = stopsAt;
        this.hasArchive = hasArchive;
        this.number = number;
        this.splash = splash;
    }

    /**
     * Sample channel with fixed values. Its startsAt and stopsAt are empty strings, which are not
     * null, so parsing is attempted and fails; the window stays unknown and isAvailable returns
     * true for it.
     */
    public static Channel getPlaceholder() {
        return new Channel(
                0,
                "Placeholder",
                "http://img.media-cdn.example/storage/channel/logo/ch00395.png",
                "http://img.media-cdn.example/storage/channel/poster/ch00395.jpg",
                "channel_100",
                "h2",
                false,
                "message",
                true,
                false,
                1,
                new ArrayList<>(),
                null,
                "",
                "",
                true,
                10,
                ""
        );
    }

    /**
     * Parses through getStartsAtDate, renders that Date again with the shared UTC formatter and
     * converts the text; the result stays null while startsAt is null or cannot be parsed.
     */
    private Integer getStartsAtInt() {
        if (startsAtInt == null && startsAt != null) {
            Date startDate = getStartsAtDate();
            if (startDate != null) {
                startsAtInt = TimeUtils.timeToSeconds(format.format(startDate));
            }
        }
        return startsAtInt;
    }

    private Integer getStopsAtInt() {
        if (stopsAtInt == null && stopsAt != null) {
            Date stopDate = getStopsAtDate();
            if (stopDate != null) {
                stopsAtInt = TimeUtils.timeToSeconds(format.format(stopDate));
            }
        }
        return stopsAtInt;
    }

    public boolean isAvailable() {
        // The current time goes through the same formatter and conversion as the bounds, so the
        // three integers can be compared directly.
        Integer current = TimeUtils.timeToSeconds(format.format(new Date()));
        Integer start = getStartsAtInt();
        Integer end = getStopsAtInt();

        // If any of the three values is missing, the channel counts as available. Example: with
        // start 100 and end 20, end < start, so a current value of 150 or 10 is inside and 50 is
        // not; with start 20 and end 100, 20 is inside and 100 is not.
        if (current != null && start != null && end != null) {
            //интервал переходит через полночь
            if (end < start) {
                return current >= start || current < end;
            } else {
                return current >= start && current < end;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity rests on the id alone, so two channels with the same id but different names or
        // flags are equal.
        return obj instanceof Channel && ((Channel) obj).id == this.id;
    }

    public String getBanner() {
        // Scheme-less values such as "//img/a.png" get "https:" in front, and values starting with
        // http are kept.
        if (banner.startsWith("http")) {
            return banner;
        }
        return "https:" + banner;
    }

    public ArrayList<ChannelCategory> getCategories() {
        return categories;
    }

    public int getFavoriteOrder() {
        return favoriteOrder;
    }

    public boolean getHasFuture() {
        return hasFuture;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        // Same prefix rule as getBanner.
        if (image.startsWith("http")) {
            return image;
        }
        return "https:" + image;
    }

    public boolean isAdult() {
        return adult;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getSearchHelp() {
        return searchHelp;
    }

    public Source getSource() {
        return source;
    }

    public String getSplash() {
        // Unlike banner and image, a null splash is handled and yields an empty string.
        if (splash == null) {
            return "";
        } else if (splash.startsWith("http")) {
            return splash;
        }
        return "https:" + splash;
    }

    public Date getStartsAtDate() {
        // The date part is today's month, day and year in the device's default zone; it is
        // appended to startsAt and the whole text is read as UTC. Example: "06:30:00" is followed
        // by a space and today's date, giving 06:30 UTC on that day. On ParseException the stack
        // trace is printed and null is returned.
        if (startsAtDate == null && startsAt != null) {
            try {
                Calendar calendar = Calendar.getInstance();
                String format = "MMM dd yyyy";
                SimpleDateFormat sdfDate = new SimpleDateFormat(format, new Locale("en", "US", "POSIX"));
                String strDate = sdfDate.format(calendar.getTime());
                format = "HH:mm:ss ";
                SimpleDateFormat sdfTime = new SimpleDateFormat(format + "MMM dd yyyy", new Locale("en", "US", "POSIX"));
                sdfTime.setTimeZone(TimeZone.getTimeZone("UTC"));
                startsAtDate = sdfTime.parse(startsAt + " " + strDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return startsAtDate;
    }

    public Date getStopsAtDate() {
        // Same steps as getStartsAtDate, plus a log line with the parsed value.
        if (stopsAtDate == null && stopsAt != null) {
            try {
                Calendar calendar = Calendar.getInstance();
                String format = "MMM dd yyyy";
                SimpleDateFormat sdfDate = new SimpleDateFormat(format, new Locale("en", "US", "POSIX"));
                String strDate = sdfDate.format(calendar.getTime());
                format = "HH:mm:ss ";
                SimpleDateFormat sdfTime = new SimpleDateFormat(format + "MMM dd yyyy", new Locale("en", "US", "POSIX"));
                sdfTime.setTimeZone(TimeZone.getTimeZone("UTC"));
                stopsAtDate = sdfTime.parse(stopsAt + " " + strDate);
                Logger.log("stopsAtDate: %s", stopsAtDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return stopsAtDate;
    }

    public String getUrl() {
        return url;
    }

    public String getZoomPreferencesKey() {
        // One key per channel: id 42 gives "video_zoom_key_c_42".
        return "video_zoom_key_c_" + id;
    }

    public boolean hasEpg() {
        return hasEpg;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isHasArchive() {
        return hasArchive;
    }

    public boolean isUserAvailable() {
        return userAvailable;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setFavoriteOrder(int favoriteOrder) {
        this.favoriteOrder = favoriteOrder;
    }

    public void setHasEpg(boolean hasEpg) {
        this.hasEpg = hasEpg;
    }

    public void setHasFuture(List<Program> programs) {
        Logger.log("setHasFuture");
        Date now = new Date();
        // The flag is reset first, so an empty list, or one with no future program, leaves it
        // false. Only the first program in list order whose start is after now counts: its archive
        // flag becomes hasFuture and later programs are ignored.
        hasFuture = false;
        for (Program program : programs) {
            if (program.getStart().after(now)) {
                Logger.log("program after now hasArchive %s", program.isHasArchive());
                hasFuture = program.isHasArchive();
                break;
            }
        }
    }

    public void setUserAvailable(boolean userAvailable) {
        this.userAvailable = userAvailable;
    }
}
