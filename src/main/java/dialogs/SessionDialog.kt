/*
 * Shows a non-cancellable expiry notice whose only button logs the user out and opens
 * AuthActivity. The UserSession field is filled in onAttach from the fragment's component, and
 * onLogin relies on it being set by then. The Compose content is built in onCreateView and hands
 * its button click to onLogin.
 */
package dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import app.player.ActivityLauncher
import app.repo.UserSession
import compose.widgets.ButtonStyle
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dalronix.PopupTemplate
import ua.lormelor.lormelor.FragmentComponent
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.AuthActivity
import javax.inject.Inject

/**
 * Tells the user the session has expired: the button ends the session and opens the login
 * screen.
 */
class SessionDialog : DialogFragment() {

    @Inject
    lateinit var userSession: UserSession

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Skips injection when the field already holds a value, so a second attach or a value set
        // beforehand is not replaced.
        if (!this::userSession.isInitialized) {
            (FragmentComponentManager(this).generatedComponent() as FragmentComponent).inject(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside taps can't close it, so the login button is the only way out.
        isCancelable = false
        return ComposeView(requireContext()).apply {
            // The composition is released once the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                // Background, button label, button style and click action, followed by the two
                // text blocks as the popup body.
                PopupTemplate(
                    Color.Black.copy(alpha = 0.95f),
                    stringResource(R.string.action_login),
                    ButtonStyle.FILL,
                    { onLogin() }
                ) {
                    Text(
                        text = stringResource(R.string.dialog_token_expired_header),
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = stringResource(R.string.dialog_token_expired_text),
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }

    private fun onLogin() {
        // Logs out before opening the login screen, then closes the dialog; requireActivity throws
        // if the fragment is no longer attached.
        userSession.logout()
        val activity = requireActivity()
        ActivityLauncher.startActivityWithTransition(activity, Intent(activity, AuthActivity::class.java))
        dismiss()
    }

    /**
     * The dialog's window takes this style instead of the default one.
     */
    override fun getTheme() = R.style.Theme_ButterKnife_Dialog

    companion object {
        @JvmStatic
        fun newInstance() = SessionDialog()
    }
}
