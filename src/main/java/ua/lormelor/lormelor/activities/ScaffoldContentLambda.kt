package ua.lormelor.lormelor.activities

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import n0.c_2
import promotions.promotionsScreen

/**
 * Compose content for the promotions screen, filling the whole window with the theme background.
 */
private class ScaffoldContentLambda(private val host: c_2) {

    @Composable
    fun renderScaffold() {
        // Surface supplies the background colour behind promotionsScreen, which receives host
        // unchanged.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colors.background,
            content = { promotionsScreen(host) }
        )
    }
}
