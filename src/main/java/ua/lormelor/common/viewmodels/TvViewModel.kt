/*
 * Holds the TV screen's UI state in lazily created LiveData (selected category, current channel,
 * that channel's program list, current program and playback mode). Most other queries pass
 * straight through to the injected repositories. Setting the current channel drives program
 * loading: setCurrentChannel publishes a loading state, fetches the channel's full program in
 * viewModelScope, and publishes success or error only if that channel is still current.
 * getFullPrograms fetches for any channel and reports the result to an EpgListener, touching
 * programsLiveData only when the channel matches the current one. Favourite edits are launched as
 * coroutines that callers do not wait for.
 */
package ua.lormelor.common.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.ChannelRepo
import app.repo.EpgListener
import app.repo.PaymentRepo
import app.repo.ProgramsRepo
import app.repo.UserRepo
import app.repo.UserSession
import app.result.ProviderResult
import app.result.ViewState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.common.models.PlaylistCollection
import ua.lormelor.common.models.Program
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.User
import logging.Logger

class TvViewModel @Inject constructor(
    private val appRepo: UserSession,
    private val channelsRepo: ChannelRepo,
    private val programsRepo: ProgramsRepo,
    private val plansRepo: PaymentRepo,
    private val userRepo: UserRepo,
) : ViewModel() {
    @get:JvmName("categoriesLiveData")
    private val categoriesLiveData by lazy { MutableLiveData<ChannelCategory>() }
    @get:JvmName("currentChannelLiveData")
    private val currentChannelLiveData by lazy { MutableLiveData<Channel>() }
    @get:JvmName("programsLiveData")
    private val programsLiveData by lazy { MutableLiveData<ViewState<List<Program>>>() }
    @get:JvmName("currentProgramLiveData")
    private val currentProgramLiveData by lazy { MutableLiveData<Program>() }
    /**
     * The playback type starts at AIR, so observers get AIR before any call to setPlaybackType.
     */
    @get:JvmName("playbackTypeLiveData")
    private val playbackTypeLiveData by lazy { MutableLiveData(PlaybackType.AIR) }
    enum class PlaybackType {
        AIR,
        TIMESHIFT,
        ARCHIVE,
        FUTURE
    }

    fun refreshChannels() {
        channelsRepo.refresh()
    }

    fun getAppRepo() = appRepo

    fun getPlaybackTypeLiveData() = playbackTypeLiveData
    /**
     * Returns AIR whenever the LiveData holds null.
     */
    fun getPlaybackType() = playbackTypeLiveData.value ?: PlaybackType.AIR

    /**
     * Assigning value directly requires the main thread, and the same holds for the other setters
     * here.
     */
    fun setPlaybackType(playbackType: PlaybackType) {
        playbackTypeLiveData.value = playbackType
    }
    fun setCurrentCategory(category: ChannelCategory?) {
        categoriesLiveData.value = category
    }

    fun setCurrentProgram(program: Program?) {
        currentProgramLiveData.value = program
    }

    fun reloadChannels() {
        channelsRepo.clearCache()
    }

    fun getPlaylists(): List<PlaylistCollection> = channelsRepo.getPlaylists()

    fun getChannels() = channelsRepo.getChannels()

    /**
     * The fetched programs are not kept here, so only what programsRepo does internally during the
     * call has an effect.
     */
    fun check() {
        viewModelScope.launch {
            programsRepo.getLitePrograms(channelsRepo.getFavoriteChannels())
        }
    }

    fun getTopBanners(): List<TopBanner> = channelsRepo.getTopBanners()

    // Banners of type 2 or with an action starting with "play"
    fun getPlayableBanners(): List<TopBanner> {
        // A banner with type 1 and action "playChannel" passes the filter, while one with type 1
        // and action "open" does not.
        return getTopBanners().filter { it.type == 2 || it.action.startsWith("play") }
    }
    fun getSelectedCategory() = channelsRepo.getDefaultCategory()

    fun getCategoryById(id: Long) = channelsRepo.getCategoryById(id)

    /**
     * A linear search over getAllChannels, which is the repository's favourite list, so an id
     * outside that list gives null.
     */
    fun getChannelById(id: Int): Channel? = getAllChannels().find { it.id == id }

    fun getChannelBySlug(slug: String): Channel? = getAllChannels().find { it.url == slug }

    fun getCategories(): List<ChannelCategory> = channelsRepo.getCategoryList()

    fun getFavoriteCategories(): List<ChannelCategory> = channelsRepo.getCategories()

    fun getAllChannels(): List<Channel> = channelsRepo.getFavoriteChannels()

    /**
     * A category whose channels are null is treated as empty, so getChannelCount returns 0 for it.
     */
    fun getChannelsOf(category: ChannelCategory): List<Channel> = category.channels ?: emptyList()

    fun getChannelCount(category: ChannelCategory) = getChannelsOf(category).size

    /**
     * Returns before the repository call finishes, and the coroutine is cancelled if the ViewModel
     * is cleared first.
     */
    fun addChannelToFavorites(channel: Channel) {
        viewModelScope.launch {
            channelsRepo.addToFavorites(channel)
        }
    }

    fun removeChannelFromFavorites(channel: Channel) {
        viewModelScope.launch {
            channelsRepo.removeFromFavorites(channel)
        }
    }

    fun saveNewFavoritesOrder(list: List<Channel>) {
        viewModelScope.launch {
            channelsRepo.saveChannels(list)
        }
    }

    fun getCategoriesLiveData(): MutableLiveData<ChannelCategory> = categoriesLiveData

    fun getCurrentChannelLiveData() = currentChannelLiveData

    fun getCurrentProgramLiveData() = currentProgramLiveData

    fun getProgramsLiveData() = programsLiveData
    /**
     * A null channel does nothing. A loading state is shown only for the current channel; other
     * channels are fetched quietly and reported only through epgListener.
     */
    fun getFullPrograms(channel: Channel?, epgListener: EpgListener) {
        channel ?: return
        if (currentChannelLiveData.value?.let { channel.id == it.id } == true) {
            programsLiveData.value = ViewState.loading(true)
        }
        viewModelScope.launch {
            // The fetch runs on IO, and the result is handled on Main because LiveData.value may
            // only be set on the main thread.
            withContext(Dispatchers.IO) {
                val result = programsRepo.getFullProgram(channel.id)
                withContext(Dispatchers.Main) {
                    if (result is ProviderResult.Success) {
                        epgListener.onProgramsLoaded(result.value.programs, channel)
                        // The check is repeated after the fetch, so a reply for a channel that is
                        // no longer current leaves programsLiveData unchanged while the listener
                        // is still told.
                        if (currentChannelLiveData.value?.let { channel.id == it.id } == true) {
                            programsLiveData.value = ViewState.success(result.value.programs)
                        }
                    } else if (result is ProviderResult.Error) {
                        if (currentChannelLiveData.value?.let { channel.id == it.id } == true) {
                            programsLiveData.value = ViewState.errorWithApiError(result.apiError)
                        }
                        // On error the listener gets onChannelChanged instead of a load callback.
                        epgListener.onChannelChanged(channel)
                    }
                }
            }
        }
    }

    fun setCurrentChannel(channel: Channel?) {
        Logger.log("setCurrentChannel ${channel?.name}")
        currentChannelLiveData.value = channel
        if (channel != null) {
            // Loading is published right away; a reply from an earlier call of this method is
            // dropped once a different channel has become current.
            programsLiveData.value = ViewState.loading(true)
            viewModelScope.launch {
                val result = programsRepo.getFullProgram(channel.id)
                // Only ids are compared, so two calls for channel 5 publish both replies, while a
                // reply for 5 that arrives after channel 7 became current returns here.
                if (currentChannelLiveData.value?.id != channel.id) return@launch
                programsLiveData.value = when (result) {
                    is ProviderResult.Success -> {
                        // The program list is passed to the channel before it is published, so
                        // observers reading the channel see that update.
                        channel.setHasFuture(result.value.programs)
                        ViewState.success(result.value.programs)
                    }
                    is ProviderResult.Error -> ViewState.errorWithApiError(result.apiError)
                }
            }
        } else {
            // A null channel publishes an empty success, so the previous channel's programs are
            // not left on screen.
            programsLiveData.value = ViewState.success(emptyList())
        }
    }

    fun getCurrentProgram(channel: Channel) = programsRepo.getNextProgram(channel)
    fun getNextProgram(program: Program?, channel: Channel) = programsRepo.findProgramAfter(program, channel)
    fun getPreviousProgram(program: Program?, channel: Channel) = programsRepo.findProgramForChannel(program, channel)

    fun resetProgram(program: Program) {
        programsRepo.removeProgram(program)
    }
    fun getLiveProgram(channel: Channel) = programsRepo.getCurrentProgram(channel)

    fun isArchiveAvailable(program: Program) = programsRepo.isProgramRecorded(program)

    fun toggleReminder(program: Program) = programsRepo.saveProgram(program)
    /**
     * Reads currentUser at the time of the call; it is not observable.
     */
    fun getUser() = appRepo.currentUser

}
