/*
 * Hosts the profile screens in one activity: on creation it turns the launching intent's
 * "destination" extra into an enum value and places the matching fragment in the content
 * container. A splash overlay follows the session's settings flow for its UI and its event flow
 * for visibility: it fades out on success, fades in on loading and shows a message on error. The
 * base context is localized before attachment, and a RECREATE event on the app event bus rebuilds
 * the activity. Logout asks for confirmation, then ends the view model session and the Firebase
 * sign-in.
 */
package ua.lormelor.lormelor.activities

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.AndroidEntryPoint
import dialogs.ActionDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import app.player.ThemeDrawables
import app.player.fadeIn
import app.player.fadeOut
import app.repo.UserSession
import app.result.ViewState
import app.state.AppEventBus
import app.state.LanguageManager
import ua.lormelor.common.viewmodels.LoginViewModel
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.fragments.profile.ProfileAboutDeviceFragment
import ua.lormelor.lormelor.fragments.profile.ProfileAddDeviceFragment
import ua.lormelor.lormelor.fragments.profile.ProfileDetailFragment
import ua.lormelor.lormelor.fragments.profile.ProfileDevicesFragment
import ua.lormelor.lormelor.fragments.profile.ProfileManageSubscriptionFragment
import ua.lormelor.lormelor.fragments.profile.ProfileParentFragment
import ua.lormelor.lormelor.fragments.profile.ProfilePaymentCardsFragment
import ua.lormelor.lormelor.fragments.profile.ProfileSettignsFragment
import ua.lormelor.lormelor.fragments.profile.ProfileSupportFragment
import ua.lormelor.lormelor.views.SplashView

@AndroidEntryPoint
class UserProfileActivity : UserProfileBaseActivity() {

    companion object

    @Inject
    lateinit var appRepo: UserSession
    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * Holds the localized context built in attachBaseContext.
     */
    private var baseContext: Context? = null

    private lateinit var splash: SplashView

    override fun attachBaseContext(newBase: Context?) {
        // The incoming context is wrapped before super attaches it, so the activity's resources
        // resolve through the localized context.
        baseContext = LanguageManager.createLocalizedContext(newBase)
        super.attachBaseContext(baseContext)
    }

    enum class Destination {
        MANAGE_SUBSCRIPTION,
        CARDS,
        PARENT,
        DEVICES,
        SETTINGS,
        SUPPORT,
        ADD_DEVICE,
        ABOUT,
        DETAIL
    }

    /**
     * Uses replace without a back stack entry, so the content container holds one profile fragment
     * at a time and Back leaves the activity.
     */
    private fun showDestination(destination: Destination) {
        val fragment: Fragment = when (destination) {
            Destination.MANAGE_SUBSCRIPTION -> ProfileManageSubscriptionFragment()
            Destination.CARDS -> ProfilePaymentCardsFragment()
            Destination.PARENT -> ProfileParentFragment()
            Destination.DEVICES -> ProfileDevicesFragment()
            Destination.SETTINGS -> ProfileSettignsFragment()
            Destination.SUPPORT -> ProfileSupportFragment()
            Destination.ADD_DEVICE -> ProfileAddDeviceFragment()
            Destination.ABOUT -> ProfileAboutDeviceFragment()
            Destination.DETAIL -> ProfileDetailFragment()
        }

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content, fragment)
            .commit()

    }

    /**
     * Accepting calls logout on the view model and then signs out of Firebase. Cancel has a null
     * listener, so it only closes the dialog.
     */
    fun showLogoutDialog() {
        val dialog = ActionDialog(this)
        dialog
            .setIcon(R.drawable.ic_logout, -1)
            .setTitleRes(R.string.exit_profile)
            .setPositiveButton(R.string.all_accept) {
                loginViewModel.logout()
                val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
                firebaseAuth.signOut()
            }
            .setNegativeButton(R.string.all_cancel, null)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeDrawables.applyTheme(this)

        setContentView(R.layout.activity_user_profile)

        splash = findViewById(R.id.splash)

        // Reads the current settings once so the splash has its UI before the first collection
        // delivers a value.
        val settings = appRepo.settingsFlow.value
        splash.setUi(settings?.ui)
        val stringDestination = (intent?.getStringExtra("destination") ?: "")
        // valueOf needs an exact constant name, so "DEVICES" opens ProfileDevicesFragment. A
        // missing extra falls back to "", which matches no constant and throws
        // IllegalArgumentException.
        showDestination(Destination.valueOf(stringDestination))

        lifecycleScope.launch {
            // With collectLatest, a new emission cancels any unfinished handling of the previous
            // one.
            loginViewModel.getAppRepo().settingsFlow.collectLatest { settings ->
                splash.setUi(settings?.ui)
            }
        }

        lifecycleScope.launch {
            loginViewModel.getAppRepo().eventFlow.collectLatest {
                Logger.log("appState $it")
                when (it) {
                    is ViewState.Success -> {
                        splash.fadeOut()
                    }

                    is ViewState.Loading -> {
                        // Refreshes the splash UI from the latest settings before fading it in.
                        splash.setUi(appRepo.settingsFlow.value?.ui)
                        splash.fadeIn()
                    }

                    is ViewState.Error -> {
                        // Shows the error text without changing the splash's visibility.
                        splash.setErrorMessage(it.apiError.message)
                    }

                    else -> {}
                }
            }
        }

        // recreate() runs attachBaseContext and onCreate again, which reapplies localization and
        // reads the destination from the same intent.
        AppEventBus.observe(this) { event ->
            when (event.name) {
                AppEventBus.EventName.RECREATE -> {
                    recreate()
                }

                else -> {

                }
            }
        }
    }
}
