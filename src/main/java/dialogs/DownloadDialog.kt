/*
 * Shows a full-screen Compose dialog where the user picks a download quality and a Wi-Fi-only
 * preference before a download starts. onCreateView seeds the view model's bitrate and Wi-Fi
 * states from the stored profile settings, so the dialog opens on the saved choices. Each change
 * is written both to the view model state and back to those settings. Pressing start hands the
 * current bitrate value to qualityListener and closes the dialog, while a connectivity receiver is
 * registered once the view exists and unregistered when it is destroyed.
 */
package dialogs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.state.AppUtils
import dalronix.DownloadDlg
import downloads.DownloadUtil
import ua.lormelor.common.models.vod.Episode
import ua.lormelor.common.models.vod.SeriesSeason
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.fragments.profile.ProfileSettignsFragment
import ua.lormelor.lormelor.viewmodels.DownloadViewModel

class DownloadDialog : HiltFragmentW() {
    var selectedVideo: Video? = null
    var selectedEpisode: Episode? = null
    var selectedSeason: SeriesSeason? = null

    private val viewModel by viewModels<DownloadViewModel>()

    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Connectivity changes are currently ignored.
        }
    }

    private fun registerConnectivityReceiver() {
        AppUtils.registerReceiverCompat(
            requireActivity(),
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
        )
    }

    /**
     * Receives the bitrate value held in the view model when the user presses start; if it is
     * null, start only dismisses the dialog.
     */
    var qualityListener: ((quality: Int) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Both states are filled before the Compose content is built, so the first composition
        // already shows the stored settings.
        viewModel.bitrateState().value = ProfileSettignsFragment.getBitrate(requireContext())
        viewModel.wifiOnlyState().value = ProfileSettignsFragment.isWifiOnly(requireContext())
        // Computed once per view creation from the current downloads size, so it does not update
        // while the dialog stays open.
        val storageInfo = viewModel.downloadRepo.getStorageInfo(DownloadUtil.getDownloadsSize(requireContext()))

        return ComposeView(requireContext()).apply {
            // Ties the composition's disposal to the view detaching or being released, so it does
            // not outlive the fragment view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                DownloadDlg(
                    onClose = { dismiss() },
                    wifiState = viewModel.wifiOnlyState(),
                    onWifiChange = {
                            isWifi ->
                        viewModel.wifiOnlyState().value = isWifi
                        ProfileSettignsFragment.setWifiOnly(requireContext(), isWifi)
                    },
                    qualities = listOf(
                        getString(R.string.quality_high),
                        getString(R.string.quality_optimal),
                        getString(R.string.quality_low)
                    ),
                    selectedQuality = viewModel.bitrateState(),
                    onSelectQuality = { value ->
                        viewModel.bitrateState().value = value
                        ProfileSettignsFragment.setBitrate(requireContext(), value)
                    },
                    storageInfo = storageInfo,
                    onStart = {
                        qualityListener?.invoke(viewModel.bitrateState().value)
                        dismiss()
                    },
                )
            }
        }
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so each created view registers and
        // unregisters the receiver once.
        AppUtils.unregisterReceiverSafely(requireActivity(), connectivityReceiver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerConnectivityReceiver()
    }

    /**
     * Makes the dialog window use the full-screen style instead of the default dialog theme.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenDialogStyle
    }
}
