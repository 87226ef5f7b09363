package app.entity

/**
 * 对应下载时的视频链接。
 */
data class DownloadedLinksEntity(
    val link: String,
    val videoID: Long,
    val episodeID: Long,
    val userID: Int
)
