package ua.lormelor.lormelor.views

import androidx.recyclerview.widget.LinearLayoutManager

class DisablableLinearLayoutMatager protected constructor() : LinearLayoutManager(null) {
    private var scrollingEnabled: Boolean = false

    /**
     * Both scroll checks return false unless scrollingEnabled is set, and it starts false.
     */
    override fun l(): Boolean {
        return if (scrollingEnabled)
            super.l()
        else
            false
    }

    override fun m(): Boolean {
        return if (scrollingEnabled)
            super.m()
        else
            false
    }
}
