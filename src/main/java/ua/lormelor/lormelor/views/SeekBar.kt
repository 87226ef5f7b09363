/*
 * Stores a progress and a knob colour and applies them as tint lists only when applyColors is
 * called; the setters alone leave the drawing unchanged.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/** Watched-progress bar on video cards; its progress and knob take the theme's primary colour. */
class SeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    private var progressColor: Int? = null
    private var knobColor: Int? = null

    fun setProgressColor(color: Int) { progressColor = color }

    fun setKnobColor(color: Int) { knobColor = color }

    fun applyColors() {
        // A colour never set stays null, so that tint keeps its current value.
        progressColor?.let { progressTintList = ColorStateList.valueOf(it) }
        knobColor?.let { thumbTintList = ColorStateList.valueOf(it) }
    }
}
