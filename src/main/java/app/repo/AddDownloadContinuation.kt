package app.repo

import ua.lormelor.common.models.vod.Video

/**
 * Body of the coroutine launched by [DownloadRepoImpl.addDownload].
 */
internal class AddDownloadContinuation(
    private val video: Video?,
    private val owner: DownloadRepoImpl,
    private val bitrateId: Long,
    private val videoId: Long,
    private val linkUrl: String,
) {
    suspend fun run() {
            // A null video skips the local metadata and state saves, but the download start and
            // the download record still happen.
            if (video != null) {
                owner.localProvider.addDownload(video, owner.userId)
                owner.localProvider.addDownloadedAvailable(video, owner.userId)
            }

            // Falls back to the video id when no positive bitrate id is given
            owner.remoteProvider.putDownloadStart(bitrateId.takeIf { id -> id > 0 } ?: videoId)

            // The record is keyed by videoId even when bitrateId is positive and was the id sent
            // to the remote start.
            owner.localProvider.addLink(
                videoId = videoId,
                episodeId = bitrateId,
                userId = owner.userId,
                link = linkUrl,
            )
        }
}
