package theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.state.AppSettings

// The app's Compose theme and the screen frame the Compose activities draw in.

/**
 * Material (2 and 3) theme in the dark or light palette, with the interface's primary colour and
 * the text colour on it; screens built with either Material library read the same colours.
 */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    // Read from AppSettings on every composition.
    val primary = Color(AppSettings.primaryColor)
    val onPrimary = Color(AppSettings.onPrimaryColor)
    val secondary = Color(accentColor)
    // Material 3 on the outside and Material 2 inside, with the same colours, so content built
    // with either library sees the app's palette.
    androidx.compose.material3.MaterialTheme(
        colorScheme = if (darkTheme) {
            darkColorScheme(primary = primary, onPrimary = onPrimary, secondary = secondary)
        } else {
            lightColorScheme(primary = primary, onPrimary = onPrimary, secondary = secondary)
        }
    ) {
        MaterialTheme(
            colors = if (darkTheme) {
                darkColors(primary = primary, onPrimary = onPrimary, secondary = secondary)
            } else {
                lightColors(primary = primary, onPrimary = onPrimary, secondary = secondary)
            },
            content = content
        )
    }
}

/**
 * A whole screen in the dark app theme on the background colour; outside previews it keeps clear
 * of the system bars.
 */
@Composable
fun AppScreen(previewMode: Boolean = false, content: @Composable () -> Unit) {
    // Screens are always dark, whatever the system setting.
    AppTheme(darkTheme = true) {
        Surface(
            modifier = if (previewMode) Modifier.fillMaxSize() else Modifier.fillMaxSize().systemBarsPadding(),
            color = MaterialTheme.colors.background,
            content = content
        )
    }
}
