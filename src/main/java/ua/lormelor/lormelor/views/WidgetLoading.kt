/*
 * A loading overlay: a clickable FrameLayout with a centred 64dp ProgressBar tinted in the primary
 * colour. setLoading fades it in or out.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.player.dpToPx
import app.player.fadeIn
import app.player.fadeOut
import app.state.AppSettings

class WidgetLoading(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        val defaultSize = 64.dpToPx()
        // Being clickable, with the empty listener below, keeps touches from reaching the views
        // beneath the overlay.
        isClickable = true

        val progressBar = ProgressBar(context)
        // SRC_IN keeps the spinner's shape and replaces its colour with the primary colour.
        progressBar.indeterminateDrawable.setColorFilter(AppSettings.primaryColor, PorterDuff.Mode.SRC_IN)

        val layoutParams = LayoutParams(defaultSize, defaultSize).apply {
            gravity = Gravity.CENTER
        }

        addView(progressBar, layoutParams)
        setOnClickListener(::onRootClick)
    }

    private fun onRootClick(view: View) {}

    fun setLoading(loading: Boolean) {
        if (loading) fadeIn() else fadeOut()
    }
}
