/*
 * Caches VOD search data through two DAOs. A whole search response is stored in searchDao as three
 * JSON bodies per query. Video lists are split into per-video rows in collectionDao plus a JSON id
 * list kept under a key. Reads reverse this: they fetch the id list, load the video rows by those
 * ids, and parse each body with Gson. Query-keyed lists are categories in searchDao, and
 * integer-keyed lists are collections in collectionDao.
 */
package app.domain.repository

import app.dao.ChannelDao
import app.dao.ProgramDao2
import app.entity.CategoryEntity
import app.entity.CollectionEntity
import app.entity.SearchEntity
import app.entity.VideoEntity
import app.state.toJson2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ua.lormelor.common.models.vod.Peoples
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.models.vod.Videos
import ua.lormelor.common.models.vod.VodSearch

class VodSearchStore(
    private val searchDao: ProgramDao2,
    private val collectionDao: ChannelDao
) : VodSearchCache {
    /**
     * Only searches and categories are deleted. Video rows and collections in collectionDao stay.
     */
    override suspend fun clear() {
        searchDao.deleteSearches()
        searchDao.deleteCategories()
    }

    override suspend fun getSearch(query: String): VodSearch? {
        // A missing row returns null. Catchup is parsed with its own TypeToken of the same Videos
        // type.
        val entity = searchDao.getSearch(query) ?: return null

        // ttl is always 0 here, since SearchEntity keeps no timestamp, so an age check on a
        // cached search sees it as oldest.
        return VodSearch(
            videos = Gson().fromJson(entity.videosBody, VideosType().type),
            catchup = Gson().fromJson(entity.catchupBody, CatchupVideosType().type),
            peoples = Gson().fromJson(entity.peopleBody, PeoplesType().type),
            ttl = 0
        )
    }

    override suspend fun saveSearch(query: String, search: VodSearch) {
        val entity = SearchEntity(
            query = query,
            videosBody = search.videos.toJson2(),
            catchupBody = search.catchup.toJson2(),
            peopleBody = search.peoples.toJson2()
        )
        searchDao.insertSearch(entity)
    }

    override suspend fun saveSearchVideos(query: String, videos: List<Video>) {
        // Each video is stored once as its own row by id, so the list record holds only ids.
        val videoEntities = videos.map {
            VideoEntity(
                id = it.id,
                slug = it.slug,
                body = it.toJson2()
            )
        }
        collectionDao.insertVideos(videoEntities)

        // For videos with ids 5 and 9, the category stores the JSON of [5, 9] with the query as
        // its key.
        val videoIds = videos.map { it.id }
        val categoryEntity = CategoryEntity(
            key = query,
            videoIds = videoIds.toJson2()
        )
        searchDao.insertCategory(categoryEntity)
    }

    override suspend fun saveCollectionVideos(key: Int, videos: List<Video>) {
        val videoEntities = videos.map {
            VideoEntity(
                id = it.id,
                slug = it.slug,
                body = it.toJson2()
            )
        }
        collectionDao.insertVideos(videoEntities)

        val videoIds = videos.map { it.id }
        // The key is prefixed, so key 3 is stored as "search_main_3". getCollectionVideos must
        // build the same string.
        val approvedEntity = CollectionEntity(
            key = "search_main_$key",
            videoIds = videoIds.toJson2()
        )
        collectionDao.insertCollection(approvedEntity)
    }

    override suspend fun getSearchVideos(query: String): List<Video> {
        // With no category for the query, the result is empty, the same as a cached empty list.
        val entity = searchDao.getCategory(query) ?: return emptyList()
        val ids = Gson().fromJson<List<Long>>(
            entity.videoIds,
            CategoryIdsType().type
        )
        // The result has one Video per row that getVideoEntities returns, in the order it returns
        // them.
        val videoEntities = collectionDao.getVideoEntities(ids)
        return videoEntities.map {
            Gson().fromJson<Video>(
                it.body,
                CategoryVideoType().type
            )
        }
    }

    override suspend fun getCollectionVideos(key: Int): List<Video> {
        // The prefix must match the one used in saveCollectionVideos, or nothing is found and the
        // list is empty.
        val entity = collectionDao.getCollectionEntity("search_main_$key") ?: return emptyList()
        val ids = Gson().fromJson<List<Long>>(
            entity.videoIds,
            SearchMainIdsType().type
        )
        val videoEntities = collectionDao.getVideoEntities(ids)
        return videoEntities.map {
            Gson().fromJson<Video>(
                it.body,
                SearchMainVideoType().type
            )
        }
    }

    class VideosType : TypeToken<Videos>()

    class CatchupVideosType : TypeToken<Videos>()

    class PeoplesType : TypeToken<Peoples>()

    /**
     * These are separate but identical TypeToken subclasses, one for each read site. Gson uses
     * only the type they capture.
     */
    class CategoryIdsType : TypeToken<List<Long>>()

    class CategoryVideoType : TypeToken<Video>()

    class SearchMainIdsType : TypeToken<List<Long>>()

    class SearchMainVideoType : TypeToken<Video>()

}
