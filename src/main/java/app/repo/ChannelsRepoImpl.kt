/*
 * Builds and caches an in-memory channel catalogue from several remote providers. loadPlans
 * fetches the playlist, channel metadata, favorites, categories, banners and playlist collections
 * in parallel on the IO dispatcher. It then runs a fixed chain of builders, and each one reads the
 * fields the earlier ones filled: channel merge, top ids, availability flags, playlist and top
 * lists, categories, the free or available category and the plan list. The getters return or
 * combine these cached fields. allChannels is mirrored into a StateFlow, and the adultFiltered
 * flag decides whether adult channels and banners survive the next load.
 */
package app.repo

import android.content.Context
import app.network.Hosts
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import logging.Logger
import app.remote.providers.ChannelProvider
import app.remote.providers.ResponseProvider
import app.remote.providers.TopBannerProvider
import app.result.ProviderResult
import app.state.AppSettings
import ua.lormelor.common.R
import ua.lormelor.common.models.CategoryResponse
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.common.models.InternetServiceProvider
import ua.lormelor.common.models.PlaylistCollection
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.channel.FavoriteChannel
import ua.lormelor.common.models.channel.PlaylistChannel
import ua.lormelor.common.models.channel.RemoteChannel
import ua.lormelor.common.models.channel.Source
import ua.lormelor.common.models.channel.Stream
import ua.lormelor.common.models.plans.Plan
import app.network.DeviceInfo
import java.util.Locale

