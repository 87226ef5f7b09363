/*
 * Hosts a Compose profile-deletion prompt in a fragment, and every action dismisses it: Continue
 * first runs the caller's onConfirm, Write first sends a feedback email with the current user's
 * id, and Cancel only dismisses.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dalronix.DeleteProfileDlg
import app.player.sendFeedbackEmail
import app.repo.UserRepo
import ua.lormelor.lormelor.R
import javax.inject.Inject

class DeleteProfileDialog : HiltFragmentV() {

    @Inject
    lateinit var userRepo: UserRepo

    /**
     * Set by the caller after construction rather than saved in arguments, so it is null after the
     * fragment is recreated, and Continue then only dismisses.
     */
    var onConfirm: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                DeleteProfileDlg(
                    onContinue = {
                        onConfirm?.invoke()
                        dismiss()
                    },
                    onWrite = {
                        val user = userRepo.currentUser
                        requireContext().sendFeedbackEmail(user?.id ?: 0)
                        dismiss()
                    },
                    onCancel = { dismiss() }
                )
            }
        }
    }

    override fun getTheme() = R.style.Theme_ButterKnife_Dialog
}
