package speedtest

import android.app.Activity
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Download speed test: reads a file from a URL on a background thread, count times in a row, and
 * reports the rate through progressListener. Listener calls arrive on that background thread.
 */
class SpeedTest(private val activity: Activity) {

    interface ProgressListener {
        fun onStart(index: Int, progressModel: ProgressModel)
        fun onProgress(index: Int, progressModel: ProgressModel)
        fun onFinish(index: Int, progressModel: ProgressModel)
    }

    var progressListener: ProgressListener? = null

    /**
     * Each call starts its own thread. Runs go one after another; a finishing activity stops
     * further runs but not the one in progress. A count of 0 or less runs nothing.
     */
    fun start(url: String, count: Int) {
        thread(name = "speed-test") {
            for (index in 0 until count) {
                if (activity.isFinishing) return@thread
                run(index, url)
            }
        }
    }

    private fun run(index: Int, url: String) {
        progressListener?.onStart(index, ProgressModel(0, 0f))
        var last = ProgressModel(0, 0f)
        var connection: HttpURLConnection? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            // -1 when the server sends no length; percent then stays 0 until the end.
            val total = connection.contentLengthLong
            val started = System.nanoTime()
            var read = 0L
            val buffer = ByteArray(64 * 1024)
            connection.inputStream.use { input ->
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    read += n
                    val seconds = (System.nanoTime() - started) / 1_000_000_000.0
                    // Bytes so far over elapsed seconds, e.g. 5,000,000 bytes after 2 s gives
                    // 2,500,000.
                    val rate = if (seconds > 0) (read / seconds).toInt() else 0
                    // With no content length the percent stays below 100 until the end.
                    val percent = if (total > 0) (read * 100f / total).coerceAtMost(99.9f) else 0f
                    last = ProgressModel(rate, percent)
                    progressListener?.onProgress(index, last)
                }
            }
            // Full percent is reported only after the stream ends.
            last = ProgressModel(last.bytes, 100f)
            progressListener?.onProgress(index, last)
        } catch (e: Exception) {
            // A failed download ends the run with what was measured so far.
            last = ProgressModel(last.bytes, 100f)
            progressListener?.onProgress(index, last)
        } finally {
            connection?.disconnect()
        }
        // Called once per run, after a failed download too, with the last measured rate.
        progressListener?.onFinish(index, last)
    }
}
