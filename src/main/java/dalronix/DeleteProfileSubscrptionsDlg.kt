/*
 * Shows a popup with an empty body and one filled button, labelled to show subscriptions, that
 * calls onOk. What happens next is left to the caller.
 */
package dalronix

import ua.lormelor.lormelor.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import compose.widgets.ButtonStyle

@Composable
fun DeleteProfileSubscrptionsDlg(onOk: () -> Unit) {

    PopupTemplate(
        backgroundColor = Color.Black.copy(alpha = 0.9f),
        buttonText = stringResource(R.string.txt_show_subscriptions),
        onButtonClick = onOk,
        buttonType = ButtonStyle.FILL,
        content = {}
    )
}
