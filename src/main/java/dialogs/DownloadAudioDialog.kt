package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.q4_2
import dalronix.downloadAudioDlg
import ua.lormelor.common.models.download.DownloadBitrateAudio

class DownloadAudioDialog : androidx.fragment.app.k_2() {

    private var audios: List<DownloadBitrateAudio> = emptyList()
    private var onDownloadListener: ((audioTrack: DownloadBitrateAudio) -> Unit)? = null

    companion object {

        /**
         * Audios and the listener live only in fields, not in arguments, so a dialog recreated by
         * the framework starts with an empty list and no listener.
         */
        fun create(audios: List<DownloadBitrateAudio>, onDownload: (audioTrack: DownloadBitrateAudio) -> Unit): DownloadAudioDialog {
            val dialog = DownloadAudioDialog()
            dialog.audios = audios
            dialog.onDownloadListener = onDownload
            return dialog
        }
    }

    override fun N0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(q4_2.c_2.b)
            setContent {
                downloadAudioDlg(
                    audios = audios,
                    onDownload = {
                        onDownloadListener?.invoke(it)
                        i2()
                    },
                    onDismiss = { i2() }
                )
            }
        }
    }

    /**
     * Same theme id as AccountDialog, so both dialogs share one style.
     */
    override fun l2(): Int = 2132017518
}
