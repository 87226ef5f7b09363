package app.network

/**
 * The backend hosts, from one setting: the system property "lormelor.host" (e.g.
 * "http://127.0.0.1:8080/") moves the API to it, VOD to its "vod/" and the play URLs to it.
 * Unset, every site keeps the host it names today.
 */
object Hosts {
    private const val API_BASE = "https://api.streaming.example/"
    private const val VOD_BASE = "https://vod.streaming.example/"

    /** The setting, always ending in "/", or null when unset. */
    @JvmStatic
    val host: String?
        get() = System.getProperty("lormelor.host")?.takeIf { it.isNotEmpty() }
            ?.let { if (it.endsWith("/")) it else "$it/" }

    /**
     * The property is read on each access, so setting it later moves only the calls made after
     * that.
     */
    @JvmStatic
    val apiBase: String get() = host ?: API_BASE

    @JvmStatic
    val vodBase: String get() = host?.let { it + "vod/" } ?: VOD_BASE

    /** For the play/timeshift/archive URLs and the connectivity probe: each site passes the host it names today. */
    @JvmStatic
    fun hostOr(default: String): String = host ?: default
}
