package ua.lormelor.common.ads;

import com.google.gson.annotations.SerializedName;

/**
 * Constants carry an explicit int value and a serialized name from the SerializedName annotation, so
 * reordering the constants changes neither.
 */
public enum Ad {
    @SerializedName("1")
    INTERSTITIAL(1);

    private final int value;

    Ad(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
