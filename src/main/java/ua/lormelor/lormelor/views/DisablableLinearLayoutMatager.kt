/*
 * A LinearLayoutManager whose horizontal and vertical scroll checks defer to the base class only
 * while scrollingEnabled is true, and report false otherwise.
 */
package ua.lormelor.lormelor.views

import androidx.recyclerview.widget.LinearLayoutManager

class DisablableLinearLayoutMatager protected constructor() : LinearLayoutManager(null) {
    /**
     * Both scroll checks read this flag.
     */
    private var scrollingEnabled: Boolean = false

    override fun canScrollHorizontally(): Boolean {
        return if (scrollingEnabled)
            super.canScrollHorizontally()
        else
            false
    }

    override fun canScrollVertically(): Boolean {
        return if (scrollingEnabled)
            super.canScrollVertically()
        else
            false
    }
}
