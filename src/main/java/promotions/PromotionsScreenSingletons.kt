/*
 * Holds a single composable lambda whose body is empty, so it draws nothing.
 */
package promotions

import androidx.compose.runtime.Composable

// Singleton lambdas
internal object PromotionsScreenSingletons {
  val `lambda-1`: @Composable () -> Unit = {  }
}
