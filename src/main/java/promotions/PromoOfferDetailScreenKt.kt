/*
 * Shows the promo offer chosen in the promotions activity's view model and lets the user start
 * buying it. PromoOfferDetailScreen reads the activity, its view model and the selected offer from
 * the composition context, and decides whether the window is wide. It then hands plain values and
 * callbacks to PromoOfferDetailScreenUI, which draws the top bar, image, title, scrollable
 * description, send button and price line. The button asks the activity to confirm the purchase,
 * and back pops the view model's navigation stack. While a purchase is in progress, a loading view
 * is also composed after the content.
 */
package promotions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.player.promotionsActivity
import ua.lormelor.common.models.promotions.PromoOffer
import ua.lormelor.lormelor.R
import compose.widgets.ButtonStyle
import compose.widgets.ButtonView
import compose.widgets.LoadingView
import compose.widgets.TopBar
import app.state.AppSettings.primaryColor

@Composable
fun PromoOfferDetailScreen(windowSizeClass: WindowSizeClass) {
    // The activity comes from the current composition context; the screen needs it both for its
    // view model and to start the purchase.
    val activity = LocalContext.current.promotionsActivity
    val viewModel = activity.viewModel
    // The !! requires that an offer was selected before navigating here; with none selected,
    // composition throws a NullPointerException.
    val offer = viewModel.selectedOffer!!

    // Medium and expanded widths use the wide layout
    val isWide = windowSizeClass.widthSizeClass == WindowWidthSizeClass.Medium ||
            windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded

    // The callbacks capture the offer, activity and view model, so the UI composable receives only
    // plain values and lambdas.
    PromoOfferDetailScreenUI(
        offer = offer,
        isWide = isWide,
        onClick = { activity.confirmOfferPurchase(offer) },
        onBack = { viewModel.navController.popBackStack() }
    )

    // Composed after the screen content, and only while a purchase is in progress.
    if (viewModel.buyInProgress.value) {
        LoadingView()
    }
}

@Composable
fun PromoOfferDetailScreenUI(
    offer: PromoOffer,
    isWide: Boolean,
    onClick: () -> Unit,
    onBack: () -> Unit
) {
    // The context is taken here because the price text needs resources.getQuantityString for its
    // plural forms.
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopBar(
            title = stringResource(R.string.promotions_title),
            onBack = onBack
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Caps the content width at 500 dp, while the outer column keeps it centred horizontally
        // on wider windows.
        Column(
            modifier = Modifier
                .widthIn(0.dp, 500.dp)
                .fillMaxHeight()
        ) {
            // isWide is passed on so the image can differ between compact widths and medium or
            // expanded ones.
            PromoActionImage(offer.image, offer.title, isWide)

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = offer.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )

            Spacer(modifier = Modifier.height(24.dp))

            PromoDescriptionScrollableText(offer.text)

            Spacer(modifier = Modifier.height(24.dp))

            // The button only forwards to onClick, which on the detail screen asks the activity to
            // confirm the purchase.
            ButtonView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.send),
                type = ButtonStyle.FILL,
            ) {
                onClick()
            }

            // Price in bonuses, in bonuses and UAH, or in UAH only
            val infoText =
                if (offer.priceBonus > 0 && offer.priceUah == 0)
                    // Bonus only: priceBonus both picks the plural form and fills the placeholder,
                    // e.g. priceBonus 50 with priceUah 0 gives the bonus plural for 50.
                    context.resources.getQuantityString(
                        R.plurals.offer_price_bonus,
                        offer.priceBonus,
                        offer.priceBonus
                    )
                else if (offer.priceBonus > 0 && offer.priceUah > 0)
                    // Bonus and UAH: the plural form follows priceBonus alone while both amounts
                    // are formatted in, e.g. 50 bonuses and 100 UAH.
                    context.resources.getQuantityString(
                        R.plurals.offer_price_bonus_and_uah,
                        offer.priceBonus,
                        offer.priceBonus,
                        offer.priceUah
                    )
                else if (offer.priceBonus == 0 && offer.priceUah > 0)
                    // UAH only uses a plain format string; any other combination, such as both
                    // prices zero or a negative price, shows "?".
                    String.format(stringResource(R.string.offer_price_uah), offer.priceUah)
                else "?"

            Text(
                text = infoText,
                color = Color(primaryColor),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            Spacer(
                modifier = Modifier.height(64.dp)
            )
        }
    }
}
