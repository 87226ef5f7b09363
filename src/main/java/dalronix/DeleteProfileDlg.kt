/*
 * Builds the first profile-deletion popup. It stacks fixed-spaced explanatory text and offers
 * three exits: grey clickable text that calls onContinue, a filled button that calls onWrite, and
 * the popup's outlined button that calls onCancel. It keeps no state of its own, so which dialog
 * or action follows depends entirely on the caller's callbacks.
 */
package dalronix

import ua.lormelor.lormelor.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.widgets.ButtonStyle
import compose.widgets.ButtonView

@Composable
fun DeleteProfileDlg(onContinue: () -> Unit, onWrite: () -> Unit, onCancel: () -> Unit) {
    // The content lambda must run in a column scope, since the continue text below uses
    // Modifier.align(Alignment.CenterHorizontally), which Compose only offers inside ColumnScope.
    PopupTemplate(
        backgroundColor = Color.Black.copy(alpha = 0.9f),
        buttonText = stringResource(R.string.txt_delete_profile_title),
        buttonType = ButtonStyle.OUTLINE_GRAY,
        onButtonClick = onCancel,
        content = {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.txt_delete_profile),
                style = MaterialTheme.typography.h6,
                color = Color.White,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.txt_delete_profile_explain1),
                style = MaterialTheme.typography.body1,
                color = Color.White,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.txt_delete_profile_explain2),
                style = MaterialTheme.typography.body2,
                color = Color.White,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.txt_continue), style = MaterialTheme.typography.body1,
                color = Color.Gray,
                modifier = Modifier.align(Alignment.CenterHorizontally).clickable {
                    // The continue action is plain grey clickable text rather than a ButtonView,
                    // so it is styled less prominently than the filled write-off button under it.
                    // It fires on every tap with no confirmation here.
                    onContinue()
                })

            Spacer(modifier = Modifier.height(24.dp))
            ButtonView(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.txt_write_off_profile),
                type = ButtonStyle.FILL,
                onClick = onWrite
            )

        }
    )
}
