/*
 * A Program with id 0, an empty description and no archive, plus a banner image string.
 */
package ua.lormelor.common.models;

import java.util.Date;

public class TopProgram extends Program {
    private final String banner;

    public TopProgram(String title, String image, String banner, Date start, Date end, int channelId) {
        super(0L, title, "", image, start, end, channelId, false);
        this.banner = banner;
    }

    public String getBanner() {
        return banner;
    }
}
