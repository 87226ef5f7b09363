/*
 * Composables for a PIN dialog that either sets a subprofile PIN (mode 0) or asks for an existing
 * one (any other mode). SubprofilePinDlg picks one of two layouts from isPortrait: a panel
 * anchored near the bottom of the screen with the cancel button overlapping its lower edge, or a
 * TwoPane split with the text and field on one side and the buttons on the other. Both layouts
 * reuse SubprofilePinContent for the title, message and input, and SubprofilePinBottom for the
 * mode-specific footer. The caller owns the state: pinInput, switchState and isPortrait are
 * MutableState objects read and written here, and user actions are passed out through the
 * callbacks.
 */
package dalronix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.window.layout.DisplayFeature
import com.google.accompanist.adaptive.HorizontalTwoPaneStrategy
import com.google.accompanist.adaptive.TwoPane
import compose.widgets.ButtonStyle
import compose.widgets.RenderSwitchView
import compose.widgets.showButton
import ua.lormelor.lormelor.compose.ComposeDimens
import ua.lormelor.lormelor.R

/**
 * Footer below the dialog: a "do not remind" switch in set mode, or a clickable forgot-PIN line in
 * input mode.
 */
@Composable
fun SubprofilePinBottom(
    mode: Int,
    switchState: MutableState<Boolean>,
    onCheckedChanged: (Boolean) -> Unit,
    onForgot: () -> Unit
) {
    // Only 0 selects set mode; any other value, such as 1 or -1, takes the forgot-PIN branch.
    if (mode == 0) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(R.string.subprofile_set_pin_do_not_remind))
            Spacer(modifier = Modifier.width(8.dp))

            // The callback runs before switchState is written, so onCheckedChanged that reads
            // switchState.value still sees the old value.
            RenderSwitchView(switchState) {
                onCheckedChanged(it)
                switchState.value = it
            }
        }
    } else {
        // Padding is applied before clickable, so the 28dp gap below the text is not part of the
        // tap area, while the full row width is.
        Text(
            stringResource(R.string.subprofile_forgot_pin),
            color = colorResource(R.color.text_secondary),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 28.dp)
                .clickable(
                    onClick = {
                        onForgot()
                    })
        )
    }
}

/**
 * Title, message and PIN field shared by both layouts; mode picks the strings.
 */
@Composable
fun SubprofilePinContent(
    mode: Int,
    pinInput: MutableState<TextFieldValue>,
    onOk: () -> Unit
) {
    Text(
        stringResource(if (mode == 0) R.string.subprofile_set_pin_title else R.string.subprofile_input_pin_title),
        style = MaterialTheme.typography.h6,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        stringResource(if (mode == 0) R.string.subprofile_set_pin_message else R.string.subprofile_input_pin_message),
        style = MaterialTheme.typography.body2,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(16.dp))
    // An edit that would make the text longer than four characters is dropped whole rather than
    // cut, so pasting "12345" keeps the previous value. The Number keyboard type is only a hint
    // and the filter checks length only, so non-digit characters still get through; the keyboard's
    // Go action calls the same onOk as the confirm button.
    OutlinedTextField(
        value = pinInput.value,
        onValueChange = {
            // the PIN is at most four characters long
            if (it.text.length <= 4) pinInput.value = it
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        placeholder = { Text("****") },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Go
        ),
        keyboardActions = KeyboardActions(onGo = { onOk() }),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = Color.White,
            backgroundColor = Color.Black,
            cursorColor = Color.White,
            focusedBorderColor = Color.White
        )
    )
}

/**
 * Entry point that chooses the layout and hands mode, state and callbacks down to the shared
 * pieces.
 */
@Composable
fun SubprofilePinDlg(
    isPortrait: MutableState<Boolean>,
    displayFeatures: List<DisplayFeature>,
    mode: Int,
    pinInput: MutableState<TextFieldValue>,
    switchState: MutableState<Boolean>,
    onCancel: () -> Unit,
    onOk: () -> Unit,
    onCheckedChanged: (Boolean) -> Unit,
    onForgot: () -> Unit
) {
    // Changing isPortrait swaps layouts on the next recomposition, and the typed PIN carries over
    // because pinInput is held by the caller.
    if (isPortrait.value) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // The first padding calls act as a margin outside the background, and the later ones
            // are inner padding. The itemHeight bottom padding keeps room inside the panel for the
            // cancel button that overlaps it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ComposeDimens.paddingSmall)
                    .padding(bottom = 112.dp)
                    .background(colorResource(R.color.pin_field_background), RoundedCornerShape(ComposeDimens.paddingMedium))
                    .padding(horizontal = 16.dp)
                    .padding(bottom = ComposeDimens.itemHeight)
            ) {
                // The confirm button sits in the column, but the cancel button is a sibling in the
                // Box. Because the Box draws it later, it is painted on top of the panel.
                Spacer(modifier = Modifier.height(16.dp))
                SubprofilePinContent(mode, pinInput, onOk)
                Spacer(modifier = Modifier.height(16.dp))
                showButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(if (mode == 0) R.string.subprofile_set_pin_button else R.string.button_confirm),
                    style = ButtonStyle.FILL,
                    onClick = onOk
                )
            }
            // the cancel button sits half over the lower edge of the panel
            showButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ComposeDimens.paddingSmall + 16.dp)
                    .padding(bottom = 112.dp - ComposeDimens.toolbarHeight / 2),
                text = stringResource(R.string.button_cancel),
                style = ButtonStyle.OUTLINE_GRAY,
                onClick = onCancel
            )
            // Aligned bottom-centre in the Box, so the footer sits in the 112dp space beneath the
            // panel. It is drawn last, so it paints over any earlier sibling it meets.
            SubprofilePinBottom(mode, switchState, onCheckedChanged, onForgot)
        }
    } else {
        // Passing displayFeatures lets TwoPane place its split along a fold or hinge. The strategy
        // gives each pane half the width with a 16dp gap.
        TwoPane(
            first = {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // Fixed 300dp width keeps the field the same size whatever the pane width.
                    Column(
                        modifier = Modifier
                            .width(300.dp)
                            .background(colorResource(R.color.pin_field_background), RoundedCornerShape(ComposeDimens.paddingMedium))
                            .padding(24.dp)
                    ) {
                        SubprofilePinContent(mode, pinInput, onOk)
                    }
                }
            },
            second = {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(
                        modifier = Modifier.width(300.dp)
                    ) {
                        // In this layout nothing overlaps: confirm, cancel and footer stack top to
                        // bottom with 16dp spacers between them.
                        showButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(if (mode == 0) R.string.subprofile_set_pin_button else R.string.button_confirm),
                            style = ButtonStyle.FILL,
                            onClick = onOk
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        showButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.button_cancel),
                            style = ButtonStyle.OUTLINE_GRAY,
                            onClick = onCancel
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        SubprofilePinBottom(mode, switchState, onCheckedChanged, onForgot)
                    }
                }
            },
            strategy = HorizontalTwoPaneStrategy(0.5F, 16.dp),
            displayFeatures = displayFeatures
        )
    }
}
