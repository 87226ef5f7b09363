/*
 * Shows a profile-deletion confirmation popup over a 90% black background. The user must tick a
 * checkbox before the filled confirm button calls onSend. The popup's own outlined button calls
 * onCancel. The tick state lives only in this composable, so it starts unchecked each time the
 * dialog enters composition and is dropped when it leaves.
 */
package dalronix

import ua.lormelor.lormelor.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.widgets.ButtonStyle
import compose.widgets.ButtonView
import theme.accentColor

@Composable
fun DeleteProfileConfirmationDlg(onCancel: () -> Unit, onSend: () -> Unit) {
    PopupTemplate(
        backgroundColor = Color.Black.copy(alpha = 0.9f),
        buttonText = stringResource(R.string.txt_delete),
        buttonType = ButtonStyle.OUTLINE_GRAY,
        onButtonClick = onCancel
    ) {
        // Tick state for the checkbox. remember keeps it across recompositions, and reading
        // checked.value below makes both the checkbox and the confirm button recompose when it
        // changes.
        var checked = remember {
            mutableStateOf(false)
        }
        Spacer(modifier = Modifier.height(14.dp))
        Text(
            text = stringResource(R.string.txt_delete_profile),
            style = MaterialTheme.typography.h6,
            color = Color.White,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.txt_delete_continue),
            style = MaterialTheme.typography.body1,
            color = Color.White,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(18.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both the checked and unchecked colours are the accent colour, so only the white
            // checkmark shows the state. The -12dp offset shifts the box left of the row's start.
            Checkbox(
                checked = checked.value,
                onCheckedChange = {
                    checked.value = it
                },
                modifier = Modifier.offset(x = -12.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = Color(accentColor),
                    uncheckedColor = Color(accentColor),
                    checkmarkColor = Color.White
                )
            )
            Text(
                text = stringResource(R.string.txt_delete_active_subscription), color = Color.White,
                style = MaterialTheme.typography.body2,
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The button is never disabled. While the box is unticked it is dimmed to 60% opacity, and
        // its click handler ignores taps until the box is ticked.
        ButtonView(
            modifier = Modifier.fillMaxWidth().alpha(if (checked.value) 1f else 0.6f),
            text = stringResource(R.string.txt_yes_continue),
            type = ButtonStyle.FILL,
            onClick = {
                if (checked.value) {
                    // Runs only when the box is ticked. For example, with checked.value false a
                    // tap does nothing, and with true each tap calls onSend once.
                    onSend()
                }
            })

    }
}
