/*
 * Mutable filter record: an integer id paired with a body string.
 */
package app.entity

/**
 * 对应筛选条件。
 */
data class FilterEntity(
    var id: Int,
    var body: String
) {

    companion object FilterDefaults
}
