/*
 * Builds one square view per banner and swaps each one's background between the active and
 * inactive marker drawables to mark the current index.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import ua.lormelor.lormelor.R

/** Row of dots under a banner pager; the dot of the shown banner is highlighted. */
class WidgetBannersDots @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setDotsCount(count: Int) {
        removeAllViews()
        // 8 dp in pixels: at density 2.0 a dot is 16 px with 8 px margins on each side, so 16 px
        // between dots.
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(count) {
            addView(View(context).apply { setBackgroundResource(R.drawable.ad_marker_inactive) },
                LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        setBannerIdx(0)
    }

    fun setBannerIdx(index: Int) {
        // An index outside 0 until childCount leaves every dot inactive.
        for (i in 0 until childCount) {
            getChildAt(i).setBackgroundResource(
                if (i == index) R.drawable.ad_marker_active else R.drawable.ad_marker_inactive)
        }
    }
}
