package app.player

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Tints and badge backgrounds in the theme's colour. A one-colour tint greys out when disabled; a
 * two-colour tint takes the first colour when checked and the second otherwise.
 */
object BadgeBackgrounds {
    private val DISABLED = Color.parseColor("#FF9E9E9E")

    /**
     * Sets are matched in order: the disabled state first, then the empty set matches every other
     * state.
     */
    @JvmStatic
    fun tint(color: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(DISABLED, color)
    )

    /**
     * The checked state is tried first; the empty set catches all the rest, disabled included.
     */
    @JvmStatic
    fun tint(color: Int, uncheckedColor: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(color, uncheckedColor)
    )

    /**
     * This and the functions below are aliases that return exactly what tint or getBackground
     * return.
     */
    @JvmStatic fun tintList(color: Int) = tint(color)

    @JvmStatic fun tintList(color: Int, uncheckedColor: Int) = tint(color, uncheckedColor)

    @JvmStatic fun tintListOf(color: Int) = tint(color)

    @JvmStatic fun colorStateListOf(color: Int) = tint(color)

    @JvmStatic fun createColorStateList(color: Int) = tint(color)

    @JvmStatic fun toColorStateList(color: Int) = tint(color)

    @JvmStatic fun getTintList(color: Int) = tint(color)

    /** A rounded badge filled with the colour. */
    @JvmStatic
    fun getBackground(color: Int): Drawable = GradientDrawable().apply {
        setColor(color)
        // 4 dp in pixels at the system density, e.g. 8 px at density 2.0.
        cornerRadius = 4 * Resources.getSystem().displayMetrics.density
    }

    @JvmStatic fun fromColor(color: Int) = getBackground(color)
}
