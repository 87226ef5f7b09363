/*
 * Renders a titled collection section: a header row with the title and an arrow, then a horizontal
 * row of video cards. Header taps go to an optional callback. Cards come from a paging source when
 * one is given, otherwise from a plain list. If both are null, only the header is drawn. While the
 * paged source is doing its initial refresh, five placeholder cards stand in for the row.
 */
package compose.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.player.isTablet
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.Video

@Composable
fun CollectionRowItem(
    collection: Collection,
    pagingItems: LazyPagingItems<Video>?,
    videos: List<Video>?,
    onCollectionClick: ((Collection) -> Unit)? = null,
    onVideoClicked: (Video) -> Unit,
) {
    val collectionTitle = collection.title
    val titleFontSize = if (LocalContext.current.isTablet()) 22.sp else 18.sp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    ) {
        // The whole header is clickable even when onCollectionClick is null; in that case the
        // ?.invoke makes a tap do nothing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onCollectionClick?.invoke(collection) },
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Long titles wrap to at most two lines and are cut after that.
            Text(
                text = collectionTitle,
                modifier = Modifier
                    .padding(start = 18.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                color = Color.White,
                fontSize = titleFontSize,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
            )
            Icon(
                imageVector = Icons.Default.ArrowForward,
                contentDescription = collectionTitle,
                modifier = Modifier
                    .padding(end = 20.dp)
                    .size(24.dp),
                tint = Color.White,
            )
        }
        // pagingItems takes precedence, so a non-null paging source means the videos list is
        // ignored.
        if (pagingItems != null) {
            // Only the refresh state is checked. Placeholders show during the first load or a full
            // reload, while appending later pages keeps the real cards on screen.
            if (pagingItems.loadState.refresh is LoadState.Loading) {
                // Placeholder row while the first page is loading
                Row(modifier = Modifier.fillMaxWidth()) {
                    Spacer(Modifier.fillMaxHeight().width(18.dp))
                    // The placeholders sit in a plain, non-lazy Row with no-op click handlers, so
                    // tapping them does nothing.
                    for (video in Video.getPlaceholders(5)) {
                        VideoItem(video, {})
                    }
                }
            } else {
                // Reading pagingItems[index] lets the pager know which positions are in view so it
                // can fetch more pages. Slots not yet loaded come back as null and are passed to
                // VideoItem as such. This row has an 18 dp spacer at both ends.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    content = {
                        item { Spacer(Modifier.fillMaxHeight().width(18.dp)) }
                        items(
                            count = pagingItems.itemCount,
                            key = { index -> pagingItems[index]?.id ?: -1 },
                        ) { index ->
                            VideoItem(pagingItems[index], onVideoClicked)
                        }
                        item { Spacer(Modifier.fillMaxHeight().width(18.dp)) }
                    },
                )
            }
        } else if (videos != null) {
            // Each card is keyed by video id, so ids in the list must be unique for the lazy row.
            // This row only has the leading 18 dp spacer.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                content = {
                    item { Spacer(Modifier.fillMaxHeight().width(18.dp)) }
                    items(
                        count = videos.size,
                        key = { index -> videos[index].id },
                    ) { index ->
                        VideoItem(videos[index], onVideoClicked)
                    }
                },
            )
        }
    }
}
