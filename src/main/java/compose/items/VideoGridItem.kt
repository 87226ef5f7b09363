/*
 * Renders one tappable tile for a video grid: a cropped thumbnail with rounded corners, loaded
 * asynchronously, with the title and genre stacked beneath it. A tap anywhere in the column passes
 * the same Video back through onClick, so the caller decides what happens next. The genre line
 * uses the same resource grey as the pager indicator's inactive dots.
 */
package compose.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R

@Composable
fun VideoGridItem(video: Video, onClick: (Video) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(video) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The placeholder drawable shows until the image loads, and the 8 dp clip rounds the
        // corners of the cropped picture.
        AsyncImage(
            model = video.getImage(),
            contentDescription = video.title,
            contentScale = ContentScale.Crop,
            placeholder = painterResource(R.drawable.placeholder_image),
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
        )

        Spacer(modifier = Modifier.height(8.dp))

        // A long title wraps to at most two lines and ends in an ellipsis.
        Text(
            text = video.title,
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        Spacer(modifier = Modifier.height(4.dp))

        // A null genre is shown as empty text, not left out, so this Text is always part of the
        // column.
        Text(
            text = video.genre ?: "",
            color = colorResource(R.color.app_unselected_text_color),
            fontSize = 12.sp,
            maxLines = 1
        )
    }
}
