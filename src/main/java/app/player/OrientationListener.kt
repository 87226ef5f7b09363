/*
 * Turns raw sensor angles into ActivityInfo orientation constants and calls the callback only when
 * the constant changes. Angles outside the recognised bands keep the previous result, so tilting
 * between positions reports nothing.
 */
package app.player

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener

/** Reports portrait or landscape only when the device is within a few degrees of upright or sideways. */
class OrientationListener(
    context: Context,
    private val orientationChanged: (orientation: Int) -> Unit
) : OrientationEventListener(context) {

    companion object {
        /**
         * The high bounds are used with until, so the landscape bands are 85..95 and 265..275
         * degrees.
         */
        private const val leftLow = 85
        private const val leftHigh = 96
        private const val rightLow = 265
        private const val rightHigh = 276
        /**
         * Portrait accepts 0..5 and 355..360 inclusive.
         */
        private const val bufferAngle = 5
    }

    // starts with a value never calculated, so the first recognised orientation is always reported
    private var lastOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR

    /**
     * The framework passes degrees, or ORIENTATION_UNKNOWN (-1) when the device lies flat; -1
     * matches no band and keeps the last value.
     */
    override fun onOrientationChanged(rawOrientation: Int) {
        val calculatedOrientation = calculateOrientation(rawOrientation)
        if (calculatedOrientation != lastOrientation) {
            lastOrientation = calculatedOrientation
            orientationChanged(lastOrientation)
        }
    }

    /**
     * Example: 90 gives REVERSE_LANDSCAPE, 270 gives LANDSCAPE, and 45 falls to else and returns
     * the stored value, so no callback fires.
     */
    private fun calculateOrientation(rawOrientation: Int): Int {
        val orientation = when {
            rawOrientation in 0..0 + bufferAngle -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            rawOrientation in 360 - bufferAngle..360 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            rawOrientation in leftLow until leftHigh -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            rawOrientation in rightLow until rightHigh -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

            else -> lastOrientation
        }

        return if (orientation != lastOrientation) {
            orientation
        } else {
            lastOrientation
        }
    }
}
