package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.Channel
import ua.lormelor.common.remote.Api

/**
 * Write calls (save, add, remove) go straight to the api, so their failures propagate to the
 * caller; read calls are wrapped in ProviderResult.make instead.
 */
class RemoteChannelsProviderImpl(private val api: Api) : ChannelProvider {
    /**
     * Only channel ids are sent, in list order, so the list order is the favorites order posted.
     */
    override suspend fun saveChannels(channels: List<Channel>) { api.postFavoritesOrder(channels.map { it.id }) }
    override suspend fun removeFavorite(channel: Channel) { api.deleteChannelFromFavorites(channel.id) }
    override suspend fun addFavorite(channel: Channel) { api.putChannelToFavorites(channel.id) }
    override suspend fun getCategories() = ProviderResult.make { api.getCategories() }
    override suspend fun getChannels() = ProviderResult.make { api.getChannels() }
    override suspend fun getFavoriteChannels() = ProviderResult.make { api.getFavoriteChannels() }
    override suspend fun getPlaylist(playlist: String) = ProviderResult.make { api.getPlaylist(playlist) }
    override suspend fun getPlaylistCollections() = ProviderResult.make { api.getPlaylistCollections() }
    override suspend fun getTopChannels(ids: List<Int>) = ProviderResult.make { api.getTopChannels(ids) }
}
