/*
 * Holds a list of Integer values together with a ttl Date, both set once in the constructor.
 */
package ua.lormelor.common.models;

import java.util.ArrayList;
import java.util.Date;

public class TopChannels {
    private final Date ttl;
    private final ArrayList<Integer> data;

    public TopChannels(Date ttl, ArrayList<Integer> data) {
        this.ttl = ttl;
        this.data = data;
    }

    public ArrayList<Integer> getData() {
        return data;
    }

    public Date getTtl() {
        return ttl;
    }
}
