/*
 * Holds one shared empty composable lambda with a RowScope receiver, which draws nothing.
 */
package compose.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object TopBarViewSingletons {
    val topBarLambda: @Composable RowScope.() -> Unit = {}
}
