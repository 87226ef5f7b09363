package ua.lormelor.lormelor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import ua.lormelor.common.viewmodels.TvViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.lormelor.lormelor.fragments.pages.PageCinemaFragment
import java.time.Duration

/** The cinema tab shows the stand-in's VOD modules as tabs, each a page of rows; the drawer's catalogue opens a module. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CinemaTest {

    @Test
    fun cinemaTabShowsModulesAndOpensWhatTheyName() {
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        main.findViewById<BottomNavigationView>(R.id.navigator).selectedItemId = R.id.navigation_cinema
        StandInApp.awaitTexts(main) { cinema(main)?.view?.findViewById<View>(R.id.tabs) != null }
        val tabs = StandInApp.awaitTexts(main) { "Sport" in StandInApp.visibleTexts(cinema(main)!!.requireView().findViewById(R.id.tabs)) }
        assertTrue(tabs.toString(), listOf("Cinema", "Kids", "Sport").all { it in tabs })
        // the module's banner heads its page; rows of its collections follow
        StandInApp.awaitTexts(main) { "Iron Coast: the whole series" in StandInApp.visibleTexts(page(main)) }
        firstCard(main, row(main, "Ukrainian films")).performClick()
        assertEquals(1001L, StandInApp.opened(main).getLongExtra("video_id", -1))
        StandInApp.tap(row(main, "Films"), "Films") // the module's category chip
        assertEquals(1, StandInApp.opened(main).getIntExtra("collection_id", -1))
        // the next module's tab shows its own page
        StandInApp.tap(cinema(main)!!.requireView().findViewById(R.id.tabs), "Kids")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        StandInApp.awaitTexts(main) { StandInApp.findText(page(main), "For kids") != null }
        assertTrue(StandInApp.visibleTexts(page(main)).toString(), StandInApp.findText(page(main), "For kids") != null)
        // rebuilt as after a rotation, the module page loads again
        val again = StandInApp.launched!!.recreate().get()
        val texts = StandInApp.awaitTexts(again) { "For kids" in it }
        assertTrue(texts.toString(), "For kids" in texts)
    }

    @Test
    fun catalogueDrawerOpensAModule() {
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        main.findViewById<View>(R.id.profile).performClick() // the toolbar's drawer icon
        // the drawer slides in as frames are drawn
        val frame = Canvas(Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888))
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); main.window.decorView.draw(frame) }
        val drawer = main.findViewById<View>(R.id.drawer_fragment_placeholder)
        val items = StandInApp.awaitTexts(main) { "Sport" in StandInApp.visibleTexts(drawer) }
        assertTrue(items.toString(), listOf(main.getString(R.string.nav_tv_online), "Cinema", "Kids", "Sport").all { it in StandInApp.visibleTexts(drawer) })
        StandInApp.tap(drawer, "Sport")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        StandInApp.awaitTexts(main) { cinema(main)?.view?.findViewById<ViewPager2>(R.id.pager)?.currentItem == 2 }
        assertEquals(2, cinema(main)!!.requireView().findViewById<ViewPager2>(R.id.pager).currentItem)
        StandInApp.awaitTexts(main) { StandInApp.findText(page(main), "Goal!") != null }
        assertTrue(StandInApp.visibleTexts(page(main)).toString(), StandInApp.findText(page(main), "Goal!") != null)
        // the sport module's page has a row of the TV's sport channels; a card plays its channel
        firstCard(main, row(main, main.getString(R.string.sport_channels_on_tv))).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, ViewModelProvider(main as ComponentActivity)[TvViewModel::class.java].getCurrentChannelLiveData().value?.id)
    }

    private fun cinema(main: Activity): PageCinemaFragment? = StandInApp.fragment(main)

    /** The list of the module page the cinema tab shows. */
    private fun page(main: Activity): RecyclerView {
        val fragment = cinema(main)!!
        val current = fragment.requireView().findViewById<ViewPager2>(R.id.pager).currentItem
        return fragment.childFragmentManager.findFragmentByTag("f$current")!!.requireView().findViewById(R.id.list)
    }

    /** The first card of a row, once the row's own list has loaded it (its title shows before). */
    private fun firstCard(main: Activity, row: View): View {
        val cards = row.findViewById<RecyclerView>(R.id.recyclerView)
        StandInApp.awaitTexts(main) { cards.childCount > 0 }
        return cards.getChildAt(0)
    }

    /** Scrolls the current module page to the row showing text and returns that row. */
    private fun row(main: Activity, text: String): View {
        val list = page(main)
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            var row: View = StandInApp.findText(list, text) ?: continue
            while (row.parent != list) row = row.parent as View
            return row
        }
        throw AssertionError("the page has no row showing $text: ${StandInApp.visibleTexts(list)}")
    }



    companion object {
        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
