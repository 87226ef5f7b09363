package app.device;

/**
 * Checked exception that carries an int code next to the message. Both constructors set the final
 * code.
 */
public class AppException extends Exception {
    public AppException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * Lets callers branch on the code without parsing the message.
     */
    public int getCode() {
        return code;
    }

    public final int code;

    /**
     * Constructs a new exception with the specified detail message and
     * cause.
     *
     * <p> Note that the detail message associated with {@code cause} is
     * <i>not</i> automatically incorporated into this exception's detail
     * message.
     *
     * @param message The detail message (which is saved for later retrieval
     *                by the {@link #getMessage()} method).
     * @param cause   The cause (which is saved for later retrieval by the
     *                {@link #getCause()} method).  (A <tt>null</tt> value is permitted,
     *                and indicates that the cause is nonexistent or unknown.)
     */
    public AppException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
