/*
 * Draws one grid cell for a downloaded video: a tappable poster with overlay badges, a title and
 * genre row, and an options menu. The item's state sets the whole cell's opacity, which centre
 * icon appears, and whether the menu button is shown. Tapping the poster, and choosing any menu
 * entry, hands the video or its download record to the supplied VideoActionListener. The menu's
 * open flag is local remembered state, while the online flag is passed in, so the Play entry
 * appears or disappears as that shared state changes.
 */
package compose.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.state.AppSettings
import ua.lormelor.common.models.download.DownloadedVideo
import ua.lormelor.lormelor.R
import app.player.isTablet

@Composable
fun DownloadedVideoItem(
    downloadedVideo: DownloadedVideo,
    interaction: VideoActionListener,
    online: MutableState<Boolean>,
) {

    val context = LocalContext.current
    val video = downloadedVideo.video
    // Remembered per composed item, so each cell opens and closes its own menu; the More icon
    // toggles it and the menu's dismiss request resets it.
    val expanded = remember { mutableStateOf(false) }

    // Every state other than AVAILABLE draws the whole cell, text and icons included, at 60%
    // opacity; for example, NOT_PAID gets 0.6f.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .alpha(
                if (downloadedVideo.state == DownloadedVideo.VideoState.AVAILABLE) {
                    1f
                } else {
                    0.6f
                }
            )
    ) {

        // An aspect ratio of 0.7 makes the poster taller than it is wide: a 100dp-wide cell gets a
        // poster about 143dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.7f)
                .clip(RoundedCornerShape(8.dp))
        ) {
            // Gradient painter shown while the poster loads or when it fails
            val placeholder = BrushPainter(
                Brush.radialGradient(
                    colors = listOf(
                        Color(AppSettings.primaryColor).copy(alpha = 0.8f),
                        Color.Transparent,
                    ),
                    center = Offset.Infinite,
                )
            )
            // The same gradient painter serves as both placeholder and error image, so a failed
            // load looks the same as one still in progress.
            AsyncImage(
                model = video.getImage(),
                contentDescription = video.title,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        // The poster click has no state check, so even dimmed UNAVAILABLE or
                        // NOT_PAID items forward the tap to onDownloadedPlay.
                        interaction.onDownloadedPlay(downloadedVideo)
                    },
                placeholder = placeholder,
                error = placeholder,
                contentScale = ContentScale.Crop,
            )

            // Image keeps the drawable's own colours, while Icon tints it white; both branches use
            // the same position and size, so only the colouring changes.
            if (AppSettings.useOriginalIconColors) {
                Image(
                    painter = painterResource(R.drawable.ic_downloaded),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(4.dp)
                        .size(12.dp),
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.ic_downloaded),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(4.dp)
                        .size(12.dp),
                    tint = Color.White,
                )
            }

            // Both a null badges object and a null or empty label list skip the badge; the safe
            // call together with the == true test treats null as false.
            val labels = video.badges?.label
            if (labels?.isNotEmpty() == true) {
                // Badge labels, one per line
                var labelText = ""
                // Joins the labels with newlines and adds no separator before the first, so ["HD",
                // "New"] becomes "HD\nNew" and the badge stacks one label per line.
                for (label in labels) {
                    labelText += if (labelText.isEmpty()) {
                        label
                    } else {
                        "\n$label"
                    }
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
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 8.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 8.dp,
                            )
                        )
                        .padding(horizontal = 4.dp)
                )
            }

            // The null-or-empty check here is what makes the non-null assertion on quality in the
            // next call hold.
            if (!video.quality.isNullOrEmpty()) {
                // Padding before the backgrounds keeps the bottom 8dp unfilled, lifting the badge
                // off the edge; the translucent black fill is painted first and the vertical
                // gradient on top of it in the same shape; the last padding insets the text inside
                // them.
                Text(
                    text = video.quality!!,
                    color = Color.White,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(bottom = 8.dp)
                        .background(
                            Color(0x4D000000),
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 4.dp,
                                bottomEnd = 4.dp,
                                bottomStart = 0.dp,
                            )
                        )
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    Color.Transparent,
                                    Color.Black,
                                )
                            ),
                            shape = RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 4.dp,
                                bottomEnd = 4.dp,
                                bottomStart = 0.dp,
                            )
                        )
                        .padding(horizontal = 4.dp)
                )
            }

            // A null channel counts as 0, so the camera icon appears only when channel is set and
            // greater than zero.
            if ((video.channel ?: 0) > 0) {
                Image(
                    painter = painterResource(R.drawable.ic_videocam),
                    contentDescription = "in record",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 8.dp, bottom = 8.dp)
                        .size(18.dp),
                )
            }

            // UNAVAILABLE and NOT_PAID each get a different centred icon; any other non-available
            // state is dimmed but shows no centre icon.
            if (downloadedVideo.state == DownloadedVideo.VideoState.UNAVAILABLE) {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = "Unavailable",
                    modifier = Modifier.align(Alignment.Center),
                    tint = Color.White,
                )
            } else if (downloadedVideo.state == DownloadedVideo.VideoState.NOT_PAID) {
                Icon(
                    imageVector = Icons.Default.Block,
                    contentDescription = "Block",
                    modifier = Modifier.align(Alignment.Center),
                    tint = Color.White,
                )
            }
        }

        // The weighted column takes all width not used by the More icon, so a long title is cut
        // off with an ellipsis instead of pushing the icon out.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                Text(
                    text = video.title,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(),
                    color = Color.White,
                    fontSize = if (context.isTablet()) 14.sp else 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // A missing genre becomes an empty string, so the second line is still laid out
                // and cells keep the same height.
                Text(
                    text = video.genre ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.text_secondary),
                    fontSize = if (context.isTablet()) 14.sp else 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // Only AVAILABLE items get the More button, so the menu below can only be opened for
            // them.
            if (downloadedVideo.state == DownloadedVideo.VideoState.AVAILABLE) {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = "More",
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable {
                            expanded.value = !expanded.value
                        },
                    tint = Color.White,
                )
            }
        }

        // Shown only while the expanded flag is true; tapping outside the menu runs
        // onDismissRequest, which clears the flag.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
            },
        ) {

            // Reading online.value here makes the menu recompose when connectivity changes, so
            // Play is listed only while that flag is true.
            if (online.value) {
                DropdownMenuItem(
                    onClick = {
                        interaction.onPlay(video)
                    }
                ) {
                    Text(text = "Play")
                }
            }

            // Serial videos get two entries and other videos get one; every entry in this branch
            // closes the menu before calling the listener.
            if (video.serial) {
                DropdownMenuItem(
                    onClick = {
                        expanded.value = false
                        interaction.onSerialEpisodes(video)
                    }
                ) {
                    Text(text = "Serial episodes")
                }
                DropdownMenuItem(
                    onClick = {
                        expanded.value = false
                        interaction.onInfo(video)
                    }
                ) {
                    Text(text = "Delete serial")
                }
            } else {
                DropdownMenuItem(
                    onClick = {
                        expanded.value = false
                        interaction.onInfo(video)
                    }
                ) {
                    Text(text = "Delete")
                }
            }

        }

    }

}
