package ua.lormelor.common.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.ChannelRepo
import app.repo.DownloadRepo
import app.repo.HistoryRepo
import app.repo.UserSession
import app.repo.VideoRepo
import app.result.OneShotEvent
import app.result.ProviderResult
import app.result.ViewState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.User
import ua.lormelor.common.models.download.DownloadBitrates
import ua.lormelor.common.models.vod.Configuration
import ua.lormelor.common.models.vod.Episode
import ua.lormelor.common.models.vod.People
import ua.lormelor.common.models.vod.SeriesSeason
import ua.lormelor.common.models.vod.Stream
import ua.lormelor.common.models.vod.Video

/**
 * Details of one video or series (VideoDetailFragment) and of one person (PersonFragment): loading,
 * votes, favourites, and the two steps of a download request (bitrates, then links).
 */
class VideoViewModel @Inject constructor(
    private val videoRepo: VideoRepo,
    private val historyRepo: HistoryRepo,
    private val userSession: UserSession,
    private val channelRepo: ChannelRepo,
    private val downloadRepo: DownloadRepo,
) : ViewModel() {

    private val videoState = MutableLiveData<ViewState<Video>>()
    val person = MutableLiveData<ViewState<People>>()
    private val bitratesState = MutableLiveData<ViewState<OneShotEvent<DownloadBitrates>>>()
    private val linksState = MutableLiveData<ViewState<OneShotEvent<Map<Long, String>>>>()

    // The request being prepared between requestBitrates and the links it leads to
    private var downloadEpisode: Episode? = null
    /**
     * Index into the bitrate list, clamped to its last entry in download.
     */
    private var downloadQuality = 1
    private var downloadBitrates: DownloadBitrates? = null

    fun observeVideo(): LiveData<ViewState<Video>> = videoState

    fun observeBitrates(): LiveData<ViewState<OneShotEvent<DownloadBitrates>>> = bitratesState

    fun observeLinks(): LiveData<ViewState<OneShotEvent<Map<Long, String>>>> = linksState

    fun getRepo(): DownloadRepo = downloadRepo

    fun getChannelRepo(): ChannelRepo = channelRepo

    fun getUser(): User? = userSession.currentUser

    fun getConfiguration(): Configuration? = userSession.configuration

    fun getDownloadEpisode(): Episode? = downloadEpisode

    /**
     * Both ids are widened to Long before they are compared.
     */
    fun getChannel(id: Int): Channel? = channelRepo.getChannels().firstOrNull { it.id.toLong() == id.toLong() }

    /**
     * restore is true when the screen is recreated or already holds a video: a video this view
     * model has already loaded is kept instead of being requested again.
     */
    fun load(id: Long, type: String, restore: Boolean) {
        val current = videoState.value
        // Only a video with the same id is kept; any other id is loaded again.
        if (restore && current is ViewState.Success && current.data.id == id) return
        videoState.value = ViewState.loading(true)
        viewModelScope.launch {
            // The repository call runs on IO; the state is set back on the main thread.
            val result = withContext(Dispatchers.IO) { videoRepo.getVideo(id, type) }
            when (result) {
                is ProviderResult.Success -> {
                    val video = result.data
                    // A successful answer without a video becomes an error with an empty message.
                    videoState.value = if (video != null) ViewState.success(video) else ViewState.errorWithMessage("")
                }
                is ProviderResult.Error -> videoState.value = ViewState.errorWithApiError(result.apiError)
            }
        }
    }

    /** The play stream of a video (or its trailer), with the audio track asked for, if any. */
    fun getStream(id: Long, trailer: Boolean, audio: String?): Flow<ViewState<Stream>> = flow {
        emit(ViewState.loading(true))
        // No audio track is sent as an empty string.
        when (val result = videoRepo.getStream(id, trailer, audio ?: "")) {
            is ProviderResult.Success -> {
                val stream = result.data
                emit(if (stream != null) ViewState.success(stream) else ViewState.errorWithMessage(""))
            }
            is ProviderResult.Error -> emit(ViewState.errorWithApiError(result.apiError))
        }
    }.flowOn(Dispatchers.IO)

    fun loadPerson(id: Long) {
        person.value = ViewState.loading(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { videoRepo.getPerson(id) }
            when (result) {
                is ProviderResult.Success -> {
                    val data = result.data
                    person.value = if (data != null) ViewState.success(data) else ViewState.errorWithMessage("")
                }
                is ProviderResult.Error -> person.value = ViewState.errorWithApiError(result.apiError)
            }
        }
    }

    /**
     * The player returned a new position: the video is kept as the current one with that
     * progress, so a recreated screen shows it too.
     */
    fun updateWatched(video: Video) {
        videoRepo.setVideo(video)
        videoState.value = ViewState.success(video)
    }

    /** The video the TVOD purchase screen reads back (BuyTvodViewModel.loadDefault). */
    fun setTvodVideo(video: Video) {
        videoRepo.setVideo(video)
    }

    // VideoRepo.saveVideo sends PUT rating (a like), updateVideo sends DELETE rating (a dislike).
    fun voteUp(video: Video) {
        // runCatching swallows failures; the screen state is not changed either way.
        viewModelScope.launch { runCatching { videoRepo.saveVideo(video) } }
    }

    fun voteDown(video: Video) {
        viewModelScope.launch { runCatching { videoRepo.updateVideo(video) } }
    }

    fun addToFavorites(video: Video) {
        viewModelScope.launch { runCatching { historyRepo.addVideoToFav(video) } }
    }

    fun removeFromFavorites(video: Video) {
        viewModelScope.launch { runCatching { historyRepo.delVideoFromFav(video) } }
    }

    /**
     * First step of a download: the bitrates of the episode, or of the video itself for a movie or
     * a whole season. The result arrives through observeBitrates.
     */
    fun requestBitrates(video: Video, episode: Episode?, season: SeriesSeason?, quality: Int) {
        // Kept for the second step, which reads the quality from here.
        downloadEpisode = episode
        downloadQuality = quality
        // Episode, else the season's first video, else the video itself; e.g. no episode and a
        // season of videos 101 and 102 asks for 101.
        val id = episode?.id ?: season?.videos?.list?.firstOrNull()?.id ?: video.id
        bitratesState.value = ViewState.loading(true)
        viewModelScope.launch {
            when (val result = downloadRepo.observeDownloadBitrates(id)) {
                is ProviderResult.Success -> {
                    // Kept so download can pick the bitrate without asking again.
                    downloadBitrates = result.data
                    bitratesState.value = ViewState.success(OneShotEvent(result.data))
                }
                is ProviderResult.Error -> bitratesState.value = ViewState.errorWithApiError(result.apiError)
            }
        }
    }

    /**
     * Second step: the download links, keyed by episode id (or by the video id for a movie), for
     * the chosen audio track and the bitrate of the chosen quality. The result arrives through
     * observeLinks.
     */
    fun download(video: Video, episode: Episode?, season: SeriesSeason?, audio: String) {
        downloadEpisode = episode
        val ids: List<Long> = when {
            episode != null -> listOf(episode.id)
            // For a series without an episode, only the season's downloadable videos; no season
            // gives an empty list and an empty map of links.
            video.serial -> season?.videos?.list?.filter { it.canDownload() }?.map { it.id } ?: emptyList()
            else -> listOf(video.id)
        }
        val bitrates = downloadBitrates?.bitrates
        // Quality is clamped to the last index, e.g. bitrates [400, 800] and quality 3 give 800.
        // Empty or missing bitrates, or a negative quality, give 0.
        val bitrate = bitrates?.getOrNull(downloadQuality.coerceAtMost(bitrates.size - 1)) ?: 0
        linksState.value = ViewState.loading(true)
        viewModelScope.launch {
            // LinkedHashMap keeps the links in the order of ids.
            val links = LinkedHashMap<Long, String>()
            for (id in ids) {
                // Requests go one at a time, in order.
                when (val result = downloadRepo.getDownloadLink(id, bitrate, audio)) {
                    is ProviderResult.Success -> links[id] = result.data.link
                    is ProviderResult.Error -> {
                        // The first error ends the whole request; links fetched before it are
                        // discarded.
                        linksState.value = ViewState.errorWithApiError(result.apiError)
                        return@launch
                    }
                }
            }
            linksState.value = ViewState.success(OneShotEvent(links))
        }
    }
}
