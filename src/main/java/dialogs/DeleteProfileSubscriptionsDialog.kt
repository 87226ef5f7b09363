/*
 * Shows a Compose notice about deleting a profile that has subscriptions; its only action, OK,
 * dismisses the dialog fragment, and the ComposeView's composition is disposed when the view
 * leaves the window.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import dalronix.DeleteProfileSubscrptionsDlg
import ua.lormelor.lormelor.R

class DeleteProfileSubscriptionsDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                DeleteProfileSubscrptionsDlg(
                    onOk = { dismiss() }
                )
            }
        }
    }

    /**
     * Supplies the style that DialogFragment applies when it creates the dialog window.
     */
    override fun getTheme() = R.style.Theme_ButterKnife_Dialog
}
