package ua.lormelor.lormelor

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The TV tab: the stand-in's channel categories as tabs, and the channels of the chosen one. */
@RunWith(RobolectricTestRunner::class)
class TvTabTest {

    @Test
    fun tvTabShowsCategoriesAndChannelsFromStandIn() {
        val activity = StandInApp.launch()
        StandInApp.awaitTexts(activity) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        activity.findViewById<BottomNavigationView>(R.id.navigator).selectedItemId = R.id.navigation_tv_online
        StandInApp.awaitTexts(activity) { texts -> "All channels" in texts }
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "All channels" }.select()
        // awaitTexts gives back the last texts even after its minute runs out, so the assertion
        // below is what fails, and it prints them.
        val texts = StandInApp.awaitTexts(activity) { texts -> texts.any { it == "Lormelor News" } }
        println("TV tab: $texts")
        assertTrue("a channel of the stand-in shows on the TV tab: $texts", texts.any { it == "Lormelor News" })
    }

    companion object {
        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
