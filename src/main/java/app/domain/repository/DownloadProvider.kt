/*
 * Declares the contract for the local download store. Every member is a suspend function that
 * takes a userId, so callers must run in a coroutine and each lookup is scoped to one user.
 */
package app.domain.repository

import ua.lormelor.common.models.download.DownloadedLinks
import ua.lormelor.common.models.vod.Video

/**
 * Local store of downloads, per user: the downloaded videos, their file links and whether each is
 * still available.
 */
interface DownloadProvider {
    suspend fun getLinks(id: Long, userId: Int): List<DownloadedLinks>
    suspend fun deleteLink(id: Long, userId: Int)
    suspend fun getAllLinks(userId: Int): List<DownloadedLinks>
    suspend fun getDownloadedAvailable(userId: Int): Map<Long, Boolean>
    suspend fun replaceDownloadedAvailable(videos: List<Video>, userId: Int)
    /**
     * Takes the video and episode ids separately, while getLinks and deleteLink take a single id.
     */
    suspend fun addLink(videoId: Long, episodeId: Long, userId: Int, link: String)
    suspend fun deleteDownload(id: Long, userId: Int)
    suspend fun getDownloads(ids: List<Long>, userId: Int): List<Video>
    suspend fun deleteLinks(id: Long, userId: Int)
    suspend fun addDownloadedAvailable(video: Video, userId: Int)
    suspend fun addDownload(video: Video, userId: Int)
    /**
     * The nullable result leaves the no-match case to the caller.
     */
    suspend fun getDownload(id: Long, userId: Int): Video?
}
