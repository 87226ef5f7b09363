package n0

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.y0_2
import androidx.window.layout.WindowMetricsCalculator

@Composable
fun calculateWindowSizeClass(activity: Activity): WindowSizeClass {
    // Read only so that the result is recomputed when this local changes.
    y0_2.f().current
    val density = LocalDensity.current
    val windowMetrics = WindowMetricsCalculator.getOrCreate().a(activity)
    // Bounds are in pixels; for example, 1080 px at density 2.75 becomes about 392.7 dp.
    val size = density.toDpSize(windowMetrics.bounds.toComposeRect().size)
    return WindowSizeClass.a(size)
}
