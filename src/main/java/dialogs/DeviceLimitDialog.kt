/*
 * Hosts DevicesDlg in a ComposeView inside a DialogFragment. newInstance sets the device list and
 * the delete callback before the view is built. Choosing a device dismisses the dialog first and
 * then reports the device.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import dalronix.DevicesDlg
import ua.lormelor.common.models.Device
import ua.lormelor.lormelor.R

/**
 * Device limit reached after a login: lists the account's devices so the user logs one out.
 * The list and callback live in the instance only, so the dialog closes itself if recreated.
 */
class DeviceLimitDialog : DialogFragment() {

    /**
     * Plain fields, not arguments, so they are empty in any instance the framework creates by
     * itself.
     */
    private var devices: List<Device>? = null
    private var onDelete: ((Device) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val list = devices
        val callback = onDelete
        // Without both values the dialog dismisses itself, allowing state loss because this can
        // run during restoration. It still returns a view, since onCreateView has to return one.
        if (list == null || callback == null) {
            dismissAllowingStateLoss()
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view leaves the window, so the Compose content
            // does not outlive the dialog.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                DevicesDlg(
                    devices = list ?: emptyList(),
                    onClose = { dismiss() },
                    onDelete = { device ->
                        dismiss()
                        callback?.invoke(device)
                    }
                )
            }
        }
    }

    override fun getTheme() = R.style.Theme_ButterKnife_Dialog

    companion object {
        fun newInstance(devices: List<Device>, onDelete: (Device) -> Unit): DeviceLimitDialog =
            DeviceLimitDialog().apply {
                this.devices = devices
                this.onDelete = onDelete
            }
    }
}
