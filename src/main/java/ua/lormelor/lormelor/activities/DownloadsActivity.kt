/*
 * Hosts the downloads screen: it localizes and themes the activity, then shows either one serial's
 * downloads or the full list in the content container. Two lifecycle-bound coroutines follow the
 * session's flows, passing UI settings to the splash view and fading it out while an event is
 * loading.
 */
package ua.lormelor.lormelor.activities

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.player.ActivityLauncher
import app.player.ThemeDrawables
import app.player.fadeIn
import app.player.fadeOut
import app.repo.UserSession
import app.result.ViewState
import app.state.LanguageManager
import app.ui.DownloadsFragment
import app.ui.FragmentComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.views.SplashView

class DownloadsActivity : DownloadsBaseActivity() {

    @Inject
    lateinit var appRepo: UserSession

    override fun attachBaseContext(newBase: Context) {
        // The context is wrapped before super so resources resolve with the localized
        // configuration.
        super.attachBaseContext(LanguageManager.createLocalizedContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeDrawables.applyTheme(this)
        setContentView(R.layout.activity_downloads)

        // A positive serial id opens the downloads of that serial, otherwise the full list
        val serialId = intent?.getLongExtra("serial_id", 0L) ?: 0L
        // A null intent or a missing extra yields 0, which falls to the full list; serial_id=42
        // opens that serial.
        val fragment = if (serialId > 0) FragmentComponent.newInstance(serialId) else DownloadsFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragment)
            .commit()

        val splash = findViewById<SplashView>(R.id.splash_view)
        lifecycleScope.launch {
            // collectLatest drops unfinished handling of an older value whenever a newer one
            // arrives.
            appRepo.settingsFlow.collectLatest { s -> splash.setUi(s?.ui) }
        }
        lifecycleScope.launch {
            appRepo.eventFlow.collectLatest { s: ViewState<Unit> ->
                if (s.isLoading) splash.fadeOut() else splash.fadeIn()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs only when the activity is closing, not on an ordinary pause.
        if (isFinishing) ActivityLauncher.overrideTransition(this)
    }

    companion object
}
