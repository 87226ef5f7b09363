package ua.lormelor.lormelor

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.ui.DownloadsFragment
import com.google.android.exoplayer2.offline.DownloadService
import compose.items.VideoActionListener
import downloads.DownloadUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import ua.lormelor.lormelor.activities.DownloadsActivity
import ua.lormelor.lormelor.activities.VideoPlayerActivity
import ua.lormelor.lormelor.download.MyDownloadService
import ua.lormelor.lormelor.viewmodels.DownloadViewModel
import java.io.File

/** Downloads: a film downloaded from its details page through the download service, listed on the downloads screen, played offline (an adult one after the parental PIN), deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DownloadsTest {

    @Before
    fun freshDevice() {
        // the download manager and its cache belong to one app process; each test starts a new one
        listOf("databaseProvider", "downloadCache", "downloadManager", "downloadTracker").forEach {
            DownloadUtil::class.java.getDeclaredField(it).apply { isAccessible = true }.set(DownloadUtil, null)
        }
        (DownloadService::class.java.getDeclaredField("downloadManagerHelpers").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // a device with 16 GB of storage, 10 GB of it free
        val app = ApplicationProvider.getApplicationContext<Application>()
        ShadowStatFs.registerStats(File(app.getExternalFilesDir(null) ?: app.filesDir, "downloads"), 4_194_304, 2_621_440, 2_621_440)
    }

    @Test
    fun filmDownloadsPlaysOfflineAndIsDeleted() {
        StandInApp.logIn(EMAIL, PASSWORD)
        val main = StandInApp.launch(wifi = true)
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        val film = StandInApp.openDetails(main, "road", "The Long Road")
        film.findViewById<View>(R.id.download).performClick()
        // the first download asks for the quality, and warns of what holds for any title
        val dialog = StandInApp.awaitTexts(film) { "High" in it }
        assertTrue(dialog.toString(), "A downloaded video plays only while it is still available to you." in dialog)
        StandInApp.tapCompose(film, "High")
        StandInApp.tapCompose(film, film.getString(R.string.dialog_download_start))
        // the app hands the download to its download service, which the system starts
        val app = ApplicationProvider.getApplicationContext<Application>()
        var start: Intent? = null
        StandInApp.awaitTexts(film) { start = shadowOf(app).nextStartedService; start?.component?.className == MyDownloadService::class.java.name }
        val service = Robolectric.buildService(MyDownloadService::class.java, start).create().startCommand(0, 1)
        assertTrue(StandInApp.awaitTexts(film) { "Downloaded" in it }.contains("Downloaded"))
        assertTrue(StandInApp.askStandIn(EMAIL, PASSWORD, "vod/download?offset=0&limit=10").contains("\"id\":1001"))

        // the toolbar's downloads icon lists it; its poster plays the download offline to its end
        main.findViewById<View>(R.id.download).performClick() // the toolbar icon (actionDownloads)
        val downloads = Robolectric.buildActivity(DownloadsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        StandInApp.awaitTexts(downloads) { "The Long Road" in it }
        StandInApp.tapCompose(downloads, "The Long Road")
        val request = generateSequence { shadowOf(downloads).nextStartedActivity }.first { it.component?.className == VideoPlayerActivity::class.java.name }
        assertTrue(request.getBooleanExtra("is_offline", false))
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, request).setup().get()
        StandInApp.play { player.isFinishing }
        assertTrue(player.getPlayer()!!.currentMediaItem!!.localConfiguration!!.uri.toString().contains("id=1001&bitrate=2400"))
        assertTrue(player.isFinishing)

        // the details page's menu deletes the download: on the device and from the stand-in's list
        film.findViewById<View>(R.id.download).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = StandInApp.lists(shadowOf(app).latestPopupWindow.contentView).single()
        menu.performItemClick(menu.getChildAt(1), 1, 1) // Downloads, Delete
        StandInApp.tap(ShadowDialog.getLatestDialog().window!!.decorView, film.getString(R.string.dialog_yes))
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        StandInApp.awaitTexts(film) { "Downloaded" !in it }
        StandInApp.play { !StandInApp.askStandIn(EMAIL, PASSWORD, "vod/download?offset=0&limit=10").contains("\"id\":1001") }
        assertFalse(StandInApp.askStandIn(EMAIL, PASSWORD, "vod/download?offset=0&limit=10").contains("\"id\":1001"))
        assertTrue(StandInApp.visibleTexts(film.window.decorView).contains(film.getString(R.string.download)))
    }

    @Test
    fun seasonDownloadsAndItsEpisodesPlayOffline() {
        StandInApp.logIn(EMAIL, PASSWORD)
        val main = StandInApp.launch(wifi = true)
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        val series = StandInApp.openDetails(main, "coast", "Iron Coast")
        StandInApp.awaitTexts(series) { "The Storm" in it }
        series.findViewById<View>(R.id.download).performClick() // the shown season's episodes
        StandInApp.awaitTexts(series) { "High" in it }
        StandInApp.tapCompose(series, series.getString(R.string.dialog_download_start))
        // the service fetches the episodes one after another
        val app = ApplicationProvider.getApplicationContext<Application>()
        var service: ServiceController<MyDownloadService>? = null
        StandInApp.awaitTexts(series) { texts ->
            generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.className == MyDownloadService::class.java.name }
                .forEach { service = service?.withIntent(it)?.startCommand(0, 2) ?: Robolectric.buildService(MyDownloadService::class.java, it).create().startCommand(0, 1) }
            texts.any { it.startsWith("Downloaded") }
        }
        assertTrue(StandInApp.visibleTexts(series.window.decorView).contains("Downloaded\nSeason 1"))

        // the downloads screen opens the series' own list; an episode there plays offline
        main.findViewById<View>(R.id.download).performClick()
        val downloads = Robolectric.buildActivity(DownloadsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        StandInApp.awaitTexts(downloads) { "Iron Coast" in it }
        StandInApp.tapCompose(downloads, "Iron Coast")
        val episodes = Robolectric.buildActivity(DownloadsActivity::class.java, shadowOf(downloads).nextStartedActivity).setup().get()
        assertTrue(StandInApp.awaitTexts(episodes) { "The Net" in it }.containsAll(listOf("The Storm", "The Net")))
        StandInApp.tap(episodes.window.decorView, "The Net")
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(episodes).nextStartedActivity).setup().get()
        StandInApp.play { player.getPlayer()?.currentMediaItem != null }
        assertTrue(player.getPlayer()!!.currentMediaItem!!.localConfiguration!!.uri.toString().contains("id=600102"))
        player.getPlayer()!!.release() // its events would reach the next test's app
    }

    @Test
    fun adultDownloadPlaysOfflineOnlyWithTheParentalPin() {
        StandInApp.logIn("adult.downloads@example.com", "adult-pass-5")
        val main = StandInApp.launch(wifi = true)
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        // the viewer has confirmed being 18 (the app asks once, then keeps the answer)
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("ua.lormelor.lormelor.settings.has_eighteen", false).commit()
        val film = StandInApp.openDetails(main, "midnight", "After Midnight") // 18+
        val service = download(film)
        // a parental PIN is set (the profile's parental control keeps it here)
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("ua.lormelor.lormelor.parent.pin_code", "1357").commit()
        main.findViewById<View>(R.id.download).performClick()
        val downloads = Robolectric.buildActivity(DownloadsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        StandInApp.awaitTexts(downloads) { "After Midnight" in it }
        val before = ShadowDialog.getLatestDialog()
        StandInApp.tapCompose(downloads, "After Midnight")
        // the poster asks for the PIN: a wrong one is refused and nothing plays, the right one plays the download offline
        StandInApp.awaitTexts(downloads) { ShadowDialog.getLatestDialog()?.let { it !== before && it.isShowing } == true }
        val pin = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(StandInApp.visibleTexts(pin).contains("Enter the parental PIN"))
        val input = generateSequence(listOf(pin)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<EditText>().single()
        input.setText("0000")
        StandInApp.tap(pin, "Continue")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(StandInApp.visibleTexts(pin).contains("Wrong PIN"))
        assertTrue(generateSequence { shadowOf(downloads).nextStartedActivity }.none { it.component?.className == VideoPlayerActivity::class.java.name })
        input.setText("1357")
        StandInApp.tap(pin, "Continue")
        val request = shadowOf(downloads).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, request.component?.className)
        assertEquals(1008L, request.getLongExtra("video_id", 0))
        assertTrue(request.getBooleanExtra("is_offline", false))

        // its menu's Delete (the list's onInfo: the menu's popup keeps Robolectric's clock from idling) asks to
        // confirm; confirmed, the download service removes it from the device and from the list
        val list = StandInApp.fragment<DownloadsFragment>(downloads)!!
        val listener = DownloadsFragment::class.java.getDeclaredField("itemListener").apply { isAccessible = true }.get(list) as VideoActionListener
        listener.onInfo(ViewModelProvider(list)[DownloadViewModel::class.java].downloads.single().video)
        shadowOf(Looper.getMainLooper()).idle()
        StandInApp.tap(ShadowDialog.getLatestDialog().window!!.decorView, downloads.getString(R.string.delete))
        val app = ApplicationProvider.getApplicationContext<Application>()
        var remove: Intent? = null
        StandInApp.awaitTexts(downloads) { remove = shadowOf(app).nextStartedService; remove?.action == DownloadService.ACTION_REMOVE_DOWNLOAD }
        service.withIntent(remove).startCommand(0, 2)
        assertFalse(StandInApp.awaitTexts(downloads) { "After Midnight" !in it }.contains("After Midnight"))
    }

    @Test
    fun downloadOfAPlanThatRanOutIsNotPaid() {
        // a paid VOD plan and a film for subscribers; the plan runs out (the test's own call, for the time it can't wait), and the downloads screen checks the stand-in's list
        val downloads = tapMarkedDownload("plan.ends@example.com", "plan-pass-5", "harbour lights", "Harbour Lights", "test/vod/expire", "Block")
        assertTrue(dialogTexts().containsAll(listOf(downloads.getString(R.string.dialog_download_not_paid_header), downloads.getString(R.string.dialog_download_not_paid_text))))
        assertTrue(generateSequence { shadowOf(downloads).nextStartedActivity }.none { it.component?.className == VideoPlayerActivity::class.java.name })
    }

    @Test
    fun downloadOfATitleThatLeftTheCatalogueIsUnavailable() {
        // the title leaves the catalogue (the test's own call); the downloads screen's check marks it in its badges
        val downloads = tapMarkedDownload("catalogue.left@example.com", "left-pass-5", "road", "The Long Road", "test/vod/withdraw?id=1001", "Unavailable")
        assertTrue(dialogTexts().containsAll(listOf(downloads.getString(R.string.dialog_download_unavailable_header), downloads.getString(R.string.dialog_download_unavailable_text))))
        // Retry hands the download's file to an app that plays videos, not to the app's player
        StandInApp.tap(ShadowDialog.getLatestDialog().window!!.decorView, downloads.getString(R.string.action_retry))
        val started = generateSequence { shadowOf(downloads).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == Intent.ACTION_VIEW && it.type == "video/*" })
        assertTrue(started.none { it.component?.className == VideoPlayerActivity::class.java.name })
    }

    @Test
    fun downloadStopsWithoutPlanWiFiOrSpace() {
        StandInApp.logIn("taras@example.com", "taras-pass-2") // no paid VOD subscription
        val main = StandInApp.launch() // on mobile data; downloads are for Wi-Fi only at first
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        // a film for subscribers: the download is refused with the plans' offer
        val paid = StandInApp.openDetails(main, "harbour lights", "Harbour Lights")
        paid.findViewById<View>(R.id.download).performClick()
        assertTrue(dialogTexts().contains(paid.getString(R.string.download_unavailable_title)))
        // a free film: the quality is asked, then the download stops off Wi-Fi
        val film = StandInApp.openDetails(main, "road", "The Long Road")
        film.findViewById<View>(R.id.download).performClick()
        StandInApp.awaitTexts(film) { "High" in it }
        StandInApp.tapCompose(film, film.getString(R.string.dialog_download_start))
        StandInApp.awaitTexts(film) { film.getString(R.string.download_wifi_only) in dialogTexts() }
        assertTrue(dialogTexts().contains(film.getString(R.string.download_wifi_only)))
        // with the storage full, the storage dialog shows instead
        ShadowStatFs.reset()
        film.findViewById<View>(R.id.download).performClick()
        assertTrue(StandInApp.awaitTexts(film) { film.getString(R.string.storage_full) in it }.contains(film.getString(R.string.storage_full)))
        // nothing was handed to the download service
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.none { it.component?.className == MyDownloadService::class.java.name })
    }

    /** Downloads the details page's film at the quality offered first, through the download service the app starts; returns the service. */
    private fun download(film: Activity): ServiceController<MyDownloadService> {
        film.findViewById<View>(R.id.download).performClick()
        StandInApp.awaitTexts(film) { "High" in it }
        StandInApp.tapCompose(film, film.getString(R.string.dialog_download_start))
        val app = ApplicationProvider.getApplicationContext<Application>()
        var start: Intent? = null
        StandInApp.awaitTexts(film) { start = shadowOf(app).nextStartedService; start?.component?.className == MyDownloadService::class.java.name }
        val service = Robolectric.buildService(MyDownloadService::class.java, start).create().startCommand(0, 1)
        StandInApp.awaitTexts(film) { "Downloaded" in it }
        return service
    }

    /**
     * Downloads the film found by query as the user on Wi-Fi, makes the stand-in's test call, and taps the film on the
     * downloads screen once its poster carries the described mark; returns the downloads screen.
     */
    private fun tapMarkedDownload(email: String, password: String, query: String, title: String, call: String, mark: String): Activity {
        StandInApp.logIn(email, password)
        val main = StandInApp.launch(wifi = true)
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        download(StandInApp.openDetails(main, query, title))
        StandInApp.askStandIn(email, password, call, "POST")
        main.findViewById<View>(R.id.download).performClick()
        val downloads = Robolectric.buildActivity(DownloadsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        StandInApp.awaitTexts(downloads) { StandInApp.composeNodes(downloads).any { mark in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        StandInApp.tapCompose(downloads, title)
        shadowOf(Looper.getMainLooper()).idle()
        return downloads
    }

    private fun dialogTexts() = StandInApp.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    companion object {
        const val EMAIL = "olena@example.com"
        const val PASSWORD = "olena-pass-1"
        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
