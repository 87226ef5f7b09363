/*
 * Drives DetailActivity from rows on the home screen. A collection row's page shows its films, and
 * the filter dialog narrows and sorts them; a collection-of-collections row opens a list whose
 * entries open their own pages. Texts are compared in screen order, so order is part of each
 * assertion.
 */
package ua.lormelor.lormelor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import ua.lormelor.lormelor.activities.DetailActivity
import java.time.Duration

/** A collection's page lists its films and narrows and sorts them by the filter dialog; a collection of collections lists them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CollectionPageTest {

    @Test
    fun filterAndSortNarrowTheCollection() {
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        // Tapping a row's header makes the main screen start the page; the intent passed to open
        // comes from StandInApp.opened.
        StandInApp.homeRow(main, "New this week").findViewById<View>(R.id.head).performClick()
        val page = open(StandInApp.opened(main))
        val grid = page.findViewById<RecyclerView>(R.id.grid)
        // Waits until all four titles are on screen, so the order check next sees the full
        // unfiltered grid.
        StandInApp.awaitTexts(page) { StandInApp.visibleTexts(grid).containsAll(ALL) }
        assertEquals(ALL, films(grid))

        // the stand-in's filter offers this collection's countries and sorts: Ukraine, oldest first
        StandInApp.awaitTexts(page) { page.findViewById<View>(R.id.open_filters).isShown }
        page.findViewById<View>(R.id.open_filters).performClick()
        // Lets the dialog finish opening before its texts are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        tap(dialog, page.getString(R.string.vod_filters_countries))
        tap(dialog, "Ukraine")
        tap(dialog, "Oldest")
        dialog.findViewById<View>(R.id.wf_apply).performClick()
        // Of the four films only two remain after the Ukraine filter, and Oldest puts The Long
        // Road before Little Fox.
        StandInApp.awaitTexts(page) { films(grid) == listOf("The Long Road", "Little Fox") }
        assertEquals(listOf("The Long Road", "Little Fox"), films(grid))
    }

    @Test
    fun collectionOfCollectionsListsAndOpensThem() {
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        StandInApp.homeRow(main, "All collections").findViewById<View>(R.id.head).performClick()
        val intent = StandInApp.opened(main)
        // The header's intent names the collection of collections by collections_id, while a
        // single collection uses collection_id.
        assertEquals(30, intent.getIntExtra("collections_id", -1))
        val list = open(intent)
        val titles = StandInApp.awaitTexts(list) { "Sport" in it }
        assertTrue(titles.toString(), listOf("New this week", "Ukrainian films", "For the evening", "For kids", "Sport").all { it in titles })
        tap(list.window.decorView, "For kids")
        assertEquals(24, StandInApp.opened(list).getIntExtra("collection_id", -1))
    }

    /**
     * Keeps only the known film titles, in screen order, dropping other texts such as headings.
     */
    private fun films(grid: RecyclerView) = StandInApp.visibleTexts(grid).filter { it in ALL }

    private fun open(intent: Intent): Activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()

    /** Taps text and lets the dialog draw its next list. */
    private fun tap(root: View, text: String) {
        StandInApp.tap(root, text)
        // Half a second of main-looper time lets the dialog redraw before the next tap looks for
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }


    companion object {
        val ALL = listOf("Goal!", "Stars Above", "Little Fox", "The Long Road")
        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
