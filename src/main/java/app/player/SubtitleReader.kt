/*
 * Downloads a subtitle file on an IO coroutine, parses its timing lines into SubtitlesModel cues,
 * and answers lookups by playback time. The list stays null until the download finishes, so
 * lookups before then, or after a failed download, return an empty string.
 */
package app.player

import android.content.Context
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.util.regex.Pattern

class SubtitleReader(private val context: Context) {

    private var subtitles: List<SubtitlesModel>? = null

    /**
     * Finds the first cue whose start and end, both inclusive, contain the time. Example: a cue
     * 1000..3000 holding "Hi" and an empty second line gives "Hi" at 2000.
     */
    fun getSubtitleText(time: Long): String {
        val subtitle = subtitles?.firstOrNull { it.start <= time && it.end >= time } ?: return ""
        return if (subtitle.lineTwo.isNullOrEmpty()) subtitle.lineOne ?: ""
        else "${subtitle.lineOne}\n${subtitle.lineTwo}"
    }

    /**
     * Returns at once; the list is replaced whole when the coroutine finishes.
     */
    fun getSubtitle(url: String) {
        CoroutineScope(Dispatchers.IO).launch {
            subtitles = fetchSubtitleList(url)
        }
    }

    /**
     * Expects "HH:MM:SS,mmm". Example: "00:01:02,500" gives 0 + 60000 + 2000 + 500 = 62500 ms; a
     * non-numeric field gives -1.
     */
    private fun parseTimestamp(str: String): Long {
        var hour = 0
        var min = 0
        var sec = 0
        var msec = 0
        try {
            hour = Integer.parseInt(str.substring(0, 2)) * 3600000
            min = Integer.parseInt(str.substring(3, 5)) * 60000
            sec = Integer.parseInt(str.substring(6, 8)) * 1000
            msec = Integer.parseInt(str.substring(9, str.length))
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            return (-1).toLong()
        }
        return (hour + min + sec + msec).toLong()
    }

    private fun fetchSubtitleList(url: String): List<SubtitlesModel> {
        val subtitles = mutableListOf<SubtitlesModel>()
        val str = try {
            val oac = URL(url)
            oac.openConnection()
            oac.openStream()
        } catch (e: IOException) {
            Logger.log("IOException ${e.message}")
            e.printStackTrace()
            return subtitles
        }
        val bufIn: BufferedInputStream = BufferedInputStream(str)
        val reader: BufferedReader
        try {
            reader = BufferedReader(InputStreamReader(bufIn, "UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            Logger.log("UnsupportedEncodingException")
            e.printStackTrace()
            return subtitles
        }
        var nextLine: String?
        var start = 0L
        var end = 0L
        var lineOne: String?
        var lineTwo: String?
        try {
            nextLine = reader.readLine()
            while (nextLine != null) {
                // Only timing lines match, so index lines and blank lines are skipped. The two
                // lines after a match become the text, so a one-line cue takes the following blank
                // line as an empty lineTwo, and a third text line is dropped.
                if (Pattern.matches("\\d\\d:\\d\\d:\\d\\d,\\d\\d\\d --> \\d\\d:\\d\\d:\\d\\d,\\d\\d\\d", nextLine)) {
                    // Cues are numbered by their position in the list, not by the index written in
                    // the file.
                    val lineNumber = subtitles.size + 1
                    val timestampStart = nextLine.substring(0, 12)
                    start = parseTimestamp(timestampStart)
                    // Characters 17..28 follow " --> " and hold the end timestamp.
                    val timestampEnd = nextLine.substring(17, 29)
                    end = parseTimestamp(timestampEnd)
                    lineOne = reader.readLine()
                    lineTwo = reader.readLine()
                    subtitles.add(SubtitlesModel(lineNumber, start, end, lineOne, lineTwo))
                }
                nextLine = reader.readLine()
            }
        } catch (e: IOException) {
            Logger.log("IOException ${e.message}")
            e.printStackTrace()
        } finally {
            // The stream is closed even after a read error, and the cues parsed so far are still
            // returned.
            bufIn.close()
        }
        return subtitles
    }


}
