/*
 * Each of the three properties holds one composable lambda with an identical body, so callers can
 * pass a stored value instead of writing a new lambda at every use.
 */
package compose.items

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 18dp wide, full-height spacers placed between the items of a collection row.
 */
object CollectionRowItemComposables {
    
    /**
     * The LazyItemScope receiver lets this be passed straight as lazy list item content, and
     * fillMaxHeight makes the gap as tall as the row.
     */
    val rowItemContent1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxHeight().width(18.dp))
    }
    
    /**
     * Same body as rowItemContent1, so changing one width alone makes the gaps uneven.
     */
    val rowItemContent2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxHeight().width(18.dp))
    }
    
    val rowItemContent3: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxHeight().width(18.dp))
    }
}
