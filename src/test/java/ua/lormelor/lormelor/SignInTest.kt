package ua.lormelor.lormelor

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.FacebookInitProvider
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
import app.network.DeviceInfo
import ua.lormelor.lormelor.activities.AuthActivity
import ua.lormelor.lormelor.activities.ForgotLormelorActivity
import ua.lormelor.lormelor.activities.LoginActivity
import ua.lormelor.lormelor.activities.LoginLormelorActivity
import ua.lormelor.lormelor.activities.NewPasswordLormelorActivity
import ua.lormelor.lormelor.activities.RegisterLormelorActivity
import ua.lormelor.lormelor.activities.MainActivity
import ua.lormelor.lormelor.activities.PopupsActivity
import ua.lormelor.lormelor.activities.SelectUserProfileActivity
import app.result.ViewState
import java.net.HttpURLConnection
import java.net.URL

/** Sign-in: phone and SMS code (or password), registration, password reset, device limit, Google and Facebook. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SignInTest {

    @Test
    fun phoneAndSmsCodeLogIn() {
        val auth = openAuth()
        StandInApp.typeCompose(auth, MARTA_PHONE)
        tapCompose(auth, "Log in with email") // the phone step's button sends the code
        StandInApp.awaitTexts(auth) { "Enter the code" in it }
        StandInApp.typeCompose(auth, sentTo(MARTA_PHONE))
        tapCompose(auth, "Continue")
        StandInApp.awaitTexts(auth) { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        // the app now starts signed in as Marta: the home banner offers to watch, not to log in
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { "Watch" in it }
        assertTrue(sessionUser().contains("Marta Shevchuk"))
    }

    @Test
    fun phoneSignInRulesAndErrors() {
        val auth = openAuth()
        // a number too short is not sent: the field shows its error mark
        StandInApp.typeCompose(auth, "38093")
        tapCompose(auth, "Log in with email")
        assertTrue(described(auth, "error"))
        // a number of no account: the stand-in's error
        StandInApp.typeCompose(auth, "380990000000")
        tapCompose(auth, "Log in with email")
        StandInApp.awaitTexts(auth) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No account has this phone number.", ShadowToast.getTextOfLatestToast())
        // Marta's number gets a code; no code is not sent, a wrong one gets the stand-in's error
        StandInApp.typeCompose(auth, MARTA_PHONE)
        tapCompose(auth, "Log in with email")
        StandInApp.awaitTexts(auth) { "Enter the code" in it }
        tapCompose(auth, "Continue")
        assertTrue("The code must have 4 characters" in StandInApp.awaitTexts(auth) { "The code must have 4 characters" in it })
        val wrong = ((sentTo(MARTA_PHONE).toInt() + 1) % 10000).toString().padStart(4, '0')
        StandInApp.typeCompose(auth, wrong)
        tapCompose(auth, "Continue")
        StandInApp.awaitTexts(auth) { ShadowToast.getTextOfLatestToast() == "The code is wrong or has expired." }
        assertEquals("The code is wrong or has expired.", ShadowToast.getTextOfLatestToast())
        // the password step: an empty password is not sent, a wrong one gets the stand-in's error
        tapCompose(auth, "Change account")
        StandInApp.awaitTexts(auth) { "Snippet auth link" in it }
        tapCompose(auth, "Snippet auth link")
        StandInApp.awaitTexts(auth) { "Log in with a code" in it }
        tapCompose(auth, "Log in")
        assertTrue("Wrong password" in StandInApp.awaitTexts(auth) { "Wrong password" in it })
        StandInApp.typeCompose(auth, "not-martas")
        // the typed password is masked: no element shows it as its text
        assertTrue(StandInApp.composeNodes(auth).none { n -> n.config.getOrNull(SemanticsProperties.EditableText)?.text == "not-martas" ||
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "not-martas" } })
        tapCompose(auth, "Log in")
        StandInApp.awaitTexts(auth) { ShadowToast.getTextOfLatestToast() == "Wrong login or password." }
        assertEquals("Wrong login or password.", ShadowToast.getTextOfLatestToast())
        assertTrue(!auth.isFinishing)
    }

    @Test
    fun registerByEmail() {
        val login = Robolectric.buildActivity(LoginLormelorActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.email_text).text = "nina@example.com"
        login.findViewById<View>(R.id.link_signup).performClick()
        val register = Robolectric.buildActivity(RegisterLormelorActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        register.findViewById<TextView>(R.id.email_text).text = "nina@example.com"
        register.findViewById<TextView>(R.id.password_text).text = "nina-pass-6"
        register.findViewById<TextView>(R.id.password_confirm_text).text = "nina-pass-6"
        register.findViewById<View>(R.id.login_button).performClick()
        StandInApp.awaitTexts(register) { register.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        // the new account signs in on the stand-in with its password
        assertTrue(StandInApp.askStandIn("nina@example.com", "nina-pass-6", "user/info").contains("nina@example.com"))
    }

    @Test
    fun resetForgottenPasswordByPhone() {
        val login = Robolectric.buildActivity(LoginLormelorActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.email_text).text = IRYNA_PHONE
        login.findViewById<View>(R.id.link_forgot).performClick()
        val forgot = Robolectric.buildActivity(ForgotLormelorActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        forgot.findViewById<View>(R.id.loginButton).performClick()
        StandInApp.awaitTexts(forgot) { "Change" in it }
        // a mistyped code: the dialog says the reset failed, not that it succeeded
        StandInApp.typeCompose(forgot, ((sentTo(IRYNA_PHONE).toInt() + 1) % 10000).toString().padStart(4, '0'))
        tapCompose(forgot, "Change")
        StandInApp.awaitTexts(forgot) { "Couldn't reset the password" in dialogTexts() }
        assertTrue(dialogTexts().toString(), "Couldn't reset the password" in dialogTexts() && "Password reset" !in dialogTexts())
        StandInApp.typeCompose(forgot, sentTo(IRYNA_PHONE))
        tapCompose(forgot, "Change")
        StandInApp.awaitTexts(forgot) { forgot.isFinishing }
        val intent = generateSequence { shadowOf(forgot).nextStartedActivity }
            .first { it.component?.className == NewPasswordLormelorActivity::class.java.name }
        val page = Robolectric.buildActivity(NewPasswordLormelorActivity::class.java, intent).setup().get()
        page.findViewById<TextView>(R.id.password_text).text = "iryna-new-4"
        page.findViewById<TextView>(R.id.password_confirmation_text).text = "iryna-new-4"
        page.findViewById<View>(R.id.login_btn).performClick()
        StandInApp.awaitTexts(page) { page.isFinishing }
        // the new password signs in, the old one no longer does
        assertTrue(StandInApp.askStandIn("iryna.melnyk@example.com", "iryna-new-4", "user/info").contains("Iryna Melnyk"))
        assertTrue(runCatching { StandInApp.askStandIn("iryna.melnyk@example.com", "iryna-old-4", "user/info") }.isFailure)
    }

    @Test
    fun registrationRulesAndErrors() {
        val login = Robolectric.buildActivity(LoginLormelorActivity::class.java).setup().get()
        login.findViewById<View>(R.id.link_signup).performClick()
        val register = Robolectric.buildActivity(RegisterLormelorActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val email = register.findViewById<TextView>(R.id.email_text)
        val password = register.findViewById<TextView>(R.id.password_text)
        val confirm = register.findViewById<TextView>(R.id.password_confirm_text)
        // the form's own checks: a short password, a confirmation that differs, an e-mail without @
        email.text = "olena@example.com"
        password.text = "short"
        register.findViewById<View>(R.id.login_button).performClick()
        assertEquals("Password must be at least 6 characters", password.error)
        password.text = "olena-new-1"
        confirm.text = "olena-new-2"
        register.findViewById<View>(R.id.login_button).performClick()
        assertEquals("Passwords don't match", confirm.error)
        confirm.text = "olena-new-1"
        email.text = "olena.example.com"
        register.findViewById<View>(R.id.login_button).performClick()
        assertEquals("Invalid email", email.error)
        // an e-mail that has an account: the stand-in's error in a dialog
        email.text = "olena@example.com"
        register.findViewById<View>(R.id.login_button).performClick()
        StandInApp.awaitTexts(register) { dialogTexts().contains("The email has already been taken.") }
        assertTrue(dialogTexts().toString(), "The email has already been taken." in dialogTexts())
        assertTrue(!register.isFinishing)
    }

    @Test
    fun googleAndFacebookSignInFail() {
        // the phone step's Google icon opens the social login screen
        val auth = openAuth()
        val buttons = StandInApp.composeNodes(auth).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val register = buttons.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Snippet instant enter enter" } }
        buttons[register + 1].config[SemanticsActions.OnClick].action!!.invoke()
        val intent = generateSequence { shadowOf(auth).nextStartedActivity }.first { it.component?.className == LoginActivity::class.java.name }
        // the app's process starts the Facebook SDK's provider, as Android does with the providers a manifest declares
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        // Google's sign-in answers without an account: the screen says the login failed
        login.findViewById<View>(R.id.login_google).performClick()
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivity, Activity.RESULT_CANCELED, null)
        StandInApp.awaitTexts(login) { "Couldn't log in" in dialogTexts() }
        assertTrue(dialogTexts().toString(), "Couldn't log in" in dialogTexts())
        // Facebook's login is cancelled: the same message as a toast
        login.findViewById<View>(R.id.login_facebook).performClick()
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivity, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Couldn't log in", ShadowToast.getTextOfLatestToast())
        assertTrue(!login.isFinishing)
    }

    @Test
    fun deviceLimitAfterLogin() {
        // Dmytro has five devices; this one is the sixth, over the limit: the login shows his devices
        val login = Robolectric.buildActivity(LoginLormelorActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.email_text).text = "dmytro@example.com"
        login.findViewById<TextView>(R.id.password_text).text = "dmytro-pass-5"
        login.findViewById<View>(R.id.login_btn).performClick()
        StandInApp.awaitTexts(login) { "Kitchen TV" in it }
        // logging the kitchen TV out lets the login finish
        tapCompose(login, "Kitchen TV")
        StandInApp.awaitTexts(login) { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        val devices = StandInApp.askStandIn("dmytro@example.com", "dmytro-pass-5", "user/devices")
        assertTrue(devices, "Office laptop" in devices && "Kitchen TV" !in devices)
    }

    @Test
    fun storedProfileContinuesChangesAccountAndLogsOut() {
        // Zoya, signed in, taps the startup popup's "Sign in": she is offered her stored profile
        StandInApp.logIn(ZOYA, "zoya-pass-6")
        val main = StandInApp.launch() as MainActivity
        val started = StandInApp.popupsOpened(main)
        val popups = Robolectric.buildActivity(PopupsActivity::class.java, started).setup().get()
        StandInApp.awaitTexts(popups) { "Next" in it }
        StandInApp.tap(popups.window.decorView, "Next")
        StandInApp.awaitTexts(popups) { "Sign in" in it }
        StandInApp.tap(popups.window.decorView, "Sign in")
        val intent = shadowOf(popups).nextStartedActivity
        assertEquals(SelectUserProfileActivity::class.java.name, intent.component!!.className)
        fun page() = Robolectric.buildActivity(SelectUserProfileActivity::class.java, intent).setup().get()
        // continuing as her: her devices are checked with her token, which the session then loads with
        var select = page()
        assertTrue(StandInApp.visibleTexts(select.window.decorView).containsAll(listOf("Zoya Bondar", ZOYA)))
        select.findViewById<View>(R.id.button_login_profile).performClick()
        StandInApp.awaitTexts(select) { select.isFinishing && popups.isFinishing && main.userSession.eventFlow.value is ViewState.Success }
        assertTrue(select.isFinishing && popups.isFinishing)
        assertTrue(sessionUser().contains("Zoya Bondar"))
        // another account: the phone sign-in
        select = page()
        select.findViewById<View>(R.id.button_login_other).performClick()
        assertEquals(AuthActivity::class.java.name, shadowOf(select).nextStartedActivity.component!!.className)
        // log out: the stand-in ends her session (auth/logout/106), and the app's session is a guest's
        val token = DeviceInfo.getJwt()
        select = page()
        select.findViewById<View>(R.id.button_logout).performClick()
        StandInApp.awaitTexts(main) { DeviceInfo.getJwt() == null && main.userSession.eventFlow.value is ViewState.Success && infoStatus(token) == 401 }
        assertEquals(401, infoStatus(token))
        assertEquals(null, DeviceInfo.getJwt())
        assertEquals(null, main.userSession.currentUser)
        // the next start is a guest's: the main screen's rows show, and her profile is still offered
        val again = StandInApp.launch()
        assertTrue(StandInApp.awaitTexts(again) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }.any { it in AppStartTest.PROGRAMMES })
        assertTrue(StandInApp.visibleTexts(page().window.decorView).contains("Zoya Bondar"))
    }

    /** A guest who picks a paid channel on the home screen is asked to sign in: the phone sign-in (AuthActivity). */
    private fun openAuth(): Activity {
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        val cards = StandInApp.homeRow(main, "Available channels").findViewById<RecyclerView>(R.id.recyclerView)
        (0 until cards.childCount).map { cards.getChildAt(it) }.first { StandInApp.findText(it, "Sport Arena") != null }.performClick()
        StandInApp.awaitTexts(main) { "Sign in and subscribe to Maximum to watch Sport Arena." in it }
        StandInApp.shown(main.window.decorView).first { it.id == R.id.action }.performClick()
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == AuthActivity::class.java.name }
        val auth = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        StandInApp.awaitTexts(auth) { "Enter your phone number" in it }
        return auth
    }

    private fun tapCompose(activity: Activity, text: String) = StandInApp.tapCompose(activity, text)

    /** Whether a compose element described by text is shown in the activity. */
    private fun described(activity: Activity, text: String): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        return StandInApp.composeNodes(activity).any { text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
    }

    /** The texts of the dialog shown last. */
    private fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { StandInApp.visibleTexts(it) }.orEmpty()

    /** The stand-in's user/info for the token the app holds now. */
    private fun sessionUser(): String {
        val info = URL(System.getProperty("lormelor.host") + "user/info").openConnection() as HttpURLConnection
        info.setRequestProperty("Authorization", "Bearer " + DeviceInfo.getJwt())
        return info.inputStream.reader().readText()
    }

    /** The stand-in's status for user/info with a token. */
    private fun infoStatus(token: String?): Int {
        val info = URL(System.getProperty("lormelor.host") + "user/info").openConnection() as HttpURLConnection
        info.setRequestProperty("Authorization", "Bearer " + token)
        return info.responseCode
    }

    /** The last code or reset token the stand-in "sent" to a phone or e-mail address. */
    private fun sentTo(address: String): String {
        val answer = URL(System.getProperty("lormelor.host") + "test/outbox/" + address).readText()
        return Regex("\"text\"\\s*:\\s*\"([^\"]+)\"").find(answer)!!.groupValues[1]
    }

    companion object {
        const val MARTA_PHONE = "380931234500"
        const val IRYNA_PHONE = "380661112200"
        const val ZOYA = "zoya.bondar@example.com"

        @JvmStatic
        @BeforeClass
        fun startStandIn() = StandInApp.startStandIn()
    }
}