class ChannelsRepoImpl(
    private val remoteChannelsProvider: ChannelProvider,
    private val remoteBannersProvider: TopBannerProvider,
    private val remoteResponseProvider: ResponseProvider
) : ChannelRepo {
    /**
     * Only refresh and clearCache write this flag. The adultFiltered argument of loadPlans shadows
     * it and does not change it, and buildChannelLists and getBanners read this field, not that
     * argument.
     */
    private var adultFiltered = false

    private val channelsFlow = MutableStateFlow<List<Channel>>(emptyList())
    /**
     * Every assignment to allChannels goes through this setter, which publishes the new list to
     * channelsFlow for observeChannels.
     */
    private var allChannels = listOf<Channel>()
        set(value) {
            field = value
            channelsFlow.value = value
        }
    /**
     * Ids in the order getTopChannels returned them; buildPlaylistCategories later turns them into
     * topChannels.
     */
    private var topChannelIds = listOf<Int>()
    private var topChannels = listOf<Channel>()
    private var planChannels = listOf<Channel>()
    private var favoriteChannels = listOf<Channel>()
    private var categories = listOf<ChannelCategory>()
    private var playlistCollections = listOf<PlaylistCollection>()

    private var allChannelsCategory: ChannelCategory? = null
    private var freeCategory: ChannelCategory? = null
    private var regionCategory: ChannelCategory? = null
    /**
     * Keeps its previous value when collection 42 is missing from a load, because
     * buildPlaylistCategories assigns it only when the collection is found.
     */
    private var extraRegionCategory: ChannelCategory? = null

    private var banners = listOf<TopBanner>()

    /**
     * Plans with id 0 do not count as active. With no active plan and darkTheme on, the list is
     * the resolved channels of collection 13. With no active plan and darkTheme off, the id-0
     * plan's channel ids are mapped to allChannels in the plan's order, and ids with no channel
     * are dropped. With any active plan the list is topChannels. For example, plans 0 and 4 give
     * topChannels. This needs buildPlaylistCategories to have run first.
     */
    private fun buildPlanChannels(plans: List<Plan>, playlists: List<PlaylistCollection>) {
        val activePlans = plans.filter { it.id != 0 }
        val freePlan = plans.firstOrNull { it.id == 0 }
        planChannels = if (activePlans.isEmpty()) {
            if (AppSettings.darkTheme) playlistCollections.firstOrNull { it.id == 13 }?.channls
                ?: listOf()
            else {
                val channels = mutableListOf<Channel>()
                freePlan?.getChannels()?.forEach {channelId ->
                    allChannels.firstOrNull { channel -> channel.getId() == channelId }?.let {
                        channels.add(it)
                    }
                }
                channels
            }
        } else topChannels
    }

    /**
     * The playlist decides which channels exist and their order. A playlist entry with no matching
     * remote channel is dropped. A favorite match marks the channel favorite with its server
     * order, and a channel with no match gets order 0. Each lookup is a linear scan of the other
     * lists.
     */
    private fun buildChannelLists(
        list: List<PlaylistChannel>,
        remoteChannels: List<RemoteChannel>,
        favorites: List<FavoriteChannel>,
        cats: List<CategoryResponse>
    ) {
        val channels = mutableListOf<Channel>()

        list.forEach { playlistChannel ->
            val remoteChannel = remoteChannels.firstOrNull { playlistChannel.id == it.id }
            val favorite = favorites.firstOrNull { playlistChannel.id == it.id }
            remoteChannel?.let {
                // The stream URL is the Hosts.hostOr prefix plus channels/<playlist id>/play, so
                // id 12 gives <prefix>channels/12/play. Category ids that are absent from cats are
                // skipped.
                channels.add(
                    Channel(
                        playlistChannel.id,
                        remoteChannel.name,
                        remoteChannel.image,
                        remoteChannel.banner,
                        remoteChannel.slug,
                        remoteChannel.searchHelp,
                        remoteChannel.adult,
                        playlistChannel.message,
                        playlistChannel.hasEpg,
                        favorite != null,
                        favorite?.order ?: 0,
                        ArrayList(remoteChannel.categories.mapNotNull { cid ->
                            cats.firstOrNull { it.getId() == cid }?.let { cat ->
                                ChannelCategory(cat.getId().toLong(), cat.getOrder(), cat.getTitle())
                            }
                        }),
                        Source(
                            "lormelor",
                            false,
                            Stream(Stream.Type.YOUTVC, "${Hosts.hostOr("https://api.tv-service.example/")}channels/${playlistChannel.id}/play")
                        ),
                        playlistChannel.startsAt,
                        playlistChannel.stopsAt,
                        playlistChannel.hasArchive,
                        remoteChannel.number,
                        remoteChannel.splash
                    )
                )
            }
        }

        // Adult channels are removed here only when the class flag is set.
        allChannels = if (adultFiltered) channels.filter { !it.isAdult() } else channels

        // In limited mode, favorites come from category 15 in categories. At this point that list
        // still holds what the previous loadPlans built, because buildCategories runs later.
        favoriteChannels = if (DeviceInfo.isLimitedMode()) {
            categories.firstOrNull { it.getId() == 15L }?.getChannels()
                ?.filter { it.isFavorite() } ?: listOf()
        } else {
            allChannels.filter { it.isFavorite() }.sortedBy { it.getFavoriteOrder() }
        }

        // The limited-mode list does not come from allChannels, so adult channels are filtered
        // again here.
        favoriteChannels = (if (adultFiltered) favoriteChannels.filter { !it.isAdult() } else favoriteChannels)

    }

    /**
     * Sends the ids of all merged channels to the provider. Any non-success result leaves an empty
     * id list, which makes topChannels empty.
     */
    private suspend fun createTopChannels() {
        val ids = allChannels.map { it.getId() }
        topChannelIds = remoteChannelsProvider.getTopChannels(ids).let {
            if (it is ProviderResult.Success) {
                it.value!!.data
            } else {
                listOf()
            }
        }
    }

    /**
     * A failed call clears banners instead of keeping the old ones. Adult banners are dropped only
     * when the class flag is set.
     */
    private suspend fun getBanners() {
        banners = remoteBannersProvider.getTopBanners().let {
            if (it is ProviderResult.Success) {
                val result = it.value!!.data
                if (adultFiltered) {
                    result.filter { !it.adult }
                } else result
            } else {
                listOf()
            }
        }
    }

    /**
     * Outside limited mode the list starts with All (90001) and Top (90003). Favorites (90002)
     * always follows. Then each server category is added in server order, but only if at least one
     * of its ids resolves to a channel in allChannels, and the resolved channels keep the
     * category's id order.
     */
    private fun buildCategories(context: Context, cats: List<CategoryResponse>) {
        val categories = mutableListOf<ChannelCategory>()

        if (DeviceInfo.isLimitedMode().not()) {
            allChannelsCategory = ChannelCategory(
                90001L,
                0,
                context.getString(R.string.all_channels_category_title)
            )
            allChannelsCategory!!.setChannels(allChannels)
            categories.add(
                allChannelsCategory!!
            )
            categories.add(
                ChannelCategory(
                    90003L,
                    0,
                    context.getString(R.string.top_channel_category_title)
                ).also {
                    it.setChannels(topChannels)
                }
            )
        }

        categories.add(
            ChannelCategory(
                90002L,
                0,
                context.getString(R.string.favorite_channels_category_title)
            ).also {
                it.setChannels(favoriteChannels)
            }
        )

        cats.forEach { category ->
            if (category.getChannels().isNotEmpty()) {
                val cat = ChannelCategory(
                    category.getId().toLong(),
                    category.getOrder(),
                    category.getTitle()
                )
                val channels = mutableListOf<Channel>()
                category.getChannels().forEach { channelId ->
                    allChannels.firstOrNull { it.getId() == channelId }?.let {
                        channels.add(it)
                    }
                }

                if (channels.isNotEmpty()) {
                    cat.setChannels(
                        channels
                    )
                    categories.add(
                        cat
                    )
                }
            }
        }

        // Category 90002 in this list is later updated in place by the favorite edits.
        this.categories = categories

    }

    /**
     * Resolves each collection's ids against allChannels in id order, drops unknown ids and writes
     * the result into the collection's channls field. It then builds topChannels from
     * topChannelIds and the region and extra categories from collections 9 and 42.
     */
    private fun buildPlaylistCategories() {
        playlistCollections = playlistCollections.map {
            val channels = mutableListOf<Channel>()
            it.ids.forEach { id ->
                allChannels.firstOrNull { it.getId() == id }?.let { channel ->
                    channels.add(channel)
                }
            }
            it.channls = channels
            it
        }

        topChannels = mutableListOf<Channel>().also { list ->
            topChannelIds.forEach { id ->
                allChannels.firstOrNull { it.getId() == id }?.let { ch ->
                    list.add(ch)
                }
            }
        }

        val planCollection = playlistCollections.firstOrNull { it.id == 9 }
        // The region category exists only when collection 9 is present and darkTheme is on;
        // otherwise it is cleared.
        if (planCollection != null && AppSettings.darkTheme) {
            Logger.log("Нові канали Регіон Україна")
            regionCategory = ChannelCategory(
                90004L,
                0,
                planCollection.title
            ).also {
                it.setChannels(planCollection.channls)
            }
        } else {
            Logger.log("Нові канали Регіони Світ та Українець у світі")
            regionCategory = null
        }

        val extraCollection = playlistCollections.firstOrNull { it.id == 42 }
        if (extraCollection != null) {
            extraRegionCategory = ChannelCategory(
                9005L,
                0,
                extraCollection.title
            ).also {
                it.setChannels(extraCollection.channls)
            }
        }

    }

    /**
     * Returns an empty string when the provider, its playlist URL or the fetched body is null or
     * empty. Otherwise it returns the body's UTF-8 bytes Base64-encoded without line breaks, and
     * loadPlans passes that string to getPlaylist.
     */
    private suspend fun getIspPlaylist(isp: InternetServiceProvider?): String {

        return if (isp?.getPlaylist() == null || isp.getPlaylist().isNullOrEmpty()) {
            ""
        } else {
            val playlist = remoteResponseProvider.getResponse(isp.getPlaylist())
            val originalString = playlist.value?.string()
            if (originalString.isNullOrEmpty()) {
                ""
            } else {
                val encodedString: String = Base64.encodeToString(originalString.toByteArray(), Base64.NO_WRAP)
                encodedString
            }
        }

    }

    private suspend fun loadPlaylistCollections() {
        playlistCollections = remoteChannelsProvider.getPlaylistCollections().let {
            if (it is ProviderResult.Success) {
                it.value!!.data
            } else {
                listOf()
            }
        }
    }

    /**
     * Stays null until a load outside limited mode has built the All category.
     */
    override fun getDefaultCategory(): ChannelCategory? = allChannelsCategory

    override fun getFavoriteChannels(): List<Channel> = allChannels

    override fun getTopBanners(): List<TopBanner> = banners

    fun getRegionCategory(): ChannelCategory? =
        if (DeviceInfo.isLimitedMode()) null else regionCategory

    /**
     * All six fetches start at once, and the playlist job downloads the ISP playlist before it
     * requests the channel playlist. A null provider value becomes an empty list. Banners and
     * collections write fields directly, so they are awaited before building. The build steps must
     * keep this order: buildPlaylistCategories needs topChannelIds, and buildFreePlanCategory
     * needs the channls lists filled by buildPlaylistCategories.
     */
    override suspend fun loadPlans(
        context: Context,
        plans: List<Plan>,
        adultFiltered: Boolean,
        isp: InternetServiceProvider?
    ) {
        Logger.log("refresh")
        withContext(Dispatchers.IO) {
            val playlistSync = async {
                remoteChannelsProvider.getPlaylist(getIspPlaylist(isp)).value?.data ?: listOf()
            }
            val remoteChannelsSync = async { remoteChannelsProvider.getChannels().value?.data ?: listOf() }
            val favoritesSync = async { remoteChannelsProvider.getFavoriteChannels().value?.data ?: listOf() }
            val bannersSync = async { getBanners() }
            val playlistCollectionSync = async { loadPlaylistCollections() }
            val catSync = async {
                (remoteChannelsProvider.getCategories().value?.data ?: listOf()).map {
                    // Each category's title is set from DeviceInfo.resolveLanguage for the current
                    // default locale.
                    it.setTitle(DeviceInfo.resolveLanguage(Locale.getDefault()))
                    it
                }
            }
            bannersSync.await()
            playlistCollectionSync.await()
            val cats = catSync.await()
            buildChannelLists(playlistSync.await(), remoteChannelsSync.await(), favoritesSync.await(), cats)
            createTopChannels()

            // Uses the adultFiltered argument, not the class flag.
            updateUserAvailability(plans, adultFiltered)
            buildPlaylistCategories()
            buildCategories(context, cats)
            buildFreePlanCategory(context, plans)
            buildPlanChannels(plans, playlistCollections)
        }
    }

    /**
     * Plans with id 0 are ignored when checking for a paid plan, and an empty plan list counts as
     * having none. With no paid plan and darkTheme on, this uses collection 13's title and
     * channels. With no paid plan and darkTheme off, it uses the first plan whose isFree() is
     * true, and the category is null when there is none. With paid plans it builds an "available"
     * category.
     */
    private fun buildFreePlanCategory(context: Context, plans: List<Plan>) {
        freeCategory = null
        if (plans.filter { it.id != 0 }.isEmpty() && AppSettings.darkTheme) {
            Logger.log("Безкоштовні канали: Неавторизований та авторизований без активного пакета, Регіон Україна")
            val content = playlistCollections.firstOrNull{it.id == 13}
            freeCategory = ChannelCategory(
                0L,
                0,
                content?.title ?: context.getString(R.string.free_channel_category_title),
            ).also { cat ->
                cat.setChannels(
                    content?.channls ?: listOf()
                )
            }
        } else if (plans.filter { it.id != 0 }.isEmpty()) {
            Logger.log("Безкоштовні канали: Неавторизований та авторизований без активного пакета, Регіони Світ та Українець у світі")
            val freePlan = plans.firstOrNull { it.isFree() }
            if (freePlan == null) Logger.log("No free plan")
            freeCategory = if (freePlan == null) null else ChannelCategory(
                0L,
                0,
                context.getString(R.string.free_channel_category_title),
            )
            // Channels keep allChannels order, not the plan's id order.
            freeCategory?.setChannels(ArrayList<Channel>().also { list ->
                freePlan?.let {
                    val ids = freePlan.channels
                    allChannels.forEach {channel ->
                        if (ids.contains(channel.getId())) list.add(channel)
                    }
                }
            }
            )

        } else {
            Logger.log("Доступні канали: Авторизований з активним пакетом")
            // The ids are the union over all non-zero plans without duplicates, so [1,2] and [2,3]
            // give [1,2,3].
            val ids = mutableListOf<Int>()
            plans.filter { it.id != 0 }.forEach {plan ->
                plan.channels.forEach {
                    if (!ids.contains(it)) ids.add(it)
                }
            }
            freeCategory = ChannelCategory(
                0L,
                0,
                context.getString(R.string.available_channel_category_title),
            ).also {
                it.setChannels(
                    ArrayList<Channel>().also { list ->
                        allChannels.forEach { channel ->
                            if (ids.contains(channel.getId())) list.add(channel)
                        }
                    }
                )
            }
        }
    }

    /**
     * With adultFiltered true every channel is marked available. Otherwise a channel is available
     * only when some plan lists its id or when plans is empty.
     */
    private fun updateUserAvailability(plans: List<Plan>, adultFiltered: Boolean) {
        if (adultFiltered) {
            allChannels.forEach {
                it.setUserAvailable(true)
            }
            topChannels.forEach {
                it.setUserAvailable(true)
            }
        } else {
            allChannels.forEach {
                it.setUserAvailable(isChannelInPlans(it, plans))
            }
            topChannels.forEach {
                it.setUserAvailable(isChannelInPlans(it, plans))
            }
        }
    }

    /**
     * Returns at the first plan that contains the id. Plans [] give true, and plans [[1,2]] with
     * channel 3 give false.
     */
    private fun isChannelInPlans(it: Channel, plans: List<Plan>): Boolean {
        if (plans.isEmpty()) return true
        plans.forEach { plan ->
            plan.channels.forEach { id ->
                if (id == it.getId()) return true
            }
        }
        return false
    }

    /**
     * Removes adult channels from allChannels at once and publishes the result. Favorites,
     * categories, top lists and banners keep their adult entries until the next loadPlans.
     */
    override fun refresh() {
        adultFiltered = true
        allChannels = allChannels.filter { !it.isAdult() }

    }

    override fun getPlaylists() = playlistCollections

    override fun getCategoryChannels(): List<Channel> = favoriteChannels

    override fun getRecentChannels(): List<Channel> = topChannels

    /**
     * Returns a new list, so changing it does not change categories. Outside limited mode the free
     * or available category goes first and the region category goes at index 4, so [All, Top,
     * Favorites, A] becomes [Free, All, Top, Favorites, Region, A].
     */
    override fun getCategories(): List<ChannelCategory> =
        categories.toMutableList().also {
            if (DeviceInfo.isLimitedMode().not()) {
                getSelectedCategory()?.let { it1 -> it.add(0, it1) }
                getRegionCategory()?.let { it1 -> it.add(4, it1) }
            }
        }


    override fun getSelectedCategory(): ChannelCategory? = if (DeviceInfo.isLimitedMode()) null else freeCategory

    /**
     * These three categories are not stored in categories, so they are returned from their own
     * fields. Any other id is found by scanning categories.
     */
    override fun getCategoryById(id: Long): ChannelCategory? = when(id) {
        // free / available channels
        0L -> freeCategory
        // region playlist collection
        90004L -> regionCategory
        // extra playlist collection
        9005L -> extraRegionCategory
        else -> categories.firstOrNull { it.getId() == id }
    }

    override fun getChannels(): List<Channel> = planChannels

    override fun observeChannels(): Flow<List<Channel>> = channelsFlow

    override fun getCategoryList(): List<ChannelCategory> = categories

    /**
     * Local state changes before the remote call. Favorites are rebuilt from allChannels in
     * ascending order and pushed into category 90002.
     */
    override suspend fun removeFromFavorites(channel: Channel) {
        allChannels.firstOrNull { it.getId() == channel.getId() }?.setFavorite(false)
        allChannels.firstOrNull { it.getId() == channel.getId() }?.setFavorite(false)
        favoriteChannels = allChannels.filter { it.isFavorite() }.sortedBy { it.getFavoriteOrder() }
        categories.firstOrNull { it.getId() == 90002L }?.setChannels(favoriteChannels)
        remoteChannelsProvider.removeFavorite(channel)
    }

    /**
     * The added channel gets order -1, and then every favorite moves up by one, so it ends up
     * first at 0. Orders A=0 and B=1 plus a new C become C=0, A=1, B=2. These orders live on the
     * shared Channel objects.
     */
    override suspend fun addToFavorites(channel: Channel) {
        allChannels.firstOrNull { it.getId() == channel.getId() }?.setFavorite(true)
        allChannels.firstOrNull { it.getId() == channel.getId() }?.setFavorite(true)

        favoriteChannels = allChannels.filter { it.isFavorite() }.toMutableList()
        favoriteChannels.firstOrNull { it.getId() == channel.getId() }?.setFavoriteOrder(-1)
        favoriteChannels.forEach {
            it.setFavoriteOrder(it.getFavoriteOrder() + 1)
        }
        favoriteChannels = favoriteChannels.sortedBy { it.getFavoriteOrder() }

        categories.firstOrNull { it.getId() == 90002L }?.setChannels(favoriteChannels)
        remoteChannelsProvider.addFavorite(channel)
    }

    /**
     * Takes the caller's list and its order as the new favorites without checking it against
     * allChannels, then sends it to the provider.
     */
    override suspend fun saveChannels(favorites: List<Channel>) {
        categories.firstOrNull { it.getId() == 90002L }?.setChannels(favorites)
        favoriteChannels = favorites
        remoteChannelsProvider.saveChannels(favorites)
    }

    /**
     * Turns adult filtering off for the next loadPlans. Adult channels already removed from
     * allChannels come back only when that load rebuilds the list.
     */
    override fun clearCache() {
        adultFiltered = false
        allChannels = allChannels
    }

}
