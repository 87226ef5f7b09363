/*
 * Holds one tab's title for TabAdapter; the private id still counts toward equality.
 */
package app.adapters

data class TabItem(
    private val id: Int,
    val title: String,
)
