package ua.lormelor.lormelor

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import app.network.DeviceInfo
import app.result.ViewState
import ua.lormelor.lormelor.activities.AuthActivity
import ua.lormelor.lormelor.activities.DetailActivity
import ua.lormelor.lormelor.activities.DownloadsActivity
import ua.lormelor.lormelor.activities.MainActivity
import ua.lormelor.lormelor.activities.PopupsActivity
import ua.lormelor.lormelor.activities.SubscriptionsActivity
import ua.lormelor.lormelor.activities.UserProfileActivity
import ua.lormelor.lormelor.activities.WebViewActivity
import ua.lormelor.lormelor.fragments.pages.PageProfileFragment
import java.net.URL
import java.time.Duration

/** Startup popups and their links, the terms and privacy pages, the offline banner and the update check (Iryna, who has popups of her own). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PopupsAndPagesTest {

    private val host get() = System.getProperty("lormelor.host")

    @Test
    fun startupPopupsAreReportedAndTheirLinksOpenVideoPlansAndWebPage() {
        StandInApp.logIn(EMAIL, PASSWORD)
        // each start shows the popups not yet shown; the first page's button hands its link back to the main screen
        val opened = listOf("Watch the fox", "See the plans", "Read the terms").map { button ->
            val main = StandInApp.tapStartupPopup(button)
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className != PopupsActivity::class.java.name }
                .also { StandInApp.launched!!.pause().stop().destroy() } // backed out of before the next opening
        }
        assertEquals(DetailActivity::class.java.name, opened[0].component!!.className)
        assertEquals(1003L, opened[0].getLongExtra("video_id", -1))
        assertEquals(SubscriptionsActivity::class.java.name, opened[1].component!!.className)
        assertEquals(Intent.ACTION_VIEW, opened[2].action)
        assertEquals(host + "eula/html", opened[2].dataString)
        // all three were reported as shown: the stand-in no longer sends them, only the onboarding chain is left
        val chains = StandInApp.askStandIn(EMAIL, PASSWORD, "popups/chains")
        assertFalse(chains, "\"news\"" in chains)
        assertTrue(chains, "\"onboarding\"" in chains)
    }

    @Test
    fun profileMenuOpensTermsAndPrivacyFromTheStandInAndTheStore() {
        val main = start()
        main.findViewById<BottomNavigationView>(R.id.navigator).selectedItemId = R.id.navigation_profile
        // the legal pages and the store are the last items of the menu
        StandInApp.awaitTexts(main) { "Settings" in it }
        val menu = StandInApp.fragment<PageProfileFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.list)
        menu.scrollToPosition(menu.adapter!!.itemCount - 1)
        for ((item, expected) in listOf("Terms of use" to host + "eula/html", "Privacy policy" to host + "privacy/html",
                "About the app" to "market://details?id=" + main.packageName)) {
            StandInApp.awaitTexts(main) { item in it }
            StandInApp.tap(main.window.decorView, item)
            assertEquals(expected, browsed(main).dataString)
        }
        // the stand-in serves the pages the browser opens
        assertTrue(URL(host + "eula/html").readText().contains("<h1>Terms of use</h1>"))
        assertTrue(URL(host + "privacy/html").readText().contains("<h1>Privacy policy</h1>"))

        // the terms in the app's own web view (App.openWebView, the sign-in screen's link) come from the same host
        App.openWebView(main)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(host + "eula/html", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("Terms of use", page.title)
    }

    @Test
    fun offlineBannerRetriesAndLoadsTheSessionOnceTheConnectionIsBack() {
        StandInApp.logIn(EMAIL, PASSWORD)
        val standIn = host
        val main = try {
            // no network, and the probe's host does not answer
            network(false)
            System.setProperty("lormelor.host", "http://127.0.0.1:9/")
            launchOffline().also { StandInApp.awaitTexts(it) { "Retry" in it } }
        } finally {
            System.setProperty("lormelor.host", standIn)
        }
        val texts = StandInApp.awaitTexts(main) { "Retry" in it }
        assertTrue(texts.toString(), "No internet connection" in texts && "Downloads" in texts)
        // go to downloads
        StandInApp.tap(main.window.decorView, "Downloads")
        assertEquals(DownloadsActivity::class.java.name, generateSequence { shadowOf(main).nextStartedActivity }.first().component!!.className)
        // the connection is back: retry loads the session and the banner goes
        network(true)
        StandInApp.tap(main.window.decorView, "Retry")
        StandInApp.awaitTexts(main) { (main as MainActivity).userSession.eventFlow.value is ViewState.Success }
        assertTrue((main as MainActivity).userSession.eventFlow.value is ViewState.Success)
        Thread.sleep(2000) // the banner stays up two seconds at least, on the wall clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val after = StandInApp.awaitTexts(main) { "Retry" !in it }
        assertTrue(after.toString(), "Retry" !in after && "No internet connection" !in after && "Available channels" in after)
    }

    @Test
    fun supportUpdateCheckSaysNoUpdateIsAvailable() {
        val main = start()
        main.findViewById<BottomNavigationView>(R.id.navigator).selectedItemId = R.id.navigation_profile
        StandInApp.awaitTexts(main) { texts -> // scrolled down to the last items
            StandInApp.fragment<PageProfileFragment>(main)?.view?.findViewById<RecyclerView>(R.id.list)?.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            "Support" in texts
        }
        StandInApp.tap(main.window.decorView, "Support")
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == UserProfileActivity::class.java.name }
        val uid = DeviceInfo.getDeviceUid()
        DeviceInfo.setDeviceUid(uid ?: "test-device") // the support page shows the device's id, which nothing sets yet
        val support = try { Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get() } finally { DeviceInfo.setDeviceUid(uid) }
        StandInApp.awaitTexts(support) { support.findViewById<View>(R.id.update_button) != null }
        support.findViewById<View>(R.id.update_button).performClick()
        StandInApp.awaitTexts(support) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No updates available", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun popupButtonsWithoutLinkOrWithSignInAndTheCloseButtonAndAWebViewWithoutPage() {
        // a guest gets the onboarding chain
        val main = StandInApp.launch()
        val started = StandInApp.popupsOpened(main as MainActivity)
        // rebuilt as after a rotation, the pages show their buttons again and act on them
        val popups = Robolectric.buildActivity(PopupsActivity::class.java, started).setup().recreate().get()
        // a button without a link pages on; the sign-in link opens sign-in over the popups, which stay
        StandInApp.awaitTexts(popups) { "Next" in it }
        StandInApp.tap(popups.window.decorView, "Next")
        StandInApp.awaitTexts(popups) { "Sign in" in it }
        StandInApp.tap(popups.window.decorView, "Sign in")
        assertEquals(AuthActivity::class.java.name, shadowOf(popups).nextStartedActivity.component!!.className)
        assertFalse(popups.isFinishing)
        // the close button closes them with no link: the main screen opens nothing
        popups.findViewById<View>(R.id.imageView).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(popups).resultCode)
        shadowOf(main).receiveResult(started, shadowOf(popups).resultCode, shadowOf(popups).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.all { it.component?.className == PopupsActivity::class.java.name })

        // the web view closes at once without a page to show
        val empty = Robolectric.buildActivity(WebViewActivity::class.java, Intent()).setup().get()
        assertTrue(empty.isFinishing)
    }

    private fun start(): Activity {
        StandInApp.logIn(EMAIL, PASSWORD)
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        return main
    }

    /** The next page the activity opened outside the app (browser, store). */
    private fun browsed(from: Activity): Intent = generateSequence { shadowOf(from).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }

    /** The device's network: online with internet, or none. */
    private fun network(online: Boolean) {
        val connectivity = ApplicationProvider.getApplicationContext<App>().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** The app started through its launcher intent as StandInApp.launch starts it, leaving the network as it is. */
    private fun launchOffline(): Activity {
        val context = ApplicationProvider.getApplicationContext<App>()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launcher.setClassName(context, info.name)).setup().get()
    }

    companion object {
        const val EMAIL = "iryna@example.com"
        const val PASSWORD = "iryna-pass-4"

        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
