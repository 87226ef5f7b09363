/*
 * Lays out one category as a full-width column. Every channel tap goes to onChannelClick together
 * with the category the channel was shown in, so one callback serves all rows.
 */
package compose.items

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory

/**
 * One channel category: its title above a horizontal row of its channels, with the 18 dp spacers
 * of CategoryRowItemSingletons at both ends of the row.
 */
@Composable
fun ChannelCategoryItem(
    category: ChannelCategory,
    onChannelClick: (Channel, ChannelCategory) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The 18 dp start padding lines the title up with the first channel, which sits after the
        // 18 dp leading spacer.
        Text(
            text = category.title,
            fontSize = 18.sp,
            modifier = Modifier.padding(start = 18.dp, top = 12.dp, bottom = 8.dp)
        )
        LazyRow(modifier = Modifier.fillMaxWidth()) {
            item(content = CategoryRowItemSingletons.lambda1)
            // An empty channel list leaves only the two end items, and the title is still drawn.
            items(category.channels) { channel ->
                ChannelItem(channel) { onChannelClick(it, category) }
            }
            item(content = CategoryRowItemSingletons.lambda2)
        }
    }
}
