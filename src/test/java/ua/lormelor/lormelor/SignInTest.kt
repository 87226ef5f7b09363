package ua.lormelor.lormelor

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ua.lormelor.lormelor.activities.AuthActivity
import ua.lormelor.lormelor.activities.ForgotLormelorActivity
import ua.lormelor.lormelor.activities.LoginLormelorActivity
import ua.lormelor.lormelor.activities.NewPasswordLormelorActivity
import ua.lormelor.lormelor.activities.RegisterLormelorActivity
import java.net.URL

/** Sign-in: phone and SMS code (or password), registration, password reset, stored profiles, device limit, Google and Facebook. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SignInTest {

    @Test
    fun phoneAndSmsCodeLogIn() {
        val auth = openAuth()
        typeCompose(auth, MARTA_PHONE)
        tapCompose(auth, "Log in with email") // the phone step's button sends the code
        StandInApp.awaitTexts(auth) { "Enter the code" in it }
        typeCompose(auth, sentTo(MARTA_PHONE))
        tapCompose(auth, "Continue")
        StandInApp.awaitTexts(auth) { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        // the app now starts signed in as Marta: her name heads the profile tab
        val main = profileTab()
        assertTrue(StandInApp.awaitTexts(main) { "Marta Shevchuk" in it }.contains("Marta Shevchuk"))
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
        typeCompose(forgot, sentTo(IRYNA_PHONE))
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
        assertTrue(StandInApp.askStandIn("iryna@example.com", "iryna-new-4", "user/info").contains("Iryna Melnyk"))
        assertTrue(runCatching { StandInApp.askStandIn("iryna@example.com", "iryna-old-4", "user/info") }.isFailure)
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

    /** The main screen of a new start, on the profile tab. */
    private fun profileTab(): Activity {
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        main.findViewById<BottomNavigationView>(R.id.navigator).selectedItemId = R.id.navigation_profile
        return main
    }

    /** A guest who picks a paid channel on the home screen is asked to sign in: the phone sign-in (AuthActivity). */
    private fun openAuth(): Activity {
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        val cards = StandInApp.homeRow(main, "Available channels").findViewById<RecyclerView>(R.id.recyclerView)
        (0 until cards.childCount).map { cards.getChildAt(it) }.first { StandInApp.findText(it, "Sport Arena") != null }.performClick()
        StandInApp.awaitTexts(main) { "Sign in and subscribe to Maximum to watch Sport Arena." in it }
        main.findViewById<View>(R.id.action).performClick()
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == AuthActivity::class.java.name }
        val auth = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        StandInApp.awaitTexts(auth) { "Enter your phone number" in it }
        return auth
    }

    private fun tapCompose(activity: Activity, text: String) = StandInApp.tapCompose(activity, text)

    /** Types into the (first) text field shown in the activity's compose content. */
    private fun typeCompose(activity: Activity, text: String) {
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        fun roots(v: View): List<RootForTest> = (v as? RootForTest)?.let { listOf(it) }
            ?: ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        val field = StandInApp.windows(activity).reversed().flatMap { roots(it) }.flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The last code or reset token the stand-in "sent" to a phone or e-mail address. */
    private fun sentTo(address: String): String {
        val answer = URL(System.getProperty("lormelor.host") + "test/outbox/" + address).readText()
        return Regex("\"text\"\\s*:\\s*\"([^\"]+)\"").find(answer)!!.groupValues[1]
    }

    companion object {
        const val MARTA_PHONE = "380931234500"
        const val IRYNA_PHONE = "380661112200"

        @JvmStatic
        @BeforeClass
        fun startStandIn() = StandInApp.startStandIn()
    }
}
