/*
 * Shows the account confirmation as a popup on a 90% opaque black background. A centred white h6
 * title and a full-width filled confirm button are stacked with 14 dp and 24 dp gaps, above the
 * popup's outlined gray cancel button.
 */
package dalronix

import ua.lormelor.lormelor.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.widgets.ButtonStyle
import compose.widgets.ButtonView

/**
 * Content of dialogs.AccountDialog: the account title with a confirm button; the popup's own
 * cancel button dismisses.
 */
@Composable
fun accountDlg(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // PopupTemplate draws the bottom button. Passing onDismiss here is this composable's only way
    // to close without confirming.
    PopupTemplate(
        backgroundColor = Color.Black.copy(alpha = 0.9f),
        buttonText = stringResource(R.string.button_cancel),
        buttonType = ButtonStyle.OUTLINE_GRAY,
        onButtonClick = onDismiss
    ) {
        Spacer(modifier = Modifier.height(14.dp))
        Text(
            text = stringResource(R.string.account),
            style = MaterialTheme.typography.h6,
            color = Color.White,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(24.dp))
        // onConfirm is passed straight through; this composable does not call onDismiss after a
        // confirm.
        ButtonView(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.button_confirm),
            type = ButtonStyle.FILL,
            onClick = onConfirm
        )
    }
}
