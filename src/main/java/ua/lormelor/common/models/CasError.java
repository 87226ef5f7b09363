package ua.lormelor.common.models;

import gf.c_2;

public class CasError {
    /**
     * Each constant keeps its own int code; TOKEN_EXPIRED and TOO_MANY_DEVICES reuse HTTP-style
     * status numbers 401 and 432.
     */
    public enum ErrorType {
        FAILED(0),

        TOKEN_EXPIRED(401),

        TOO_MANY_DEVICES(432),

        @c_2("1")
        AUTH_FOR_TRIAL(1),

        @c_2("2")
        TRIAL_ENDED(2),

        @c_2("3")
        AUTH_TO_SUBSCRIBE(3),

        @c_2("4")
        SUBSCRIBE_TO_WATCH(4),

        @c_2("5")
        SIMPLE_TEXT(5);

        private final int value;

        ErrorType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Serialized under the short key t; h and m below hold title and message.
     */
    @c_2("t")
    public ErrorType type;

    @c_2("h")
    public String title;

    @c_2("m")
    public String message;

    /**
     * Parameter order is message before title, unlike the field order.
     */
    public CasError(ErrorType type, String message, String title) {
        this.type = type;
        this.title = title;
        this.message = message;
    }
}
