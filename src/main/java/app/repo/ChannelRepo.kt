package app.repo

import android.content.Context
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.common.models.InternetServiceProvider
import ua.lormelor.common.models.PlaylistCollection
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.plans.Plan

interface ChannelRepo {
    val categories: List<TopBanner>

    fun getPlaylists(): List<PlaylistCollection>

    val selectedCategory: ChannelCategory

    fun getDefaultCategory(): ChannelCategory
    fun getCategoryList(): List<ChannelCategory>
    fun getAllCategories(): List<ChannelCategory>

    fun getCategoryById(id: Long): ChannelCategory

    val recentChannels: List<Channel>

    suspend fun saveChannels(channels: List<Channel>)
    val categoryChannels: List<Channel>
    val channels: List<Channel>

    val favoriteChannels: List<Channel>

    suspend fun addToFavorites(channel: Channel)

    suspend fun removeFromFavorites(channel: Channel)

    fun refresh()

    suspend fun loadPlans(
        context: Context,
        plans: List<Plan>,
        force: Boolean,
        isp: InternetServiceProvider,
    )

    fun clearCache()
}
