/*
 * Shows a popup that lets the user pick one audio track from a list and hands the chosen track
 * back to the caller. The list stays collapsed to the first three entries until the user taps a
 * more/less toggle. Two pieces of local Compose state drive it: whether the list is expanded, and
 * the index of the checked entry. Only the submit button reports a choice, through onSelect. The
 * close action reports through onCancel.
 */
package dalronix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.widgets.ButtonStyle
import compose.widgets.RadioView
import compose.widgets.showButton
import ua.lormelor.common.models.download.DownloadBitrateAudio
import ua.lormelor.lormelor.R

/**
 * Dialog to select audio-track for download
 *
 * @param audios - variants for select
 * @param onSelect - `(DownloadBitrateAudio) -> Unit` - selected variant hendler
 * @param onCancel - `() -> Unit` - cancel click
 *
 */
@Composable
fun DownloadAudioDlg(
    audios: List<DownloadBitrateAudio>,
    onSelect: (selectedAudio: DownloadBitrateAudio) -> Unit,
    onCancel: () -> Unit
) {
    // Passes PopupTemplate a translucent black colour, the close label, the outline style and a
    // cancel callback. The trailing lambda supplies the dialog body.
    PopupTemplate(
        Color.Black.copy(alpha = 0.9f),
        stringResource(R.string.close),
        ButtonStyle.OUTLINE_GRAY,
        {
            onCancel.invoke()
        }
    ) {
        // Spacer
        Spacer(Modifier.height(16.dp))
        // title
        Text(
            text = stringResource(R.string.select_language),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        // Spacer
        Spacer(Modifier.height(16.dp))
        // How much variants to show
        var moreVariantsClicked by remember { mutableStateOf(false) }

        val maxVariants = 3
        // The list shows three rows while collapsed and the list has at least three entries, and
        // every row otherwise. For example, five tracks show 3 rows collapsed and 5 expanded, and
        // two tracks always show 2.
        val numOfLanguagesToShow = if (!moreVariantsClicked && audios.size >= maxVariants) maxVariants else audios.size
        // Holds an index into audios, not into the visible rows, and starts on the first track.
        // Collapsing the list keeps the index, so a hidden fourth or later track can stay
        // selected.
        var lastSelected by remember { mutableStateOf(0) }

        // Each row checks itself by comparing its own index with lastSelected. Tapping a row only
        // moves the checkmark and does not call onSelect.
        for (i in 0 until numOfLanguagesToShow) {
            RadioView(
                title = audios[i].nameDisplay,
                checked = lastSelected == i,
                onClick = {
                    lastSelected = i
                }
            )
        }
        // Spacer
        Spacer(Modifier.height(16.dp))
        // more / less
        if (audios.size > maxVariants) {
            // Appears only with more than three tracks. With exactly three, all are already shown
            // and no toggle is needed. Tapping anywhere on the row flips the expanded state.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable(
                        onClick = { moreVariantsClicked = !moreVariantsClicked}
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The same label is reused as the arrow icon's content description, so screen
                // readers announce the action rather than the arrow.
                val title = stringResource(if (moreVariantsClicked) R.string.download_quality_dialog_hide_button else R.string.download_quality_dialog_more_button)

                Text(
                    text = title,
                    color = Color.White
                )
                Spacer(Modifier.width(8.dp))
                Icon(
                    imageVector = if (moreVariantsClicked) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = title,
                    tint = Color.White
                )
            }
            // Spacer
            Spacer(Modifier.height(24.dp))
        }
        // Select button
        showButton(
            Modifier.fillMaxWidth(),
            stringResource(R.string.select_language_submit),
            ButtonStyle.FILL
        ) {
            // Reports the track at the stored index, so the list must not be empty when the button
            // is pressed.
            onSelect(audios[lastSelected])
        }
    }
}
