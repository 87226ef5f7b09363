/*
 * An eagerly created singleton whose static methods forward to Natives.a. verifyNative passes the
 * array to di.p_2.f with a fixed string and then to Natives.a.b. The other three return the
 * results of Natives.a.i, j and l unchanged. Nothing is cached, so each call reaches Natives.a
 * again.
 */
package app.device;

import com.aheaditec.talsec_security.security.Natives;

public final class NativeChecks {
    public static final NativeChecks INSTANCE;
    static {
        NativeChecks nativeChecks = new NativeChecks();
        INSTANCE = nativeChecks;
    }

    public static final boolean verifyNative(String[] values) {
        di.p_2.f(values, StringDecoder.decodeString("C80F710D"));
        return Natives.a.b(values);
    }

    public static final String[] nativeNames() {
        return Natives.a.i();
    }

    public static final boolean nativeCheck() {
        return Natives.a.j();
    }

    public static final int nativeCode() {
        return Natives.a.l();
    }
}
