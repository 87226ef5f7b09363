package app.entity

/**
 * 对应与搜索结果。
 */
data class SearchEntity(
    val query: String,
    val viodeosBody: String,
    val catchupBody: String,
    val peopleBody: String
)
