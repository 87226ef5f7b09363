/*
 * Draws one row for a device: its name, plus either a "this device" label or its formatted update
 * time, on the left, and a 96dp log-out action on the right. Comparing the device uuid with the
 * local device id gives one flag. That flag picks the subtitle, greys the action and stops the
 * click, so onClick is only called for other devices.
 */
package compose.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.network.DeviceInfo
import app.state.AppSettings
import app.state.AppUtils
import ua.lormelor.common.models.Device
import ua.lormelor.lormelor.R

/**
 * Keeps no state of its own; it reads the local id on every recomposition and reports taps only
 * through onClick.
 */
@Composable
fun DeviceItem(
    device: Device,
    onClick: (device: Device) -> Unit
) {
    // A null id becomes an empty string, so the comparison below needs no null handling.
    val currentUuid = DeviceInfo.getDeviceUid() ?: ""
    // Plain equality decides the flag that both the subtitle and the log-out action depend on.
    val isCurrent = (device.uuid == currentUuid)

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column all the width left after the fixed 96dp action, so a long
        // name is ellipsized on one line and does not push the action off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = device.name,
                color = Color.White,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // For the current device a fixed label replaces the timestamp.
            Text(
                text = if (isCurrent) stringResource(R.string.this_device) else AppUtils.formatDateTime(device.update),
                color = colorResource(id = R.color.hint)
            )
        }

        // The current device cannot be logged out from here
        Text(
            text = stringResource(R.string.log_out),
            modifier = Modifier
                .width(96.dp)
                .padding(vertical = 4.dp)
                .clickable {
                    // The modifier stays clickable for the current device too; this check, not the
                    // modifier, is what blocks the callback.
                    if (!isCurrent) {
                        onClick(device)
                    }
                },
            color = if (isCurrent) Color.Gray else Color(AppSettings.primaryColor),
            textAlign = TextAlign.Center
        )
    }
}
