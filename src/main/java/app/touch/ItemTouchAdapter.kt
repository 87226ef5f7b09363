package app.touch

import androidx.recyclerview.widget.RecyclerView

/** An adapter whose items can be reordered by dragging. */
interface ItemTouchAdapter {
    /**
     * Asked per holder, so some rows can stay fixed while others drag.
     */
    fun canStartDrag(holder: RecyclerView.ViewHolder): Boolean
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    fun onItemDismiss(position: Int)
}
