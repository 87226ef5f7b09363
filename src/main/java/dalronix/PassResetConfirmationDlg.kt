/*
 * Renders a password-reset confirmation popup inside PopupTemplate, with an instruction line, a
 * line naming the phone the SMS went to, a numeric code field and a cancel button. The template's
 * bottom button and the keyboard's Go action both call interaction.onConfirm, so the two confirm
 * paths behave the same. codeInput and loading are state owned by the caller, and the field writes
 * each accepted edit back into codeInput, where the caller can read the entered code.
 */
package dalronix

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import dialogs.PassResetConfirmationDialog
import ua.lormelor.lormelor.R
import compose.widgets.ButtonStyle
import compose.widgets.showButton
import compose.widgets.ButtonView

/**
 * Only the field's change callback writes to codeInput, and loading is only read here, so the
 * caller decides when either changes.
 */
@Composable
fun PassResetConfirmationDlg(
    interaction: PassResetConfirmationDialog.Listener,
    phone: String,
    codeInput: MutableState<TextFieldValue>,
    codeLength: Int,
    loading: MutableState<Boolean>
) {
    // The template's full-width bottom button, labelled change, is the confirm action, and cancel
    // lives inside the card.
    PopupTemplate(
        buttonText = stringResource(R.string.change),
        buttonType = ButtonStyle.FILL,
        onButtonClick = { interaction.onConfirm() },
        backgroundColor = Color.Black.copy(alpha = 0.8f)
    ) {
        Text(
            text = stringResource(R.string.toast_code_required),
            color = Color.White,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
        )
        // The phone value is substituted into the format placeholders of the sms_sent_to string.
        Text(
            text = String.format(stringResource(R.string.sms_sent_to), phone),
            color = Color.White,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
        )
        TextField(
            value = codeInput.value,
            placeholder = {
                Text(
                    // One "X" per expected code character
                    text = buildString {
                        // The placeholder hints at the expected length, so codeLength 6 shows
                        // "XXXXXX" and a codeLength of zero or below shows an empty placeholder.
                        repeat(codeLength) {
                            append("X")
                        }
                    },
                    color = Color.Gray
                )
            },
            onValueChange = {
                if (it.text.length <= codeLength) {
                    // Edits longer than codeLength are rejected whole rather than truncated, so
                    // with codeLength 4 a paste of five digits leaves the field unchanged.
                    // Deleting characters is always accepted.
                    codeInput.value = it
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Go
            ),
            keyboardActions = KeyboardActions(
                onGo = { interaction.onConfirm() }
            ),
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.White,
                backgroundColor = Color.Black,
                cursorColor = Color.White,
                focusedIndicatorColor = Color.White
            )
        )
        // The cancel button is drawn inside the card below the field and calls
        // interaction.onCancel, while confirming stays on the template button.
        showButton(
            text = stringResource(R.string.cancel),
            style = ButtonStyle.OUTLINE_PRIMARY,
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            onClick = { interaction.onCancel() }
        )
    }
    AnimatedVisibility(
        visible = loading.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {}
}
