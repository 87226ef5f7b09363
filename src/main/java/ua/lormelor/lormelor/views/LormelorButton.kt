/*
 * A text view styled as a button, with colors read from AppSettings when it is built and a height
 * fixed from a dimension resource. applyDefaultStyle and applyInvertedStyle switch between two
 * background drawables. activate and startAnimation let a screen reveal it with a short fade.
 */
package ua.lormelor.lormelor.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AlphaAnimation
import android.widget.TextView
import app.state.AppSettings
import ua.lormelor.lormelor.R

@SuppressLint("AppCompatCustomView")
class LormelorButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : TextView(context, attrs, 0, R.style.LormelorButtonStyle) {

    init {
        // Deferred with post because the parent assigns layout params after the constructor runs,
        // so they may still be null here.
        post {
            layoutParams = layoutParams.apply {
                height = context.resources.getDimension(R.dimen.button_height).toInt()
            }
        }
        setBackgroundResource(R.drawable.yt_button_background)
        gravity = Gravity.CENTER
        applyDefaultStyle()
    }

    fun applyDefaultStyle() {
        setBackgroundResource(R.drawable.yt_button_background)
        setBackgroundTintList(ColorStateList.valueOf(AppSettings.primaryColor))
        setTextColor(AppSettings.onPrimaryColor)
    }

    fun applyInvertedStyle() {
        setBackgroundResource(R.drawable.yt_button_background_inverted)
        setTextColor(Color.WHITE)
    }

    /** Shows the button and lets it take clicks. */
    fun activate() {
        isEnabled = true
        visibility = VISIBLE
    }

    /** Fades the button in, for a screen that has just been shown. */
    fun startAnimation() {
        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.duration = 250
        // Calls View's overload that takes an Animation, not this method again.
        startAnimation(fadeIn)
    }
}
