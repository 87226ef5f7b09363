/*
 * Plain RecyclerView holder that only wraps the item view and adds no behavior of its own.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BasicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
