/*
 * Persists videos and collections through a ChannelDao, writing models as JSON text and reading
 * them back with Gson. Each key maps to one CollectionEntity whose videoIds column holds either a
 * list of video ids or, from saveCollections, a list of whole collections. Callers must therefore
 * read a key with the getter that matches how it was written. Video bodies live in separate
 * VideoEntity rows, which getVideos joins back to a key's id list.
 */
package app.domain.repository

import app.dao.ChannelDao
import app.entity.CollectionEntity
import app.entity.VideoEntity
import app.state.toJson2
import com.google.gson.Gson
import ua.lormelor.common.models.vod.CollectionCollection
import ua.lormelor.common.models.vod.Video

class LocalVodProviderImpl(private val collectionDao: ChannelDao) : CollectionProvider {

    override suspend fun getVideos(key: String): List<Video> {
        return collectionDao.getCollectionEntity(key)?.let { entity ->
            val videoIds = Gson().fromJson<List<Long>>(entity.videoIds, LongListTypeToken().type)
            val allVideoEntities = collectionDao.getVideoEntities(videoIds)
            // The DAO's row order is not relied on. For ids [7, 3] the index map is {7=0, 3=1}, so
            // video 7 sorts first. A repeated id keeps its last index.
            allVideoEntities.map { videoEntity ->
                Gson().fromJson<Video>(videoEntity.body, VideoTypeToken().type)
            }.sortedWith(
                // keep the order in which the ids were stored
                VideoOrderComparator(
                    videoIds.withIndex().associate { it.value to it.index })
            )
        } ?: emptyList()
    }

    override suspend fun clearVideos() = collectionDao.clearAll()

    /**
     * Favourites use the same fixed key as saveVideos, so both methods read and write one entity.
     */
    override suspend fun getAllVideos() = getVideos("fav_videos_key")
    override suspend fun saveVideos(videos: List<Video>) = saveVideosForCollection("fav_videos_key", videos)
    override suspend fun saveVideo(video: Video) {
        collectionDao.insertVideo(
            VideoEntity(
                id = video.id,
                slug = video.slug,
                body = video.toJson2()
            )
        )
    }

    /**
     * Video rows are inserted before the entity that lists their ids, and that id list keeps the
     * order of videos.
     */
    override suspend fun saveVideosForCollection(key: String, videos: List<Video>) {
        collectionDao.insertVideos(
            videos.map {
                VideoEntity(
                    id = it.id,
                    slug = it.slug,
                    body = it.toJson2()
                )
            }
        )
        collectionDao.insertCollection(
            CollectionEntity(key = key, videoIds = videos.map { it.id }.toJson2())
        )

    }

    /**
     * Reads the same column as getVideos but decodes it as collections, so it only suits keys
     * written by saveCollections.
     */
    override suspend fun getCollections(key: String): List<CollectionCollection> {
        return collectionDao.getCollectionEntity(key)?.let { entity ->
            Gson().fromJson<List<CollectionCollection>>(
                entity.videoIds,
                CollectionListTypeToken().type
            )
        } ?: emptyList()
    }


    override suspend fun saveCollections(key: String, collections: List<CollectionCollection>) {
        collectionDao.insertCollection(
            CollectionEntity(key = key, videoIds = collections.toJson2())
        )
    }
}
