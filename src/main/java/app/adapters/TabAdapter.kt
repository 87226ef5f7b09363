/*
 * Renders a fixed list of TabItem entries as outlined, rounded tabs and highlights one selected
 * tab. The adapter only stores the selected index. Clicks go to onTabClick, and the caller decides
 * whether to call setSelectedPosition, which rebinds the old and new rows so that bind redraws
 * their outline and text color. refreshSelection rebinds just the selected row, so it picks up the
 * current AppSettings.primaryColor again.
 */
package app.adapters

import ua.lormelor.lormelor.R
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.player.dpToPx
import app.state.AppSettings

class TabAdapter(
    private val tabs: List<TabItem>,
    private val onTabClick: (position: Int, tab: TabItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no tab is selected, and in that case both notify methods skip the previous row.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_epg_tab, parent, false)
        return TabViewHolder(view)
    }

    override fun getItemCount(): Int = tabs.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tab = tabs[position]
        holder.itemView.setOnClickListener {
            // The position is captured at bind time, so a click reports the index this row had
            // when it was last bound.
            onTabClick(position, tab)
        }
        (holder as TabViewHolder).bind(tab, selectedPosition == position)
    }

    fun refreshSelection() {
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition)
        }
    }

    fun setSelectedPosition(position: Int) {
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = position
        notifyItemChanged(selectedPosition)
    }

    private class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(tab: TabItem, isSelected: Boolean) {
            // A new drawable is built on every bind, so the stroke always matches the current
            // selection and the current primary color.
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.setStroke(
                1.dpToPx(),
                if (isSelected) AppSettings.primaryColor
                else itemView.context.getColor(R.color.white_30)
            )
            shape.cornerRadius = itemView.context.resources.getDimension(R.dimen.dimen_50) / 2
            itemView.background = shape

            val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = tab.title
            tvTitle.setTextColor(
                if (isSelected) AppSettings.primaryColor else Color.WHITE
            )
        }
    }
}
