package ua.lormelor.lormelor

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.shadows.ShadowToast
import app.result.ViewState
import app.state.State
import ua.lormelor.lormelor.activities.MainActivity
import ua.lormelor.lormelor.activities.BuyTvodActivity
import ua.lormelor.lormelor.activities.SubscriptionsActivity
import ua.lormelor.lormelor.activities.UsePromoCodeActivity
import ua.lormelor.lormelor.activities.UserProfileActivity
import ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel
import java.time.Duration

/** Plans and payments: a plan bought by a saved card, a title rented, a promo code; the stand-in keeps the orders unpaid until the test pays them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PlansTest {

    @Test
    fun planBoughtBySavedCard() {
        val main = start(MARTA)
        val plans = plansScreen(main)
        // with no subscription to change, a plan can only be added
        val shown = StandInApp.awaitTexts(plans) { "Maximum" in it }
        assertTrue(shown.toString(), plans.getString(R.string.add_plan_button) in shown && plans.getString(R.string.change_plan_button) !in shown)
        StandInApp.tap(plans.window.decorView, "Maximum") // its prices
        StandInApp.awaitTexts(plans) { "149" in it }
        StandInApp.tap(plans.window.decorView, "149") // a month, by the saved card
        StandInApp.tap(awaitDialog { "Salary card" in it }, "Salary card")
        val order = awaitOrder(MARTA) { it.contains("\"status\":\"pending\"") } // with the gateway, unpaid
        assertTrue(order, order.contains("\"price_id\":11") && order.contains("\"card\":\"Salary card\""))
        assertTrue(StandInApp.askStandIn(MARTA, PASS, "user/info").contains("\"subscriptions\":[]"))
        standIn(MARTA, "POST", "test/orders/${id(order)}/paid") // the gateway confirms the payment
        val result = awaitDialog { plans.getString(R.string.payment_failed) in it } // the pay screen's result dialog
        assertTrue(StandInApp.askStandIn(MARTA, PASS, "user/info").contains("\"plan_id\":1"))
        StandInApp.tap(result, plans.getString(R.string.ok_action))
        awaitPlanInSession(main, "Maximum")
    }

    @Test
    fun planChangedBySavedCard() {
        val plans = plansScreen(start(OKSANA))
        StandInApp.awaitTexts(plans) { plans.getString(R.string.change_subscription) in it }
        StandInApp.tap(plans.window.decorView, plans.getString(R.string.change_subscription)) // her Maximum
        StandInApp.awaitTexts(plans) { "Standard" in it }
        StandInApp.tap(plans.window.decorView, "Standard")
        StandInApp.awaitTexts(plans) { "129" in it }
        StandInApp.tap(plans.window.decorView, "129") // what is left of Maximum covers it: a free change
        awaitDialog { "Change Maximum to Standard?" in it }.findViewById<View>(R.id.button_change).performClick()
        val order = awaitOrder(OKSANA) { it.contains("\"status\":\"pending\"") }
        assertTrue(order, order.contains("\"kind\":\"change\"") && order.contains("\"subscription_id\":18301") && order.contains("\"card\":\"Home card\""))
        standIn(OKSANA, "POST", "test/orders/${id(order)}/paid")
        awaitDialog { plans.getString(R.string.payment_verify_error) in it } // the change's result dialog
        assertTrue(StandInApp.askStandIn(OKSANA, PASS, "user/info").contains("\"id\":18301,\"name\":\"Standard\",\"plan_id\":19"))
    }

    @Test
    fun cardPaymentVerificationRules() {
        val plans = plansScreen(start(MARTA))
        StandInApp.awaitTexts(plans) { "Maximum" in it }
        plans.findViewById<RecyclerView>(R.id.list).let { it.scrollToPosition(it.adapter!!.itemCount - 1) } // the last plan
        StandInApp.awaitTexts(plans) { "Cinema" in it }
        StandInApp.tap(plans.window.decorView, "Cinema") // paid through iPay only
        StandInApp.awaitTexts(plans) { "99" in it }
        // a one-time code: none typed is refused on the spot; one the bank has not confirmed, by the stand-in
        StandInApp.tap(plans.window.decorView, "99")
        StandInApp.tap(awaitDialog { "ipay-1818" in it }, "ipay-1818")
        val otp = awaitDialog { plans.getString(R.string.auth_code_title) in it }
        otp.findViewById<View>(R.id.button).performClick()
        assertEquals(plans.getString(R.string.invalid_code_empty), ShadowToast.getTextOfLatestToast())
        otp.findViewById<TextView>(R.id.input_pin).text = "1234"
        otp.findViewById<View>(R.id.button).performClick()
        awaitDialog { "The bank has not confirmed the payment." in it }
        assertTrue(awaitOrder(MARTA) { true }.let { it.contains("\"price_id\":181") && it.contains("\"status\":\"pending\"") })
        // a 3-D Secure card: the bank's page opens
        StandInApp.tap(plans.window.decorView, "99")
        StandInApp.tap(awaitDialog { "ipay-3ds-1818" in it }, "ipay-3ds-1818")
        val order = awaitOrder(MARTA) { it.contains("\"status\":\"pending\"") && !it.contains("\"otp\"") }
        assertEquals(System.getProperty("lormelor.host") + "payment/ipay/3ds/" + id(order), awaitPage(plans).dataString)
        assertTrue(StandInApp.askStandIn(MARTA, PASS, "user/info").contains("\"plan_id\":18").not())
    }

    @Test
    fun titleRentedOnItsPayPage() {
        val buy = buyPage(start(MARTA))
        StandInApp.tapCompose(buy.get(), "Watch it for 2 days") // rent HD
        val order = awaitOrder(MARTA) { it.contains("\"price_id\":51") }
        assertEquals(System.getProperty("lormelor.host") + "order/tvod/1005/${id(order)}/pay", awaitPage(buy.get()).dataString)
        assertTrue(standIn(MARTA, "GET", "order/tvod/1005/${id(order)}/pay").contains("\"status\":\"new\""))
        standIn(MARTA, "POST", "test/orders/${id(order)}/paid") // paid on that page
        buy.pause().resume() // back from the browser
        val done = awaitDialog { buy.get().getString(R.string.tvod_rent_success_title) in it }
        assertTrue(texts(done).toString(), "Available to watch for 2" in texts(done))
    }

    @Test
    fun purchaseGateRules() {
        val main = start(TARAS, "taras-pass-2")
        // unpaid: back from the pay page, the title is still not bought
        val buy = buyPage(main)
        StandInApp.tapCompose(buy.get(), "Yours to keep") // buy HD
        awaitPage(buy.get())
        buy.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && buy.get().getString(R.string.tvod_purchased_success_title) in texts(it.window!!.decorView) })
        assertTrue(StandInApp.askStandIn(TARAS, "taras-pass-2", "vod/video?id=1005").contains("\"available\":false"))
        // no purchases on a TV: neither the title nor a plan
        app.network.DeviceInfo.setDeviceType(app.network.DeviceInfo.TYPE_TV)
        try {
            val film = StandInApp.openDetails(main, "stars", "Stars Above")
            film.findViewById<View>(R.id.play).performClick()
            awaitDialog { film.getString(R.string.purchase_unavailable) in it }
            val paid = StandInApp.openDetails(main, "harbour lights", "Harbour Lights")
            paid.findViewById<View>(R.id.play).performClick()
            awaitDialog { paid.getString(R.string.adap_payments) in it }
            assertTrue(generateSequence { shadowOf(paid).nextStartedActivity }.none { it.component?.className == SubscriptionsActivity::class.java.name })
        } finally {
            app.network.DeviceInfo.setDeviceType(null)
        }
    }

    @Test
    fun autoRenewCancelled() {
        val main = start(BOHDAN)
        val manage = fromProfile(main, "Manage subscriptions", UserProfileActivity::class.java)
        StandInApp.awaitTexts(manage) { "Maximum" in it }
        StandInApp.tap(manage.window.decorView, "Maximum")
        StandInApp.tap(awaitDialog { "Maximum" in it }, manage.getString(R.string.button_cancel))
        StandInApp.tap(awaitDialog { manage.getString(R.string.subscription_cancel_dialog_title) in it }, manage.getString(R.string.button_yes))
        awaitPage(manage) { it.hasCategory(Intent.CATEGORY_LAUNCHER) } // the app starts afresh
        assertEquals("restarts after the first", 0, generateSequence { shadowOf(manage).nextStartedActivity }.count { it.hasCategory(Intent.CATEGORY_LAUNCHER) }) // once
        assertTrue(StandInApp.askStandIn(BOHDAN, PASS, "user/info").contains("\"id\":18101,\"name\":\"Maximum\",\"plan_id\":1,\"recurrent\":false"))
        // once not renewing (the app started afresh), it can't be cancelled again
        val restarted = StandInApp.launch()
        StandInApp.awaitTexts(restarted) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        val again = fromProfile(restarted, "Manage subscriptions", UserProfileActivity::class.java)
        StandInApp.awaitTexts(again) { "Maximum" in it }
        StandInApp.tap(again.window.decorView, "Maximum")
        assertEquals(again.getString(R.string.non_recurrent_subscription_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun paymentCardsDeletedAndAdded() {
        val cards = fromProfile(start(BOHDAN), "Payment cards", UserProfileActivity::class.java)
        StandInApp.awaitTexts(cards) { "Old card" in it }
        cards.findViewById<View>(R.id.imageDelete).performClick()
        StandInApp.tap(awaitDialog { "Old card" in it.joinToString() }, cards.getString(R.string.delete))
        StandInApp.awaitTexts(cards) { cards.getString(R.string.message_empty_cards) in it }
        val (empty, list) = listOf(R.id.emptyView, R.id.cardsRecyclerView).map { id -> Rect().also { cards.findViewById<View>(id).getGlobalVisibleRect(it) } }
        assertTrue("$empty over $list", empty.contains(list)) // the message covers the removed card's row
        assertTrue(standIn(BOHDAN, "GET", "test/cards").contains("\"cards\":[]"))
        // a new card: its name, then the gateway's card page (the redirect page the app writes)
        cards.findViewById<View>(R.id.cardsContentLayout).performClick()
        val alias = awaitDialog { cards.getString(R.string.enterAlias) in it || it.isNotEmpty() }
        alias.findViewById<View>(R.id.button_ok).performClick()
        assertEquals(cards.getString(R.string.enterAlias), ShadowToast.getTextOfLatestToast()) // no name
        alias.findViewById<TextView>(R.id.alias_input).text = "Travel card"
        alias.findViewById<View>(R.id.button_ok).performClick()
        val page = awaitPage(cards) { it.type == "text/html" }
        assertTrue(page.dataString, page.dataString!!.endsWith("redirect.html"))
        assertTrue(standIn(BOHDAN, "GET", "test/cards").contains("\"alias\":\"Travel card\""))
    }

    @Test
    fun promoCodeAccepted() {
        val main = start(IRYNA)
        val promo = fromProfile(main, "Promo code", UsePromoCodeActivity::class.java)
        promo.findViewById<TextView>(R.id._promoText).text = "WINTER18"
        promo.findViewById<View>(R.id._useButton).performClick()
        StandInApp.awaitTexts(promo) { promo.isFinishing }
        assertEquals("Maximum is yours for 30 days", ShadowToast.getTextOfLatestToast())
        assertTrue(StandInApp.askStandIn(IRYNA, PASS, "user/info").contains("\"plan_id\":1"))
        awaitPlanInSession(main, "Maximum")
    }

    @Test
    fun promoCodeRules() {
        start(IRYNA)
        // the promocode deep link fills the field: none, an unknown code, the user's own referral code
        val notFound = ApplicationProvider.getApplicationContext<App>().getString(R.string.promocode_not_found)
        for ((code, error) in listOf("" to notFound, "NOSUCHCODE" to notFound, "FR+IRYNA18" to "Referral code not found.")) {
            val promo = Robolectric.buildActivity(UsePromoCodeActivity::class.java, Intent().putExtra("promocode", code)).setup().get()
            promo.findViewById<View>(R.id._useButton).performClick()
            val dialog = awaitDialog { error in it }
            assertTrue(!promo.isFinishing && dialog.isShown)
        }
    }

    // ---- helpers

    /** The film sold one by one, its play button: the purchase screen with its prices. */
    private fun buyPage(main: Activity): org.robolectric.android.controller.ActivityController<BuyTvodActivity> {
        val film = StandInApp.openDetails(main, "stars", "Stars Above")
        film.findViewById<View>(R.id.play).performClick()
        val buy = Robolectric.buildActivity(BuyTvodActivity::class.java,
            generateSequence { shadowOf(film).nextStartedActivity }.first { it.component?.className == BuyTvodActivity::class.java.name }).setup()
        StandInApp.awaitTexts(buy.get()) { "Watch it for 2 days" in it }
        return buy
    }

    private fun start(email: String, password: String = PASS): Activity {
        StandInApp.logIn(email, password)
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        return main
    }

    /** The plans screen, once loaded: the plans' films have come (the list is built anew then) and so have the saved cards. */
    private fun plansScreen(main: Activity): SubscriptionsActivity {
        val plans = fromProfile(main, "Packages", SubscriptionsActivity::class.java)
        val model = ViewModelProvider(plans)[SubscriptionsViewModel::class.java]
        StandInApp.awaitTexts(plans) {
            val list = model.planListLiveData.value
            list is State.Success && list.data.filter { !it.isFree }.all { it.videos != null } && model.cardsLiveData.value is State.Success
        }
        return plans
    }

    /** Taps the profile tab's item and opens the activity it starts. */
    private fun <T : Activity> fromProfile(main: Activity, item: String, cls: Class<T>): T {
        main.findViewById<BottomNavigationView>(R.id.navigator).selectedItemId = R.id.navigation_profile
        StandInApp.awaitTexts(main) { item in it }
        StandInApp.tap(main.window.decorView, item)
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == cls.name }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The page the activity opened in the browser. */
    private fun awaitPage(activity: Activity, which: (Intent) -> Boolean = { it.action == Intent.ACTION_VIEW }): Intent {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull(which)?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("no page opened")
    }

    private fun texts(view: View) = StandInApp.visibleTexts(view)

    /** The session the app reloaded after the purchase: the user is still signed in, with the plan. */
    private fun awaitPlanInSession(main: Activity, plan: String) {
        val session = (main as MainActivity).userSession
        StandInApp.awaitTexts(main) { session.eventFlow.value is ViewState.Success && session.currentUser?.subscriptions?.any { it.name == plan } == true }
        assertTrue(session.currentUser?.subscriptions.orEmpty().any { it.name == plan })
    }

    /** The window of the shown dialog (not a dialog fragment) whose texts satisfy done; the clock runs meanwhile. */
    private fun awaitDialog(done: (List<String>) -> Boolean): View {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.lastOrNull { done(texts(it)) }?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("no such dialog: " + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView) })
    }

    /** The user's last order on the stand-in once it satisfies done. */
    private fun awaitOrder(email: String, done: (String) -> Boolean): String {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val last = Regex("\\{[^{}]*\\}").findAll(standIn(email, "GET", "test/orders")).lastOrNull()?.value
            if (last != null && done(last)) return last
            Thread.sleep(200)
        }
        throw AssertionError("no such order: " + standIn(email, "GET", "test/orders"))
    }

    private fun id(order: String) = Regex("\"id\":(\\d+)").find(order)!!.groupValues[1]

    private fun standIn(email: String, method: String, path: String) = StandInApp.askStandIn(email, PASS, path, method)

    companion object {
        const val MARTA = "marta@example.com" // a saved card, no plan
        const val IRYNA = "iryna.sokil@example.com" // promo codes
        const val BOHDAN = "bohdan@example.com" // a renewing Maximum, a saved card
        const val OKSANA = "oksana@example.com" // a renewing Maximum to change, a saved card
        const val TARAS = "taras@example.com" // no paid VOD (VideoDetailsTest), buys nothing here
        const val PASS = "pass-18"
        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
