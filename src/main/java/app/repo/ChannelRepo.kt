/*
 * Declares the contract for channel data: top banners, playlists, categories, channel lists with a
 * flow of updates, favorites, plan loading and cache clearing. saveChannels, the two favorite
 * calls and loadPlans are suspend functions and must be called from a coroutine, while the getters
 * and refresh return at once.
 */
package app.repo

import android.content.Context
import kotlinx.coroutines.flow.Flow
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.common.models.InternetServiceProvider
import ua.lormelor.common.models.PlaylistCollection
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.plans.Plan

interface ChannelRepo {
    fun getTopBanners(): List<TopBanner>

    fun getPlaylists(): List<PlaylistCollection>

    /**
     * Nullable return, so callers must handle the case where no category comes back.
     */
    fun getSelectedCategory(): ChannelCategory?

    fun getDefaultCategory(): ChannelCategory?
    fun getCategoryList(): List<ChannelCategory>
    fun getCategories(): List<ChannelCategory>

    fun getCategoryById(id: Long): ChannelCategory?

    fun getRecentChannels(): List<Channel>

    suspend fun saveChannels(channels: List<Channel>)
    fun getCategoryChannels(): List<Channel>
    fun getChannels(): List<Channel>
    /** The full channel list, re-emitted each time it is rebuilt. */
    fun observeChannels(): Flow<List<Channel>>

    fun getFavoriteChannels(): List<Channel>

    suspend fun addToFavorites(channel: Channel)

    suspend fun removeFromFavorites(channel: Channel)

    fun refresh()

    /**
     * isp is nullable, so callers may pass null when no provider is known; what force changes is
     * left to the implementation.
     */
    suspend fun loadPlans(
        context: Context,
        plans: List<Plan>,
        force: Boolean,
        isp: InternetServiceProvider?,
    )

    fun clearCache()
}
