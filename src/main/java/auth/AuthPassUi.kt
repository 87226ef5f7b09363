/*
 * Renders the password sign-in screen as one composable whose state is owned by the caller through
 * three MutableState holders. The password field writes passInput, while passwordVisible and
 * passError are only read here, so some other code must change them to reveal the text or show the
 * error. The screen stacks a logo, a card holding the field with a login button overlapping its
 * lower edge, a second outlined button and a support view. Both buttons only forward taps to the
 * AuthActionsListener.
 */
@file:JvmName("AuthPassUi")

package auth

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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.state.AppSettings
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.AuthActivity
import ua.lormelor.lormelor.compose.ComposeDimens
import app.player.getScreenWidthDp
import compose.widgets.ButtonStyle
import compose.widgets.showButton
import compose.widgets.ButtonView
import compose.widgets.RenderSupportView

/**
 * passInput is the only state written here. The listener callbacks take no arguments, so the
 * caller reads the entered password from this same holder.
 */
@Composable
fun composePassInput(
    interaction: AuthActivity.AuthActionsListener,
    passInput: MutableState<androidx.compose.ui.text.input.TextFieldValue>,
    passError: MutableState<Boolean>,
    passwordVisible: MutableState<Boolean>
) {
    // Vertical scrolling keeps every part reachable on short screens. SpaceAround spreads the
    // logo, the form and the support view evenly over any leftover height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start,
    ) {
        // Coil loads the logo asynchronously from AppSettings.logoUrl into a fixed 128x64 dp box
        // centred across the column.
        AsyncImage(
            model = AppSettings.logoUrl,
            contentDescription = "logo",
            modifier = Modifier
                .width(128.dp)
                .height(64.dp)
                .align(Alignment.CenterHorizontally)
        )
        val context = LocalContext.current
        // The form is at most 300 dp wide. Narrower screens get their width minus 16 dp, so a 280
        // dp screen gives a 264 dp form with 8 dp free on each side when centred.
        Column(
            modifier = Modifier
                .width(if (context.getScreenWidthDp() > 300) 300.dp else (context.getScreenWidthDp() - 16).dp)
                .align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Box lets the login button be drawn over the card instead of being placed below
            // it.
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Modifier order matters here. The first padding sits outside the background, so
                // the card ends half a toolbarHeight above the Box's bottom, and that is where the
                // bottom-aligned button overlaps it. The last padding insets the content by 16 dp.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = ComposeDimens.toolbarHeight / 2)
                        .background(
                            colorResource(R.color.black25),
                            RoundedCornerShape(ComposeDimens.paddingMedium)
                        )
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.interface_password),
                        fontSize = 22.sp
                    )
                    Text(
                        text = stringResource(R.string.auth_by_password_hint),
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .alpha(0.8f)
                    )
                    OutlinedTextField(
                        value = passInput.value,
                        onValueChange = {
                            // spaces are rejected
                            if (!it.text.contains(" ")) {
                                // If an edit would add a space anywhere, including pasted text, it
                                // is dropped in full. The field then keeps its previous text and
                                // selection.
                                passInput.value = it
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        placeholder = {
                            Text(text = stringResource(R.string.interface_password))
                        },
                        visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Go
                        ),
                        keyboardActions = KeyboardActions(
                            onGo = {}
                        ),
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            textColor = Color.White,
                            backgroundColor = Color.Black,
                            cursorColor = Color.White,
                            focusedBorderColor = Color.White
                        )
                    )
                    // The error line animates in and out whenever the caller flips passError.
                    AnimatedVisibility(visible = passError.value) {
                        Text(
                            text = stringResource(R.string.auth_password_error),
                            color = Color.Red
                        )
                    }
                    // This gap inside the card is half a toolbarHeight plus 16 dp. It keeps the
                    // overlapping login button from covering the field or the error text.
                    Spacer(Modifier.fillMaxWidth().height(ComposeDimens.toolbarHeight / 2 + 16.dp))
                }
                // the login button sits over the bottom edge of the card above
                showButton(Modifier.padding(horizontal = ComposeDimens.paddingSmall).fillMaxWidth().align(Alignment.BottomCenter), stringResource(R.string.action_login), ButtonStyle.FILL) {
                    // Tapping the button only notifies the listener. Checking the password and
                    // setting passError are left to the listener's side.
                    interaction.onEmailLogin()
                }
            }
            // This is a second, outlined button 24 dp below the card. It uses the same horizontal
            // inset as the login button so their edges line up, and its tap calls onOpenSupport.
            showButton(Modifier.padding(horizontal = ComposeDimens.paddingSmall).padding(top = 24.dp).fillMaxWidth(), stringResource(R.string.auth_by_code_form), ButtonStyle.OUTLINE_GRAY) {
                interaction.onOpenSupport()
            }
        }
        // The support view is the last child of the scrolling column, so on short screens it is
        // reached by scrolling.
        RenderSupportView(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
