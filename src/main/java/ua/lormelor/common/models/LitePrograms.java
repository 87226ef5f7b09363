/*
 * Holds Program lists grouped under Integer keys in a map, with a ttl Date; the getter returns the
 * stored map itself.
 */
package ua.lormelor.common.models;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class LitePrograms {
    private final Date ttl;
    private final Map<Integer, ArrayList<Program>> data;

    public LitePrograms(Date ttl, Map<Integer, ArrayList<Program>> data) {
        this.ttl = ttl;
        this.data = data;
    }

    public Map<Integer, ArrayList<Program>> getData() {
        return data;
    }

    public Date getTtl() {
        return ttl;
    }
}
