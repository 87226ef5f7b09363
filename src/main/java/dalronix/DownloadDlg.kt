/*
 * Shows a download-settings popup with a Wi-Fi switch, a warning, a radio list of quality names, a
 * second warning, storage details and a start button. The caller owns every value shown here. The
 * switch state and the selected quality index arrive as MutableState and are read during
 * composition. User actions travel back only through onWifiChange, onSelectQuality, onStart and
 * onClose, so the caller has to write the new values into that state for the screen to change.
 */
package dalronix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.widgets.ButtonStyle
import compose.widgets.RadioView
import compose.widgets.RenderStorageInfo
import compose.widgets.RenderSwitchView
import compose.widgets.showButton
import ua.lormelor.common.models.StorageInfo
import ua.lormelor.lormelor.R

/**
 * Dialog to set download parameters.
 *
 * @param onClose - `() -> Unit` - dialog close handler
 * @param wifiState - `MutableState<Boolean>` - wi-fi load state
 * @param onWifiChange - `(Boolean) -> Unit` - wi-fi state change handler
 * @param qualities - `List<String>` - available qualities to download
 * @param selectedQuality - `MutableState<Int>` - selected quality index
 * @param onSelectQuality - `(Int) -> Unit` - quality select lhandler
 * @param storageInfo - `StorageInfo` - storage space info
 * @param onStart - `() -> Unit` - Start load handler
 *
 */
@Composable
fun DownloadDlg(
    onClose: () -> Unit,
    wifiState: MutableState<Boolean>,
    onWifiChange: (isChecked: Boolean) -> Unit,
    qualities: List<String>,
    selectedQuality: MutableState<Int>,
    onSelectQuality: (index: Int) -> Unit,
    storageInfo: StorageInfo,
    onStart: () -> Unit
) {
    // The popup's own dismiss button is labelled cancel and forwards to onClose. Starting the
    // download goes through onStart at the bottom.
    PopupTemplate(
        Color.Black.copy(alpha = 0.9f),
        stringResource(R.string.cancel),
        ButtonStyle.OUTLINE_GRAY,
        {
            onClose.invoke()
        }
    ) {
        // Spacer
        Spacer(Modifier.height(16.dp))
        // title
        Text(
            text = stringResource(R.string.dialog_download_title),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        // Spacer
        Spacer(Modifier.height(16.dp))
        // title Wifi switch
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.account_data_storage_download_wifi_title),
                color = Color.White,
                style = MaterialTheme.typography.body2
            )
            // Spacer
            Spacer(Modifier.width(16.dp))

            // Receives the caller's switch state and change handler. Nothing in this dialog writes
            // wifiState itself.
            RenderSwitchView(wifiState, onChange = onWifiChange)
        }
        // Spacer
        Spacer(Modifier.height(16.dp))
        // warning
        Text(
            text = stringResource(R.string.dialog_download_future_warning),
            color = colorResource(R.color.colorAccent)
        )
        // Spacer
        Spacer(Modifier.height(16.dp))
        // title Quality
        Text(
            text = stringResource(R.string.dialog_download_quality_title),
            color = Color.White,
            style = MaterialTheme.typography.body1
        )
        // Spacer
        Spacer(Modifier.height(8.dp))

        // A row is checked when its position in qualities equals selectedQuality.value. The click
        // handler only reports the index to onSelectQuality, so the checkmark moves only after the
        // caller updates selectedQuality. With three qualities and a value of 1, the second row is
        // checked. A value outside 0 until qualities.size leaves every row unchecked.
        qualities.forEachIndexed { index, quality ->
            RadioView(
                title = quality,
                checked = selectedQuality.value == index,
                onClick = {
                    onSelectQuality(index)
                }
            )
        }
        // Spacer
        Spacer(Modifier.height(16.dp))
        // Qualities warning
        Text(
            text = stringResource(R.string.dialog_download_quality_warning),
            color = colorResource(R.color.colorAccent)
        )
        // Spacer
        Spacer(Modifier.height(16.dp))
        // title StorageInfo
        Text(
            text = stringResource(R.string.dialog_download_storage_title),
            color = Color.White,
            style = MaterialTheme.typography.body2
        )
        // Spacer
        Spacer(Modifier.height(12.dp))
        // StorageInfo
        RenderStorageInfo(storageInfo)
        // Spacer
        Spacer(Modifier.height(24.dp))
        // Start button
        showButton(
            Modifier.fillMaxWidth(),
            stringResource(R.string.dialog_download_start),
            ButtonStyle.FILL
        ) {
            // Signals the start only. The chosen quality and Wi-Fi setting are not passed, so the
            // caller reads them from its own state.
            onStart.invoke()
        }
    }
}
