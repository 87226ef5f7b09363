/*
 * Shows the bonus plan chosen in the promotions view model, with its features, a payment hint and
 * a buy or close button. PromoPlanScreen picks a side-by-side layout for expanded widths and a
 * scrolling column otherwise; both pass the same feature values and callbacks to PromoPlanFeatures
 * and PromoPlanButtonBlock. The buy button navigates to the prices destination, while back or
 * close pops the back stack.
 */
package promotions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.player.promotionsActivity
import app.state.AppSettings
import compose.widgets.ButtonStyle
import compose.widgets.LoadingView
import compose.widgets.TopBar
import compose.widgets.showButton
import ua.lormelor.common.models.promotions.PromoBonusPlan
import ua.lormelor.lormelor.R

/** The selected bonus plan: what it includes and the button that opens its prices. */
@Composable
fun PromoPlanScreen(windowSizeClass: WindowSizeClass) {
    // The view model comes from the activity reached through the context's promotionsActivity.
    val viewModel = LocalContext.current.promotionsActivity.viewModel
    // Requires a plan to be selected before this screen is shown; a null here throws.
    val plan = viewModel.selectedBonusPlan!!
    // Price in bonuses for the chip, e.g. a fullPrice of 500 gives "500 " followed by the bonuses
    // label.
    val chipText = "${plan.fullPrice} ${stringResource(R.string.bonuses_number)}"
    val onClick = { viewModel.navController.navigate("prices_dest") }
    // The trailing Unit makes the lambda return Unit, as TopBar and the button block expect,
    // rather than popBackStack's Boolean.
    val onDismiss = { viewModel.navController.popBackStack(); Unit }
    // Only the Expanded width class gets the side-by-side layout; compact and medium widths use
    // the column.
    if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded) {
        PromoPlanLandScreen(bonusPlans = plan, chipText = chipText, onClick = onClick, onDismiss = onDismiss)
    } else {
        Column(modifier = Modifier.fillMaxSize()) {
            TopBar(title = plan.name, onBack = onDismiss)
            // The weight gives the scrolling part the leftover height, keeping the button block
            // below it on screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
            ) {
                // Channels, films and price fill the three feature slots in that order.
                PromoPlanFeatures(
                    modifier = Modifier.fillMaxWidth(),
                    purchaseState = plan.channelsCount,
                    orderState = plan.videoCount,
                    individualState = plan.fullPrice.toString()
                )
                Spacer(Modifier.height(16.dp))
                PromoPlanHowToPay(modifier = Modifier.fillMaxWidth())
            }
            PromoPlanButtonBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                amountText = stringResource(R.string.add_plan_button),
                chipText = chipText,
                isGooglePayAvailable = plan.canBuy,
                onClick = onClick,
                onDismiss = onDismiss
            )
        }
    }
    // Drawn after the layout so it lies over it, in either layout, while buyInProgress holds true.
    if (viewModel.buyInProgress.value) {
        LoadingView()
    }
}

/** Wide layout: features and payment hint on the left, the buy button on the right. */
@Composable
fun PromoPlanLandScreen(
    bonusPlans: PromoBonusPlan,
    chipText: String,
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(title = bonusPlans.name, onBack = onDismiss)
        // The left column takes the width left beside the fixed 300 dp button block; this layout
        // does not scroll.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            Column(modifier = Modifier.weight(1f)) {
                PromoPlanFeatures(
                    modifier = Modifier.fillMaxWidth(),
                    purchaseState = bonusPlans.channelsCount,
                    orderState = bonusPlans.videoCount,
                    individualState = bonusPlans.fullPrice.toString()
                )
                Spacer(Modifier.height(16.dp))
                PromoPlanHowToPay(modifier = Modifier.fillMaxWidth())
            }
            PromoPlanButtonBlock(
                modifier = Modifier.width(300.dp),
                amountText = stringResource(R.string.add_plan_button),
                chipText = chipText,
                isGooglePayAvailable = bonusPlans.canBuy,
                onClick = onClick,
                onDismiss = onDismiss
            )
        }
    }
}

/**
 * The buy button with the plan's price in bonuses as a chip above it; when the plan can't be
 * bought, only a close button is offered.
 */
@Composable
fun PromoPlanButtonBlock(
    modifier: Modifier,
    amountText: String,
    chipText: String,
    isGooglePayAvailable: Boolean,
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The chip uses the app's primary color for its text and, at 20% opacity, for its rounded
        // background.
        Text(
            text = chipText,
            modifier = Modifier
                .background(Color(AppSettings.primaryColor).copy(alpha = 0.2f), RoundedCornerShape(16.dp))
                .padding(horizontal = 12.dp, vertical = 4.dp),
            color = Color(AppSettings.primaryColor)
        )
        Spacer(Modifier.height(12.dp))
        // Callers pass the plan's canBuy here: when it is false, a close button replaces buy and
        // calls onDismiss instead of onClick.
        if (isGooglePayAvailable) {
            showButton(Modifier.fillMaxWidth(), amountText, ButtonStyle.FILL, onClick = onClick)
        } else {
            showButton(Modifier.fillMaxWidth(), stringResource(R.string.close), ButtonStyle.OUTLINE_GRAY, onClick = onDismiss)
        }
    }
}

/** How a bonus plan is paid for. */
@Composable
fun PromoPlanHowToPay(modifier: Modifier) {
    Text(
        text = stringResource(R.string.promo_plan_how_to_pay),
        modifier = modifier,
        textAlign = TextAlign.Start
    )
}

/** What the plan includes: channels, films and its price in bonuses. */
@Composable
fun PromoPlanFeatures(
    modifier: Modifier,
    purchaseState: String,
    orderState: String,
    individualState: String
) {
    // Three value-over-label columns spread evenly across the row.
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceEvenly) {
        PromoPlanFeature(purchaseState, stringResource(R.string.profile_subscriptions_plan_channels))
        PromoPlanFeature(orderState, stringResource(R.string.profile_subscriptions_plan_cinema))
        PromoPlanFeature(individualState, stringResource(R.string.bonuses_number))
    }
}

@Composable
private fun PromoPlanFeature(value: String, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The value is the large, bold figure in the primary color; the label sits under it in the
        // default style.
        Text(text = value, fontSize = 22.sp, fontWeight = FontWeight.Bold, color = Color(AppSettings.primaryColor))
        Text(text = label)
    }
}
