/*
 * Draws one channel as a rounded, cropped banner image that Coil loads asynchronously. The banner
 * is sized larger on tablets, and a tap passes the channel to the supplied callback.
 */
package compose.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import app.player.isTablet
import app.state.AppSettings
import coil.compose.AsyncImage
import ua.lormelor.common.models.Channel

@Composable
fun ChannelItem(
    channel: Channel,
    onChannelClick: (Channel) -> Unit
) {
    // Keeps the app's primary colour but sets its alpha to 180 of 255 (about 70% opaque), whatever
    // alpha the setting held. The gradient below fades from this tint to transparent, and its
    // infinite centre offset puts the centre at the bottom-right corner of the image area.
    val bg = Color(ColorUtils.setAlphaComponent(AppSettings.primaryColor, 180))
    // Shown while the banner loads and when it fails to load
    val placeholder = BrushPainter(
        Brush.radialGradient(
            colors = listOf(bg, Color.Transparent),
            center = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
        )
    )
    val bannerUrl = channel.banner
    val name = channel.name
    // Read from the current context on each composition; it selects 112 by 148 dp on tablets and
    // 82 by 112 dp otherwise.
    val isTabletView = LocalContext.current.isTablet()
    // Padding comes before the size, clip and click modifiers. The 8 dp end gap therefore lies
    // outside the rounded, tappable area. The same placeholder also serves as the error image, so
    // a missing or failed banner still shows the tinted gradient.
    AsyncImage(
        model = bannerUrl,
        contentDescription = name,
        modifier = Modifier
            .padding(end = 8.dp)
            .width((if (isTabletView) 112 else 82).dp)
            .height((if (isTabletView) 148 else 112).dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onChannelClick(channel) },
        placeholder = placeholder,
        error = placeholder,
        contentScale = ContentScale.Crop
    )
}
