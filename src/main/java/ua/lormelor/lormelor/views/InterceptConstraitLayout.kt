/*
 * Lets a caller observe each touch passing through this ConstraintLayout, via onTouch, before
 * normal interception runs; the callback's result is ignored.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import logging.Logger

class InterceptConstraitLayout @JvmOverloads constructor(
    context: Context,
    atts: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, atts, defStyle) {
    var onTouch: ((MotionEvent) -> Boolean)? = null
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        Logger.log("onInterceptTouchEvent ${ev?.rawX} ${ev?.rawY}")
        if (onTouch != null && ev != null) onTouch!!.invoke(ev)
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Returning true consumes any touch that no child handled, so it is not passed on to parents.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        Logger.log("onTouchEvent")
        return true
    }
}
