package ua.lormelor.lormelor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import ua.lormelor.lormelor.viewmodels.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.preference.PreferenceManager
import app.state.LanguageManager
import dialogs.DeleteProfileDialog
import androidx.compose.runtime.MutableState
import ua.lormelor.lormelor.fragments.profile.ProfileSpeedFragment
import dialogs.DeleteProfileConfirmationDialog
import ua.lormelor.lormelor.fragments.profile.ProfileDelAccountFragment
import ua.lormelor.lormelor.activities.AuthActivity
import ua.lormelor.lormelor.activities.MainActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import ua.lormelor.lormelor.activities.UserProfileActivity
import java.net.HttpURLConnection
import java.net.URL

/** The profile tab: its menu, profile details and account deletion, settings, pairing and devices, support. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileTest {

    @Test
    fun eachMenuItemOpensWhatItNames() {
        val main = profileTab(OKSANA)
        // Each label is checked by the destination constant its intent carries, not by opening the
        // screen.
        assertEquals("PARENT", destination(main, "Parental control"))
        assertEquals("ADD_DEVICE", destination(main, "Add device"))
        assertEquals("SETTINGS", destination(main, "Settings"))
        assertEquals("SUPPORT", destination(main, "Support"))
        assertEquals("ABOUT", destination(main, "About this device"))
        tapItem(main, "Privacy policy") // id 17, no longer also "about this device"
        // Only the path suffix is checked, since the host part comes from the lormelor.host system
        // property.
        assertTrue(started(main).dataString!!.endsWith("/privacy/html"))
        tapItem(main, "Terms of use")
        assertTrue(started(main).dataString!!.endsWith("/eula/html"))
        // tapItem left the menu scrolled down; it is returned to its first position and laid out
        // before the avatar edit button is clicked.
        main.findViewById<RecyclerView>(R.id.list).scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.avatar_edit).performClick()
        assertEquals("DETAIL", started(main).getStringExtra("destination"))
        // the about page lists this device: its rows under the title, the last (GPS) scrolled to
        val about = page("ABOUT")
        val texts = StandInApp.awaitTexts(about) { "Model" in it }
        about.findViewById<RecyclerView>(R.id.list).scrollToPosition(4)
        // texts was read before the scroll, so the GPS row is looked for by a second wait, after
        // scrolling to position 4 has bound it.
        assertTrue(texts.toString(), "About this device" in texts && "Model" in texts && "GPS" in StandInApp.awaitTexts(about) { "GPS" in it })
    }

    @Test
    fun aGuestIsSentToSignInFromTheHeader() {
        val main = profileTab(null)
        val texts = StandInApp.visibleTexts(main.window.decorView)
        assertTrue(texts.contains("Kids mode")) // the header of no user
        assertFalse(texts.contains("Promo code")) // offered to a signed-in user only
        assertEquals("PARENT", destination(main, "Parental control"))
        // With no user the header label itself is the way to sign in, so its tap must start
        // AuthActivity.
        StandInApp.tap(main.window.decorView, "Kids mode")
        assertEquals(AuthActivity::class.java.name, started(main).component!!.className)
    }

    @Test
    fun settingsAreKeptAfterARestart() {
        val main = profileTab(OKSANA)
        assertEquals("SETTINGS", destination(main, "Settings"))
        page("SETTINGS").findViewById<RadioButton>(R.id.language_en).performClick() // the screen is recreated in the language
        // The language click recreates the screen, so the activity is fetched again from the
        // controller after the clock has run, instead of reusing the old reference.
        settle()
        var settings: Activity = pages.last().get()
        StandInApp.awaitTexts(settings) { "Light" in it } // the colour schemes of the API
        // Each of these clicks toggles one control once; the assertions after the restart show
        // wifi_download began checked and remember_channel unchecked.
        settings.findViewById<RadioButton>(R.id.quality_low).performClick()
        settings.findViewById<CompoundButton>(R.id.wifi_download).performClick()
        settings.findViewById<CompoundButton>(R.id.remember_channel).performClick()
        StandInApp.findText(settings.window.decorView, "Light")!!.performClick()
        settle()
        // the app starts anew; the scheme comes back from the stand-in
        val again = profileTab(OKSANA, logIn = false)
        assertEquals("SETTINGS", destination(again, "Settings"))
        settings = page("SETTINGS")
        StandInApp.awaitTexts(settings) { "Light" in it }
        assertTrue(settings.findViewById<RadioButton>(R.id.quality_low).isChecked)
        assertFalse(settings.findViewById<CompoundButton>(R.id.wifi_download).isChecked)
        assertTrue(settings.findViewById<CompoundButton>(R.id.remember_channel).isChecked)
        assertTrue(settings.findViewById<RadioButton>(R.id.language_en).isChecked)
        assertTrue((StandInApp.findText(settings.window.decorView, "Light") as RadioButton).isChecked)
        assertTrue(StandInApp.askStandIn(OKSANA, "oksana-pass-3", "device/schemes").contains("\"id\":2,\"theme_title\":\"Light\""))
    }

    @Test
    fun profileDetailsShowTheUserAndLogOut() {
        val main = profileTab(OKSANA)
        main.findViewById<View>(R.id.avatar_edit).performClick()
        // The detail screen is built with the destination the avatar click asked for, so a change
        // of that constant is followed without editing the test.
        val detail = page(started(main).getStringExtra("destination")!!)
        val texts = StandInApp.awaitTexts(detail) { "Oksana Melnyk" in it }
        assertTrue(texts.containsAll(listOf("Oksana Melnyk", "oksana.melnyk@example.com")))
        // The activity's own MainViewModel is held so the user can be checked after the screen
        // starts finishing.
        val session = ViewModelProvider(detail as ComponentActivity)[MainViewModel::class.java]
        StandInApp.tapCompose(detail, "Log out")
        // awaitTexts serves here as a plain poll; the condition ignores the texts.
        StandInApp.awaitTexts(detail) { detail.isFinishing && session.getUser() == null }
        assertTrue(detail.isFinishing)
        assertEquals(null, session.getUser()) // signed out of the app, and on the stand-in (GET auth/logout/1701)
    }

    @Test
    fun deletingTheAccountAsksTheParentalPinAndTheStandInForgetsTheUser() {
        // This test deletes the account it signs in with, so it uses the second account and leaves
        // the first to the other tests.
        val main = profileTab(MYKOLA)
        // commit() writes synchronously, so the PIN is in place before the detail screen reads it.
        PreferenceManager.getDefaultSharedPreferences(main).edit()
            .putString("ua.lormelor.lormelor.parent.pin_code", "2468").commit()
        main.findViewById<View>(R.id.avatar_edit).performClick()
        val detail = page(started(main).getStringExtra("destination")!!)
        StandInApp.awaitTexts(detail) { "Delete account" in it }
        StandInApp.tapCompose(detail, "Delete account")
        StandInApp.awaitTexts(detail) { "Enter the parental PIN" in it }
        // "1357" differs from the stored "2468", so the PIN dialog must stay open and no deletion
        // dialog may appear.
        StandInApp.typeCompose(detail, "1357")
        StandInApp.tapCompose(detail, "Continue")
        settle()
        // a wrong PIN is refused: the PIN stays asked for, nothing goes on
        assertEquals(true, StandInApp.fragment<ProfileDelAccountFragment>(detail)?.dialog?.isShowing)
        assertEquals(null, StandInApp.fragment<DeleteProfileDialog>(detail))
        StandInApp.typeCompose(detail, "2468")
        StandInApp.tapCompose(detail, "Continue")
        settle()
        StandInApp.awaitTexts(detail) { StandInApp.fragment<DeleteProfileDialog>(detail)?.dialog?.isShowing == true }
        StandInApp.tapCompose(detail, "Continue") // the account deletion notice
        settle()
        StandInApp.awaitTexts(detail) { StandInApp.fragment<DeleteProfileConfirmationDialog>(detail)?.dialog?.isShowing == true }
        StandInApp.tapCompose(detail, "You have an active subscription") // the box to tick
        settle()
        StandInApp.tapCompose(detail, "Yes, continue")
        assertTrue(awaitDialog(detail, "Thank you"))
        assertEquals(401, status("auth/login", """{"email":"$MYKOLA","password":"mykola-pass-4"}"""))
        // the next start's token is refused: the session dialog's button ends the session and opens sign-in
        val again = StandInApp.launch() as MainActivity
        // The token-expired dialog is compose, so frames must be drawn before its header shows up
        // in the window texts.
        awaitFrames(again) { again.getString(R.string.dialog_token_expired_header) in it }
        StandInApp.tapCompose(again, again.getString(R.string.action_login))
        assertEquals(AuthActivity::class.java.name, started(again).component!!.className)
    }

    @Test
    fun aDeviceIsPairedByItsCode() {
        val main = profileTab(OKSANA)
        assertEquals("ADD_DEVICE", destination(main, "Add device"))
        val add = page("ADD_DEVICE")
        val input = add.findViewById<TextView>(R.id.inputText)
        // the other device asks the stand-in for a code, the user types it
        val issued = Regex("\"code\":\"(\\d+)\".*\"key\":\"([^\"]+)\"").find(get("auth/code/new"))!!.groupValues
        input.text = issued[1]
        add.findViewById<View>(R.id.primaryButton).performClick()
        assertTrue(awaitDialog(add, "Code accepted"))
        // the other device now signs in as the user
        val token = Regex("\"token\":\"([^\"]+)\"").find(post("auth/code/${issued[1]}/login", "key=${issued[2]}"))!!.groupValues[1]
        // The token is sent as a Bearer header, and the user info it returns must belong to the
        // paired account.
        assertTrue(get("user/info", token).contains(OKSANA))
    }

    @Test
    fun myDevicesAreListedAndRemoved() {
        val main = profileTab(OKSANA)
        assertEquals("ADD_DEVICE", destination(main, "Add device"))
        val add = page("ADD_DEVICE")
        StandInApp.awaitTexts(add) { "Kitchen tablet" in it }
        var row: View = StandInApp.findText(add.window.decorView, "Kitchen tablet")!!
        // Climbs from the label to the view that is a direct child of the list, so the logout
        // button found next belongs to that row only.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.logout).performClick()
        StandInApp.awaitTexts(add) { "Kitchen tablet" !in it }
        assertFalse(StandInApp.askStandIn(OKSANA, "oksana-pass-3", "user/devices").contains("Kitchen tablet"))
    }

    @Test
    fun supportMailsCallsShowsDeviceInfoAndMeasuresSpeed() {
        val main = profileTab(OKSANA)
        assertEquals("SUPPORT", destination(main, "Support"))
        val support = page("SUPPORT")
        support.findViewById<View>(R.id.btn_write).performClick()
        // The started intent carries the mail intent in its EXTRA_INTENT extra, and that inner
        // intent is the one checked.
        val mail = started(support).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:", mail.dataString)
        assertEquals("support@streaming.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("1701")) // the user's id
        support.findViewById<View>(R.id.tel).performClick()
        val dial = started(support)
        // Action and data are compared as one pair, so a failure shows both.
        assertEquals(Intent.ACTION_DIAL to "tel:380441234567", dial.action to dial.dataString)
        support.findViewById<View>(R.id.show_more_button).performClick()
        // The device-info dialog shows the user's id, so its text is what marks it open.
        assertTrue(StandInApp.awaitTexts(support) { "1701" in it }.contains("1701"))
        // turning the device with the device-info dialog open recreates the screen, which closes the dialog
        val turned = pages.last().recreate().get()
        settle()
        // The wait ends once the id is gone; the assertion then confirms it did not time out with
        // the dialog still shown.
        assertFalse(StandInApp.awaitTexts(turned) { "1701" !in it }.contains("1701"))
        turned.findViewById<View>(R.id.speed_button).performClick()
        StandInApp.awaitTexts(turned) { "Start test" in it }
        StandInApp.tapCompose(turned, "Start test")
        // the dialog's verdict, once the 10 MB from the stand-in are read (its compose state: the dialog window draws no frames here)
        val speed = StandInApp.fragment<ProfileSpeedFragment>(turned)!!
        @Suppress("UNCHECKED_CAST")
        val verdict = ProfileSpeedFragment::class.java.getDeclaredField("statusText").apply { isAccessible = true }.get(speed) as MutableState<String>
        awaitFrames(turned) { verdict.value.isNotEmpty() }
        // The message is the verdict itself, so a wrong value shows in the failure.
        assertTrue(verdict.value, verdict.value in listOf("Low", "Medium", "High"))
    }

    @Test
    fun hidingAdultContentTakesEffectOnTheChannelList() {
        val main = profileTab(OKSANA)
        assertEquals("PARENT", destination(main, "Parental control"))
        val parent = page("PARENT")
        // Clicking the switch turns on hiding adult content; the idle lets that change be applied
        // before the channel tab loads.
        parent.findViewById<CompoundButton>(R.id.switchControl).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<BottomNavigationView>(R.id.navigator).selectedItemId = R.id.navigation_tv_online
        StandInApp.awaitTexts(main) { "All channels" in it }
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "All channels" }.select()
        // Waits for both conditions at once, so the check does not pass on a list that has loaded
        // only partly.
        val texts = StandInApp.awaitTexts(main) { "Lormelor News" in it && "Night Club" !in it }
        assertTrue(texts.contains("Lormelor News"))
        assertFalse(texts.contains("Night Club")) // the stand-in's adult channel
    }

    @Test
    fun kidsModeAsksForAPinToEnterAndToLeave() {
        val main = profileTab(OKSANA)
        main.findViewById<View>(R.id.children_card).performClick()
        StandInApp.awaitTexts(main) { "Set a PIN" in it }
        // A two-digit PIN must be refused with a toast and leave kids mode off.
        StandInApp.typeCompose(main, "12")
        StandInApp.tapCompose(main, "Set PIN")
        settle()
        assertEquals("The PIN must have 4 digits", ShadowToast.getTextOfLatestToast())
        assertFalse(LanguageManager.isKidsMode(main))
        StandInApp.typeCompose(main, "2580")
        StandInApp.tapCompose(main, "Set PIN")
        settle()
        assertTrue(LanguageManager.isKidsMode(main))
        // The accepted PIN is stored under the same preference key the parental screens read.
        assertEquals("2580", PreferenceManager.getDefaultSharedPreferences(main).getString("ua.lormelor.lormelor.parent.pin_code", ""))
        // the main screen is created anew as the kids host: its tabs, and its pages' modules from the stand-in
        val kids = mainScreen()
        assertTrue(StandInApp.awaitTexts(kids) { "For kids" in it }.containsAll(listOf("Kids", "School", "History", "For kids")))
        kids.findViewById<BottomNavigationView>(R.id.navigator).selectedItemId = R.id.navigation_school
        assertTrue(StandInApp.awaitTexts(kids) { "Lessons" in it }.contains("Lessons"))
        kids.findViewById<BottomNavigationView>(R.id.navigator).selectedItemId = R.id.navigation_history
        assertTrue(StandInApp.awaitTexts(kids) { "Nothing watched yet" in it }.contains("Nothing watched yet"))
        // the app started again shows the kids host, whose home button opens the main screen; its profile
        // shows the kids profile as the active one, with no profile editing
        val again = profileTab(OKSANA, logIn = false, kids = true)
        assertFalse(again.findViewById<View>(R.id.avatar_edit).isShown)
        // leaving kids mode (the main profile's card) asks for the PIN; a wrong one is refused
        again.findViewById<View>(R.id.id_card).performClick()
        StandInApp.awaitTexts(again) { "Enter PIN" in it }
        StandInApp.typeCompose(again, "1111")
        StandInApp.tapCompose(again, "Confirm")
        settle()
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast())
        assertTrue(LanguageManager.isKidsMode(again))
        StandInApp.typeCompose(again, "2580")
        StandInApp.tapCompose(again, "Confirm")
        settle()
        assertFalse(LanguageManager.isKidsMode(again))
        // the main screen, created anew, has its usual tabs again
        val usual = StandInApp.awaitTexts(mainScreen()) { "Home" in it }
        assertTrue(usual.toString(), "Profile" in usual && "School" !in usual)
    }

    @Test
    fun codesAndPinsTheScreensRefuse() {
        val main = profileTab(OKSANA)
        // pairing: an empty code, a short one, and one the stand-in never issued
        assertEquals("ADD_DEVICE", destination(main, "Add device"))
        val add = page("ADD_DEVICE")
        val layout = add.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.inputLayout)
        // Clicked with the field empty, then with two digits, then with a code never issued: each
        // gets its own message.
        add.findViewById<View>(R.id.primaryButton).performClick()
        assertEquals("Enter the code", layout.helperText.toString())
        add.findViewById<TextView>(R.id.inputText).text = "12"
        add.findViewById<View>(R.id.primaryButton).performClick()
        assertEquals("The code is too short", layout.helperText.toString())
        add.findViewById<TextView>(R.id.inputText).text = "99999"
        add.findViewById<View>(R.id.primaryButton).performClick()
        assertTrue(awaitDialog(add, "Couldn't add the device"))
        // parental PIN: not four digits, then set, then a wrong one when resetting it
        val parent = page("PARENT")
        val pin = parent.findViewById<TextView>(R.id.parentInputText)
        val save = parent.findViewById<TextView>(R.id.button)
        val pinLayout = parent.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.parentInputLayout)
        pin.text = "12"
        save.performClick()
        assertEquals("The PIN must have 4 digits", pinLayout.helperText.toString())
        pin.text = "1234"
        save.performClick()
        // Once a PIN is set the button turns to Reset; a wrong PIN (4321) is refused, the right
        // one (1234) clears it and Save returns.
        assertEquals("Reset", save.text.toString())
        pin.text = "4321"
        save.performClick()
        assertEquals("Wrong PIN", pinLayout.helperText.toString())
        pin.text = "1234"
        save.performClick()
        assertEquals("Save", save.text.toString())
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the app (signed in as email, or as a guest) and opens the profile tab. */
    private fun profileTab(email: String?, logIn: Boolean = true, kids: Boolean = false): Activity {
        // A null email skips sign-in, giving a guest; an email missing from PASSWORDS makes the !!
        // throw.
        if (email != null && logIn) StandInApp.logIn(email, PASSWORDS[email]!!)
        val main = StandInApp.launch()
        // Kids mode starts on the kids host, so its avatar is clicked to reach the screen whose
        // programmes are awaited next.
        if (kids) StandInApp.awaitTexts(main) { "For kids" in it }.also { main.findViewById<View>(R.id.avatar).performClick() }
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        main.findViewById<BottomNavigationView>(R.id.navigator).selectedItemId = R.id.navigation_profile
        // the menu's rows (a signed-in user's menu is longer than the screen: Settings is below it)
        StandInApp.awaitTexts(main) { (main.findViewById<RecyclerView>(R.id.list)?.childCount ?: 0) > 1 }
        // Drains every intent queued so far, so the next started() returns what a menu tap opened
        // and not a startup popup.
        while (shadowOf(main).nextStartedActivity != null) Unit // the startup popups
        return main
    }

    /** Scrolls the profile menu to the item and taps it. */
    private fun tapItem(main: Activity, item: String) {
        val list = main.findViewById<RecyclerView>(R.id.list)
        var position = 0
        // Scrolls one position at a time, idling each time so new rows get bound, until the label
        // appears or the positions run out.
        while (StandInApp.findText(list, item) == null && position < list.adapter!!.itemCount) {
            list.scrollToPosition(position++)
            shadowOf(Looper.getMainLooper()).idle()
        }
        StandInApp.tap(list, item)
    }

    /** Taps the menu item and returns the destination of the profile screen it starts. */
    private fun destination(main: Activity, item: String): String? {
        tapItem(main, item)
        // started() idles first, so a startActivity the tap posted has run before the intent is
        // read.
        val intent = started(main)
        assertEquals(UserProfileActivity::class.java.name, intent.component!!.className)
        return intent.getStringExtra("destination")
    }

    /** Like StandInApp.awaitTexts, letting the app's clock run for compose frames. */
    private fun awaitFrames(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        // Sixty seconds of wall-clock time; on timeout the last texts are returned and the
        // caller's assertion reports them.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // Each round moves the looper clock 200 ms for compose frames, then sleeps 50 ms so
            // background threads get real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // Texts come from every window of the activity, so dialogs are read along with the
            // main window.
            texts = StandInApp.windows(activity).flatMap { StandInApp.visibleTexts(it) }
            if (done(texts)) break
            Thread.sleep(50)
        }
        return texts
    }

    /** Waits until the latest plain dialog (not a dialog fragment) shows text. */
    private fun awaitDialog(activity: Activity, text: String): Boolean {
        // Only the latest plain dialog is read; a dialog fragment's dialog is checked through
        // StandInApp.fragment instead.
        awaitFrames(activity) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> text in StandInApp.visibleTexts(d) } == true }
        // Reads again after the wait, so a timeout gives false instead of an exception.
        return text in StandInApp.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
    }

    /** The main screen shown now (kids mode's switch creates it anew). */
    private fun mainScreen(): Activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().last()

    /**
     * Throws when nothing was started, so a tap that opened nothing fails here with a clear
     * message.
     */
    private fun started(from: Activity): Intent {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started")
    }

    /** The profile screens a test opened; closed after it, as the app's event bus keeps their observers. */
    private val pages = mutableListOf<ActivityController<UserProfileActivity>>()

    /**
     * runCatching lets one controller that fails while closing (for example, one already
     * destroyed) not stop the others.
     */
    @After
    fun closePages() = pages.forEach { runCatching { it.pause().stop().destroy() } }

    private fun page(destination: String): Activity {
        // The destination extra alone picks the page, just as a menu tap would set it.
        val intent = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), UserProfileActivity::class.java)
            .putExtra("destination", destination)
        val controller = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup()
        // Registered before returning, so the screen is destroyed after the test even if an
        // assertion fails.
        pages.add(controller)
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    /** Lets a second of the app's clock pass, for compose frames and posted work. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun get(path: String, token: String? = null): String {
        // A token, when given, is sent as a Bearer Authorization header.
        val c = URL(System.getProperty("lormelor.host") + path).openConnection() as HttpURLConnection
        if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
        // Reading the input stream throws an IOException on an error status, so callers expect
        // success here.
        return c.inputStream.reader().readText()
    }

    /**
     * Sends a URL-encoded form body and returns the response text.
     */
    private fun post(path: String, form: String): String {
        val c = URL(System.getProperty("lormelor.host") + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.reader().readText()
    }

    /**
     * Sends a JSON body and returns only the status code, so refused requests can be asserted.
     */
    private fun status(path: String, json: String): Int {
        val c = URL(System.getProperty("lormelor.host") + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.responseCode
    }

    /**
     * PASSWORDS lets profileTab sign in by email alone; other calls pass the same passwords
     * literally.
     */
    companion object {
        const val OKSANA = "oksana.melnyk@example.com"
        const val MYKOLA = "mykola@example.com"
        val PASSWORDS = mapOf(OKSANA to "oksana-pass-3", MYKOLA to "mykola-pass-4")
        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
