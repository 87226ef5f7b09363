/*
 * Fixed video-on-demand status for a user: trial and paid flags plus an expiry date, all set once
 * at construction.
 */
package ua.lormelor.common.models;

import java.util.Date;

public class Vod {

    public final boolean hasTrial;
    public final boolean hasPaid;
    public final Date expiresAt;

    public Vod(boolean hasTrial, boolean hasPaid, Date expiresAt) {
        this.hasTrial = hasTrial;
        this.hasPaid = hasPaid;
        this.expiresAt = expiresAt;
    }
}
