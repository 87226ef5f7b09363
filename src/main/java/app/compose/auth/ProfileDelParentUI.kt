/*
 * Shows a popup with a near-opaque black backdrop that holds two lines of text, a code field
 * limited to four characters, an optional error line and a Continue button. The caller owns both
 * state holders: this composable writes only `codeInput` and only reads `error`, so checking the
 * code and setting or clearing the error happen outside it. The keyboard's Go action and the
 * Continue button both call `onContinue`. The popup's own outlined button calls `onCancel`.
 */
package app.compose.auth

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import dalronix.PopupTemplate
import compose.widgets.ButtonView
import compose.widgets.ButtonStyle
import compose.widgets.showButton
import ua.lormelor.lormelor.R

@Composable
fun ProfileDelParentUI(
    onCancel: () -> Unit,
    onContinue: () -> Unit,
    codeInput: MutableState<TextFieldValue>,
    error: MutableState<Boolean>
) {
    val delAccount = stringResource(R.string.auth_delete_account)
    // `PopupTemplate` gets the 0.95-alpha black background and its own gray outlined button, which
    // is wired to `onCancel`. The trailing lambda supplies the body content stacked inside it.
    PopupTemplate(
        Color.Black.copy(alpha = 0.95f),
        buttonText = delAccount,
        buttonType = ButtonStyle.OUTLINE_GRAY,
        onButtonClick = onCancel
    ) {
        Text(
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            text = stringResource(R.string.auth_delete_account_alert),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        Text(
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            text = stringResource(R.string.auth_put_parent_code),
            color = Color.White,
            style = MaterialTheme.typography.body2
        )

        OutlinedTextField(
            value = codeInput.value,
            onValueChange = remember(codeInput) { { inputText ->
                // The parent code is at most four characters long
                if (inputText.text.length <= 4) {
                    // An edit that would make the text longer than four characters is dropped
                    // whole, not cut down. Pasting "12345" keeps the previous value rather than
                    // storing "1234". `KeyboardType.Number` only hints which keyboard to show, so
                    // this length check is the only filter on input. Keying `remember` on
                    // `codeInput` keeps the same handler while the state object stays the same.
                    codeInput.value = inputText
                }
            } },
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            placeholder = { Text(text = "****") },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Go
            ),
            keyboardActions = KeyboardActions(onGo = remember(onContinue) { { onContinue() } }),
            colors = TextFieldDefaults.outlinedTextFieldColors()

        )
        // The error line shows only while `error.value` is true. Nothing here resets it, so it
        // stays visible during typing until the caller clears it.
        if (error.value) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.auth_pin_wrong),
                color = Color.Red
            )
        }

        // This button calls the same `onContinue` as the keyboard Go action, so tapping it and
        // pressing Go are handled the same way.
        showButton(
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            text = stringResource(R.string.common_continue),
            style = ButtonStyle.FILL,
            onClick = onContinue
        )
    }
}
