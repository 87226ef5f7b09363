package ua.lormelor.lormelor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ua.lormelor.lormelor.activities.AuthActivity
import ua.lormelor.lormelor.activities.BuyTvodActivity
import ua.lormelor.lormelor.activities.DetailActivity
import ua.lormelor.lormelor.activities.SubscriptionsActivity
import ua.lormelor.lormelor.activities.VideoPlayerActivity
import java.time.Duration

/** A film's details page: the stand-in's data and people, favourite and like kept by the stand-in, share, play; a person's page; a series' seasons; who may play what. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class VideoDetailsTest {

    @Test
    fun filmDetailsActionsAndPerson() {
        // logIn comes before launch: both reset the app's statics only for a new App, so launch
        // keeps the database instance logIn used.
        StandInApp.logIn(EMAIL, PASSWORD)
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        val film = StandInApp.openDetails(main, "road", "The Long Road")
        val texts = StandInApp.awaitTexts(film) { "Ivan Sirko" in it }
        assertTrue(texts.toString(), listOf("The Long Road", "Director", "Ivan Sirko", "Actors", "Maria Lys").all { it in texts })

        film.findViewById<View>(R.id.favorites).performClick()
        film.findViewById<View>(R.id.like).performClick()
        // await idles the main looper and asks a fresh session every 200 ms, for up to 30 s, until
        // video 1001 is among the catalog favourites and its like is 1.
        await { StandInApp.askStandIn(EMAIL, PASSWORD, "vod/favorites?type=catalog").contains("\"id\":1001") }
        await { StandInApp.askStandIn(EMAIL, PASSWORD, "vod/video?id=1001").contains("\"like\":1") }

        film.findViewById<View>(R.id.share).performClick()
        // The share goes out as a chooser, and the intent inside it carries the link text.
        val share = shadowOf(film).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertTrue(text, text!!.endsWith("view/1001-the-long-road.html"))

        film.findViewById<View>(R.id.play).performClick()
        // nextStartedActivity removes each intent it returns, so the search drops those started
        // before the player's; first fails if none is the player's.
        val play = generateSequence { shadowOf(film).nextStartedActivity }.first { it.component?.className == VideoPlayerActivity::class.java.name }
        assertEquals(1001L, play.getLongExtra("video_id", -1))
        film.findViewById<View>(R.id.trailer).performClick()
        val trailer = shadowOf(film).nextStartedActivity
        assertTrue(trailer.component?.className == VideoPlayerActivity::class.java.name && trailer.getBooleanExtra("trailer", false))

        // the director's page lists his films; one opens its own page
        StandInApp.tap(film.window.decorView, "Ivan Sirko")
        // A person's page is a DetailActivity too, told apart by its person_id extra.
        val person = open(generateSequence { shadowOf(film).nextStartedActivity }.first { it.hasExtra("person_id") })
        val filmography = StandInApp.awaitTexts(person) { "Iron Coast" in it }
        assertTrue(filmography.toString(), listOf("Ivan Sirko", "Directs films about the sea and the road.", "The Long Road", "Iron Coast").all { it in filmography })
        StandInApp.tap(person.window.decorView, "Iron Coast")
        val series = open(generateSequence { shadowOf(person).nextStartedActivity }.first { it.hasExtra("video_id") })
        assertEquals(1006L, series.intent.getLongExtra("video_id", -1))
        // Moves the main looper's clock a second on, running whatever was posted with a delay up
        // to then, before the seasons are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val seasons = StandInApp.awaitTexts(series) { "The Storm" in it }
        assertTrue(seasons.toString(), listOf("Season 1", "Season 2", "The Storm", "The Net").all { it in seasons })
    }

    @Test
    fun guestIsAskedToLogIn() {
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        val film = StandInApp.openDetails(main, "harbour lights", "Harbour Lights") // for paid subscribers
        film.findViewById<View>(R.id.favorites).performClick()
        // ShadowToast keeps the latest toast, so the favourite tap's answer is read right after
        // the click.
        assertEquals(film.getString(R.string.need_auth), ShadowToast.getTextOfLatestToast())
        film.findViewById<View>(R.id.play).performClick()
        assertEquals(AuthActivity::class.java.name, shadowOf(film).nextStartedActivity.component?.className)
    }

    @Test
    fun unpaidViewerIsSentToPlansOrPurchase() {
        StandInApp.logIn("taras@example.com", "taras-pass-2") // no paid VOD subscription
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        val paid = StandInApp.openDetails(main, "harbour lights", "Harbour Lights")
        paid.findViewById<View>(R.id.play).performClick()
        assertEquals(SubscriptionsActivity::class.java.name, shadowOf(paid).nextStartedActivity.component?.className)
        // The same main screen serves a second search, since openDetails taps catalog only when no
        // search field is shown.
        val sold = StandInApp.openDetails(main, "stars", "Stars Above") // sold one by one
        sold.findViewById<View>(R.id.play).performClick()
        assertEquals(BuyTvodActivity::class.java.name, shadowOf(sold).nextStartedActivity.component?.className)
    }

    /**
     * Unlike StandInApp.awaitTexts, fails through check once 30 s pass; done is asked before each
     * idle, so a state already reached passes at once.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "the stand-in did not get it" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(200)
        }
    }

    private fun open(intent: Intent): Activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()



    companion object {
        const val EMAIL = "olena@example.com"
        const val PASSWORD = "olena-pass-1"
        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
