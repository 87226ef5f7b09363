package app.state

/** Process-wide app state flags; isAccessBlocked is raised when the backend blocks this device's access. */
object AppState {
    @JvmStatic
    var isAccessBlocked = false

    /** Last known network state (utils.ConnectionState.refresh keeps it). */
    @JvmStatic
    var isOnline = true

    /**
     * Returns isOnline as stored; no network check happens here.
     */
    fun getOnlineStatus(): Boolean = isOnline
}
