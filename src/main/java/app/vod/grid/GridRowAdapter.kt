/*
 * Feeds a list of GridRow values to a RecyclerView, creating a GridRowViewHolder for each view and
 * binding each row by its position in the list.
 */
package app.vod.grid

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class GridRowAdapter(private val items: List<GridRow>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GridRowViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder only creates GridRowViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int) {
        (holder as GridRowViewHolder).bindGridRow(items[position])
    }
}
