/*
 * Renders the video at a given index of the held list as a lazy grid item, sending clicks to a
 * handler that ignores them.
 */
package promotions

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import compose.items.VideoGridItem
import ua.lormelor.common.models.vod.Video

private class VideoGridItemContent(
    val list: List<Video>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        VideoGridItem(
            (list.get(index = index)), ::EmptyOnVideoClick
        )
    }
}
