/*
 * Holds a window size class and renders the promotions screen at full size, over the background
 * colour of the Material theme.
 */
package ua.lormelor.lormelor.activities

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import promotions.PromotionsScreen

private class ScaffoldContentLambda(private val host: WindowSizeClass) {

    @Composable
    fun renderScaffold() {
        // Surface supplies the background colour behind PromotionsScreen, which receives host
        // unchanged.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colors.background,
            content = { PromotionsScreen(host) }
        )
    }
}
