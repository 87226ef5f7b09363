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
                owner.localProvider.saveDownloadVideo(video, owner.qualityProvider.getQuality())
                owner.localProvider.saveVideoDownloadState(video, owner.qualityProvider.getQuality())
            }

            // Falls back to the video id when no positive bitrate id is given
            owner.remoteProvider.putDownloadStart(bitrateId.takeIf { id -> id > 0 } ?: videoId)

            // The record is keyed by videoId even when bitrateId is positive and was the id sent
            // to the remote start.
            owner.localProvider.addDownload(
                id = videoId,
                bitrateId = bitrateId,
                bandwidth = owner.qualityProvider.getQuality(),
                linkUrl = linkUrl,
            )
        }
}
