/*
 * Room data access for cached collections and videos: a collection is found by the end of its key,
 * videos are read by id list, and inserts overwrite rows with the same primary key.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.CollectionEntity
import app.entity.VideoEntity

@Dao
interface ChannelDao {

    /**
     * The pattern matches any key ending with the argument, so "42" matches both "a42" and "b42";
     * when several rows match, Room returns the first row the query yields.
     */
    @Query("SELECT * FROM collections WHERE key LIKE '%'||:key")
    suspend fun getCollectionEntity(key: String): CollectionEntity?

    @Query("DELETE FROM collections")
    suspend fun clearAll()

    /**
     * An empty id list yields an empty result.
     */
    @Query(value = "SELECT * FROM videos WHERE id IN (:videoIds)")
    suspend fun getVideoEntities(videoIds: List<Long>): List<VideoEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideos(videos: List<VideoEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideo(video: VideoEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCollection(collection: CollectionEntity)

    @Delete
    suspend fun delete(entity: VideoEntity)

}
