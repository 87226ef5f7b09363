/*
 * Declares suspending storage for videos and their collections: videos can be saved singly, in
 * bulk or under a collection id, read back per collection or all together, and cleared, while
 * collection lists are saved and read under their own string id.
 */
package app.domain.repository

import ua.lormelor.common.models.vod.CollectionCollection
import ua.lormelor.common.models.vod.Video

interface CollectionProvider {

    suspend fun getVideos(collectionId: String): List<Video>
    suspend fun clearVideos()
    suspend fun getAllVideos(): List<Video>
    suspend fun saveVideos(videos: List<Video>)
    suspend fun saveVideo(video: Video)
    suspend fun saveVideosForCollection(collectionId: String, videos: List<Video>)
    suspend fun getCollections(id: String): List<CollectionCollection>
    suspend fun saveCollections(id: String, collections: List<CollectionCollection>)

}
