/*
 * Pairs a list of TopProgram items with a ttl Date; unlike TopBanners, the constructor takes ttl
 * first.
 */
package ua.lormelor.common.models;

import java.util.ArrayList;
import java.util.Date;

public class TopPrograms {
    private final ArrayList<TopProgram> data;
    private final Date ttl;

    public TopPrograms(Date ttl, ArrayList<TopProgram> data) {
        this.ttl = ttl;
        this.data = data;
    }

    public ArrayList<TopProgram> getData() {
        return data;
    }

    public Date getTtl() {
        return ttl;
    }
}
