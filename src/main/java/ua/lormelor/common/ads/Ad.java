package ua.lormelor.common.ads;

import gf.c_2;

/**
 * Constants carry an explicit int value and a serialized name from the c_2 annotation, so
 * reordering the constants changes neither.
 */
public enum Ad {
    @c_2("1")
    INTERSTITIAL(1);

    private final int value;

    Ad(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
