/*
 * Implements Reporter by building an Intent with a fixed action, putting the message in a single
 * string extra, and passing it to broadcaster.d. Only a null code or code 1 sends anything; code 0
 * and every other code return without sending.
 */
package app.device;

import android.content.Context;
import android.content.Intent;

public class BroadcastNotifier implements Reporter {
    public final TokenProvider.AppInfo owner;
    public final r3.a_2 broadcaster;
    public static final String ACTION = StringDecoder.decodeString("FD3E562DF2836ECC364E9F");
    public static final String EXTRA_KEY = StringDecoder.xorDecode(StringDecoder.hexToBytes("E0315C31E88470D139"));

    public BroadcastNotifier(final Context appContext, TokenProvider.AppInfo appInfo) {
        broadcaster = r3.a_2.b(appContext);
        owner = appInfo;
    }

    @Override
    public void report(Integer code, String message) {
        // This check runs before the switch because switching on a null Integer would throw
        // NullPointerException when it is unboxed.
        if (code == null) {
            sendBroadcast(message);
            return;
        }
        // Code 0 and every value other than 1 end without a broadcast; for example, report(2, "x")
        // sends nothing.
        switch (code) {
            case 0: {
                break;
            }
            case 1: {
                sendBroadcast(message);
                return;
            }
            default: {
                final String TAG = StringDecoder.decodeString("CF0D7F1BE58162D5");
                final String DEFAULT_MESSAGE = StringDecoder.xorDecode(StringDecoder.hexToBytes("FC117110D8B75FA50A6DB143A7FB910DB04B4C67D755"));
                break;
            }
        }
    }

    /**
     * A new Intent is built for each call, so messages never share an extras bundle.
     */
    public final void sendBroadcast(String message) {
                Intent intent = new Intent(ACTION);
                intent.putExtra(EXTRA_KEY, message);
                broadcaster.d(intent);
    }

    /**
     * Returns the app info given at construction; gates and checks read their reporting codes from
     * it.
     */
    @Override
    public TokenProvider.AppInfo getAppContext() {
        return owner;
    }
}
