package app.entity

/**
 * 节目实体类。
 */
data class ProgramEntity(
    var id: Long,
    var image: String,
    var title: String,
    var description: String,
    var start: String,
    var stop: String,
    var channelID: Int,
    var hasArchive: Boolean
)
