package app.entity

/**
 * 对应已下载内容。
 */
data class DownloadedEntity(
    val id: Long,
    val userId: Int,
    val body: String
)
