/*
 * Supplies the player's theme resources: an icon chosen from a stored preference, the activity
 * theme, and three radial gradients tinted with AppSettings.primaryColor. The gradients are empty
 * drawables until initGradients runs. The colour is read when they are built, so it must be set
 * first, and the gradients must be rebuilt after it changes.
 */
package app.player

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.preference.PreferenceManager
import app.state.AppSettings
import ua.lormelor.lormelor.R

object ThemeDrawables {
    var cornerGradient: GradientDrawable = GradientDrawable()
        private set

    var sideGradient: GradientDrawable = GradientDrawable()
        private set
    var bottomGradient: GradientDrawable = GradientDrawable()
        private set

    @JvmStatic
    fun getThemeIcon(context: Context): Int {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        // A stored 0, or a missing key, selects the light icon; any other value selects the dark
        // one.
        val theme = pref.getInt("ua.lormelor.lormelor.settings.theme.lormelor", 0)
        return if (theme == 0) {
            R.drawable.button_theme_yt
        } else {
            R.drawable.button_theme_yt_dark
        }
    }

    @JvmStatic
    fun getFallbackThemeIcon(context: Context): Int {
        return 0
    }

    fun initGradients() {
        // The four colours are spaced evenly along the radius, so the primary colour fades to
        // transparent by one third of it.
        cornerGradient = GradientDrawable(
            GradientDrawable.Orientation.BR_TL, intArrayOf(
                AppSettings.primaryColor,
                Color.TRANSPARENT, Color.TRANSPARENT,
                Color.TRANSPARENT
            )
        )
        cornerGradient.gradientType = GradientDrawable.RADIAL_GRADIENT
        cornerGradient.gradientRadius = 300.dpToPx().toFloat()
        // The centre lies at the right edge and 1.3 heights down, below the view, so only the top
        // of the glow shows in the bottom-right corner.
        cornerGradient.setGradientCenter(1f, 1.3f)

        // The side and bottom gradients use the same layout with larger radii (500 and 700, passed
        // through dpToPx) and centres 1.7 and 1.6 heights down.
        sideGradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(AppSettings.primaryColor, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT)
        )
        sideGradient?.gradientType = GradientDrawable.RADIAL_GRADIENT
        sideGradient?.gradientRadius = 500.dpToPx().toFloat()
        sideGradient?.setGradientCenter(1f, 1.7f)

        bottomGradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(AppSettings.primaryColor, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT)
        )
        bottomGradient?.gradientType = GradientDrawable.RADIAL_GRADIENT
        bottomGradient?.gradientRadius = 700.dpToPx().toFloat()
        bottomGradient?.setGradientCenter(1f, 1.6f)
    }

    @JvmStatic
    fun applyTheme(activity: Activity) {
        activity.setTheme(R.style.AppTheme_LormeLor)
    }

}
