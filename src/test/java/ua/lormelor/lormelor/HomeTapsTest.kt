package ua.lormelor.lormelor

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.lormelor.common.viewmodels.TvViewModel
import ua.lormelor.lormelor.activities.DetailActivity

/** Home rows open what they name: a channel card plays it, a film collection and a channel playlist open their pages. */
@RunWith(RobolectricTestRunner::class)
class HomeTapsTest {

    @Test
    fun homeRowsOpenWhatTheyName() {
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }

        // the first card of the available channels row plays that channel (Lormelor News, id 1)
        val cards = StandInApp.homeRow(main, "Available channels").findViewById<RecyclerView>(R.id.recyclerView)
        // Child 0 is the first laid-out card. It is adapter position 0 only while the row is
        // scrolled to its start.
        cards.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The provider is scoped to the activity, so this reads the same TvViewModel that the
        // click updated.
        val playing = ViewModelProvider(main as ComponentActivity)[TvViewModel::class.java].getCurrentChannelLiveData().value
        assertEquals(1, playing?.id)

        // the film collection's header opens its page
        StandInApp.homeRow(main, "New this week").findViewById<View>(R.id.head).performClick()
        val collection = opened(main)
        // -1 is only the default, and it is what the test sees if the extra is missing.
        assertEquals(21, collection.getIntExtra("collection_id", -1))

        // the channel playlist placed after the top collection ("New": Nature World, Sport Arena) opens its page
        StandInApp.homeRow(main, "New").findViewById<View>(R.id.head).performClick()
        val playlist = opened(main)
        // Robolectric only records started intents. Building the activity from the intent is what
        // actually loads the page.
        val page = Robolectric.buildActivity(DetailActivity::class.java, playlist).setup().get()
        val channels = page.findViewById<RecyclerView>(R.id.grid)
        // The playlist's channels load asynchronously, so the test waits for the grid to fill
        // before counting.
        StandInApp.awaitTexts(page) { (channels.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, channels.adapter!!.itemCount)
    }

    /** The DetailActivity the main screen opened last, passing over the startup popups. */
    private fun opened(main: Activity) = generateSequence { shadowOf(main).nextStartedActivity }
        .first { it.component?.className == DetailActivity::class.java.name }

    companion object {
        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
