package ua.lormelor.lormelor

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.result.ViewState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ua.lormelor.lormelor.activities.DetailActivity
import ua.lormelor.lormelor.activities.PromotionsActivity
import java.io.File
import java.time.Duration

/** Promotions, bonuses, offers, bonus plans and referrals (Sofia, bonus.user@example.com: 140 bonuses, a saved card, one invited friend). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PromotionsTest {

    @Test
    fun promotionsBonusPlansAndOffersShown() {
        val promo = promotions(start())
        await(promo) { "Evening films" in it && "Bonuses for friends" in it }
        StandInApp.tapCompose(promo, "Evening films") // a promotion: its collection
        await(promo) { "Films for winter evenings" in it && "Open the collection" in it }
        StandInApp.tapCompose(promo, "Open the collection")
        // The collection opens DetailActivity with the promotion's slug.
        val collection = started(promo) { it.component?.className == DetailActivity::class.java.name }
        assertEquals("evening", collection.getStringExtra("collection_slug"))
        promo.onBackPressedDispatcher.onBackPressed()
        await(promo) { "Evening films" in it }
        StandInApp.tapCompose(promo, "Bonuses") // the balance, the bonus plans and the offers
        await(promo) { listOf("Balance:", balance().toString(), "Standard", "Gym pass: 30% off", "Cinema night for two").all { t -> t in it } }
        StandInApp.tapCompose(promo, "About bonuses")
        await(promo) { "Sign up" in it && "A friend joins with your code (for each friend)" in it && "10%" in it }
    }

    @Test
    fun bonusPlanBoughtByCard() {
        val promo = promotions(start())
        StandInApp.tapCompose(promo, "Bonuses")
        await(promo) { "Standard" in it }
        StandInApp.tapCompose(promo, "Standard")
        await(promo) { "Add plan" in it }
        StandInApp.tapCompose(promo, "Add plan") // its prices in bonuses
        await(promo) { "120 in all" in it && "300 in all" in it }
        // The bonus and card parts of the order add up to the full 300, however the price is split
        // between them.
        StandInApp.tapCompose(promo, "300 in all") // more than the balance: the rest by card
        StandInApp.tap(awaitDialog { "Standard" in it }, "OK")
        StandInApp.tap(awaitDialog { "Bonus card" in it }, "Bonus card")
        // Stays pending because the gateway is never paid.
        val order = awaitOrder(promo) { "\"kind\":\"bonus_plan\"" in it && "\"status\":\"pending\"" in it } // with the gateway, unpaid
        assertTrue(order, "\"price_id\":1903" in order && "\"card\":\"Bonus card\"" in order && paidParts(order) == 300L)
        // The plan is not added to the user until the order is paid.
        assertTrue(!standIn("user/info").contains("\"plan_id\":19"))
    }

    @Test
    fun offerBoughtByCard() {
        val promo = promotions(start())
        StandInApp.tapCompose(promo, "Bonuses")
        val bonus = balance()
        // With a balance of 140 the price reads "140 bonuses + 60 UAH".
        buy(promo, "Cinema night for two", "$bonus bonuses + ${200 - bonus} UAH")
        StandInApp.tap(awaitDialog { "Bonus card" in it }, "Bonus card")
        val order = awaitOrder(promo) { "\"kind\":\"offer\"" in it && "\"status\":\"pending\"" in it }
        assertTrue(order, "\"offer_id\":32" in order && "\"card\":\"Bonus card\"" in order && paidParts(order) == 200L)
    }

    @Test
    fun referralCodeShownAndShared() {
        val context = ApplicationProvider.getApplicationContext<App>()
        // Installing the package makes Telegram a share target, so the send is addressed to it.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "org.telegram.messenger" })
        val promo = promotions(start())
        tab(promo, "Invite a friend", 2)
        await(promo) { "FR+SOFIA19" in it && "Andrii joined with your code" in it && "+50" in it }
        StandInApp.tapCompose(promo, "Telegram")
        val shared = started(promo) { it.action == Intent.ACTION_SEND }
        assertEquals("org.telegram.messenger", shared.`package`)
        assertEquals("FR+SOFIA19", shared.getStringExtra(Intent.EXTRA_TEXT))
        StandInApp.tapCompose(promo, "Copy")
        assertEquals("FR+SOFIA19", context.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
        // the referral programme's tab: the code and the friend who joined in it
        StandInApp.tapCompose(promo, "3 months free")
        await(promo) { "Friend 1911" in it && "FR+SOFIA19" in it }
    }

    @Test
    fun bonusReportShownAndSavedAsPdf() {
        val promo = promotions(start())
        StandInApp.tapCompose(promo, "Bonuses")
        await(promo) { "Bonuses action report" in it }
        StandInApp.tapCompose(promo, "Bonuses action report")
        val bonus = balance().toString()
        await(promo) { "Total bonuses" in it && bonus in it && "2026/10/01" in it && "Sign up" in it && "Expired bonuses" in it }
        StandInApp.tapCompose(promo, "Downlaod file")
        await(promo) { ShadowToast.getTextOfLatestToast() == "The bonus report is saved in Downloads: bonus_report.pdf" }
        val pdf = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "bonus_report.pdf").readText()
        assertTrue(pdf, pdf.startsWith("%PDF-") && "(Bonus report: Sofia Bondarenko)" in pdf && "(Balance: $bonus)" in pdf)
    }

    @OptIn(ExperimentalPagerApi::class)
    @Test
    fun deepLinksOpenTheirTabs() {
        // Logged in once; each pass opens a fresh main screen through the startup popup.
        StandInApp.logIn(EMAIL, PASS)
        // the startup popups' buttons: promotions, offers/31, bonus/plans/19, invite
        for ((button, tab, shown) in listOf(Triple("See the promotions", 0, "Evening films"), Triple("See the offers", 1, "Gym pass: 30% off"),
                Triple("See the bonus plans", 1, "Standard"), Triple("Invite friends", 2, "FR+SOFIA19"))) {
            val main = StandInApp.tapStartupPopup(button)
            val promo = open(started(main) { it.component?.className == PromotionsActivity::class.java.name })
            await(promo) { shown in it && promo.viewModel.promotionsStateHolder().value is ViewState.Success }
            // referralProgramIds maps a pager page to its tab id, so this checks the tab the pager
            // is on.
            await(promo) { promo.viewModel.referralProgramIds.value[promo.viewModel.pages.currentPage] == tab }
            // Destroys the main screen the popup launched, so the next pass starts from a new one.
            StandInApp.launched!!.pause().stop().destroy() // backed out of before the next opening
        }
    }

    @OptIn(ExperimentalPagerApi::class)
    @Test
    fun offerFromTheBalanceShowsItsCodeAndIsSoldOncePerUser() {
        val promo = promotions(start())
        val before = balance()
        StandInApp.tapCompose(promo, "Bonuses")
        buy(promo, "Gym pass: 30% off", "50 bonuses")
        val code = await(promo) { texts -> texts.any { it.matches(Regex("GYMPASS-\\d+")) } }.first { it.startsWith("GYMPASS-") }
        assertTrue("Show this code at the gym's desk." in StandInApp.visibleTexts(promo.window.decorView))
        // The offer's 50 bonuses come off the balance and nothing goes to a card.
        assertEquals(before - 50, balance())
        // back from the code the screen starts afresh; a second one is refused by the stand-in
        promo.onBackPressedDispatcher.onBackPressed()
        // Back from the code opens a new promotions screen rather than returning to the old one.
        val again = open(started(promo) { it.component?.className == PromotionsActivity::class.java.name })
        await(again) { "Bonuses" in it }
        StandInApp.tapCompose(again, "Bonuses")
        buy(again, "Gym pass: 30% off", "50 bonuses")
        awaitDialog { "You have used this offer already." in it }
        // the user's offers: a tab of their own, the code in each
        again.onBackPressedDispatcher.onBackPressed()
        await(again) { "Your offer" in it }
        StandInApp.tapCompose(again, "Your offer")
        // Waits for the pager to settle on tab id 3, since a tap during a scroll lands on moving
        // content.
        await(again) { again.viewModel.referralProgramIds.value.getOrNull(again.viewModel.pages.currentPage) == 3 && !again.viewModel.pages.isScrollInProgress }
        StandInApp.tapCompose(again, "Gym pass: 30% off")
        await(again) { code in it && "You have bought\nGym pass: 30% off" in it }
        // Exactly one code exists on the server, the one first shown.
        assertEquals(listOf(code), Regex("GYMPASS-\\d+").findAll(standIn("user/offers/orders")).map { it.value }.toList())
    }

    @Test
    fun cardAddedFromThePickerNeedsItsName() {
        val promo = promotions(start())
        StandInApp.tapCompose(promo, "Bonuses")
        buy(promo, "Cinema night for two", "Send")
        awaitDialog { "Bonus card" in it }.findViewById<View>(R.id.add_card_button).performClick()
        // Matches the alias dialog by its prompt or as any non-empty dialog other than the card
        // picker, which may still be shown.
        val alias = awaitDialog { promo.getString(R.string.enterAlias) in it || it.isNotEmpty() && "Bonus card" !in it }
        alias.findViewById<View>(R.id.button_ok).performClick()
        // An empty name is refused with the same prompt as a toast, and nothing starts.
        assertEquals(promo.getString(R.string.enterAlias), ShadowToast.getTextOfLatestToast()) // no name
        alias.findViewById<TextView>(R.id.alias_input).text = "Travel card"
        alias.findViewById<View>(R.id.button_ok).performClick()
        // The gateway's card page arrives as a text/html intent whose data ends in redirect.html.
        val page = started(promo) { it.type == "text/html" } // the gateway's card page the app writes
        assertTrue(page.dataString, page.dataString!!.endsWith("redirect.html"))
        assertTrue(standIn("test/cards").contains("\"alias\":\"Travel card\""))
    }

    // ---- helpers

    /** The promotions screens a test opened; closed after it, which also stops their waits for payments. */
    private val screens = mutableListOf<ActivityController<PromotionsActivity>>()

    @Before
    fun noAnimations() {
        // as on a device with animations off: the loading spinner's endless animation would keep the clock's frames due forever
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<App>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    @After
    fun closeScreens() {
        // an open compose screen keeps work queued on the main looper, which the next test's looper would drop
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Ten 100 ms steps give the looper one second to run what the closed screens left queued.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    private fun open(intent: Intent): PromotionsActivity =
        Robolectric.buildActivity(PromotionsActivity::class.java, intent).setup().also { screens.add(it) }.get()

    private fun start(): Activity {
        StandInApp.logIn(EMAIL, PASS)
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        return main
    }

    /** The profile menu's promotions item and the screen it opens. */
    private fun promotions(main: Activity): PromotionsActivity {
        main.findViewById<BottomNavigationView>(R.id.navigator).selectedItemId = R.id.navigation_profile
        StandInApp.awaitTexts(main) { MENU in it }
        StandInApp.tap(main.window.decorView, MENU)
        return open(started(main) { it.component?.className == PromotionsActivity::class.java.name })
    }

    /** The tab the pager settles on once its title is tapped (tapped again when the pager stops short of it). */
    @OptIn(ExperimentalPagerApi::class)
    private fun tab(promo: PromotionsActivity, title: String, id: Int) = await(promo) {
        // getOrNull because the ids can be shorter than the pages, or empty, before loading ends.
        val on = promo.viewModel.referralProgramIds.value.getOrNull(promo.viewModel.pages.currentPage) == id
        // Taps only when the pager is still, so a scroll in flight is left to finish.
        if (!on && !promo.viewModel.pages.isScrollInProgress) StandInApp.tapCompose(promo, title)
        on
    }

    /** An offer from the bonuses tab, its price shown, bought and confirmed. */
    private fun buy(promo: PromotionsActivity, offer: String, price: String) {
        await(promo) { offer in it }
        StandInApp.tapCompose(promo, offer)
        await(promo) { price in it }
        StandInApp.tapCompose(promo, "Send")
        StandInApp.tap(awaitDialog { offer in it }, "OK")
    }

    /**
     * Runs the clock for a frame's worth and lays out the activity's compose content: Robolectric draws no
     * frames, and compose lays out changed content (lazy lists' items too) only when it draws.
     */
    private fun frame(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        fun roots(v: View): List<RootForTest> = (v as? RootForTest)?.let { listOf(it) }
            ?: ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        // Forces measure and layout on every compose root found under the activity's windows,
        // dialogs included.
        StandInApp.windows(activity).flatMap { roots(it) }.forEach { it.measureAndLayoutForTest() }
    }

    /** The texts of the activity's windows once they satisfy done; the clock runs meanwhile. */
    private fun await(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            frame(activity)
            // Texts of all the activity's windows, so dialogs count too.
            texts = StandInApp.windows(activity).flatMap { StandInApp.visibleTexts(it) }
            if (done(texts)) return texts
            // A real sleep lets the app's other threads progress, as the looper clock alone does
            // not move them.
            Thread.sleep(100)
        }
        throw AssertionError("not shown: $texts")
    }

    /** The window of the last shown dialog whose texts satisfy done; the clock runs meanwhile. */
    private fun awaitDialog(done: (List<String>) -> Boolean): View {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // Hidden dialogs are skipped, and the most recently shown match wins.
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
                .lastOrNull { done(StandInApp.visibleTexts(it)) }?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("no such dialog: " + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { StandInApp.visibleTexts(it.window!!.decorView) })
    }

    /** The activity the activity started that satisfies which. */
    private fun started(activity: Activity, which: (Intent) -> Boolean): Intent {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            frame(activity)
            // Non-matching started activities are consumed and will not be seen again.
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull(which)?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("nothing started")
    }

    /** The user's last order on the stand-in once it satisfies done. */
    private fun awaitOrder(activity: Activity, done: (String) -> Boolean): String {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            frame(activity)
            // Matches only objects with no nested braces, and the last match is taken as the
            // latest order.
            val last = Regex("\\{[^{}]*\\}").findAll(standIn("test/orders")).lastOrNull()?.value
            if (last != null && done(last)) return last
            Thread.sleep(200)
        }
        throw AssertionError("no such order: " + standIn("test/orders"))
    }

    /** The bonuses and the card's part of an order. */
    private fun paidParts(order: String) = listOf("bonus", "card_amount").sumOf { Regex("\"$it\":(\\d+)").find(order)!!.groupValues[1].toLong() }

    /**
     * The pattern allows a negative balance.
     */
    private fun balance() = Regex("\"balance\":(-?\\d+)").find(standIn("user/bonus/report"))!!.groupValues[1].toInt()

    private fun standIn(path: String) = StandInApp.askStandIn(EMAIL, PASS, path)

    companion object {
        const val EMAIL = "bonus.user@example.com"
        const val PASS = "bonus-pass-19"
        const val MENU = "Promotions and bonuses"
        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
