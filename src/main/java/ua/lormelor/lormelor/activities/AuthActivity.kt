package ua.lormelor.lormelor.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.compose.auth.AuthScreen
import app.player.openUrl
import dialogs.DeviceLimitDialog
import theme.AppScreen
import ua.lormelor.common.models.DevicesResult
import ua.lormelor.common.viewmodels.DeviceLimitViewModel
import ua.lormelor.common.viewmodels.LoginViewModel
import ua.lormelor.lormelor.viewmodels.AuthViewModel

/** Sign-in by phone, SMS code and password (Compose). Finishes with RESULT_OK once logged in. */
class AuthActivity : AuthBaseActivity() {

    private val viewModel: AuthViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()
    private val deviceLimitViewModel: DeviceLimitViewModel by viewModels()

    /** What the phone, code and password steps ask the activity to do. */
    interface AuthActionsListener {
        fun onLogin()
        fun onRegister()
        fun onGoogleLogin()
        fun onFacebookLogin()
        fun onEmailLogin()
        fun onLinkClick()
        fun onOpenPolicy()
        fun onOpenSupport()
        fun onDismissError()
        fun onContinueWithoutAccount()
        fun onRestartApp()
    }

    /**
     * Each method is matched to the step and button that calls it, as the comments below say, not
     * to its name.
     */
    private val listener = object : AuthActionsListener {
        // Phone step "log in": send the SMS code
        override fun onLogin() = viewModel.requestCode()

        override fun onRegister() {
            // Registration shares REQUEST_LOGIN, so its RESULT_OK also finishes this activity.
            startActivityForResult(Intent(this@AuthActivity, RegisterLormelorActivity::class.java), REQUEST_LOGIN)
        }

        // Google and Facebook both open LoginActivity; its RESULT_OK comes back under
        // REQUEST_LOGIN.
        override fun onGoogleLogin() = openLoginScreen()

        override fun onFacebookLogin() = openLoginScreen()

        // Password step "log in"
        override fun onEmailLogin() = viewModel.loginWithPassword()

        // Phone step link: log in with a password instead of a code
        override fun onLinkClick() {
            viewModel.navController.navigate("pass")
        }

        // Code step "change account": back to the phone step
        override fun onOpenPolicy() {
            // The "phone" destination stays and only what is above it is popped; if "phone" is not
            // on the stack, nothing is popped.
            viewModel.navController.popBackStack("phone", false)
        }

        // Password step "log in with a code": back to the phone step
        override fun onOpenSupport() {
            viewModel.navController.popBackStack("phone", false)
        }

        // Code step "send again", enabled when the resend timer is over
        override fun onDismissError() = viewModel.requestCode()

        // Code step "continue": confirm the code
        override fun onContinueWithoutAccount() = viewModel.confirmCode()

        // The consent text: its terms are the EULA
        override fun onRestartApp() = openUrl(EULA_URL)
    }

    private fun openLoginScreen() {
        startActivityForResult(Intent(this, LoginActivity::class.java), REQUEST_LOGIN)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navController = NavHostController(this)
        // These are the same two navigators rememberNavController would add; without them
        // composable and dialog destinations cannot be navigated to.
        navController.navigatorProvider.addNavigator(ComposeNavigator())
        navController.navigatorProvider.addNavigator(DialogNavigator())
        // Set before setContent, because the listener's navigate and popBackStack calls go through
        // this controller. A recreated activity builds a fresh one.
        viewModel.navController = navController

        // getContentIfNotHandled keeps a re-delivered token, as after rotation, from starting a
        // second device check.
        viewModel.token.observe(this) { event ->
            event.getContentIfNotHandled()?.let { deviceLimitViewModel.checkDevicesWithToken(it) }
        }
        viewModel.error.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // An empty message is consumed without a toast.
                if (it.isNotEmpty()) Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            }
        }
        // The device check's loading state drives the screen's visible flag.
        deviceLimitViewModel.loading.observe(this) { viewModel.visible.value = it }
        deviceLimitViewModel.devicesResult.observe(this) { event ->
            when (val result = event.getContentIfNotHandled()) {
                is DevicesResult.Success -> {
                    // The token is saved only after the device check passes, then RESULT_OK goes
                    // back to the caller.
                    loginViewModel.saveToken(result.token)
                    setResult(RESULT_OK)
                    finish()
                }
                // Too many devices: the user logs one out, which reports a new result here
                is DevicesResult.Limit -> DeviceLimitDialog.newInstance(result.devices) {
                    deviceLimitViewModel.deleteDevice(it)
                }.show(supportFragmentManager, null)
                // An event already handled carries no content and is ignored.
                null -> {}
            }
        }

        setContent {
            AppScreen {
                AuthScreen(viewModel, listener)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled login or registration screen leaves this activity open.
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        private const val REQUEST_LOGIN = 1
        private const val EULA_URL = "https://api.streaming.example/eula/html"
    }
}
