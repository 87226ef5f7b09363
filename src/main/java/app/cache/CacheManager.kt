package app.cache

import app.state.AppUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clears the app's cache directory (java.io.tmpdir, see AppUtils.getCacheLabel) when the VOD
 * configuration says cached data is stale. Downloads live under filesDir and are not touched.
 */
object CacheManager {

    fun clearCache() {
        val dir = AppUtils.getCacheLabel()
        // With no cache label there is no directory to clear.
        if (dir.isEmpty()) return
        // listFiles is null when the directory is missing. The directory itself stays; only its
        // contents are deleted.
        File(dir).listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * Runs the same deletion on the IO dispatcher so a main-thread caller does not block on disk.
     */
    suspend fun clearCacheSuspend() = withContext(Dispatchers.IO) {
        clearCache()
    }
}
