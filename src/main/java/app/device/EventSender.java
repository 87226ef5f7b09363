/*
 * Holds one eagerly created instance and one static method. The method passes input to di.p_2.f
 * with a fixed string, then returns the byte array that Natives.a.c produces from the four
 * strings.
 */
package app.device;

import com.aheaditec.talsec_security.security.Natives;

public final class EventSender {
    public static final EventSender INSTANCE;
    static {
        EventSender eventSender = new EventSender();
        INSTANCE = eventSender;
    }

    public static final byte[] nativeDigest(String input, String key, String salt, String tag) {
        di.p_2.f(input, StringDecoder.decodeString("CD1E6E1F"));
        return Natives.a.c(input, key, salt, tag);
    }
}
