/*
 * Lets the user reorder an ItemTouchAdapter's list by long-press drag and forwards each move to
 * the adapter. isEnabled switches dragging on or off at run time, and adapter.canStartDrag can
 * refuse any single row. Swiping is off.
 */
package touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.touch.ItemTouchAdapter
import app.touch.ItemTouchHolder

/** Drag-to-reorder for an [ItemTouchAdapter]'s list, by long press while [isEnabled]. */
class ChannelTouchCallback(private val adapter: ItemTouchAdapter) : ItemTouchHelper.Callback() {

    var isEnabled = true

    override fun isLongPressDragEnabled() = isEnabled

    override fun isItemViewSwipeEnabled() = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Returning 0 gives a row no movement, so it cannot be picked up.
        if (!isEnabled || !adapter.canStartDrag(viewHolder)) return 0
        // All four directions are allowed, so dragging works in grids as well as in vertical
        // lists.
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    /**
     * The adapter's return value tells ItemTouchHelper whether the move happened.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.bindingAdapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only a non-idle state marks the row as picked up. The idle callback passes a null
        // holder.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) (viewHolder as? ItemTouchHolder)?.onItemSelected()
        super.onSelectedChanged(viewHolder, actionState)
    }

    /**
     * super resets the view's drag translation before the holder clears its highlight.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? ItemTouchHolder)?.onItemClear()
    }
}
