/*
 * Shows the account prompt in a Compose-based dialog fragment and reports the user's choice
 * through AccountDialogListener. Both choices dismiss first and then call the listener, and a back
 * press is routed to onDismiss.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import dalronix.accountDlg
import ua.lormelor.lormelor.R

class AccountDialog : DialogFragment() {

    interface AccountDialogListener {
        fun onConfirm()
        fun onDismiss()
    }

    /**
     * When null, either choice only closes the dialog.
     */
    var listener: AccountDialogListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                accountDlg(
                    onConfirm = { dismiss(); listener?.onConfirm() },
                    onDismiss = { dismiss(); listener?.onDismiss() }
                )
            }
            // Sets the fragment's flag, not the view's, so outside touches do not close the
            // dialog.
            isCancelable = false
        }
    }

    override fun getTheme(): Int = R.style.DialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built with the theme from getTheme.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                dismiss()
                listener?.onDismiss()
            }
        }
    }

    /**
     * Cancellation triggers no listener callback.
     */
    override fun onCancel(dialog: DialogInterface) {}
}
