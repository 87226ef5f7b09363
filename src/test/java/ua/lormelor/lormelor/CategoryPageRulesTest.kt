/*
 * Opens DetailActivity directly with chosen extras once the main screen has loaded, then checks
 * how the page reads them. A category with a query filters its channels, and an unknown playlist
 * collection ends the page with a toast.
 */
package ua.lormelor.lormelor

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ua.lormelor.lormelor.activities.DetailActivity

/** The category page's rules once the session has loaded the channels. */
@RunWith(RobolectricTestRunner::class)
class CategoryPageRulesTest {

    @Test
    fun channelSearchIgnoresCaseAndMatchesTheSearchHelp() {
        // as the search's channel row opens it: category 0 with the query; "FOOTBALL" is in no
        // channel's name, only in Sport Arena's search help ("sport football")
        val page = openPage(Intent().putExtra("category", 0L).putExtra("query", "FOOTBALL"))
        val channels = page.findViewById<RecyclerView>(R.id.grid)
        // awaitTexts serves here only as a wait until the grid has its adapter; the texts it
        // returns go unused.
        StandInApp.awaitTexts(page) { channels.adapter != null }
        assertEquals(1, channels.adapter!!.itemCount)
        channels.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The clicked channel comes back to the caller through the activity's result intent, under
        // channel_id.
        val chosen = org.robolectric.Shadows.shadowOf(page).resultIntent.getIntExtra("channel_id", -1)
        assertEquals(3, chosen)
    }

    @Test
    fun unknownPlaylistClosesThePage() {
        // 777 matches no collection, so the page finishes during setup.
        val page = openPage(Intent().putExtra("playlist_collection", 777))
        assertTrue(page.isFinishing)
        assertEquals("Collection is NULL", ShadowToast.getTextOfLatestToast())
    }

    private fun openPage(extras: Intent): DetailActivity {
        // The main screen must reach its loaded state first, so the session's channels exist
        // before the page reads them.
        StandInApp.awaitTexts(StandInApp.launch()) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        val intent = Intent(ApplicationProvider.getApplicationContext(), DetailActivity::class.java).putExtras(extras)
        return Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
    }

    companion object {
        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
