package app.entity

/**
 * 对应与搜索结果。
 */
data class SearchEntity(
    val query: String,
    val videosBody: String,
    val catchupBody: String,
    val peopleBody: String
)
