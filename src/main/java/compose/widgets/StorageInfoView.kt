/*
 * Draws a storage usage bar and a two-item legend from a StorageInfo. The function turns the used
 * and app-specific sizes into fractions of the total. It learns its own pixel width after layout
 * through a remembered state, then paints three horizontal segments scaled by that width. Below
 * the bar, coloured swatches label the app's usage and the free amount using formatted string
 * resources.
 */
package compose.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ua.lormelor.common.models.StorageInfo
import ua.lormelor.lormelor.R

@Composable
fun RenderStorageInfo(storageInfo: StorageInfo) {
    // Fractions of the total size; the bar multiplies them by its pixel width. With size 100, used
    // 40 and usedLormelor 10, usedPart is 0.4 and usedYtvPart is 0.1. A size of zero gives NaN or
    // infinity.
    val usedPart = storageInfo.used.toFloat() / storageInfo.size
    val usedYtvPart = storageInfo.usedLormelor.toFloat() / storageInfo.size

    // Starts at zero, so the first draw paints zero-length lines. onGloballyPositioned then writes
    // the laid-out width, and because the Canvas draw block reads this state, the bar redraws at
    // full size.
    var barWidth by remember { mutableStateOf(0.0f) }

    Column(modifier = Modifier.fillMaxWidth()) {
        // Bar: used space (with the app's share at its end), then free space
        Canvas(modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
            .onGloballyPositioned { newSize -> barWidth = newSize.size.width.toFloat() }) {
            // Gray runs from the left edge to the used fraction; with barWidth 1000 and the
            // fractions above, that is 0 to 400 px.
            drawLine(
                color = Color.Gray,
                start = Offset.Zero,
                end = Offset(barWidth * usedPart, 0.0f),
                strokeWidth = 8.0f
            )
            // Drawn after the gray line so it covers the gray's tail: the app's share ends where
            // used space ends, 300 to 400 px in the example.
            drawLine(
                color = Color.Red,
                start = Offset(barWidth * usedPart - barWidth * usedYtvPart, 0.0f),
                end = Offset(barWidth * usedPart, 0.0f),
                strokeWidth = 8.0f
            )
            // Free space fills from the used mark to the full width, 400 to 1000 px; strokeWidth
            // here is in pixels, not dp.
            drawLine(
                color = Color.White,
                start = Offset(barWidth * usedPart, 0.0f),
                end = Offset(barWidth, 0.0f),
                strokeWidth = 8.0f
            )
        }

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.size(6.dp).background(Color.Red))
                Spacer(modifier = Modifier.width(4.dp))
                // The red swatch matches the app's segment, and the raw usedLormelor value is
                // passed into the string's format.
                Text(
                    text = stringResource(id = R.string.storage_in_use_lormelor).format(storageInfo.usedLormelor),
                    color = colorResource(id = R.color.grey)
                )
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.size(6.dp).background(Color.White))
                Spacer(modifier = Modifier.width(4.dp))
                // Formatted with size minus used, the same free amount the white segment shows;
                // with size 100 and used 40 that is 60.
                Text(
                    text = stringResource(id = R.string.storage_in_use).format(storageInfo.size - storageInfo.used),
                    color = colorResource(id = R.color.grey)
                )
            }
        }
    }
}
