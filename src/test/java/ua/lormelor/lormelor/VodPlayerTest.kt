/*
 * Each test signs in through StandInApp, launches the main activity and waits for its programme
 * titles, then opens a title's details page and presses one of its buttons. The intent that page
 * starts for VideoPlayerActivity is taken from Robolectric's queue and used to build the player,
 * so the player gets exactly the extras the details page set. Each state the test waits for is
 * passed to StandInApp.play as a condition, and askStandIn reads back what the backend holds. The
 * player's result intent is then handed to the details page with receiveResult, which only makes
 * sense once the player has finished.
 */
package ua.lormelor.lormelor

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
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

/** The VOD player plays a film's stream from where the viewer stopped, shows its subtitles and preview frames, reports how far it got, and the details page resumes from there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class VodPlayerTest {

    @Test
    fun filmPlaysOnFromTheKeptPositionAndTheDetailsResume() {
        StandInApp.logIn(EMAIL, PASSWORD)
        val main = StandInApp.launch()
        // The predicate holds once any shown text is one of AppStartTest.PROGRAMMES, so the
        // details lookups below start only after the main screen has its content.
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        val film = StandInApp.openDetails(main, "road", "The Long Road")
        assertEquals("00:00:03", hint(film)) // the stand-in keeps Olena at 3 s

        film.findViewById<View>(R.id.play).performClick()
        // With no seed, generateSequence stops at the first null, and nextStartedActivity gives
        // null once the queue is empty. Other started activities are skipped, and if none targets
        // the player, first throws NoSuchElementException and the test fails.
        val request = generateSequence { shadowOf(film).nextStartedActivity }.first { it.component?.className == VideoPlayerActivity::class.java.name }
        // setup drives the activity through create, start and resume, so the player is built and
        // begins loading before the checks.
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, request).setup().get()
        StandInApp.play { player.getPlayer()?.currentMediaItem != null }
        assertEquals(System.getProperty("lormelor.host") + "hls/master.m3u8", player.getPlayer()!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Positions are in milliseconds: 3000 ms is the 3 s the hint showed, so playback resumes
        // rather than starting at zero.
        assertEquals(3000L, player.getPlayer()!!.currentPosition)

        // paused, the stream's English subtitles show the line at 3 s
        player.findViewById<View>(R.id.orientaiton).performClick() // play/pause
        player.findViewById<View>(R.id.unlock_screen).performClick() // subtitles
        // The subtitles button opens a choice dialog; clicking its first row picks the first
        // listed track.
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        choice.listView.performItemClick(choice.listView.getChildAt(0), 0, 0)
        val subtitles = player.findViewById<TextView>(R.id.subtitles)
        StandInApp.play { subtitles.text.toString() == "Two brothers, one car." }
        assertEquals("Two brothers, one car.", subtitles.text.toString())

        // touching the time bar shows the stream's preview frame for that time
        val bar = player.findViewById<View>(R.id.time_bar)
        // The touch lands at a quarter of the bar's width and half its height; on a bar 400 px
        // wide that is x = 100. Both sizes come from layout, so a bar that was never measured
        // would get x = 0.
        fun touch(action: Int) = bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.width / 4f, bar.height / 2f, 0))
        var previewed = false
        // Each attempt presses, reads whether the thumb view is shown while pressed, then sends
        // ACTION_CANCEL so the gesture ends without a release and the next attempt starts fresh.
        StandInApp.play { touch(MotionEvent.ACTION_DOWN); previewed = player.findViewById<View>(R.id.thumb).isShown; touch(MotionEvent.ACTION_CANCEL); previewed }
        assertTrue("no preview frame", previewed)

        // played to the end of the 4-second stream: the stand-in keeps 4 s, the details page shows it
        player.findViewById<View>(R.id.orientaiton).performClick()
        StandInApp.play { player.isFinishing }
        // Polled first, because the position report can reach the backend after the player has
        // finished.
        StandInApp.play { StandInApp.askStandIn(EMAIL, PASSWORD, "vod/stream?id=1001&trailer=false&audio=").contains("\"start\":4") }
        assertTrue(StandInApp.askStandIn(EMAIL, PASSWORD, "vod/stream?id=1001&trailer=false&audio=").contains("\"start\":4"))
        // This stands in for the system returning the player's result to the page that started it;
        // without it the hint would still show the old position.
        shadowOf(film).receiveResult(request, Activity.RESULT_OK, shadowOf(player).resultIntent)
        assertEquals("00:00:04", hint(film))
    }

    @Test
    fun seriesPlaysEpisodeAfterEpisodeAndCatchUpPlays() {
        StandInApp.logIn(EMAIL, PASSWORD)
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        // a series plays from its first episode to its last, and the details page resumes at the last
        val series = StandInApp.openDetails(main, "coast", "Iron Coast")
        series.findViewById<View>(R.id.play).performClick()
        val request = generateSequence { shadowOf(series).nextStartedActivity }.first { it.component?.className == VideoPlayerActivity::class.java.name }
        assertEquals(600101L, request.getLongExtra("episode_id", -1))
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, request).setup().get()
        StandInApp.play { player.isFinishing }
        // The result names an episode different from the one the play button started with, so the
        // series ran on past its first episode.
        assertEquals(600201L, shadowOf(player).resultIntent.getLongExtra("playback_episode", -1))
        assertTrue(StandInApp.askStandIn(EMAIL, PASSWORD, "vod/episodes?id=6002").contains("\"continue\":true"))
        shadowOf(series).receiveResult(request, Activity.RESULT_OK, shadowOf(player).resultIntent)
        assertEquals("s2e1 00:00:04", hint(series))

        // a recorded programme found by search plays its catch-up stream
        val programme = StandInApp.openDetails(main, "tennis", "Tennis Highlights")
        programme.findViewById<View>(R.id.play).performClick()
        val catchup = generateSequence { shadowOf(programme).nextStartedActivity }.first { it.component?.className == VideoPlayerActivity::class.java.name }
        // The programme's details page marks its request as catch-up through the type extra.
        assertEquals("catchup", catchup.getStringExtra("type"))
        val tennis = Robolectric.buildActivity(VideoPlayerActivity::class.java, catchup).setup().get()
        StandInApp.play { tennis.getPlayer()?.currentMediaItem != null }
        assertEquals("Tennis Highlights", tennis.findViewById<TextView>(R.id.video_title).text.toString())
        assertEquals(System.getProperty("lormelor.host") + "hls/master.m3u8", tennis.getPlayer()!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun unpaidViewerPlaysTheTrailerButNotTheFilm() {
        StandInApp.logIn("taras@example.com", "taras-pass-2") // no paid VOD subscription
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        val film = StandInApp.openDetails(main, "harbour lights", "Harbour Lights") // for subscribers
        film.findViewById<View>(R.id.trailer).performClick()
        // The next started activity is used directly, with no filter, so the trailer button must
        // start the player and nothing before it.
        val trailer = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(film).nextStartedActivity).setup().get()
        StandInApp.play { trailer.getPlayer()?.currentMediaItem != null }
        assertEquals(System.getProperty("lormelor.host") + "hls/master.m3u8", trailer.getPlayer()!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // the film itself, asked for by id, is refused with the stand-in's message
        val intent = Intent(film, VideoPlayerActivity::class.java).putExtra("video_id", 1002L)
        // The intent is built by hand with only a video_id, so the film is requested without going
        // through the details page.
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        val error = player.findViewById<TextView>(R.id.episode_title)
        // The refusal shows in the episode_title view; the wait ends once that view has any text.
        StandInApp.play { error.text.isNotEmpty() }
        assertEquals("Subscribe to watch Harbour Lights.", error.text.toString())
    }

    /**
     * Reads the resume hint of a details activity, which shows the kept position as hh:mm:ss,
     * optionally after an episode label.
     */
    private fun hint(details: Activity) = details.findViewById<TextView>(R.id.continue_hint).text.toString()

    companion object {
        // The account the first two tests sign in with.
        const val EMAIL = "olena@example.com"
        const val PASSWORD = "olena-pass-1"
        // JUnit 4 needs a static method for @BeforeClass, and a companion object function becomes
        // one only with @JvmStatic; it runs once, before any test in the class.
        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
