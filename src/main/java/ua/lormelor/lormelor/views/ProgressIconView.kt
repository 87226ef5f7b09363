/*
 * Draws a filled white pie wedge that grows clockwise from the top as progress rises, framed by a
 * 2dp white circle outline. setProgress stores the fraction and invalidates the view so that
 * onDraw repaints it.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import logging.Logger
import app.player.dpToPx

class ProgressIconView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var mProgress = 0f
    val paint = Paint()
    val circlePaint = Paint()

    private fun drawProgress(canvas: Canvas) {
        Logger.debug("drawArc: progress " + mProgress + ", w " + width + ", h " + height)
        val arcFrame = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // The sweep starts at 270° (12 o'clock) and covers 360 × progress, so 0.25 gives a 90°
        // quarter and 1 fills the circle.
        canvas.drawArc(arcFrame, 270f, 360f * mProgress, true, paint)
        val cx = width / 2
        val cy = height / 2
        var r = (Math.min(width, height) / 2).toFloat()
        // Insets the radius by half the stroke width so the stroke stays inside the bounds; for
        // example, a 100px view with a 6px stroke gets r = 47.
        r -= 2.dpToPx().toFloat() / 2
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), r, circlePaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgress(canvas)
    }

    fun setProgress(progress: Float) {
        mProgress = progress
        invalidate()
    }

    init {
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        circlePaint.color = Color.WHITE
        circlePaint.style = Paint.Style.STROKE
        circlePaint.isAntiAlias = true
        val strokeWidth: Float = 2.dpToPx().toFloat()
        circlePaint.strokeWidth = strokeWidth
    }
}
