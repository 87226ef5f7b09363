/*
 * Runs runtime environment probes when started and submits one timed IntegrityResult through the
 * CheckTask base. The probes cover an attached debugger, the debuggable application flag, a tracer
 * id read from a system file, and a hook check. Each probe that fires calls reportDetection with
 * its own label before returning. The result's first argument is false if the debugger, debuggable
 * or hook probe fires, the second is false if tracing is seen, and the third is always true.
 */
package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class EnvironmentCheck extends CheckTask {

    public EnvironmentCheck(final EventDispatcher r, final IntegrityListener a, final Reporter s) {
        super(r, a, s);
    }

    /**
     * Every probe is evaluated into a local before the result is built, so each one has already
     * reported its own detection. For example, debugger false and debuggable true give a first
     * argument of false.
     */
    private IntegrityResult buildResult(Context appContext) {
        boolean debuggerConnected = isDebuggerAttached();
        boolean isHooked = isHooked();
        boolean isDebuggable = isDebuggable(appContext);

        boolean isTraced = isTraced();
        IntegrityResult result = new IntegrityResult(
                !(debuggerConnected | isDebuggable | isHooked),
                !isTraced,
                true
        );
        return result;
    }


    @Override
    public void onStart(Context appContext) {
        runChecks(appContext);
    }

    public final boolean isDebuggable(Context appContext) {
        // Reads FLAG_DEBUGGABLE from the app's ApplicationInfo, which is set when the package is
        // built as debuggable.
        boolean result = (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (result) reportDetection(StringDecoder.decodeString("C00C5B0EC7AC58E6197CB94FBDD49202F77A5B76D017D1F2"));
        return result;
    }

    public void runChecks(Context appContext) {
        super.submitResult(
                measure(() -> this.buildResult(appContext))
        );
    }

    /**
     * Finds the first line that starts with the prefix, ignoring case, and parses the text after
     * one separator character with Integer.decode. A value above 0 is reported and returns true. A
     * missing file, no matching line or a parse error all give false. For example, "<prefix>:
     * 1234" gives true and "<prefix>: 0" gives false.
     */
    public final boolean isTraced() {
        String prefix = StringDecoder.decodeString("FD0D7B1DD2B261EC1C");
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    new FileInputStream(StringDecoder.xorDecode(StringDecoder.hexToBytes("860F6811D4EF42E0146EFF53A7F38A16E3"))
                    )), 1000);
            String line;
            do {
                line = br.readLine();
                if (line == null) {
                    return false;
                }
                // The length check comes first so that substring cannot throw on a line no longer
                // than the prefix. Only the first matching line is examined.
                if (line.length() > prefix.length() && line.substring(0, prefix.length()).equalsIgnoreCase(prefix)) {
                    Integer pid = Integer.decode(line.substring(prefix.length() + 1).trim());
                    if (pid > 0) {
                        reportDetection(StringDecoder.xorDecode(StringDecoder.hexToBytes("C11E692AC5A152E00A58B944")));
                        return true;
                    }
                    return false;
                }
            } while (true);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * This probe always returns false, so the hook term never changes the result.
     */
    public final boolean isHooked() {
        return false;
    }

    public final boolean isDebuggerAttached() {
        // Debug.isDebuggerConnected reflects only whether a debugger is attached at the moment of
        // the call.
        final boolean result = Debug.isDebuggerConnected();
        if (result) {
            reportDetection(StringDecoder.decodeString("C00C5E1BD5B556E21D7A934FBDFC9B00E45A51"));
            return true;
        }
        return false;
    }
}
