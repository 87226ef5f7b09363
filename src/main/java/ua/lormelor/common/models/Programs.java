/*
 * Pairs a list of Program entries with a ttl Date, both fixed at construction.
 */
package ua.lormelor.common.models;

import java.util.ArrayList;
import java.util.Date;

public class Programs {
    private final Date ttl;
    private final ArrayList<Program> data;

    public Programs(Date ttl, ArrayList<Program> data) {
        this.ttl = ttl;
        this.data = data;
    }

    public ArrayList<Program> getData() {
        return data;
    }

    public Date getTtl() {
        return ttl;
    }
}
