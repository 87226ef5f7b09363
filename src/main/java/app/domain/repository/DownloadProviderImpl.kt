/*
 * Maps download operations for one user at a time onto DownloadedDao, converting between stored
 * entities and model objects. Downloaded videos are kept as a JSON body string written with toJson
 * and rebuilt by Gson through a Video type token. Episode links are kept as link rows, and a
 * per-video availability flag as a separate row. The addDownload and getDownload methods form one
 * round trip, as do addLink and getLinks, and the availability methods.
 */
package app.domain.repository

import app.dao.DownloadedDao
import app.entity.DownloadedAvailableEntity
import app.entity.DownloadedEntity
import app.entity.DownloadedLinksEntity
import logging.Logger
import app.state.toJson
import com.google.gson.Gson
import ua.lormelor.common.models.download.DownloadedLinks
import ua.lormelor.common.models.vod.Video

class DownloadProviderImpl(private val downloadDao: DownloadedDao) : DownloadProvider {

    override suspend fun getLinks(id: Long, userId: Int): List<DownloadedLinks> {

        val links =downloadDao.getEpisodes(id, userId)
        Logger.log("getLinks $links")
        // Each stored link row becomes a DownloadedLinks with its video, episode and user ids and
        // link string.
        return links.map { DownloadedLinks(it.videoID, it.episodeID, it.userID, it.link) }

    }

    override suspend fun deleteLink(id: Long, userId: Int) {
        Logger.log("delLink $id")
        downloadDao.deleteVideo(id, userId)
    }

    override suspend fun getAllLinks(userId: Int): List<DownloadedLinks> {
        // Returns every stored link row for the user, converted the same way as in getLinks.
        return downloadDao.getEpisodesBySeason(userId).map { DownloadedLinks(it.videoID, it.episodeID, it.userID, it.link) }
    }

    override suspend fun getDownloadedAvailable(userId: Int): Map<Long, Boolean> {
        // Builds a video id to availability map; if two rows share an id, associate keeps the
        // later one, so rows (5, true) then (5, false) give {5=false}.
        return downloadDao.getSeasons(userId).associate { it.id to it.available }
    }

    override suspend fun replaceDownloadedAvailable(videos: List<Video>, userId: Int) {
        // The user's existing rows are deleted before inserting, so afterwards exactly the given
        // videos have flags; inserting first would let the delete wipe the new rows.
        downloadDao.deleteSeason(userId)
        downloadDao.insertSeasons(
            videos.map { DownloadedAvailableEntity(it.id, userId, it.badges?.available ?: true) }
        )
    }

    override suspend fun addLink(videoId: Long, episodeId: Long, userId: Int, link: String) {
        // The entity constructor takes the link first, unlike the DownloadedLinks order used when
        // reading.
        val l = DownloadedLinksEntity(link, videoId, episodeId, userId)
        Logger.log("addLink $l")
        downloadDao.insertEpisode(l)
    }

    override suspend fun deleteDownload(id: Long, userId: Int) {
        downloadDao.deleteVideo(id, userId)
    }

    override suspend fun getDownloads(ids: List<Long>, userId: Int): List<Video> {
        // A null DAO result yields an empty list; each row's body is parsed on its own into a
        // Video.
        return downloadDao.getVideosByIds(ids, userId)?.map {
            val token = DownloadsVideoToken()
            Gson().fromJson<Video>(it.body, token.type)
        } ?: listOf()
    }

    override suspend fun deleteLinks(id: Long, userId: Int) {
        downloadDao.deleteEpisodes(id, userId)
    }

    override suspend fun addDownloadedAvailable(video: Video, userId: Int) {
        // Adds one availability row, using the same true default for missing badges as the bulk
        // replace.
        downloadDao.insertSeason(
            DownloadedAvailableEntity(video.id, userId, video.badges?.available ?: true)
        )
    }

    override suspend fun addDownload(video: Video, userId: Int) {
        Logger.log("addDownload ${video.id}, ${video.title}")
        // The whole video is serialized to JSON and stored as the entity body, which getDownload
        // and getDownloads parse back.
        val data = video.toJson()
        val download = DownloadedEntity(video.id, userId, data)
        downloadDao.insertVideo(download)
    }

    override suspend fun getDownload(id: Long, userId: Int): Video? {

        // A missing row gives null; otherwise the stored body is parsed into a Video and logged.
        return downloadDao.getEpisode(id, userId)?.let {
            val token = DownloadVideoToken()
            val video = Gson().fromJson<Video>(it.body, token.type)
            Logger.log("getDownload $id: video ${video.id} ${video.title}")
            video
        }

    }
}
