/*
 * Keeps touch gestures with a single scrollable child placed inside a ViewPager2, so the pager
 * only takes a gesture that the child cannot use. On each intercepted touch, handleParentIntercept
 * finds the nearest ViewPager2 ancestor and, on down, records where the touch started and blocks
 * ancestors from intercepting. On each move it compares the distance travelled on each axis
 * against the touch slop to decide who gets the gesture. touchStartX and touchStartY are shared
 * between calls, so every move is measured from the most recent down event.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var touchStartX = 0f
    private var touchStartY = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private fun canScrollInDirection(orientation: Int, delta: Float): Boolean {
        // The child is asked about the direction opposite the finger's delta: dragging left (delta
        // -5) asks whether the content can scroll right (direction 1), and a zero delta gives
        // direction 0.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // Orientations 0 and 1 match ViewPager2's horizontal and vertical constants; with no
            // child the answer is false.
            0 -> child?.canScrollHorizontally(direction) == true
            1 -> child?.canScrollVertically(direction) == true
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleParentIntercept(e: MotionEvent) {
        val viewPager = getParentViewPager() ?: return
        val orientation = viewPager.orientation

        val canScrollInEither = canScrollInDirection(orientation, -1f) ||
                canScrollInDirection(orientation, 1f)
        // If the child cannot scroll either way along the pager's axis, the pager keeps its normal
        // interception.
        if (!canScrollInEither) return

        if (e.action == MotionEvent.ACTION_DOWN) {
            touchStartX = e.x
            touchStartY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - touchStartX
            val dy = e.y - touchStartY
            val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // Movement along the pager's axis counts half, so the child wins ambiguous gestures
            var scaledDx = dx.absoluteValue
            var scaledDy = dy.absoluteValue
            if (isHorizontal) {
                scaledDx *= 0.5f
            } else {
                scaledDy *= 0.5f
            }

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // Example: on a horizontal pager with dx=40 and dy=30, scaledDx is 20 and scaledDy
                // is 30, so the gesture counts as cross-axis and ancestors may intercept it.
                if (isHorizontal == (scaledDy > scaledDx)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else if (canScrollInDirection(orientation, if (isHorizontal) dx else dy)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }

    private fun getParentViewPager(): ViewPager2? {
        // Walks up the parent chain to the nearest ViewPager2 and returns null if there is none.
        var view: View? = if (parent is View) parent as View else null
        while (view != null && view !is ViewPager2) {
            view = view.parent as? View
        }
        return view as? ViewPager2
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleParentIntercept(e)
        return super.onInterceptTouchEvent(e)
    }
}
