/*
 * Declares the channel data contract. It has three suspend writes that return nothing: saving a
 * channel list, adding a favorite and removing a favorite. It has six suspend reads, and each
 * yields a ProviderResult around a DataResponse, so callers check for success before using the
 * payload.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.CategoryResponse
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.PlaylistCollection
import ua.lormelor.common.models.channel.FavoriteChannel
import ua.lormelor.common.models.channel.PlaylistChannel
import ua.lormelor.common.models.channel.RemoteChannel

interface ChannelProvider {
    suspend fun saveChannels(response: List<Channel>)
    suspend fun addFavorite(channel: Channel)
    suspend fun removeFavorite(channel: Channel)
    /**
     * Takes a list of integers and answers with a list of integers inside the DataResponse.
     */
    suspend fun getTopChannels(payload: List<Int>): ProviderResult<DataResponse<List<Int>>>
    suspend fun getCategories(): ProviderResult<DataResponse<List<CategoryResponse>>>
    suspend fun getChannels(): ProviderResult<DataResponse<List<RemoteChannel>>>
    suspend fun getFavoriteChannels(): ProviderResult<DataResponse<List<FavoriteChannel>>>
    suspend fun getPlaylist(period: String): ProviderResult<DataResponse<List<PlaylistChannel>>>
    suspend fun getPlaylistCollections(): ProviderResult<DataResponse<List<PlaylistCollection>>>
}
