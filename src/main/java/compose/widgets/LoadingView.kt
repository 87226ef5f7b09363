/*
 * Covers the whole screen with a black backdrop of the given alpha (0.8 by default) and a centered
 * spinner in the app's primary color. A clickable modifier with a no-op handler consumes taps, so
 * content underneath cannot be touched while the overlay is shown.
 */
package compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.state.AppSettings

@Composable
fun LoadingView(alpha: Float = 0.8f) {
    // Kept across recompositions and paired with a null indication, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = alpha))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = NoOpAction
            ),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = Color(AppSettings.primaryColor)
        )
    }
}
