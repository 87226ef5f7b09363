package ua.lormelor.lormelor

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import android.view.View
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

/** A category row on home opens the full category page (DetailActivity); the channel picked there plays on the main screen. */
@RunWith(RobolectricTestRunner::class)
class CategoryPageTest {

    @Test
    fun homeCategoryRowOpensCategoryPage() {
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }

        // scroll the home list to its category row (the channels available to this user) and tap its header
        StandInApp.homeRow(main, "Available channels").findViewById<View>(R.id.head).performClick()

        // the start opened the stand-in's startup popups before; the category page comes after them
        val opened = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .first { it.intent.component!!.className == DetailActivity::class.java.name }
        // Category 0 is the available-channels row, the same id the search's channel row passes.
        assertEquals(0L, opened.intent.getLongExtra("category", -1))

        // the page shows the category's channels; a tap hands the channel back to the main screen
        val detail = Robolectric.buildActivity(DetailActivity::class.java, opened.intent).setup().get()
        val channels = detail.findViewById<RecyclerView>(R.id.grid)
        // The second child is tapped, so the wait needs more than one item both in the adapter and
        // laid out.
        StandInApp.awaitTexts(detail) { (channels.adapter?.itemCount ?: 0) > 1 && channels.childCount > 1 }
        channels.getChildAt(1).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        val chosen = shadowOf(detail).resultIntent.getIntExtra("channel_id", -1)
        // Robolectric does not deliver the result by itself: it is handed to the main screen, and
        // the looper is idled so the view model sees it.
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(detail).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // The view model comes from the main activity's store, so this is the instance the screen
        // plays from.
        val playing = ViewModelProvider(main as ComponentActivity)[TvViewModel::class.java].getCurrentChannelLiveData().value
        assertEquals("the main screen plays the chosen channel", chosen, playing?.id)
    }

    companion object {
        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
