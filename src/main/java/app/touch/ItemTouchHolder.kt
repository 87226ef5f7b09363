package app.touch

/** A view holder that shows when it is picked up for dragging and when it is let go. */
interface ItemTouchHolder {
    fun onItemSelected()
    /**
     * Counterpart of onItemSelected, called once the holder is let go.
     */
    fun onItemClear()
}
