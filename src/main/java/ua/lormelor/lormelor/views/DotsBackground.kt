/*
 * A view that draws a grid of small dots in the theme's primary color. onMeasure works out how
 * many rows and columns fit the size it is offered, and onDraw places one dot per cell. Dots are
 * spaced evenly from the top-left corner.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.player.dpToPx
import app.player.getPrimaryColor

class DotsBackground(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var columns: Int = 0
    private var rows: Int = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.getPrimaryColor() }
    /**
     * The radius and spacings are converted from dp once, when the view is created.
     */
    private val dotRadius = 1.dpToPx().toFloat()
    private var horizontalSpacing = 8.dpToPx().toFloat()
    private var verticalSpacing = 8.dpToPx().toFloat()

    init {
        // The result is not used
        AccelerateDecelerateInterpolator().getInterpolation(1f)
    }

    private fun drawDots(canvas: Canvas) {
        for (row in 0 until rows) {
            for (col in 0 until columns) {
                // Both branches give the same value, because column 0 times the spacing is 0. The
                // same holds for rows.
                val cx = when (col) {
                    0 -> dotRadius
                    else -> col * horizontalSpacing + dotRadius
                }

                val cy = when (row) {
                    0 -> dotRadius
                    else -> row * verticalSpacing + dotRadius
                }

                canvas.drawCircle(cx, cy, dotRadius, paint)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawDots(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // The counts come from the offered spec sizes, not from the measured result, and are
        // computed before super.onMeasure. Example with dotRadius 2 px, spacing 16 px and width
        // 100 px: (100 − 4) / 16 = 6, plus 2 makes 8 columns. The last centre is at 7 × 16 + 2 =
        // 114 px, past the right edge.
        columns = (2f + (widthSize - dotRadius * 2) / horizontalSpacing).toInt()
        rows = (2f + (heightSize - dotRadius * 2) / verticalSpacing).toInt()

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
