/*
 * Holds two composable lambdas: screenContent wraps previewContent, the TVOD prices screen, in
 * AppScreen with previewMode set to true.
 */
package ua.lormelor.lormelor.activities

import androidx.compose.runtime.Composable

import theme.AppScreen
import tvod.TvodPricesScreen

object BuyTvodComposables {

    val screenContent: @Composable () -> Unit = {
        AppScreen(
            previewMode = true,
            content = previewContent
        )
    }
    val previewContent: @Composable () -> Unit = {
        TvodPricesScreen()
    }
}
