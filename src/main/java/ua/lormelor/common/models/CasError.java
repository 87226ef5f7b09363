/*
 * Describes an error with a type, a title and a message, which Gson reads from the keys t, h and
 * m.
 */
package ua.lormelor.common.models;

import com.google.gson.annotations.SerializedName;

public class CasError {
    /**
     * Gson reads and writes the constants numbered 1 to 5 as the strings "1" to "5"; the first
     * three have no annotation, so Gson uses their constant names.
     */
    public enum ErrorType {
        FAILED(0),

        TOKEN_EXPIRED(401),

        TOO_MANY_DEVICES(432),

        @SerializedName("1")
        AUTH_FOR_TRIAL(1),

        @SerializedName("2")
        TRIAL_ENDED(2),

        @SerializedName("3")
        AUTH_TO_SUBSCRIBE(3),

        @SerializedName("4")
        SUBSCRIBE_TO_WATCH(4),

        @SerializedName("5")
        SIMPLE_TEXT(5);

        private final int value;

        ErrorType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    @SerializedName("t")
    public ErrorType type;

    @SerializedName("h")
    public String title;

    @SerializedName("m")
    public String message;

    /**
     * Arguments come in the order type, message, title, which differs from the order of the
     * fields.
     */
    public CasError(ErrorType type, String message, String title) {
        this.type = type;
        this.title = title;
        this.message = message;
    }
}
