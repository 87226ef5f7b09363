package ua.lormelor.lormelor

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.Fragment
import app.myvideo.HistoryFragment
import app.myvideo.SearchFragment
import ua.lormelor.lormelor.fragments.pages.PageMyVideoFragment
import java.time.Duration

/** The My Video tab: each tab title opens the page it names, filled from the stand-in; the history's menu deletes a title, its button clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MyVideoTest {

    @Test
    fun eachTabOpensThePageItNames() {
        StandInApp.logIn(EMAIL, PASSWORD)
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        main.findViewById<BottomNavigationView>(R.id.navigator).selectedItemId = R.id.navigation_my_video
        // The tabs are searched inside the hub's view, so the test waits until the hub has its
        // pager.
        StandInApp.awaitTexts(main) { hub(main)?.view?.findViewById<View>(R.id.pager) != null }
        // each title opens its page: the watch history, the VOD favourites ("recordings"), the favourite channels, the purchases
        assertTrue(open(main, R.string.my_video_history) { "Iron Coast" in it }.containsAll(listOf("Iron Coast", "Summer in Odesa")))
        // a title's "more" menu deletes it from the history, on the stand-in too
        var card: View = StandInApp.findText(page(main), "Summer in Odesa")!!
        // This climbs from the title's text to the card that holds the "more" button.
        while (card.findViewById<View>(R.id.more) == null) card = card.parent as View
        card.findViewById<View>(R.id.more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if the popup holds no list or more than one.
        val items = StandInApp.lists(shadowOf(main.application).latestPopupWindow.contentView).single() // the menu's one item, "delete"
        // Position 0 and id 0 pick the menu's only item.
        items.performItemClick(items.getChildAt(0), 0, 0)
        val deadline = System.currentTimeMillis() + 30_000
        while (StandInApp.askStandIn(EMAIL, PASSWORD, "vod/history").contains("\"id\":1004") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        assertFalse(StandInApp.askStandIn(EMAIL, PASSWORD, "vod/history").contains("\"id\":1004"))
        assertTrue(open(main, R.string.recordings) { "Little Fox" in it }.contains("Little Fox"))
        // The condition waits for exactly two items, because the channels show as logos and have
        // no text to wait on.
        open(main, R.string.favorite_channels) { page(main).findViewById<RecyclerView>(R.id.grid)?.adapter?.itemCount == 2 }
        assertEquals(2, page(main).findViewById<RecyclerView>(R.id.grid).adapter!!.itemCount) // Olena's two channels, by their logos
        assertTrue(open(main, R.string.purchased) { "Stars Above" in it }.contains("Stars Above"))
        // the search page's grid of the often searched titles, the recent channels
        open(main, R.string.search) { "Little Fox" in texts<SearchFragment>(main) }
        assertTrue(texts<SearchFragment>(main).containsAll(listOf("Little Fox", "Goal!")))
        open(main, R.string.watch_history) { grid<HistoryFragment>(main) > 0 }
        // The test waits for any item first, then asserts the full count.
        assertEquals(6, grid<HistoryFragment>(main)) // the stand-in's top channels, by their logos
    }

    @Test
    fun clearingTheWholeHistoryEmptiesIt() {
        // A separate account is used so that clearing its history leaves the first test's history
        // intact.
        StandInApp.logIn("history.user@example.com", "history-pass-5")
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        main.findViewById<BottomNavigationView>(R.id.navigator).selectedItemId = R.id.navigation_my_video
        StandInApp.awaitTexts(main) { hub(main)?.view?.findViewById<View>(R.id.pager) != null }
        open(main, R.string.my_video_history) { "Goal!" in it && main.getString(R.string.label_delete_button) in it }
        // the page's delete button asks first, then clears the history on the stand-in; the page shows it empty
        StandInApp.tap(page(main), main.getString(R.string.label_delete_button))
        // The latest dialog is the confirmation the delete button opened.
        StandInApp.tap(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.all_delete))
        val deadline = System.currentTimeMillis() + 30_000 // the page reloads a second after the stand-in's answer
        while (main.getString(R.string.history_empty_title) !in StandInApp.visibleTexts(page(main)) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        assertTrue(StandInApp.visibleTexts(page(main)).contains(main.getString(R.string.history_empty_title)))
        assertFalse(StandInApp.visibleTexts(page(main)).any { it == "Goal!" || it == "Little Fox" })
        // The non-greedy group stops at the first "]". An empty capture means the history list
        // holds nothing.
        assertEquals("", Regex("\"list\":\\[(.*?)]").find(StandInApp.askStandIn("history.user@example.com", "history-pass-5", "vod/history"))!!.groupValues[1])
    }

    /** Taps the tab titled title and waits until its page's texts satisfy done; returns them. */
    private fun open(main: Activity, title: Int, done: (List<String>) -> Boolean): List<String> {
        // The tab's text view has no listener of its own, so the test climbs to the ancestor that
        // has one.
        var tab: View = StandInApp.findText(hub(main)!!.requireView().findViewById(R.id.tab_layout), main.getString(title))!!
        while (!tab.hasOnClickListeners()) tab = tab.parent as View
        tab.performClick()
        // One second of looper time lets the pager settle on the chosen page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var texts = emptyList<String>()
        // page(main) changes as pages attach, so the texts are re-read on each pass.
        StandInApp.awaitTexts(main) { texts = StandInApp.visibleTexts(page(main)); done(texts) }
        return texts
    }

    private inline fun <reified T : Fragment> texts(main: Activity) = StandInApp.fragment<T>(main)?.view?.let { StandInApp.visibleTexts(it) }.orEmpty()

    private inline fun <reified T : Fragment> grid(main: Activity) = StandInApp.fragment<T>(main)?.view?.findViewById<RecyclerView>(R.id.grid)?.adapter?.itemCount ?: 0

    private fun hub(main: Activity): PageMyVideoFragment? = StandInApp.fragment(main)

    private fun page(main: Activity): View {
        val hub = hub(main)!!
        val current = hub.requireView().findViewById<ViewPager2>(R.id.pager).currentItem
        // ViewPager2's FragmentStateAdapter tags its pages "f" plus the item id. Until the current
        // page is attached, this falls back to the hub's own view.
        return hub.childFragmentManager.findFragmentByTag("f$current")?.view ?: hub.requireView()
    }

    companion object {
        const val EMAIL = "olena@example.com"
        const val PASSWORD = "olena-pass-1"
        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
