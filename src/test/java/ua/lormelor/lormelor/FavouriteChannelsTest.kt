package ua.lormelor.lormelor

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.touch.ItemTouchAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Favourite channels on the TV tab: the star adds and removes, a drag reorders; the API keeps them for the next start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, tall enough for several channel rows below the player
class FavouriteChannelsTest {

    @Test
    fun addReorderAndRemoveFavouriteChannels() {
        // The favourites belong to this account, so the sign-in must come before the launch.
        StandInApp.logIn(EMAIL, PASSWORD)
        val main = openTvTab("All channels")

        // Olena's favourites are Sport Arena (3) and Lormelor News (1); the star adds Kyiv One (2) in front
        rowOf(main, "Kyiv One").findViewById<View>(R.id.favorite).performClick()
        StandInApp.awaitFavourites(EMAIL, PASSWORD, listOf(2, 3, 1))

        // on the favourites tab the rows have drag handles; dragging the first one step down saves the order
        selectTab(main, "Favourite channels")
        StandInApp.awaitTexts(main) { favouriteRows(main).size == 3 }
        // The parent is the list itself, because favouriteRows always climbs to a direct child of
        // a RecyclerView.
        val list = favouriteRows(main).first().parent as RecyclerView
        (list.adapter as ItemTouchAdapter).onItemMove(0, 1)
        StandInApp.awaitFavourites(EMAIL, PASSWORD, listOf(3, 2, 1))

        rowOf(main, "Kyiv One").findViewById<View>(R.id.favorite).performClick()
        StandInApp.awaitFavourites(EMAIL, PASSWORD, listOf(3, 1))

        // a new start reads them back from the API
        val again = openTvTab("Favourite channels")
        // The second launch is a new activity, so the two remaining rows can only have come from
        // the API.
        StandInApp.awaitTexts(again) { favouriteRows(again).size == 2 }
        val names = favouriteRows(again).map { it.findViewById<TextView>(R.id.name).text.toString() }
        assertEquals(listOf("Sport Arena", "Lormelor News"), names)
    }

    private fun openTvTab(tab: String): Activity {
        val main = StandInApp.launch()
        // A programme title on home means start-up loading is done; switching tabs before that
        // would race with it.
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        main.findViewById<BottomNavigationView>(R.id.navigator).selectedItemId = R.id.navigation_tv_online
        StandInApp.awaitTexts(main) { tab in it }
        selectTab(main, tab)
        return main
    }

    private fun selectTab(main: Activity, text: String) {
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == text }.select()
        // This runs the posted main-thread work, so the selected page is attached before the
        // caller looks for rows.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The list row that shows the channel's name. */
    private fun rowOf(main: Activity, name: String): View {
        StandInApp.awaitTexts(main) { name in it }
        var row: View = StandInApp.findText(main.window.decorView, name)!!
        // The climb stops at the list's direct child, which is the row that holds R.id.favorite.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /** Rows whose drag handle shows: those of the favourites category, in list order. */
    private fun favouriteRows(main: Activity): List<View> {
        val rows = mutableListOf<View>()
        fun walk(view: View) {
            // Only shown handles count, so rows of other categories that stay in the view tree but
            // are hidden are skipped.
            if (view.id == R.id.sort && view.isShown) {
                var row = view
                while (row.parent !is RecyclerView) row = row.parent as View
                rows += row
            } else if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(main.window.decorView)
        // The tree walk need not follow list order; the adapter position gives the order the list
        // shows.
        return rows.sortedBy { (it.parent as RecyclerView).getChildAdapterPosition(it) }
    }

    companion object {
        const val EMAIL = "olena@example.com"
        const val PASSWORD = "olena-pass-1"

        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
