package ua.lormelor.lormelor

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import search.SearchFragment
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.lormelor.common.viewmodels.TvViewModel
import ua.lormelor.lormelor.activities.DetailActivity

/** The toolbar's search finds the stand-in's films, recorded programmes and people and the app's channels for a query, and says when nothing matches. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchTest {

    @Test
    fun searchFindsFilmsAndChannels() {
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        main.findViewById<View>(R.id.catalog).performClick() // the toolbar's search icon
        // Here awaitTexts only waits for the search input to exist, and its result is dropped. The
        // input is looked up again once the wait is over.
        val input = StandInApp.run { awaitTexts(main) { main.findViewById<View>(R.id.search_input) != null }; main.findViewById<TextView>(R.id.search_input) }

        fun search(query: String, done: (List<String>) -> Boolean): List<String> {
            input.text = query
            // This submits the query the way the keyboard's search key does.
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            var texts = emptyList<String>()
            // The predicate keeps the results list's texts as it reads them, so the caller gets
            // that list rather than the whole screen's texts.
            StandInApp.awaitTexts(main) { texts = StandInApp.visibleTexts(results(main)); done(texts) }
            return texts
        }

        // "road" is in a film's title (the stand-in's search); a tap opens the film
        val films = search("road") { "The Long Road" in it }
        assertTrue(films.toString(), "The Long Road" in films)
        tap(main, "The Long Road")
        assertEquals(1001L, opened(main).getLongExtra("video_id", -1))
        // "kyiv" is in a channel's name (the app's channel list); the channels row opens the channel page for the query
        val channels = main.getString(R.string.tv_channels)
        // The predicate needs the channels row before returning, because the previous query's
        // results may still be on screen.
        val found = search("kyiv") { channels in it }
        assertTrue(found.toString(), channels in found && "The Long Road" !in found)
        tap(main, channels)
        assertEquals("kyiv", opened(main).getStringExtra("query"))
        // only channels match, so the tabs are "All" and the channels': that tab shows the one channel (Kyiv One, id 2), a tap plays it
        (StandInApp.findText(page(main).findViewById(R.id.tab_layout), channels)!!.parent as View).performClick() // the tab itself
        shadowOf(Looper.getMainLooper()).idle()
        val tiles = results(main) as RecyclerView
        // childCount counts the bound tiles, and only one channel matches the query.
        assertEquals(1, tiles.childCount)
        tiles.getChildAt(0).performClick()
        // Provider scoped to the activity: the tile click sets the current channel on this same
        // TvViewModel.
        assertEquals(2, ViewModelProvider(main as ComponentActivity)[TvViewModel::class.java].getCurrentChannelLiveData().value?.id)
        // "tennis" is in the title of a recorded programme; a tap opens its catch-up page
        val programmes = search("tennis") { "Tennis Highlights" in it }
        assertTrue(programmes.toString(), "Tennis Highlights" in programmes)
        tap(main, "Tennis Highlights")
        val catchup = opened(main)
        assertEquals("catchup", catchup.getStringExtra("type"))
        // Robolectric records started activities but does not launch them, so the catch-up page is
        // built from the recorded intent.
        val page = Robolectric.buildActivity(DetailActivity::class.java, catchup).setup().get()
        val shown = StandInApp.awaitTexts(page) { "The best points of the week." in it } // the stand-in's programme shown
        // Matching "null" in any text catches fields of the programme that were rendered without a
        // value.
        assertTrue(shown.toString(), StandInApp.findText(page.window.decorView, "Tennis Highlights") != null && shown.none { "null" in it })
        // "sirko" is in a director's name; a tap opens his page
        val people = search("sirko") { "Ivan Sirko" in it }
        assertTrue(people.toString(), "Ivan Sirko" in people)
        tap(main, "Ivan Sirko")
        assertEquals(1L, opened(main).getLongExtra("person_id", -1))
        // no match: the code's "nothing" view
        val nothing = search("zzz") { page(main).findViewById<View>(R.id.nothing).isShown }
        assertTrue(nothing.toString(), nothing.isEmpty() && page(main).findViewById<View>(R.id.nothing).isShown)
    }

    /**
     * single() fails if the search fragment is missing or present more than once.
     */
    private fun page(main: Activity): View =
        (main as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single().requireView()

    /** The list of search results. */
    private fun results(main: Activity): View = page(main).findViewById(R.id.list)

    /** Taps the search result that shows text. */
    private fun tap(main: Activity, text: String) {
        // A result's text usually sits inside its clickable row. If no ancestor has a listener,
        // the walk goes past the top view and throws.
        var view: View = StandInApp.findText(results(main), text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /** The DetailActivity the main screen opened last, passing over the startup popups. */
    private fun opened(main: Activity) = generateSequence { shadowOf(main).nextStartedActivity }
        .first { it.component?.className == DetailActivity::class.java.name }

    companion object {
        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
