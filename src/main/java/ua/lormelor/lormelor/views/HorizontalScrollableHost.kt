/*
 * Wraps a horizontally scrolling child so that vertically scrolling ancestors do not take its
 * sideways swipes. onInterceptTouchEvent only watches each event through handleTouch and leaves
 * interception to FrameLayout. Once a move goes more than 20 px sideways with under 20 px vertical
 * travel, parents are told not to intercept until the gesture ends.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

class HorizontalScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f
    private var scrolling = false

    private fun handleTouch(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - downX)
                val dy = abs(event.y - downY)
                if (dx > 20 && dy < 20) {
                    scrolling = true
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            // On up or cancel, interception is handed back to the parents.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                scrolling = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleTouch(ev)
        return super.onInterceptTouchEvent(ev)
    }
}
