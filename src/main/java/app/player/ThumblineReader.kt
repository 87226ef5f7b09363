/*
 * Builds a time-indexed set of preview thumbnails for video playback positions. readThumbline
 * starts a background coroutine that downloads an XML description, converts it to JSON and parses
 * each line's frame count and end times. It then loads each line's sprite image through Glide and
 * slices it into per-frame bitmaps. getBitmap looks up the frame whose time range contains a
 * position in milliseconds, and a generation counter guarded by the reader's monitor lets only the
 * latest readThumbline call publish its result.
 */
package app.player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import ua.lormelor.common.models.vod.Preview
import xml.XmlJsonConverter
import java.io.BufferedInputStream
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ThumblineReader(private val context: Context) {
    /**
     * One row of the sprite description: id matches a Preview thumbsline, imgCount is the number
     * of frames across the image, and times holds one end time per frame.
     */
    private data class Line(
        val id: Int,
        val imgCount: Int,
        val times: List<Int>,
    )

    private data class BitmapLine(
        val id: Int,
        val bitmap: Bitmap,
        val line: Line,
    )

    private data class Thumbnail(
        val start: Long,
        val end: Long,
        val bitmap: Bitmap,
    )

    /**
     * Sorting by id keeps frame times continuous across lines in ascending id order, whatever
     * order the lines arrived in.
     */
    private class LineIdComparator: Comparator<BitmapLine> {
        override fun compare(o1: BitmapLine, o2: BitmapLine): Int {
            return compareValues(o1.id, o2.id)
        }
    }

    /**
     * Null before the first load finishes and while a newer load is pending, so getBitmap returns
     * null in those periods.
     */
    private var thumbnails: List<Thumbnail>? = null

    /**
     * Each readThumbline call increments this, and background work publishes only if its captured
     * value is still current.
     */
    private var generation = 0

    fun getBitmap(time: Long): Bitmap? {
        // Scans in order, and the first frame whose half-open range [start, end) contains time
        // wins.
        return thumbnails?.firstOrNull { time in it.start until it.end }?.bitmap
    }

    fun readThumbline(preview: Preview) {
        // Clearing and incrementing under one lock means an older coroutine that finishes later
        // sees a different gen and drops its result.
        val gen = synchronized(this) {
            thumbnails = null
            ++generation
        }
        // Earlier coroutines are not cancelled here; only their results are ignored.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A null JSON result ends the job and leaves thumbnails null.
                val json = fetchThumblineJson(preview) ?: return@launch
                Logger.debug("json $json")
                val lineList = parseLineList(json)
                val bitmapLines = loadBitmapLines(lineList, preview)
                val cropped = cropThumbnails(bitmapLines)
                synchronized(this@ThumblineReader) {
                    if (gen == generation) thumbnails = cropped
                }
                Logger.debug("thubnails size ${thumbnails?.size}")
            } catch (e: Exception) {
                // Network, parse or bitmap errors end up here, and thumbnails stays null for this
                // generation.
                Logger.error(e, "readThumbline")
            }
        }
    }

    // Cuts every line image into equal-width frames; each frame covers the time up to its entry in times (seconds).
    private fun cropThumbnails(bitmapLines: List<BitmapLine>): MutableList<Thumbnail> {
        val result = mutableListOf<Thumbnail>()
        var startTime = 0L
        bitmapLines.sortedWith(LineIdComparator()).forEach { bmpLine ->
            val height = bmpLine.bitmap.height
            // Integer division gives the frame width, for example 1000 px / 10 = 100 px.
            // createBitmap throws if a frame runs past the image edge, so times may have at most
            // imgCount entries.
            val width = bmpLine.bitmap.width / bmpLine.line.imgCount
            bmpLine.line.times.indices.forEach { index ->
                val time = bmpLine.line.times[index]
                val bitmap = Bitmap.createBitmap(bmpLine.bitmap, index * width, 0, width, height)
                val endTime = time.toLong() * 1000L
                result.add(Thumbnail(startTime, endTime, bitmap))
                // For example, times [5, 10] give the ranges [0, 5000) and [5001, 10000), and the
                // next line starts at 10001.
                startTime = endTime + 1
            }
        }
        return result
    }

    private suspend fun loadBitmapLines(
        lineList: List<Line>,
        preview: Preview,
    ): List<BitmapLine> {
        val result = mutableListOf<BitmapLine>()
        lineList.forEach { line ->
            val thumbslines = preview.thumbslines
            val thumbline = thumbslines.firstOrNull { it.id == line.id }
            if (thumbline != null) {
                // Suspends until BitmapTarget resumes, so lines load one after another.
                val bmpLine = suspendCoroutine<BitmapLine?> { cont ->
                    Glide
                        .with(context)
                        .asBitmap()
                        .load(thumbline.url)
                        .into(BitmapTarget(cont, line))
                }
                // A null result means the load failed or was cleared, and that line is skipped. Later frames
                // then take their start times from the lines that remain.
                if (bmpLine != null) {
                    result.add(bmpLine)
                }
            }
        }
        return result
    }

    private class BitmapTarget(
        private val cont: Continuation<BitmapLine?>,
        private val line: Line,
    ) : CustomTarget<Bitmap>() {
        /**
         * A continuation may be resumed only once, and Glide can report a clear after a result, so
         * later callbacks are ignored.
         */
        private var resumed = false

        private fun resumeOnce(value: BitmapLine?) {
            if (resumed) return
            resumed = true
            cont.resume(value)
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            resumeOnce(BitmapLine(line.id, resource, line))
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            resumeOnce(null)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            resumeOnce(null)
        }
    }

    private fun parseLineList(json: JSONObject): List<Line> {
        val result = mutableListOf<Line>()
        // "line" may be a single object or an array, and any other type yields an empty list.
        val any = json.getJSONObject("thumbsline").get("line")
        if (any is JSONArray) {
            for (i in 0 until any.length()) {
                val line = any.getJSONObject(i)
                result.add(parseLine(line))
            }
        } else if (any is JSONObject) {
            result.add(parseLine(any))
        }
        return result
    }

    private fun parseLine(line: JSONObject): Line {
        // content is a comma-separated list of integer seconds, for example "5,10,\n15" becomes
        // [5, 10, 15]. toInt throws on blanks or spaces, which aborts the whole read through the
        // catch in readThumbline.
        val str = line.getString("content").replace("\n", "")
        val times = str.split(",")
        val lineTimes = mutableListOf<Int>()
        times.forEach {
            lineTimes.add(it.toInt())
        }
        return Line(
            id = line.getInt("id"),
            imgCount = line.getInt("imgcount"),
            times = lineTimes,
        )
    }

    // Downloads the preview XML and converts it to JSON.
    private fun fetchThumblineJson(preview: Preview): JSONObject? {
        // A malformed preview.xml throws here, and the exception is caught in readThumbline.
        val url = URL(preview.xml)
        url.openConnection()
        val inp = url.openStream()
        val bis = BufferedInputStream(inp)
        val converter = XmlJsonConverter.Builder(bis, null).build()
        bis.close()
        return converter.toJsonObject()
    }
}
