/*
 * Renders device and app details in a Compose dialog fragment, passing the constructor values
 * unchanged into DeviceInfoDialogView along with the copy callback and a close action that
 * dismisses.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import dalronix.DeviceInfoDialogView
import ua.lormelor.lormelor.R

/**
 * Shows device and app details for support. All values arrive through the constructor, not
 * arguments, so a dialog the fragment manager recreates (with the defaults) closes itself.
 */
class DeviceInfoDialog(
    private val model: String = "",
    private val osType: String = "",
    private val osVersion: String = "",
    private val deviceID: String = "",
    private val userID: String = "",
    private val appVersion: String = "",
    private val onCopy: () -> Unit = {}
) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A non-null bundle means the fragment was restored and holds only the empty defaults; the
        // view below is still built and returned, because onCreateView must return one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                // All six strings default to empty and onCopy defaults to a no-op, so a dialog
                // built with the defaults shows blank fields and copying does nothing.
                DeviceInfoDialogView(
                    model = model,
                    osType = osType,
                    osVersion = osVersion,
                    deviceID = deviceID,
                    userID = userID,
                    appVersion = appVersion,
                    onCopy = onCopy,
                    onClose = { dismiss() }
                )
            }
        }
    }

    override fun getTheme() = R.style.Theme_ButterKnife_Dialog
}
