/*
 * Holds the state for a downloads screen and keeps it in step with the download repository. At
 * construction it subscribes to two repository flows: each change to the stored downloads rebuilds
 * the downloads list, and each emitted state is copied into viewState. Rebuilding reads the stored
 * videos, puts those that are not AVAILABLE first and drops adult videos while parental control is
 * on. loadSerial separately builds the seasons of one series, keeping only the episodes that have
 * a download.
 */
package ua.lormelor.lormelor.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.network.DeviceInfo
import app.repo.DownloadRepo
import app.repo.UserRepo
import app.repo.UserSession
import javax.inject.Inject
import app.result.OneShotEvent
import app.result.ViewState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.lormelor.common.models.download.DownloadedVideo
import ua.lormelor.common.models.vod.Episode
import ua.lormelor.common.models.vod.Episodes
import ua.lormelor.common.models.vod.SeriesSeason
import ua.lormelor.common.models.vod.Video
import app.state.AppState

@HiltViewModel
class DownloadViewModel @Inject constructor(
    val downloadRepo: DownloadRepo,
    private val userRepo: UserRepo,
    private val appRepo: UserSession
) : ViewModel() {

    val loggedIn = mutableStateOf(false)
    val loading = mutableStateOf(true)
    val currentPage = mutableStateOf(1)
    val viewState = mutableStateOf<ViewState<Unit>>(ViewState.loading(false))
    val refreshing = mutableStateOf(false)
    val adultAllowed = mutableStateOf(false)
    val downloads = mutableStateListOf<DownloadedVideo>()
    private val bitrate = mutableStateOf(1)
    private val wifiOnly = mutableStateOf(true)

    val selectedVideo by lazy { MutableLiveData<Video?>() }
    val seriesSeasons by lazy { MutableLiveData<List<SeriesSeason>>() }
    val availability by lazy { MutableLiveData<OneShotEvent<Boolean>>() }

    /**
     * Publishes the found video first, then builds seasons from it. When findVideo returns null,
     * selectedVideo becomes null and seriesSeasons keeps its previous value.
     */
    fun loadSerial(videoId: Long) {
        viewModelScope.launch {
            val video = downloadRepo.findVideo(videoId)
            selectedVideo.value = video
            video?.let {
                val seasons = mutableListOf<SeriesSeason>()
                // The episode ids of every stored download for this video. Any episode not in this
                // list is left out.
                val ownedEpisodeIds = downloadRepo.getDownloads()
                    .filter { it.videoId == videoId }
                    .map { it.episodeId }
                it.seasons?.forEach { season ->
                    val episodes = mutableListOf<Episode>()
                    season.videos?.list?.forEach { episode ->
                        if (ownedEpisodeIds.contains(episode.id)) {
                            episodes.add(episode)
                        }
                    }
                    // Seasons with no downloaded episode are skipped, so seriesSeasons lists only
                    // seasons that have something to play.
                    if (episodes.isNotEmpty()) {
                        // The count is the number of kept episodes: a 10-episode season with 3
                        // downloaded becomes Episodes(those 3, 3).
                        seasons.add(SeriesSeason(season.id, season.title, Episodes(episodes, episodes.size)))
                    }
                }
                seriesSeasons.value = seasons
            }
        }
    }

    init {
        viewModelScope.launch {
            // refreshDownloads launches its own coroutine and returns at once, so collectLatest
            // cancelling a handler does not stop a refresh already running.
            downloadRepo.observeDownloads().collectLatest { refreshDownloads() }
        }
        viewModelScope.launch {
            downloadRepo.observeState().collectLatest { viewState.value = it }
        }
    }

    fun refreshDownloads() {
        // A call made while a refresh is running returns here and is not queued.
        if (refreshing.value) return
        refreshing.value = true
        // Cleared before the coroutine starts, so observers see an empty list until the rebuilt
        // one is added.
        downloads.clear()
        viewModelScope.launch {
            loggedIn.value = userRepo.getToken() != null
            adultAllowed.value = AppState.getOnlineStatus()
            val f = downloadRepo.getStoredVideos()
                .sortedWith(VideoStateComparator())

            var list: MutableList<DownloadedVideo> = mutableListOf()
            // adult videos are hidden while parental control is on
            f.forEach { video ->
                if (!video.video.isAdult() || !DeviceInfo.isParentalControl())
                    list.add(video)
            }
            // Added in one call after filtering, so the list is filled in a single step.
            downloads.addAll(list)
            refreshing.value = false
        }
    }

    /** The download quality chosen in the download dialog (index into high, optimal, low). */
    fun bitrateState(): MutableState<Int> = bitrate

    /** Whether downloads may only run over Wi-Fi, as chosen in the download dialog. */
    fun wifiOnlyState(): MutableState<Boolean> = wifiOnly

    /**
     * Updates only adultAllowed and leaves the downloads list as it is.
     */
    fun refreshOnline() {
        viewModelScope.launch {
            adultAllowed.value = AppState.getOnlineStatus()
        }
    }
}
