package app.entity

/**
 * 对应完整节目列表的缓存。
 */
data class FullProgramsEntity(
    var id: Int,
    var ttl: String,
    var ids: String
)
