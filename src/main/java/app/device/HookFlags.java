/*
 * An eagerly created singleton whose three static methods each return the boolean from one
 * Natives.a call (h, m or n). Nothing is cached, so every call goes back to Natives.a.
 */
package app.device;

import com.aheaditec.talsec_security.security.Natives;

public final class HookFlags {
    public static final HookFlags INSTANCE;
    static {
        HookFlags hookFlags = new HookFlags();
        INSTANCE = hookFlags;
    }

    public static final boolean checkTamper() {
        return Natives.a.h();
    }

    public static final boolean checkDebugFlag() {
        return Natives.a.m();
    }

    public static final boolean checkEmulation() {
        return Natives.a.n();
    }
}
