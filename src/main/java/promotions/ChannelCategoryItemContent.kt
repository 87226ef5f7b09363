/*
 * Renders the channel category at a given index of the held list as a lazy list item, sending
 * channel clicks to a handler that does nothing.
 */
package promotions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import compose.items.ChannelCategoryItem
import ua.lormelor.common.models.ChannelCategory

private class ChannelCategoryItemContent(
    val list: List<ChannelCategory>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        ChannelCategoryItem(
            (list.get(index = index)), onChannelClick = ::EmptyOnChannelClick
        )
    }
}
