/*
 * Opens a socket to a fixed host and port on a new thread for each call and posts the outcome to a
 * main-looper Handler, so the callback runs on the main thread whichever thread called check.
 */
package utils;

import android.os.Handler;
import android.os.Looper;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Checks in the background whether the internet is reachable (a TCP connection to a public DNS
 * server) and reports the result on the main thread.
 */
public final class ConnectionChecker {

    public interface Callback {
        void onResult(boolean isConnected);
    }

    private static final String HOST = "8.8.8.8";
    private static final int PORT = 53;
    private static final int TIMEOUT_MS = 1500;

    private ConnectionChecker() {
    }

    public static void check(final Callback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean connected;
                // try-with-resources closes the socket whether connect succeeds or throws.
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(HOST, PORT), TIMEOUT_MS);
                    connected = true;
                } catch (Exception e) {
                    connected = false;
                }
                // Copied into a final local so the posted Runnable can capture it.
                final boolean result = connected;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        }).start();
    }
}
