/*
 * Computes the size class of the activity's current window inside a composable, using the default
 * breakpoints of WindowSizeClass.a.
 */
package n0

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalConfiguration
import androidx.window.layout.WindowMetricsCalculator

@Composable
fun calculateWindowSizeClass(activity: Activity): WindowSizeClass {
    // Read only so that the result is recomputed when this local changes.
    LocalConfiguration.current
    val density = LocalDensity.current
    val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity)
    // Converts the window bounds from pixels to dp with the current density.
    val size = with(density) { windowMetrics.bounds.toComposeRect().size.toDpSize() }
    return WindowSizeClass.a(size)
}
