/*
 * Lazily creates one random UUID string per process and returns it from every later call.
 * Double-checked locking on a volatile field makes concurrent first calls agree on a single value.
 */
package app.device;

import java.util.UUID;

public class SessionId {
    public static volatile String sessionId;

    public static String getSessionId() {
        if (sessionId == null) {
            synchronized (SessionId.class) {
                if (sessionId == null) {
                    sessionId = UUID.randomUUID().toString();
                }
            }
        }

        return sessionId;
    }
}
