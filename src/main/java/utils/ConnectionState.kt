package utils

import android.content.Context
import app.state.AppState
import app.state.AppUtils

/**
 * Last known network state of the device: refresh reads it from the ConnectivityManager (and
 * passes it on to AppState's online status), isConnected returns it.
 */
object ConnectionState {
    /**
     * A write from one thread is seen by readers on others.
     */
    @Volatile
    private var connected = true

    @JvmStatic
    fun refresh(context: Context) {
        connected = AppUtils.isNetworkAvailable(context)
        AppState.isOnline = connected
    }

    /**
     * The context is not used; the value is true until the first refresh.
     */
    @JvmStatic
    fun isConnected(context: Context): Boolean = connected
}
