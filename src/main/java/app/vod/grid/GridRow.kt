/*
 * Holds one row's title, item adapter and optional header click action.
 */
package app.vod.grid

import androidx.recyclerview.widget.RecyclerView

data class GridRow(
    val head: String,
    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    val onClickHeader: (() -> Unit)? = null
)
