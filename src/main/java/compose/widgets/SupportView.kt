/*
 * Shows tappable support contacts: an optional phone block, controlled by AppSettings.showBanner,
 * followed by an email block. Each entry is a label text and a white value text, and tapping
 * either one runs the same action on the hosting activity, dialing or composing an email. All four
 * texts share one interaction source and pass a null indication, so presses show no visual
 * feedback.
 */
package compose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.state.AppSettings
import app.player.getActivity
import app.player.dialSupportPhone
import app.player.sendSupportEmail
import ua.lormelor.lormelor.R

@Composable
fun RenderSupportView(modifier: Modifier = Modifier) {
    // getActivity can yield null, so every tap handler uses a safe call and does nothing when no
    // activity is found.
    val activity = LocalContext.current.getActivity()
    // Remembered so one source survives recomposition; every clickable text below reports its
    // presses to this same source.
    val interactionSource = remember { MutableInteractionSource() }

    Column(modifier = modifier) {
        // Read on each composition; when false, the phone block is skipped and the email label
        // below loses its top padding.
        if (AppSettings.showBanner) {
            Text(
                text = stringResource(id = R.string.phone_banner),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(interactionSource = interactionSource, indication = null) {
                        activity?.dialSupportPhone()
                    },
                color = colorResource(id = R.color.banner),
                textAlign = TextAlign.Center,
            )

            Text(
                text = stringResource(id = R.string.phone),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(interactionSource = interactionSource, indication = null) {
                        activity?.dialSupportPhone()

                    },
                color = Color.White,
                textAlign = TextAlign.Center,
            )
        }

        Text(
            text = stringResource(id = R.string.email_banner),
            modifier = Modifier
                .padding(top = if (AppSettings.showBanner) 16.dp else 0.dp)
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource, indication = null) {
                    activity?.sendSupportEmail()
                },
            color = colorResource(id = R.color.banner),
            textAlign = TextAlign.Center,
        )

        Text(
            text = stringResource(id = R.string.email),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource, indication = null) {
                    activity?.sendSupportEmail()
                },
            color = Color.White,
            textAlign = TextAlign.Center,
        )
    }
}
