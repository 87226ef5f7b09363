/*
 * Builds a popup that lists a user's devices and lets the user pick one to delete. DevicesDlg
 * stacks a bold title, a gray tip and a second heading above a fixed-height scrolling list. Each
 * row is drawn by DeviceItem. A row's delete action reaches the caller through onDelete, and the
 * popup's own button calls onClose.
 */
package dalronix

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.items.DeviceItem
import compose.widgets.ButtonStyle
import ua.lormelor.common.models.Device
import ua.lormelor.lormelor.R

/**
 * The dialog holds no state of its own, so a deleted device stays listed until the caller passes
 * in a new devices list.
 */
@Composable
fun DevicesDlg(
    devices: List<Device>,
    onClose: () -> Unit,
    onDelete: (Device) -> Unit
) {
    // The background is black at 95% opacity, and the cancel button uses the FILL style, unlike
    // the outline style in the device info dialog.
    PopupTemplate(
        Color.Black.copy(alpha = 0.95f),
        stringResource(R.string.label_cancel),
        ButtonStyle.FILL,
        { onClose() }
    ) {
        Text(
            text = stringResource(R.string.label_profile_devices),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.dialog_delete_devices_tip),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = colorResource(id = R.color.light_gray),
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.dialog_delete_devices_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = Color.White,
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
        )

        // The height is fixed at 232dp, so longer lists scroll inside it, and an empty list still
        // leaves a blank 232dp area.
        LazyColumn(
            modifier = Modifier
                .padding(top = 16.dp)
                .height(232.dp)
                .fillMaxWidth()
        ) {
            // Items are looked up by index and given no keys, so each position is tied to whatever
            // device is at that index in the current list.
            items(count = devices.size) { index ->
                val device = devices[index]
                // The device DeviceItem reports is passed straight to onDelete without any
                // confirmation here.
                DeviceItem(device) { d -> onDelete(d) }
                // The 8dp spacer follows every row, the last one included, so there is extra space
                // below the final device.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                )
            }
        }
    }
}
