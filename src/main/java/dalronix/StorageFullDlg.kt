/*
 * Shows a storage-full popup in PopupTemplate, with a centred title, an explanation, a storage
 * label above RenderStorageInfo for the given storageInfo, and a downloads button. The template's
 * outline button closes through onClose and the inner filled button calls onDownloads. The
 * composable keeps no state and draws whatever storageInfo it is passed.
 */
package dalronix

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ua.lormelor.common.models.StorageInfo
import ua.lormelor.lormelor.R
import compose.widgets.ButtonStyle
import compose.widgets.showButton
import compose.widgets.ButtonView
import compose.widgets.RenderStorageInfo

@Composable
fun StorageFullDlg(
    onClose: () -> Unit,
    onDownloads: () -> Unit,
    storageInfo: StorageInfo
) {
    // The backdrop is nearly opaque at 0.95 alpha, and the close action is a gray outline button
    // labelled off.
    PopupTemplate(
        buttonText = stringResource(R.string.off),
        buttonType = ButtonStyle.OUTLINE_GRAY,
        onButtonClick = onClose,
        backgroundColor = Color.Black.copy(alpha = 0.95f)
    ) {
        // Fixed spacers set the vertical rhythm: 16dp between text blocks, 12dp before the storage
        // info and 24dp before the downloads button.
        Spacer(modifier = Modifier.height(16.dp))

        // fillMaxWidth lets TextAlign.Center centre the title across the card, while the other
        // texts keep the Column's Start alignment.
        Text(
            text = stringResource(R.string.storage_full),
            color = Color.White,
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.storage_full_info),
            color = colorResource(R.color.flip_button_on_24)
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.storage_label),
            color = Color.White,
            style = MaterialTheme.typography.body2
        )

        Spacer(modifier = Modifier.height(12.dp))

        RenderStorageInfo(storageInfo)

        Spacer(modifier = Modifier.height(24.dp))

        // Downloads is the filled action inside the card, set apart from the outline close button
        // the template draws.
        showButton(
            text = stringResource(R.string.downloads),
            style = ButtonStyle.FILL,
            modifier = Modifier.fillMaxWidth(),
            onClick = onDownloads
        )
    }
}
