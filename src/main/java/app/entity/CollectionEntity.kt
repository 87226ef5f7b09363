package app.entity

/**
 * 对应合集信息。
 */
data class CollectionEntity(
    val key: String,
    val videoIds: String
)
