/*
 * Builds the phone sign-in screen in Compose: a logo, a card with a phone field and an overlapping
 * login button, other ways to enter, a link line and a terms notice. The caller owns both pieces
 * of state. phoneInput holds the raw digits that the field edits, and phoneError only switches the
 * red error icon on or off; this screen reads it but never sets it. Every user action goes
 * straight to the AuthActionsListener, so no login logic runs here. Digits are shown through
 * PhoneNumberTransformation, which changes only how they look, so phoneInput keeps the unformatted
 * number.
 */
package auth

import android.text.TextUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.player.getScreenWidthDp
import app.player.openUrl
import app.state.AppSettings
import compose.widgets.ButtonStyle
import compose.widgets.showButton
import compose.widgets.ButtonView
import compose.widgets.Highlight
import compose.widgets.HighlightedText
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.AuthActivity
import ua.lormelor.lormelor.compose.ComposeDimens
import coil.compose.AsyncImage

@Composable
fun AuthPhoneUI(
    interaction: AuthActivity.AuthActionsListener,
    phoneInput: MutableState<TextFieldValue>,
    phoneError: MutableState<Boolean>
) {

    // The outer column scrolls vertically, so short screens scroll instead of clipping;
    // SpaceAround spreads the logo, form and notice evenly when there is spare height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceAround
    ) {
        // Read once here and used twice: for the width check below and, later, inside the
        // highlight handlers that open documents.
        val context = LocalContext.current
        // The logo loads asynchronously from AppSettings.logoUrl into a fixed 128 by 64 dp box.
        AsyncImage(
            model = AppSettings.logoUrl,
            contentDescription = "logo",
            modifier = Modifier
                .width(128.dp)
                .height(64.dp)
                .align(Alignment.CenterHorizontally),
        )
        // The form is 300 dp wide at most; narrower screens get the screen width minus 16 dp, so a
        // 280 dp screen gives 264 dp and a 360 dp screen gives 300 dp.
        Column(
            modifier = Modifier
                .width(if (context.getScreenWidthDp() > 300) 300.dp else (context.getScreenWidthDp() - 16).dp)
                .align(Alignment.CenterHorizontally)
        ) {

            // The card and the login button share this Box so the button, aligned to BottomCenter,
            // can overlap the card's lower edge.
            Box(
                Modifier.fillMaxWidth()
            ) {
                // Modifier order matters here: the bottom padding comes before background, so it
                // lies outside the card and leaves half a toolbar height free for the button to
                // hang into; the 16 dp after background is the card's inner padding.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = ComposeDimens.toolbarHeight / 2)
                        .background(
                            colorResource(id = R.color.auth_card_background),
                            RoundedCornerShape(ComposeDimens.paddingMedium)
                        )
                        .padding(16.dp)
                ) {

                    Text(
                        text = stringResource(id = R.string.snippets_enter_login_phone_header),
                        fontSize = 22.sp
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .alpha(0.8f)
                        ,
                        text = stringResource(id = R.string.snippets_enter_login_phone_subheader)
                    )

                    OutlinedTextField(
                        value = phoneInput.value,
                        onValueChange = {
                            // Accept digits only, at most 12 of them
                            if (it.text.length <= 12 && TextUtils.isDigitsOnly(it.text)) {
                                // Edits that fail the check are dropped and the field keeps its
                                // old value, so pasting 13 digits or a "+" changes nothing; an
                                // empty text passes isDigitsOnly, so clearing the field still
                                // works.
                                phoneInput.value = it
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        trailingIcon = {
                            if (phoneError.value) {
                                // This icon appears only while the caller holds phoneError at
                                // true.
                                Icon(
                                    Icons.Default.Error,
                                    "error",
                                    tint = Color.Red
                                )
                            }
                        },
                        visualTransformation = PhoneNumberTransformation,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Go
                        ),
                        keyboardActions = KeyboardActions(onGo = { interaction.onLogin() }),
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            textColor = Color.White,
                            backgroundColor = Color.Black,
                            cursorColor = Color.White,
                            focusedBorderColor = Color.White
                        )
                    )

                    AnimatedVisibility(
                        visible = phoneError.value
                    ) {
                    }

                    // Reserves space at the bottom of the card for the overlapping half of the
                    // button plus 16 dp, so the button does not cover the field or the text above
                    // it.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(ComposeDimens.toolbarHeight / 2 + 16.dp)
                    )
                }
                // Calls the same onLogin as the keyboard's Go action, so tapping the button and
                // pressing Go behave the same way.
                showButton(
                    modifier = Modifier
                        .padding(horizontal = ComposeDimens.paddingSmall)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    text = stringResource(id = R.string.snippets_login_email),
                    style = ButtonStyle.FILL,
                    onClick = { interaction.onLogin() }
                )
            }

            Text(
                text = stringResource(id = R.string.snippet_or),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 16.dp)
            )

            // The outlined gray style sets this register entry apart from the filled login button.
            showButton(
                modifier = Modifier
                    .padding(horizontal = ComposeDimens.paddingSmall)
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.snippet_instant_enter_enter),
                style = ButtonStyle.OUTLINE_GRAY,
                onClick = { interaction.onRegister() }
            )
            // Two buttons with equal weight split the row's width evenly around a 16 dp gap; each
            // passes an empty text, so only its icon shows.
            Row(
                modifier = Modifier
                    .padding(horizontal = ComposeDimens.paddingSmall)
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            ) {
                showButton(
                    modifier = Modifier
                        .weight(1f),
                    text = "",
                    style = ButtonStyle.OUTLINE_GRAY,
                    icon = {
                        Image(painterResource(id = R.drawable.ic_google), contentDescription = null)
                    },
                    onClick = { interaction.onGoogleLogin() }
                )
                // The fixed gap is subtracted before the weights are applied, so each button gets
                // half of the width that remains.
                Spacer(modifier = Modifier.width(16.dp))
                showButton(
                    modifier = Modifier
                        .weight(1f),
                    text = "",
                    style = ButtonStyle.OUTLINE_GRAY,
                    icon = {
                        Image(painterResource(id = R.drawable.ic_facebook), contentDescription = null)
                    },
                    onClick = { interaction.onFacebookLogin() }
                )
            }
            // Modifier order shapes the tap area: the top padding and the 300 dp width apply
            // first, and clickable comes after the inner 8 dp padding, so only the region inside
            // that padding reacts to taps.
            Text(
                text = stringResource(id = R.string.snippet_auth_link),
                modifier = Modifier
                    .padding(top = 24.dp)
                    .width(300.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(8.dp)
                    .clickable { interaction.onLinkClick() },
                textAlign = TextAlign.Center
            )
        }
        // Underlines the two phrases inside the notice text; tapping either one opens its document
        // through context.openUrl. A clickable on the whole block also calls onRestartApp.
        HighlightedText(
            text = stringResource(id = R.string.snippet_accept),
            textStyle = TextStyle(color = Color.White, fontSize = 14.sp, textAlign = TextAlign.Center),
            spanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
            highlights = listOf(
                Highlight(
                    stringResource(id = R.string.snippet_terms_eula),
                    "https://api.streaming.example/eula/html"
                ) { context.openUrl("https://api.streaming.example/eula/html") },
                Highlight(
                    stringResource(id = R.string.snippet_privacy_policy),
                    "https://api.streaming.example/privacy/html"
                ) { context.openUrl("https://api.streaming.example/privacy/html") }
            ),
            modifier = Modifier
                .width(300.dp)
                .align(Alignment.CenterHorizontally)
                .clickable {
                    interaction.onRestartApp()
                }
        )
    }
}
