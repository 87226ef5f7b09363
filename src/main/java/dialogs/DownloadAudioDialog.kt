/*
 * Lets the user pick one audio bitrate option to download from a Compose dialog fragment. create
 * stores the option list and the callback directly on the new instance. Picking an option runs the
 * callback and then dismisses the dialog, while cancel only dismisses it.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import dalronix.DownloadAudioDlg
import ua.lormelor.common.models.download.DownloadBitrateAudio
import ua.lormelor.lormelor.R

class DownloadAudioDialog : DialogFragment() {

    /**
     * The empty default means an instance not made through create shows no options.
     */
    private var audios: List<DownloadBitrateAudio> = emptyList()
    /**
     * Set only by create, so an instance built any other way has no callback, and a selection just
     * dismisses.
     */
    private var onDownloadListener: ((audioTrack: DownloadBitrateAudio) -> Unit)? = null

    companion object {

        fun create(audios: List<DownloadBitrateAudio>, onDownload: (audioTrack: DownloadBitrateAudio) -> Unit): DownloadAudioDialog {
            val dialog = DownloadAudioDialog()
            dialog.audios = audios
            dialog.onDownloadListener = onDownload
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                DownloadAudioDlg(
                    audios = audios,
                    onSelect = {
                        onDownloadListener?.invoke(it)
                        dismiss()
                    },
                    onCancel = { dismiss() }
                )
            }
        }
    }

    override fun getTheme(): Int = R.style.DialogTheme
}
