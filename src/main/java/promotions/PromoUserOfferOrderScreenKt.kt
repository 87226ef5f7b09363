/*
 * Shows the screen for a user's promo order offer. PromoUserOfferOrderScreen reads the selected
 * offer from the promotions activity's view model and treats Medium or Expanded width as tablet.
 * It then passes the data and two callbacks to the stateless PromoUserOfferOrderScreenUI. That
 * composable shows the image, the title, the HTML from textAfterBuy, a tappable code row and a
 * four-line plain-text preview of the offer text. Tapping the preview or the more row opens a
 * popup with the full HTML text. Two remembered flags drive this: whether the preview overflowed
 * and whether the popup is visible.
 */
package promotions

import android.text.Html
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.player.conicGradientBackground
import app.player.promotionsActivity
import compose.widgets.ButtonStyle
import compose.widgets.TopBar
import dalronix.PopupTemplate
import theme.accentColor
import ua.lormelor.common.models.promotions.PromoUserOrdersOffer
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.PromotionsActivity
import ua.lormelor.lormelor.compose.ComposeDimens

@Composable
fun PromoUserOfferOrderScreen(windowSizeClass: WindowSizeClass) {
    val activity = LocalContext.current.promotionsActivity
    val viewModel = activity.viewModel
    // The non-null assertion throws NullPointerException on first composition if no offer was
    // selected before navigating here.
    val userOrdersOffer = viewModel.selectedUserOffer!!

    // Compact width gives false. Share copies the offer code through the COPY target. Back pops
    // one destination from the navigation stack.
    PromoUserOfferOrderScreenUI(
        userOrdersOffer,
        windowSizeClass.widthSizeClass == WindowWidthSizeClass.Medium ||
            windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded,
        { activity.shareReferralCode(PromotionsActivity.ShareTarget.COPY, userOrdersOffer.code) },
        { viewModel.navController.popBackStack() },
    )
}

@Composable
fun PromoUserOfferOrderScreenUI(
    offer: PromoUserOrdersOffer,
    isTablet: Boolean,
    onShare: () -> Unit,
    onBack: () -> Unit,
) {
    // true when the description does not fit into its max lines
    var isTextExpanded by remember { mutableStateOf(false) }
    // Set to true by tapping the preview or the more row, and reset to false only by the popup's
    // close callback. It uses remember, not rememberSaveable, so it is lost on configuration
    // change.
    var isPopupVisible by remember { mutableStateOf(false) }
    // HTML tags are stripped to plain text for the four-line preview; the popup renders the
    // original HTML.
    val description = Html.fromHtml(offer.text).toString()

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopBar(
            title = stringResource(R.string.promo_title),
            onBack = onBack,
        )

        // Below the top bar, the main block is capped at 500dp wide and centered, so on wide
        // screens it stays centered instead of stretching.
        Spacer(modifier = Modifier.height(16.dp))

        // main block
        Column(
            modifier = Modifier
                .widthIn(0.dp, 500.dp)
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PromoActionImage(url = offer.image, title = offer.title, isTablet = isTablet)

            Spacer(modifier = Modifier.height(16.dp))

            // The resource caption and the offer title are joined with a newline, so they render
            // as two centered lines.
            Text(
                text = stringResource(R.string.promo_offer_screen_desc) + "\n" + offer.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Shows textAfterBuy, a different field from offer.text, which feeds the preview and
            // the popup.
            PromoDescriptionScrollableText(htmlText = offer.textAfterBuy)

            // The share row below is 2 × paddingMedium tall with a corner radius of paddingMedium,
            // half its height, so its ends are fully rounded. The clip comes before the gradient
            // background, so the gradient is cut to that shape. The whole row, not just the icon,
            // calls onShare.
            Spacer(modifier = Modifier.height(16.dp))

            // share button
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ComposeDimens.paddingMedium * 2)
                    .padding(horizontal = 8.dp)
                    .clip(RoundedCornerShape(ComposeDimens.paddingMedium))
                    .conicGradientBackground(promoColors, -88f)
                    .clickable { onShare() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = offer.code,
                    color = Color(accentColor),
                )

                Spacer(modifier = Modifier.width(8.dp))

                Icon(
                    imageVector = Icons.Default.ContentCopy,
                    contentDescription = "Copy promocode",
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(R.color.text_secondary),
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // With maxLines 4 and Ellipsis, longer text is cut off. After each layout,
            // onTextLayout writes hasVisualOverflow into isTextExpanded, and the next
            // recomposition shows or hides the more row. For example, a description needing six
            // lines sets true and the row appears; one needing three lines sets false.
            Text(
                text = description,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable { isPopupVisible = true },
                color = colorResource(R.color.text_secondary),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                onTextLayout = { textLayoutResult -> isTextExpanded = textLayoutResult.hasVisualOverflow },
                style = MaterialTheme.typography.bodyMedium,
            )

            // True here means the preview is truncated, not that it is expanded.
            if (isTextExpanded) {
                Row(
                    modifier = Modifier.clickable { isPopupVisible = true },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This row opens the same popup as tapping the preview itself.
                    Text(text = stringResource(R.string.button_more))
                    Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = "More")
                }
            }

            // A fixed 56dp gap ends the main block under the preview or the more row.
            Spacer(modifier = Modifier.height(56.dp))
        }
    }

    // popup with the full description
    AnimatedVisibility(visible = isPopupVisible) {
        // The close lambda resets isPopupVisible, which hides the popup through
        // AnimatedVisibility, so the preview can open it again later.
        PopupTemplate(
            Color.Black.copy(alpha = 0.9f),
            stringResource(R.string.button_close),
            ButtonStyle.FILL,
            { isPopupVisible = false },
        ) {
            // A fixed 400dp height bounds the full description area however long offer.text is.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(400.dp),
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                PromoDescriptionScrollableText(htmlText = offer.text)
            }
        }
    }
}
