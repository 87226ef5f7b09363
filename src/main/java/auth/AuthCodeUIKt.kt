/*
 * Renders a code-entry screen with Jetpack Compose: a logo, a card that asks for the numeric code
 * sent to the number in phoneInput, and buttons below it. All state lives in MutableState objects
 * that the caller owns. This code only reads phoneInput, codeError and resendTimer, and only
 * writes codeInput, so the caller must update the others to change what is shown. Every user
 * action goes to the AuthActivity.AuthActionsListener, and edits to the code field are limited to
 * digits, at most codeLength of them.
 */
package auth

import android.text.TextUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.state.AppSettings
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.AuthActivity
import ua.lormelor.lormelor.compose.ComposeDimens
import app.player.getScreenWidthDp
import compose.widgets.ButtonStyle
import compose.widgets.RenderSupportView
import compose.widgets.showButton

/**
 * Reading any .value here subscribes the composable to that state, so changing a passed
 * MutableState recomposes the screen. codeLength sets both the input limit and the placeholder
 * length.
 */
@Composable
fun AuthCodeUI(interaction: AuthActivity.AuthActionsListener, phoneInput: MutableState<TextFieldValue>, codeInput: MutableState<TextFieldValue>, codeError: MutableState<Boolean>, resendTimer: MutableState<Int>, codeLength: Int) {
    // The outer column scrolls vertically, so every item stays reachable when the content is
    // taller than the screen.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceAround
    ) {
        // Coil loads the logo asynchronously from AppSettings.logoUrl at a fixed 128 by 64dp,
        // centred.
        AsyncImage(
            model = AppSettings.logoUrl,
            contentDescription = "logo",
            modifier = (Modifier.width(128.dp).height(64.dp)).align(Alignment.CenterHorizontally)
        )

        val screenWidth = LocalContext.current.getScreenWidthDp()
        // The inner column is capped at 300dp and otherwise leaves 16dp in all: a width of 320
        // gives 300dp, and a width of 280 gives 264dp.
        Column(
            modifier = (Modifier.width(if ((screenWidth > 300)) 300.dp else (screenWidth - 16).dp)).align(Alignment.CenterHorizontally)
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The bottom padding of half the toolbar height lies outside the rounded
                // background. This leaves a strip at the bottom of the Box for the button aligned
                // there.
                Column(
                    modifier = (Modifier.fillMaxWidth().padding(bottom = (ComposeDimens.toolbarHeight / 2))).background(colorResource(R.color.colorBack), RoundedCornerShape(ComposeDimens.paddingMedium)).padding(16.dp)
                ) {
                    Text(
                        text = stringResource(R.string.auth_code_title),
                        fontSize = 22.sp
                    )
                    Text(
                        text = String.format(stringResource(R.string.code_message_template), phoneInput.value.text),
                        modifier = Modifier.padding(top = 8.dp).alpha(0.8f)
                    )

                    // These values configure the field that edits codeInput.
                    val phoneTextField = codeInput.value
                    val phoneTextFieldModifier = Modifier.fillMaxWidth().padding(top = 16.dp)
                    val phoneTextFieldKeyboard = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Go)
                    // The keyboard's Go key calls onContinueWithoutAccount, the same callback as
                    // the continue button below.
                    val phoneTextFieldAction = KeyboardActions(onGo = { interaction.onContinueWithoutAccount() })
                    val phoneTextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
                        textColor = Color.White,
                        backgroundColor = Color.Black,
                        cursorColor = Color.White,
                        focusedBorderColor = Color.White
                    )

                    OutlinedTextField(
                        value = phoneTextField,
                        onValueChange = {
                            if ((it.text.length <= codeLength) && TextUtils.isDigitsOnly(it.text)) {
                                codeInput.value = it
                            }
                        },
                        modifier = phoneTextFieldModifier,
                        placeholder = {
                            // One "X" per expected digit of the code
                            var placeholderText = ""
                            repeat(codeLength) {
                                // repeat runs codeLength times, so the placeholder is as long as
                                // the longest accepted input.
                                placeholderText += "X"
                            }
                            Text(text = placeholderText, color = Color.Gray)
                        },
                        keyboardOptions = phoneTextFieldKeyboard,
                        keyboardActions = phoneTextFieldAction,
                        colors = phoneTextFieldColors
                    )

                    // codeError is only read here, so the caller decides when the message appears
                    // and disappears. The message is formatted with codeLength.
                    AnimatedVisibility(visible = codeError.value) {
                        Text(
                            text = String.format(stringResource(R.string.code_must_has_char_count), codeLength),
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Red
                        )
                    }

                    // Adds half the toolbar height plus 16dp inside the card, so the card's
                    // content ends above the area of the bottom-aligned button.
                    Spacer(modifier = Modifier.fillMaxWidth().height((ComposeDimens.toolbarHeight / 2) + 16.dp))
                }
                // Aligned to the bottom of the Box, in the strip left by the card's outer padding.
                showButton(
                    modifier = Modifier.padding(horizontal = ComposeDimens.paddingSmall).fillMaxWidth().align(Alignment.BottomCenter),
                    text = stringResource(R.string.auth_continue),
                    style = ButtonStyle.FILL,
                    onClick = { interaction.onContinueWithoutAccount() }
                )
            }

            val buttonStyle = Modifier.padding(horizontal = ComposeDimens.paddingSmall).padding(top = 24.dp).fillMaxWidth()
            // While the timer is positive, the template is formatted with 0 and the remaining
            // value; for example, 45 gives the arguments (0, 45). Otherwise the plain resend label
            // is shown.
            val resendTimerStr = if ((resendTimer.value > 0)) {
                String.format(stringResource(R.string.auth_resend_with_count_template), 0, resendTimer.value)
            } else {
                stringResource(R.string.auth_resend)
            }
            // The click calls onDismissError only when the timer is exactly 0; any other value
            // ignores it.
            showButton(
                modifier = buttonStyle,
                text = resendTimerStr,
                style = ButtonStyle.OUTLINE_GRAY,
                onClick = { if (resendTimer.value == 0) interaction.onDismissError() }
            )
            // Calls onOpenPolicy on the listener.
            showButton(
                modifier = Modifier.padding(horizontal = ComposeDimens.paddingSmall).padding(top = 24.dp).fillMaxWidth(),
                text = stringResource(R.string.auth_change_account),
                style = ButtonStyle.OUTLINE_GRAY,
                onClick = { interaction.onOpenPolicy() }
            )
        }
        // It sits in the outer column, so it spans the full screen width instead of the 300dp cap.
        RenderSupportView(modifier = Modifier.fillMaxWidth())
    }
}
