/*
 * Holds two identical lazy-list item lambdas. Each draws a full-height spacer 18 dp wide. They are
 * created once, so any list builder that references them reuses the same instance.
 */
package compose.items

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CategoryRowItemSingletons {
    val lambda1: @Composable (LazyItemScope.() -> Unit) = { Spacer(Modifier.fillMaxHeight().width(18.dp)) }
    val lambda2: @Composable (LazyItemScope.() -> Unit) = { Spacer(Modifier.fillMaxHeight().width(18.dp)) }
}
