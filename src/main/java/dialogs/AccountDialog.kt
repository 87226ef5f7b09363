package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.q4_2
import dalronix.accountDlg

class AccountDialog : androidx.fragment.app.k_2() {

    interface AccountDialogListener {
        fun onConfirm()
        fun onDismiss()
    }

    var listener: AccountDialogListener? = null

    override fun N0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(q4_2.c_2.b)
            setContent {
                accountDlg(
                    onConfirm = { i2(); listener?.onConfirm() },
                    onDismiss = { i2(); listener?.onDismiss() }
                )
            }
            // Turns off cancelling, so only the buttons or back press close the dialog.
            r2(false)
        }
    }

    override fun l2(): Int = 2132017518

    override fun m2(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), l2()) {
            /**
             * Back press closes the dialog and still reports onDismiss, matching the dismiss
             * button.
             */
            override fun onBackPressed() {
                dismiss()
                listener?.onDismiss()
            }
        }
    }

    /**
     * Left empty so cancelling never reports to the listener.
     */
    override fun onCancel(dialog: DialogInterface) {}
}
