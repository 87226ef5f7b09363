/*
 * Shows the offline downloads screen as a Compose view whose lists and flags come from
 * DownloadViewModel, and sends every item tap through the nested DownloadsItemListener back into
 * the fragment's private helpers. The list is reloaded when the view is created, on every
 * connectivity broadcast and on two event-bus events. Item actions branch on the download's state
 * to play, open a serial's episodes, retry the file, confirm deletion or route to a subscription
 * screen. selectedVideo carries the chosen video from a dialog to openPlayer. The connectivity
 * receiver is registered in onCreateView and released in onDestroyView, so each view instance
 * pairs the two calls.
 */
package app.ui

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.player.baseActivity
import app.player.preferences
import app.state.AppEventBus
import app.state.AppUtils
import theme.AppTheme
import compose.items.VideoActionListener
import downloads.DownloadUtil
import kotlinx.coroutines.launch
import ua.lormelor.common.models.download.DownloadedVideo
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.viewmodels.DownloadViewModel

class DownloadsFragment : MovieFragment() {

    private val viewModel: DownloadViewModel by viewModels()
    /**
     * Video whose subscription screen openPlayer opens; it is set only by the NOT_PAID dialog, and
     * while it is null openPlayer does nothing.
     */
    private var selectedVideo: Video? = null
    /**
     * Built once per fragment instance and handed to the Compose tree as videoInteraction, so
     * every row reports back through this one object.
     */
    private val itemListener = DownloadsItemListener(this)

