package ua.lormelor.lormelor

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ua.lormelor.lormelor.activities.VideoPlayerActivity
import java.time.Duration

/** The VOD player plays a film's stream from where the viewer stopped, shows its subtitles, reports how far it got, and the details page resumes from there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class VodPlayerTest {

    @Test
    fun filmPlaysOnFromTheKeptPositionAndTheDetailsResume() {
        StandInApp.logIn(EMAIL, PASSWORD)
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        val film = StandInApp.openDetails(main, "road", "The Long Road")
        assertEquals("00:00:03", hint(film)) // the stand-in keeps Olena at 3 s

        film.findViewById<View>(R.id.play).performClick()
        val request = generateSequence { shadowOf(film).nextStartedActivity }.first { it.component?.className == VideoPlayerActivity::class.java.name }
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, request).setup().get()
        play { player.getPlayer()?.currentMediaItem != null }
        assertEquals(System.getProperty("lormelor.host") + "hls/master.m3u8", player.getPlayer()!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(3000L, player.getPlayer()!!.currentPosition)

        // paused, the stream's English subtitles show the line at 3 s
        player.findViewById<View>(R.id.orientaiton).performClick() // play/pause
        player.findViewById<View>(R.id.unlock_screen).performClick() // subtitles
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        choice.listView.performItemClick(choice.listView.getChildAt(0), 0, 0)
        val subtitles = player.findViewById<TextView>(R.id.subtitles)
        play { subtitles.text.toString() == "Two brothers, one car." }
        assertEquals("Two brothers, one car.", subtitles.text.toString())

        // played to the end of the 4-second stream: the stand-in keeps 4 s, the details page shows it
        player.findViewById<View>(R.id.orientaiton).performClick()
        play { player.isFinishing }
        play { StandInApp.askStandIn(EMAIL, PASSWORD, "vod/stream?id=1001&trailer=false&audio=").contains("\"start\":4") }
        assertTrue(StandInApp.askStandIn(EMAIL, PASSWORD, "vod/stream?id=1001&trailer=false&audio=").contains("\"start\":4"))
        shadowOf(film).receiveResult(request, Activity.RESULT_OK, shadowOf(player).resultIntent)
        assertEquals("00:00:04", hint(film))
    }

    private fun hint(details: Activity) = details.findViewById<TextView>(R.id.continue_hint).text.toString()

    /** Runs the clock (the player's too) until done, for up to half a minute. */
    private fun play(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(50)
        }
    }

    companion object {
        const val EMAIL = "olena@example.com"
        const val PASSWORD = "olena-pass-1"
        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
