/*
 * Room data access for downloaded episodes and seasons, scoped by video and user id. Seasons are
 * inserted in bulk with REPLACE or one at a time with IGNORE. Episode rows are inserted with
 * IGNORE, read per video, season or episode, and deleted per video or episode.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.DownloadedAvailableEntity
import app.entity.DownloadedEntity
import app.entity.DownloadedLinksEntity

@Dao
interface DownloadedDao {

    @Query("SELECT * FROM downloaded_links WHERE video_id = :videoId AND user_id = :userId")
    suspend fun getEpisodes(videoId: Long, userId: Int): List<DownloadedLinksEntity>

    /**
     * strftime('%s','now') gives whole epoch seconds, so multiplying by 1000 stores milliseconds
     * rounded down to the second; for example 1000 s becomes 1000000.
     */
    @Query("UPDATE downloaded_available SET updated_at = strftime('%s','now') * 1000 WHERE video_id = :videoId AND user_id = :userId")
    suspend fun updateEpisodes(videoId: Long, userId: Int)

    @Query("SELECT * FROM downloaded_links WHERE season_id = :seasonId")
    suspend fun getEpisodesBySeason(seasonId: Int): List<DownloadedLinksEntity>

    @Query("SELECT * FROM downloaded_available WHERE user_id = :userId")
    suspend fun getSeasons(userId: Int): List<DownloadedAvailableEntity>

    /**
     * REPLACE overwrites existing seasons with the same primary key, unlike insertSeason below,
     * which keeps the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSeasons(entities: List<DownloadedAvailableEntity>)

    @Query("DELETE FROM downloaded_episodes WHERE season_id = :seasonId")
    suspend fun deleteSeason(seasonId: Int)

    /**
     * IGNORE leaves an episode that already has this primary key unchanged, so inserting it again
     * does not refresh its fields.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertEpisode(episode: DownloadedLinksEntity)

    @Query("DELETE FROM downloaded_links WHERE video_id = :videoId AND user_id = :userId")
    suspend fun deleteEpisodes(videoId: Long, userId: Int)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSeason(season: DownloadedAvailableEntity)

    @Query("SELECT * FROM downloaded_links WHERE episode_id = :id AND user_id = :userId")
    suspend fun getEpisode(id: Long, userId: Int): DownloadedEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideo(video: DownloadedEntity)

    /**
     * Matches several videos in one query, still limited to rows of the given user.
     */
    @Query("SELECT * FROM downloaded_links WHERE video_id IN (:videoIds) AND user_id = :userId")
    suspend fun getVideosByIds(videoIds: List<Long>, userId: Int): List<DownloadedEntity>

    @Query("DELETE FROM downloaded_links WHERE episode_id = :episodeId AND user_id = :userId")
    suspend fun deleteVideo(episodeId: Long, userId: Int)

}
