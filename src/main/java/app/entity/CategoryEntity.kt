package app.entity

/**
 * 对应分类信息。
 */
data class CategoryEntity(
    val key: String,
    val videoIds: String
)
