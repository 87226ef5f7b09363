/*
 * Robolectric tests drive the home screen's rating card down its two paths: the dislike button and
 * its dialog's "Write to us" lead to a mail chooser, while the rate button and the fifth star lead
 * to the store page. Each test loads home through homeWithRateCard, taps views through the tap
 * helpers, then reads the intents the main activity started.
 */
package ua.lormelor.lormelor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The "do you like the app" card on home: "No" offers a feedback mail, "Yes" and five stars lead to the store. */
@RunWith(RobolectricTestRunner::class)
class RateCardTest {

    @Test
    fun dislikeOffersFeedbackMailAndHidesTheCard() {
        val main = homeWithRateCard()
        tap(main.window.decorView, R.id.dontLike)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Write to us")

        val chooser = started(main) { it.action == Intent.ACTION_CHOOSER }
        // The untyped getParcelableExtra is deprecated on newer API levels; the chooser carries
        // the real mail intent in EXTRA_INTENT.
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("support@streaming.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // awaitTexts returns the texts once the card's title is absent, so the assertion checks
        // those very texts.
        assertFalse("the card is gone", CARD in StandInApp.awaitTexts(main) { CARD !in it })
    }

    @Test
    fun fiveStarsWithoutReviewServiceOpenTheStorePage() {
        val main = homeWithRateCard()
        tap(main.window.decorView, R.id.rate)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, R.id.star_5)
        // Unlike the taps' idle, this advances the clock by a second, so delayed work after the
        // star's click runs before the intents are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // no store app answers the in-app review here, so the store page opens instead
        val store = started(main) { it.action == Intent.ACTION_VIEW }
        assertEquals("market://details?id=${main.packageName}", store.dataString)
    }

    private fun homeWithRateCard(): Activity {
        val main = StandInApp.launch()
        // Home has loaded once any AppStartTest programme title shows; only then is the card's row
        // looked up.
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        StandInApp.homeRow(main, CARD)
        return main
    }

    private fun tap(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        // idle runs only the main looper's tasks already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(root: View, text: String) {
        StandInApp.findText(root, text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The first activity the main screen started that matches, passing over the startup popups. */
    private fun started(main: Activity, matches: (Intent) -> Boolean): Intent =
        generateSequence { shadowOf(main).nextStartedActivity }.first(matches)

    companion object {
        const val CARD = "Do you like the app?"

        // JUnit 4 calls @BeforeClass methods as statics, hence @JvmStatic on the companion's
        // function.
        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