    /**
     * Any broadcast that reaches this receiver reloads the list; the intent's contents are never
     * read.
     */
    private val connectivityReceiver = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: android.content.Context, intent: Intent) {
            viewModel.refreshDownloads()
        }
    }

    /**
     * A nested class rather than an inner one, so it reaches the fragment's private members only
     * through the fragment reference passed in.
     */
    class DownloadsItemListener(private val fragment: DownloadsFragment) : VideoActionListener {

        override fun onDownloadedPlay(downloadedVideo: DownloadedVideo) {
            val video = downloadedVideo.video
            val helper = DownloadUtil.getDownloadTracker(fragment.requireContext())
            // Only AVAILABLE, UNAVAILABLE and NOT_PAID react; any other state makes the tap a
            // no-op.
            when (downloadedVideo.state) {
                DownloadedVideo.VideoState.AVAILABLE -> {
                    // A serial opens its episode list instead of playing; unlike onSerialEpisodes,
                    // no is_offline extra is added here.
                    if (video.serial) {
                        val intent = Intent(fragment.requireContext(), ua.lormelor.lormelor.activities.DownloadsActivity::class.java).apply {
                            putExtra("serial_id", video.id)
                        }
                        app.player.ActivityLauncher.startActivityWithTransition(fragment.requireActivity(), intent)
                    } else {
                        fragment.playWithParentalCheck(video)
                    }
                }
                DownloadedVideo.VideoState.UNAVAILABLE -> {
                    dialogs.ActionDialog(fragment.requireContext())
                        .setTitleRes(R.string.dialog_download_unavailable_header)
                        .setMessageRes(R.string.dialog_download_unavailable_text)
                        .setPositiveButton(R.string.action_retry) { _ -> onRetryLinksClick(video, helper) }
                        .setNegativeButton(R.string.action_close)
                        .show()
                }
                DownloadedVideo.VideoState.NOT_PAID -> {
                    dialogs.ActionDialog(fragment.requireContext())
                        .setTitleRes(R.string.dialog_download_not_paid_header)
                        .setMessageRes(R.string.dialog_download_not_paid_text)
                        .setPositiveButton(R.string.action_change) { _ ->
                            fragment.selectedVideo = video
                            fragment.openPlayer()
                        }
                        .setNegativeButton(R.string.action_cancel)
                        .show()
                }
                else -> {}
            }
        }

        /**
         * A plain play tap on a video opens its detail screen, not the player.
         */
        override fun onPlay(video: Video) {
            val intent = Intent(fragment.requireContext(), ua.lormelor.lormelor.activities.DetailActivity::class.java).apply {
                putExtra("video_id", video.id)
            }
            fragment.startActivity(intent)
        }

        override fun onSerialEpisodes(video: Video) {
            val intent = Intent(fragment.requireActivity(), ua.lormelor.lormelor.activities.DownloadsActivity::class.java).apply {
                putExtra("serial_id", video.id)
                putExtra("is_offline", true)
            }
            app.player.ActivityLauncher.startActivityWithTransition(fragment.requireActivity(), intent)
        }

        /**
         * The info action offers deletion; confirming it runs deleteDownloadedVideo with the same
         * video.
         */
        override fun onInfo(video: Video) {
            dialogs.ActionDialog(fragment.requireContext())
                .setTitleText(fragment.getString(R.string.download_delete_message, video.title))
                .setPositiveButton(R.string.delete) { _ -> fragment.deleteDownloadedVideo(video) }
                .setNegativeButton(R.string.action_cancel)
                .show()
        }

        private fun onRetryLinksClick(video: Video, helper: DownloadUtil.DownloadTracker) {
            // A serial is looked up by its download link, anything else by file path with 0L as
            // the second argument; a null result leaves the tap without effect.
            val filePath = if (video.serial) fragment.viewModel.downloadRepo.getDownloadLink(video.id) else fragment.viewModel.downloadRepo.getFilePath(video.id, 0L)
            if (filePath != null) {
                helper.openFile(fragment.requireContext(), filePath)
            }
        }
    }

    /** Removes every download of the video (each episode of a serial), as the details page's menu does. */
    private fun deleteDownloadedVideo(video: Video) {
        lifecycleScope.launch {
            // Gathers every stored link for the video id, so one removeDownload call clears all
            // its entries together.
            val links = viewModel.downloadRepo.getLinksForVideo(video.id).map { it.link }
            DownloadUtil.getDownloadTracker(requireContext()).removeDownload(requireContext(), links)
        }
    }

    private fun openDownloadedFile(video: Video) {
        val filePath = if (video.serial) {
            viewModel.downloadRepo.getDownloadLink(video.id)
        } else {
            viewModel.downloadRepo.getFilePath(video.id, 0L)
        }
        
        if (filePath != null) {
            DownloadUtil.getDownloadTracker(requireContext()).openFile(requireContext(), filePath)
        }
    }

    // Opens the subscription screen that fits the selected video
    private fun openPlayer() {
        selectedVideo?.let {
            // With showBanner set, the video's source picks between the TV and the full
            // subscription list; otherwise the general subscription screen opens.
            if (app.state.AppSettings.showBanner) {
                if (it.source == "megogo") {
                    baseActivity.openTvSubscriptions()
                } else {
                    baseActivity.openAllSubscriptions()
                }
            } else {
                baseActivity.openSubscriptions()
            }
        }
    }

    private fun playWithParentalCheck(video: Video) {
        val prefs = preferences
        // A missing or null stored pin becomes an empty string, which skips the pin dialog below.
        val pin = prefs.getString("ua.lormelor.lormelor.parent.pin_code", "") ?: ""

        // The launch step is built once as a lambda so it can either be handed to the pin dialog
        // or run at once.
        val action = {
            val intent = Intent(requireContext(), ua.lormelor.lormelor.activities.VideoPlayerActivity::class.java).apply {
                putExtra("video_id", video.id)
                putExtra("trailer", false)
                putExtra("type", video.mType)
                putExtra("is_offline", true)
            }
            app.player.ActivityLauncher.startActivityWithTransition(requireActivity(), intent)
        }

        // The pin is asked for only when both hold: the video is adult and a non-empty pin is
        // stored. A non-adult video plays at once even with a pin set.
        if (video.isAdult() && pin.isNotEmpty()) {
            dialogs.ParentPinDialog(requireContext(), pin, action).show()
        } else {
            action()
        }
    }

    private fun registerConnectivityReceiver() {
        AppUtils.registerReceiverCompat(
            requireActivity(),
            connectivityReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registered on each view creation; onDestroyView unregisters it, so the two must stay in
        // these lifecycle callbacks to remain balanced.
        registerConnectivityReceiver()
        viewModel.refreshDownloads()

        // Both observers use the view's lifecycle, so they stop with the view, and each one just
        // triggers another refresh.
        AppEventBus.observe(viewLifecycleOwner) {
            if (it.name == AppEventBus.EventName.DOWNLADS_UPDATED) {
                viewModel.refreshDownloads()
            }
        }

        AppEventBus.observe(viewLifecycleOwner) {
            if (it.name == AppEventBus.EventName.SCHEME) {
                viewModel.refreshDownloads()
            }
        }

        // A back action exists only when this fragment is hosted inside DownloadsActivity;
        // elsewhere null is passed as backClick.
        val onCloseAction: (() -> Unit)? = if (requireActivity() is ua.lormelor.lormelor.activities.DownloadsActivity) {
            { requireActivity().finish() }
        } else null

        // Only a non-null value from getContentIfNotHandled is acted on; true reuses openPlayer
        // with whatever selectedVideo last held, and false shows the expiry dialog.
        viewModel.availability.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { ok ->
                if (ok) {
                    openPlayer()
                } else {
                    dialogs.ActionDialog(requireContext())
                        .setTitleRes(R.string.dialog_download_expired_header)
                        .setMessageRes(R.string.dialog_download_expired_text)
                        .setPositiveButton(R.string.action_ok)
                        .show()
                }
            }
        }

        return androidx.compose.ui.platform.ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, which matches the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(true) {
                    androidx.compose.material3.Surface(color = androidx.compose.material3.MaterialTheme.colorScheme.background) {
                        app.ui.cinema.showDownloads(
                            refreshState = viewModel.viewState,
                            online = viewModel.adultAllowed,
                            loading = viewModel.refreshing,
                            loggedIn = viewModel.loggedIn,
                            videos = viewModel.downloads,
                            backClick = onCloseAction,
                            onLogin = { openAuth() },
                            onDeleteAll = { showErrorDialog() },
                            onRefresh = { refreshLinks() },
                            videoInteraction = itemListener
                        )
                    }
                }
            }
        }
    }

    private fun openAuth() {
        app.player.ActivityLauncher.startActivityWithTransition(requireActivity(), Intent(requireContext(), ua.lormelor.lormelor.activities.AuthActivity::class.java))
    }

    /**
     * Wired to onDeleteAll; confirming clears every download through the tracker and then leaves
     * the screen through a back press.
     */
    private fun showErrorDialog() {
        dialogs.ActionDialog(requireContext())
            .setTitleRes(R.string.dialog_token_expired_header)
            .setMessageRes(R.string.dialog_token_expired_text)
            .setPositiveButton(R.string.action_login) { _ ->
                DownloadUtil.getDownloadTracker(requireContext()).clearAll(requireContext())
                requireActivity().onBackPressed()
            }
            .setNegativeButton(R.string.action_cancel)
            .show()
    }

    private fun refreshLinks() {
        val helper = DownloadUtil.getDownloadTracker(requireContext())
        lifecycleScope.launch {
            // Keeps only the stored links the tracker reports as matching, then writes them back
            // with unknownStatus set to true.
            val links = viewModel.downloadRepo.getStoredDownloadedLinks()
                .filter { helper.isMatching(it.link) }
            
            viewModel.downloadRepo.updateLinks(links, unknownStatus = true)
        }
    }

    override fun onDestroyView() {
        // Releases the receiver registered in onCreateView before the view is torn down.
        AppUtils.unregisterReceiverSafely(requireActivity(), connectivityReceiver)
        super.onDestroyView()
    }
}
