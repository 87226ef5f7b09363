/*
 * Warns in a Compose dialog fragment that storage is full, pairing the size of downloads on disk
 * with the download repository's storage info. Close only dismisses; Downloads runs the caller's
 * callback and then dismisses.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dalronix.StorageFullDlg
import downloads.DownloadUtil
import app.repo.DownloadRepo
import ua.lormelor.lormelor.R
import javax.inject.Inject

class StorageFullDialog : HiltFragmentZ() {

    @Inject
    lateinit var downloadRepo: DownloadRepo

    /**
     * Assigned by newInstance as a plain property rather than through arguments, so a recreated
     * fragment has it null, and Downloads then just dismisses.
     */
    var onDownloads: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The downloads' size is read before the view is built and passed to the storage lookup.
        val downloadsSize: Long = DownloadUtil.getDownloadsSize(requireContext())
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                StorageFullDlg(
                    onClose = { dismiss() },
                    onDownloads = {
                        onDownloads?.invoke()
                        dismiss()
                    },
                    storageInfo = downloadRepo.getStorageInfo(downloadsSize)
                )
            }
        }
    }

    override fun getTheme() = R.style.Theme_ButterKnife_Dialog

    companion object {
        fun newInstance(onDownloads: () -> Unit) = StorageFullDialog().apply {
            this.onDownloads = onDownloads
        }
    }
}
