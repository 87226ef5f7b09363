/*
 * Hosts a Compose confirmation screen inside a DialogFragment themed with DialogMaterial3. Cancel
 * only dismisses. The send action first invokes the caller-supplied dismissCallback and then
 * dismisses, so the callback marks confirmation rather than every dismissal.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import dalronix.DeleteProfileConfirmationDlg
import ua.lormelor.lormelor.R

class DeleteProfileConfirmationDialog : DialogFragment() {

    override fun getTheme(): Int {
        return R.style.DialogMaterial3
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DeleteProfileConfirmationDlg(
                    onCancel = { dismiss() },
                    onSend = {
                        dismissCallback?.invoke()
                        dismiss()
                    },
                )
            }
        }
    }

    /**
     * Set by the caller after construction; as a plain field it is null again in a fragment the
     * system recreates, so send then only dismisses.
     */
    var dismissCallback: (() -> Unit)? = null

}
