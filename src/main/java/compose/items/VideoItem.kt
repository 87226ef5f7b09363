/*
 * Renders one video card for a grid: a fixed-size poster with stacked overlays, followed by three
 * single-line texts for title, genre and delivery. Sizes come from dimension resources converted
 * through pxToDp, and several colors follow AppSettings.primaryColor. A tap on the poster passes
 * the video back through onVideoClicked. Inside the Box, children paint in declaration order, so
 * each overlay covers the ones before it. The only state the card holds is the shimmer transition
 * used for placeholder items.
 */
package compose.items

import android.content.res.Resources
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.player.isTablet
import app.player.pxToDp
import app.state.AppSettings
import coil.compose.AsyncImage
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R

@Composable
fun VideoItem(
    video: Video?,
    onVideoClicked: (Video) -> Unit
) {
    // A null video draws nothing at all, so no empty card frame takes up grid space.
    video ?: return

    val ctx = LocalContext.current
    val resources: Resources = ctx.resources
    // getDimension returns pixels as a Float. It is truncated to Int before pxToDp, and the result
    // is then used as a dp count through .dp below.
    val imageHeight = resources.getDimension(R.dimen.grid_item_image_height).toInt().pxToDp()
    val imageWidth = resources.getDimension(R.dimen.grid_item_image_width).toInt().pxToDp()

    Column(
        modifier = Modifier
            .padding(end = 8.dp)
            .width(imageWidth.dp)
    ) {
        // The clip rounds the corners of every child, including the shimmer and the badges that
        // sit flush against the edges.
        Box(
            modifier = Modifier
                .width(imageWidth.dp)
                .height(imageHeight.dp)
                .clip(RoundedCornerShape(8.dp))
        ) {
            // Shown while the poster loads and when it fails to load
            val placeholder = BrushPainter(
                Brush.radialGradient(
                    colors = listOf(
                        Color(AppSettings.primaryColor).copy(alpha = 0.8f),
                        Color.Transparent
                    ),
                    center = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
                )
            )

            // Only the poster reacts to taps; the text rows below are not clickable. Crop fills
            // the fixed box, cutting off the edges when the image's aspect ratio differs.
            AsyncImage(
                model = video.getImage(),
                contentDescription = video.title,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        onVideoClicked(video)
                    },
                placeholder = placeholder,
                error = placeholder,
                contentScale = ContentScale.Crop
            )

            // The play marker is drawn on every card, whatever the video's fields hold.
            Image(
                painter = painterResource(id = R.drawable.list_item_play_material_indicator),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(4.dp)
                    .width(12.dp)
            )

            // This is true only when the label list exists and has at least one entry, so null
            // badges or a null label list skip the badge.
            if (video.badges?.label?.isNotEmpty() == true) {
                var labelText = ""
                // Labels are joined one per line, so ["New", "HD"] becomes "New\nHD". An empty
                // first label adds no leading newline, because labelText is still empty when the
                // next label arrives: ["", "HD"] gives "HD".
                video.badges?.label?.forEach { label ->
                    labelText = if (labelText.isEmpty()) label else labelText + "\n" + label
                }
                Text(
                    text = labelText,
                    color = Color.White,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .background(
                            Color(AppSettings.primaryColor),
                            RoundedCornerShape(0.dp, 8.dp, 0.dp, 8.dp)
                        )
                        .padding(horizontal = 4.dp)
                )
            }

            // The non-empty check here is what the !! below relies on.
            if (video.quality?.isNotEmpty() == true) {
                // Padding comes before the backgrounds, so the 8dp gap stays outside the pill. The
                // two backgrounds stack: first a translucent black fill, then a gradient that is
                // clear for the top two thirds and darkens toward the bottom.
                Text(
                    text = video.quality!!,
                    color = Color.White,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(bottom = 8.dp)
                        .background(
                            Color(0x4D000000),
                            RoundedCornerShape(0.dp, 4.dp, 4.dp, 0.dp)
                        )
                        .background(
                            Brush.verticalGradient(
                                listOf(Color.Transparent, Color.Transparent, Color.Black)
                            ),
                            RoundedCornerShape(0.dp, 4.dp, 4.dp, 0.dp)
                        )
                        .padding(horizontal = 4.dp)
                )
            }

            // A null channel counts as 0, so the recording icon appears only for a positive
            // channel.
            if ((video.channel ?: 0) > 0) {
                Image(
                    painter = painterResource(id = R.drawable.indicator_rec),
                    contentDescription = "in record",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 8.dp, bottom = 8.dp)
                        .size(18.dp)
                )
            }

            // Only an explicit true shows the resume icon and progress bar; null hides them.
            if (video.shouldContinue == true) {
                Image(
                    painter = painterResource(id = R.drawable.ic_item_playback),
                    contentDescription = "should continue",
                    modifier = Modifier.align(Alignment.Center)
                )

                // Watch progress bar: full-width track with the watched part on top
                Spacer(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(4.dp)
                        .background(Color.White)
                )

                // The width fraction is watched divided by duration. For example, watched 300 and
                // duration 1200 give 0.25, so the red bar covers a quarter of the white track it
                // is drawn over. A null watched gives a zero-width bar.
                Spacer(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth(fraction = (video.watched ?: 0) / (video.duration?.toFloat() ?: 1f))
                        .height(4.dp)
                        .background(Color.Red)
                )
            }

            // Placeholder item: animated shimmer over the whole card
            if (video.id == -1L) {
                // The shimmer fades from 0.6 alpha to 0.2 and back, so a lighter band sits in the
                // middle of the gradient.
                val shimmerColors = listOf(
                    Color.LightGray.copy(alpha = 0.6f),
                    Color.LightGray.copy(alpha = 0.2f),
                    Color.LightGray.copy(alpha = 0.6f)
                )
                // The transition is created inside the if, so it runs only while the item is a
                // placeholder.
                val transition = rememberInfiniteTransition()
                // The value climbs linearly from 0 to 1000 over each second, then jumps back to 0.
                val translateAnim by transition.animateFloat(
                    initialValue = 0f,
                    targetValue = 1000f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 1000, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart
                    )
                )
                // The gradient runs diagonally from the origin to (t, t). At t = 500, the light
                // band sits around (250, 250), and beyond (500, 500) the last color holds. As t
                // grows, the band sweeps toward the bottom-right.
                val shimmerBrush = Brush.linearGradient(
                    colors = shimmerColors,
                    start = Offset.Zero,
                    end = Offset(translateAnim, translateAnim)
                )
                // Declared last, this covers the poster and every overlay while the item is a
                // placeholder.
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(shimmerBrush)
                )
            }
        }

        // A null title becomes an empty string, but the row keeps its height, so cards in a row
        // stay aligned. Text is 14sp on tablets and 12sp otherwise, as in the two rows below.
        Text(
            text = video.title ?: "",
            color = Color.White,
            fontSize = if (ctx.isTablet()) 14.sp else 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
        )

        // The genre uses the secondary text color resource, read as an ARGB Int.
        Text(
            text = video.genre ?: "",
            color = Color(resources.getColor(R.color.text_secondary)),
            fontSize = if (ctx.isTablet()) 14.sp else 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
        )

        // The delivery row is always composed. With no delivery data it shows just the separating
        // space.
        val delivery = video.badges?.delivery
        val deliveryText = delivery?.text ?: ""
        val deliverySuffix = delivery?.suffix ?: ""
        Text(
            text = buildAnnotatedString {
                // The text part is bold and in the primary color, and the suffix after the space
                // is in the secondary color. For example, text "X" and suffix "Y" read as "X Y" in
                // two styles.
                withStyle(SpanStyle(color = Color(AppSettings.primaryColor), fontWeight = FontWeight.Bold)) {
                    append(deliveryText)
                }
                append(" ")
                withStyle(SpanStyle(color = Color(resources.getColor(R.color.text_secondary)))) {
                    append(deliverySuffix)
                }
            },
            fontSize = if (ctx.isTablet()) 14.sp else 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
        )
    }
}
