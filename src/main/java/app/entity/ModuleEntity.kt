package app.entity

/**
 * 对应模块数据。
 */
data class ModuleEntity(
    val id: Int,
    val moduleData: String,
    val watchedData: String,
    val digestData: String,
    val bannersData: String
)
