package app.entity

/**
 * 对应已下载内容的可用状态。
 */
data class DownloadedAvailableEntity(
    val id: Long,
    val userid: Int,
    val available: Boolean
)
