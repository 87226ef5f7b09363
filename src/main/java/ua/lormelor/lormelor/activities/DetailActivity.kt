/*
 * Hosts one detail fragment, chosen from the intent extras, with the app theme and an edge-to-edge
 * window. attachBaseContext wraps the context in the language chosen by LanguageManager before
 * onCreate inflates the shared container layout. onCreate tests the extras in a fixed priority
 * order and finishes at once when none matches. onPause applies a custom exit transition when the
 * activity is finishing.
 */
package ua.lormelor.lormelor.activities

import android.content.Context
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import logging.Logger
import app.player.ActivityLauncher
import app.player.ThemeDrawables
import app.state.LanguageManager
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.fragments.ChannelsCategoryFragment
import ua.lormelor.lormelor.fragments.pages.PageProfileFragment
import ua.lormelor.lormelor.fragments.vod.CollectionFragment
import ua.lormelor.lormelor.fragments.vod.CollectionFragment2
import ua.lormelor.lormelor.fragments.vod.PersonFragment
import ua.lormelor.lormelor.fragments.vod.VideoDetailFragment

class DetailActivity : DetailBaseActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageManager.createLocalizedContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeDrawables.applyTheme(this)
        setContentView(R.layout.activity_common)

        Logger.log("onCreate")

        // Missing extras read as -1, or false for is_profile, and none of the checks below accepts
        // those values.
        val videoId = intent?.getLongExtra("video_id", -1) ?: -1
        val personId = intent?.getLongExtra("person_id", -1) ?: -1
        val collectionId = intent?.getIntExtra("collection_id", -1) ?: -1
        val collectionsId = intent?.getIntExtra("collections_id", -1) ?: -1
        val category = intent?.getLongExtra("category", -1) ?: -1
        val playlistCollection = intent?.getIntExtra("playlist_collection", -1) ?: -1
        val topCategory = intent?.getIntExtra("top_category", -1) ?: -1
        val allCollections = intent?.getBooleanExtra("is_profile", false) ?: false

        // The first matching branch wins when several extras are set. For example, video_id=5 with
        // collection_id=2 shows VideoDetailFragment. Video and person ids must be above 0, while 0
        // is accepted for category, playlist, top category, collection and collections.
        val fragment: Fragment? = when {
            videoId > 0 -> VideoDetailFragment()
            personId > 0 -> PersonFragment()
            category >= 0 -> ChannelsCategoryFragment()
            playlistCollection >= 0 -> ChannelsCategoryFragment()
            topCategory >= 0 -> ChannelsCategoryFragment()
            collectionId >= 0 -> CollectionFragment()
            collectionsId >= 0 -> CollectionFragment2()
            allCollections -> PageProfileFragment()
            else -> null
        }

        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        } else {
            // With nothing to show, the activity closes. The return skips the window setup below.
            finish()
            return
        }

        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun onPause() {
        super.onPause()
        // The transition is applied only when finishing, not when another activity just covers
        // this one.
        if (isFinishing) {
            ActivityLauncher.overrideTransition(this)
        }
    }

}
