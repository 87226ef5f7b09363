/*
 * Fixed dp sizes for Compose layouts, kept in one object so screens share the same toolbar,
 * button, item and padding dimensions.
 */
package ua.lormelor.lormelor.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ComposeDimens {
    val toolbarHeight: Dp = 60.dp
    val paddingSmall: Dp = 24.dp
    val paddingMedium: Dp = 30.dp
    val buttonSize: Dp = 46.dp
    val itemHeight: Dp = 56.dp
    val paddingLarge: Dp = 24.dp
    private val maxWidth: Dp = 500.dp
    private val aspectRatio: Float = 1.77f
    private val scaleFactor: Float = 2.5f
}
