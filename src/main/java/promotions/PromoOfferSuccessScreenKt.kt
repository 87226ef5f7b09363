/*
 * Shows the screen that follows a successful promo-code purchase. The stateful entry point reads
 * the selected offer and its code response from the activity's view model, works out a tablet flag
 * from the window width class and passes plain values and callbacks to the stateless UI. The UI
 * shows a title bar, the offer image, the after-purchase text, a tappable pill holding the code,
 * and a description cut to four lines. Two remembered flags drive the read-more link and the
 * full-description popup. Both view-model values must be set before this screen is composed.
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
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import app.player.promotionsActivity
import app.player.conicGradientBackground
import compose.widgets.ButtonStyle
import compose.widgets.TopBar
import dalronix.PopupTemplate
import theme.accentColor
import ua.lormelor.common.models.promotions.PromoOffer
import ua.lormelor.common.models.promotions.PromoOfferCodeResponse
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.PromotionsActivity.ShareTarget
import ua.lormelor.lormelor.compose.ComposeDimens

/**
 * Binds the UI to the promotions activity and its view model, and calls restartActivity when the
 * screen leaves composition.
 */
@Composable
fun PromoOfferSuccessScreen(windowSizeClass: WindowSizeClass) {
    val activity = LocalContext.current.promotionsActivity
    val viewModel = activity.viewModel

    // Both !! casts throw NullPointerException if the view model has not stored an offer and a
    // code response before navigation reaches this screen.
    val offer = viewModel.selectedOffer!!
    val offerCodeResponse = viewModel.offerCodeResponse!!

    val isMedium = windowSizeClass.widthSizeClass == WindowWidthSizeClass.Medium
    // True for Medium and Expanded widths and false for Compact; PromoActionImage receives it
    // as-is.
    val isTablet = isMedium || windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded

    // Keyed on offer.id, so restartActivity runs when the screen leaves composition and also
    // whenever the id changes, because the old effect is disposed before the new one starts.
    DisposableEffect(offer.id) {
        onDispose { activity.restartActivity() }
    }

    // Sharing always uses ShareTarget.COPY with the returned code, and back pops the view model's
    // nav controller.
    PromoOfferSuccessScreenUI(
        offer = offer,
        offerCodeResponse = offerCodeResponse,
        isTablet = isTablet,
        onShare = { activity.shareReferralCode(ShareTarget.COPY, offerCodeResponse.code) },
        onBack = { viewModel.navController.popBackStack() },
    )
}

/**
 * Stateless layout: every value and action comes in through parameters, and only the overflow and
 * popup flags are held locally.
 */
@Composable
fun PromoOfferSuccessScreenUI(
    offer: PromoOffer,
    offerCodeResponse: PromoOfferCodeResponse,
    isTablet: Boolean,
    onShare: () -> Unit,
    onBack: () -> Unit,
) {
    // Set from onTextLayout, so the flag is false on the first frame. The read-more row appears
    // only after a layout pass finds the four-line description truncated.
    var isTextOverflowing by remember { mutableStateOf(value = false) }
    var isDescriptionShown by remember { mutableStateOf(value = false) }

    // Html.fromHtml turns the offer's HTML into plain text for the truncated description. The
    // popup further down is passed the raw offer.text instead.
    val description = Html.fromHtml(offer.text).toString()

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopBar(title = offer.title, maxLines = 2, onBack = onBack)

        Spacer(modifier = Modifier.height(16.dp))

        // Limits content to 500 dp wide. On a wide tablet the column stays narrow and the outer
        // column centres it.
        Column(
            modifier = Modifier
                .widthIn(min = 0.dp, max = 500.dp)
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PromoActionImage(url = offer.image, title = offer.title, isTablet = isTablet)

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.promotion_your_promocode),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2,
            )

            Spacer(modifier = Modifier.height(16.dp))
            // Shows the response's textAfterBuy, which is separate from the offer's own
            // description further down.
            PromoDescriptionScrollableText(offerCodeResponse.textAfterBuy)
            Spacer(modifier = Modifier.height(16.dp))

            // Promo code pill; tapping it triggers onShare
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
                // The enclosing pill is 2 × paddingMedium tall with a corner radius of
                // paddingMedium, so its ends are half-circles. Clipping comes before the gradient
                // and clickable, so both stay inside the rounded shape.
                Text(
                    text = offerCodeResponse.code,
                    color = Color(accentColor),
                )

                Spacer(modifier = Modifier.width(8.dp))

                Icon(
                    imageVector = Icons.Default.ContentCopy,
                    contentDescription = "Copy promocode",
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(R.color.textTertiary),
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Text Description
            Text(
                text = description,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable { isDescriptionShown = true },
                color = colorResource(R.color.textTertiary),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                onTextLayout = { isTextOverflowing = it.hasVisualOverflow },
                style = MaterialTheme.typography.h4,
            )

            // hasVisualOverflow is true when maxLines = 4 cuts the text. Tapping this row or the
            // description itself sets the same flag that opens the popup.
            if (isTextOverflowing) {
                Row(
                    modifier = Modifier.clickable { isDescriptionShown = true },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = stringResource(R.string.promotion_read_more))

                    Icon(
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = "More",
                    )
                }
            }

            Spacer(modifier = Modifier.height(56.dp))
        }
    }

    // The popup stays visible while isDescriptionShown is true, and its button sets the flag back
    // to false. The flag is remembered here, so the popup starts hidden each time the screen
    // enters composition.
    AnimatedVisibility(isDescriptionShown) {
        PopupTemplate(
            backgroundColor = Color.Black.copy(alpha = 0.9f),
            buttonText = stringResource(R.string.promotion_title_copied_success),
            buttonType = ButtonStyle.FILL,
            onButtonClick = { isDescriptionShown = false },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(400.dp),
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // Fills the fixed 400 dp column with the full offer text, so long descriptions
                    // can be read past the four-line preview.
                    PromoDescriptionScrollableText(offer.text)
                }
            },
        )
    }
}
