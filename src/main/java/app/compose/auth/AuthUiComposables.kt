/*
 * Holds the loading overlay content as a shared composable lambda, which AuthScreen passes to
 * AnimatedVisibility.
 */
package app.compose.auth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import compose.widgets.LoadingView

object AuthUiComposables {
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingView()
    }
}
