/*
 * Makes a lazy grid item span three cells of its row.
 */
package promotions

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private fun LazyGridItemSpanScope.span(): GridItemSpan {
    return GridItemSpan(3)
}
