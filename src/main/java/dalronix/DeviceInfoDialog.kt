/*
 * Builds a popup that shows six labelled device and account values and offers a copy action.
 * DeviceInfoDialogView puts a header, one DeviceInfoItem per value and a copy button inside
 * PopupTemplate, and DeviceInfoItem draws each title-over-value pair. Both composables only
 * display what the caller passes in, and every action goes back out through the callbacks.
 */
package dalronix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.state.AppSettings
import compose.widgets.ButtonStyle
import compose.widgets.showButton
import compose.widgets.ButtonView
import ua.lormelor.lormelor.R

/**
 * All six strings are shown exactly as given, so formatting and placeholders for missing values
 * are the caller's job.
 */
@Composable
fun DeviceInfoDialogView(
    model: String,
    osType: String,
    osVersion: String,
    deviceID: String,
    userID: String,
    appVersion: String,
    onCopy: () -> Unit,
    onClose: () -> Unit,
) {
    // The background is black at 80% opacity, and PopupTemplate gets the cancel label, outline
    // style and onClose for its own button.
    PopupTemplate(
        Color.Black.copy(alpha = 0.8f),
        stringResource(R.string.label_cancel),
        ButtonStyle.OUTLINE_PRIMARY,
        onClose
    ) {
        // The header takes its colour from AppSettings.primaryColor, so it follows the app's
        // accent colour rather than a fixed resource.
        Text(
            text = stringResource(R.string.device_info_header),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            color = Color(AppSettings.primaryColor),
            fontSize = 22.sp,
            textAlign = TextAlign.Center,
        )

        // The items appear top to bottom in call order, so reordering these lines reorders the
        // dialog.
        DeviceInfoItem(R.string.hint_device_model, model)
        DeviceInfoItem(R.string.hint_device_type, osType)
        DeviceInfoItem(R.string.hint_device_version, osVersion)
        DeviceInfoItem(R.string.hint_device_id, deviceID)
        DeviceInfoItem(R.string.hint_user_id, userID)
        DeviceInfoItem(R.string.hint_app_version, appVersion)

        // Pressing this button only calls onCopy, and the caller chooses what text is copied and
        // where it goes.
        showButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            text = stringResource(R.string.label_copy),
            style = ButtonStyle.FILL,
            onClick = { onCopy() }
        )
    }
}

/**
 * The title comes from a string resource id, while the value is passed as plain text.
 */
@Composable
fun DeviceInfoItem(
    titleRes: Int,
    description: String,
) {
    Column(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(titleRes),
            modifier = Modifier
                .fillMaxWidth(),
            color = Color.White,
            fontSize = 14.sp
        )
        // The value sits 4dp below its title in smaller light-gray text, so it reads as secondary
        // to the white title.
        Text(
            text = description,
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.light_gray),
            fontSize = 12.sp
        )

    }
}
