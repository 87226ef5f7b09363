/*
 * Draws a full-width, pill-shaped clickable button whose background and border depend on
 * ButtonStyle, then shows either caller content or centered white text. The style modifier is
 * chained after the caller's modifier, so whatever the caller sets comes first in the chain. The
 * corner radius is half the fixed height, which makes both ends fully round.
 */
package compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.state.AppSettings
import ua.lormelor.lormelor.compose.ComposeDimens

@Composable
fun ButtonView(
    modifier: Modifier,
    text: String,
    type: ButtonStyle,
    content: (@Composable BoxScope.() -> Unit)? = null,
    onClick: () -> Unit
) {
    // Each branch sets height, width, background, optional border, clip and click in that order;
    // clip comes before clickable so the press ripple stays inside the rounded shape.
    val buttonModifier = when (type) {
        ButtonStyle.FILL -> {
            Modifier
                .height(ComposeDimens.toolbarHeight)
                .fillMaxWidth()
                .background(
                    Color(AppSettings.primaryColor),
                    RoundedCornerShape(ComposeDimens.toolbarHeight / 2)
                )
                .clip(RoundedCornerShape(ComposeDimens.toolbarHeight / 2))
                .clickable { onClick() }
        }

        // Fills with the primary color at 20% alpha and draws a 2 dp border taken from a library
        // color resource.
        ButtonStyle.OUTLINE_PRIMARY -> {
            Modifier
                .height(ComposeDimens.toolbarHeight)
                .fillMaxWidth()
                .background(
                    Color(AppSettings.primaryColor).copy(alpha = 0.2f),
                    RoundedCornerShape(ComposeDimens.toolbarHeight / 2)
                )
                .border(
                    2.dp,
                    colorResource(com.google.android.gms.base.R.color.common_google_signin_btn_text_light),
                    RoundedCornerShape(ComposeDimens.toolbarHeight / 2)
                )
                .clip(RoundedCornerShape(ComposeDimens.toolbarHeight / 2))
                .clickable { onClick() }
        }

        // A vertical gradient from opaque gray down to the same gray at alpha 0x99 (about 60%),
        // with the same 2 dp border.
        ButtonStyle.OUTLINE_GRAY -> Modifier
            .height(ComposeDimens.toolbarHeight)
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color(0xFF424242),
                        Color(0x99424242)
                    )
                ), RoundedCornerShape(ComposeDimens.toolbarHeight / 2)
            )
            .border(
                2.dp,
                colorResource(com.google.android.gms.base.R.color.common_google_signin_btn_text_light),
                RoundedCornerShape(ComposeDimens.toolbarHeight / 2)
            )
            .clip(RoundedCornerShape(ComposeDimens.toolbarHeight / 2))
            .clickable { onClick() }
    }
    // The caller's modifier wraps the style; for example, padding(8.dp) from the caller adds 16 dp
    // around the fixed toolbar height.
    val modifierWithClick = modifier.then(buttonModifier)

    // Custom content replaces the label entirely, so text is ignored, and the box is not centered,
    // leaving content to place itself in BoxScope.
    if (content != null) {
        Box(modifierWithClick) {
            content()
        }
    } else {
        Box(
            modifierWithClick,
            contentAlignment = Alignment.Center
        ) {
            // The label fills the width inside 8 dp side padding and centers each line, so long
            // labels wrap centered.
            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
                color = Color.White,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
