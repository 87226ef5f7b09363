/*
 * Shows a full-screen Compose dialog for entering the confirmation code sent to a phone number
 * during password reset. The UI calls the Listener object, which either asks the view model to
 * confirm the code for the stored phone and code length or dismisses the dialog. confirmResult is
 * observed for the view's lifetime: success opens the new-password screen with the returned token
 * and closes both this dialog and its host activity, while an error shows an action dialog.
 * newInstance is the only shown path that sets the phone.
 */
package dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.result.ViewState
import dalronix.PassResetConfirmationDlg
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.NewPasswordLormelorActivity
import ua.lormelor.lormelor.viewmodels.ResetPassViewModel

class PassResetConfirmationDialog : HiltFragmentX() {

    private val viewModel by viewModels<ResetPassViewModel>()
    private var phone: String = ""
    /**
     * Passed both to the view model's confirm call and to the dialog UI, so both work with the
     * same length of 4.
     */
    private var codeLength = 4

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    private val listener = object : Listener {
        override fun onConfirm() {
            viewModel.confirm(phone, codeLength)
        }

        override fun onCancel() {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val composeView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                PassResetConfirmationDlg(
                    interaction = listener,
                    phone = phone,
                    codeInput = viewModel.formState,
                    codeLength = codeLength,
                    loading = viewModel.loadingState
                )
            }
        }

        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed; when getContentIfNotHandled yields null the observer returns without acting.
        viewModel.confirmResult.observe(viewLifecycleOwner) { result ->
            val state = result.getContentIfNotHandled() ?: return@observe
            when (state) {
                is ViewState.Loading -> {
                    // nothing to show while loading
                }
                is ViewState.Success -> {
                    val intent = Intent(requireContext(), NewPasswordLormelorActivity::class.java)
                    // The new-password screen gets the token from the success data together with
                    // the phone and a flag marking this as a phone-based reset.
                    intent.putExtra("token", state.data)
                    intent.putExtra("phone", phone)
                    intent.putExtra("is_phone", true)
                    startActivity(intent)
                    // Finishing the host activity too means pressing back on the new-password
                    // screen does not return to this reset flow.
                    dismiss(); activity?.finish()
                }

                is ViewState.Error -> {
                    var message = state.apiError.message
                    // Falls back to the generic error title when the API sends an empty message.
                    if (message.isEmpty()) message = getString(R.string.error_title)
                    ActionDialog(requireContext())
                        .setTitleText(message)
                        .setMessageRes(R.string.password_reset_error)
                        .show()
                }
            }
        }
        return composeView
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialogStyle
    }

    companion object {
        /**
         * Sets the phone directly on the new instance before it is shown, so the confirm call and
         * the UI both get that number.
         */
        fun newInstance(phone: String): PassResetConfirmationDialog {
            val dialog = PassResetConfirmationDialog()
            dialog.phone = phone
            return dialog
        }
    }
}
