/*
 * Shows the price options of the selected bonus plan. It picks a horizontal row of fixed-size
 * cards when the window width class is Expanded, and a vertical list otherwise. PromoPricesScreen
 * reads the plan, the bonus report and the purchase flag from the promotions activity's view
 * model. It passes plain values and callbacks to the stateless phone and tablet layouts. Each card
 * shows a monthly price, computed as fullPrice() divided by periodInMonth, and the total. A tap on
 * a card returns its PromoBonusPrice through onPriceClick to confirmPlanPurchase, and LoadingView
 * is added while a purchase runs.
 */
package promotions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.player.conicGradientBackground
import app.player.dialSupportPhone
import app.player.promotionsActivity
import app.state.AppSettings
import compose.widgets.LoadingView
import compose.widgets.TopBar
import ua.lormelor.common.models.promotions.PromoBonusPrice
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.compose.ComposeDimens

/**
 * Phone card for one price option. It splits period at its first space: the text before the space
 * is shown in large type and the rest in h3, so "12 months" becomes "12" and " months". The period
 * therefore has to contain a space. The tap reports the same price object back to the caller.
 */
@Composable
fun PromoPrice(price: PromoBonusPrice, onClick: (PromoBonusPrice) -> Unit) {

    // Clip comes before clickable and the gradient, so the touch ripple and the background both
    // follow the rounded shape. Padding comes last, so only the content is inset while the
    // gradient fills the whole card.
    val paddingModifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(ComposeDimens.paddingLarge))
        .clickable(onClick = { onClick(price) })
        .conicGradientBackground(
            promoColors,
            -85f
        )
        .padding(horizontal = 24.dp, vertical = 16.dp)

    Row(
        modifier = paddingModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier.padding(start = 32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = price.period.substring(0, price.period.indexOf(" ")),
                fontSize = 40.sp
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = price.period.substring(price.period.indexOf(" "), price.period.length),
                style = MaterialTheme.typography.h3
            ) // місяці
        }

        Column(
            horizontalAlignment = Alignment.End
        ) {
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                // Integer division drops the remainder. For example, a fullPrice of 1000 over 12
                // months shows 83.
                val priceMonth = price.fullPrice() / price.periodInMonth

                Text(
                    text = "$priceMonth",
                    color = Color(AppSettings.primaryColor),
                    fontSize = 40.sp
                ) // price
                Spacer(
                    modifier = Modifier.width(4.dp)
                )
                // The monthly amount is the plural quantity here, so the currency word agrees with
                // the number shown beside it.
                Text(
                    text = LocalContext.current.resources.getQuantityString(
                        R.plurals.rates_price_hryvnia, priceMonth
                    ),
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = Color(AppSettings.primaryColor)
                ) // UAH
            }

            Spacer(modifier = Modifier.height(8.dp))
            // fullPrice is passed twice. The first picks the plural form and the second fills the
            // format argument of the string.
            Text(
                text = LocalContext.current.resources.getQuantityString(
                    R.plurals.promo_price_all, price.fullPrice(), price.fullPrice()
                )
            )
        }
    }
}

/**
 * Tablet card for one price option, fixed at 250 by 280 dp. Unlike the phone card it shows period
 * whole without splitting it, so no space is needed. The monthly price uses the same integer
 * division and plural lookup as PromoPrice.
 */
@Composable
fun PromoPriceTablet(price: PromoBonusPrice, onClick: (PromoBonusPrice) -> Unit) {

    val paddingModifier = Modifier
        .width(250.dp)
        .height(280.dp)
        .clip(RoundedCornerShape(ComposeDimens.paddingLarge))
        .clickable(onClick = { onClick(price) })
        .conicGradientBackground(
            promoColors,
            promoOffsetDp.value
        )
        .padding(24.dp)

    Column(
        modifier = paddingModifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = price.period, style = MaterialTheme.typography.body1) // period
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val priceMonth = price.fullPrice() / price.periodInMonth
            Text(
                text = "$priceMonth", color = Color(AppSettings.primaryColor), fontSize = 40.sp
            ) // price
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = LocalContext.current.resources.getQuantityString(
                    R.plurals.rates_price_hryvnia, priceMonth
                ), color = Color(AppSettings.primaryColor)
            ) // UAH
        }
        Text(
            text = LocalContext.current.resources.getQuantityString(
                R.plurals.promo_price_all, price.fullPrice(), price.fullPrice()
            )
        )
    }
}

/**
 * Balance row showing the label, the coin icon and the count, all tinted with the app's primary
 * colour. The caller supplies the modifier for width or placement.
 */
@Composable
fun PromoPriceYourBonuses(count: Int, modifier: Modifier) {
    Row(
        verticalAlignment = Alignment.CenterVertically, modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.balance) + ":", color = Color(AppSettings.primaryColor)
        )
        Spacer(
            modifier = Modifier.width(8.dp)
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_coin_gradient), contentDescription = "",
            tint = Color(AppSettings.primaryColor)
        )
        Spacer(
            modifier = Modifier.width(8.dp)
        )
        Text(
            text = count.toString(), color = Color(AppSettings.primaryColor)
        )
    }
}

@Composable
fun PromoPricesScreen(windowSizeClass: WindowSizeClass) {
    val acitivty = LocalContext.current.promotionsActivity
    val viewModel = acitivty.viewModel
    // The !! means a plan must already be selected before this screen composes. If it is null,
    // this line throws.
    val promoPlanL = viewModel.selectedBonusPlan!!
    // If the report or its balance is null, both layouts show a balance of 0. Otherwise the value
    // is converted with toInt.
    val promoBalance = viewModel.bonusReport

    // Expanded width gets the tablet row. Medium width gets the phone list at a fixed 400 dp
    // width, and compact width gets the phone list at full width.
    if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded) {
        // for android-tablet
        PromoPricesScreenTablet(
            planName = promoPlanL.name,
            balance = promoBalance?.balance?.toInt() ?: 0,
            prices = promoPlanL.prices,
            onBack = { acitivty.onBackPressed() },
            onCall = { acitivty.dialSupportPhone() },
            onPriceClick = {
                acitivty.confirmPlanPurchase(it, viewModel.selectedBonusPlan!!)
            }
        )

    } else {
        PromoPricesScreenPhone(
            planName = promoPlanL.name,
            balance = promoBalance?.balance?.toInt() ?: 0,
            prices = promoPlanL.prices,
            showCompact = windowSizeClass.widthSizeClass == WindowWidthSizeClass.Medium,
            onBack = { acitivty.onBackPressed() },
            onCall = { acitivty.dialSupportPhone() },
            onPriceClick = {
                acitivty.confirmPlanPurchase(it, viewModel.selectedBonusPlan!!)
            }
        )
    }

    // LoadingView is emitted after the price layout for as long as buyInProgress is true.
    if (viewModel.buyInProgress.value) {
        LoadingView()
    }

}


/**
 * Stateless phone layout: a top bar, the balance row, a scrolling list of cards, and a tappable
 * support text at the bottom.
 */
@Composable
fun PromoPricesScreenPhone(
    planName: String,
    balance: Int,
    prices: List<PromoBonusPrice>,
    showCompact: Boolean,
    onBack: () -> Unit,
    onCall: () -> Unit,
    onPriceClick: (PromoBonusPrice) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 18.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopBar(
            title = String.format(stringResource(R.string.pricings_board_s), planName), onBack = onBack
        )
        Spacer(modifier = Modifier.height(16.dp))
        PromoPriceYourBonuses(balance, Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(24.dp))

        // compact layout keeps the list at a fixed width
        val modifier =
            if (showCompact) Modifier
                .width(400.dp)
                .fillMaxHeight()
                .weight(1f)
            else Modifier
                .fillMaxSize()
                .weight(1f)

        // Thanks to weight(1f), the list takes only the height left after the header and the call
        // text, so the text stays on screen below it however many prices there are.
        LazyColumn(
            modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Items are addressed by index with no stable keys, so each card is identified by its
            // position in prices.
            items(prices.size) { index ->
                PromoPrice(prices[index], onClick = onPriceClick)
            }
        }

        // The two strings are joined with a line break and centred. Tapping anywhere on the text
        // runs onCall.
        val textCall = stringResource(R.string.pricings_board_more_info) + "\n" +
                stringResource(R.string.phone_call_number)
        Text(
            text = textCall,
            modifier = Modifier.clickable(onClick = onCall),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun PromoPricesScreenTablet(
    planName: String,
    balance: Int,
    prices: List<PromoBonusPrice>,
    onBack: () -> Unit,
    onCall: () -> Unit,
    onPriceClick: (PromoBonusPrice) -> Unit
) {


    // Box children overlap instead of stacking. The balance row and the card row are pushed below
    // the top bar by fixed top paddings of 72 dp and 142 dp.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {

        TopBar(
            title = String.format(stringResource(R.string.pricings_board_s), planName),
            onBack = onBack
        )

        PromoPriceYourBonuses(
            balance,
            Modifier
                .padding(top = 72.dp, start = 18.dp)
        )

        LazyRow(
            modifier = Modifier
                .padding(top = 142.dp)
                .fillMaxWidth()
            ,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            // These edge spacers are also items, so spacedBy(16) adds to them. The first card
            // therefore starts 18 + 16 = 34 dp from the start edge, and the last ends 16 + 24 = 40
            // dp from the end edge.
            item { Spacer(modifier = Modifier.width(18.dp)) }

            items(prices.size) { index ->
                PromoPriceTablet(
                    prices[index],
                    onClick = onPriceClick
                )
            }

            item { Spacer(modifier = Modifier.width(24.dp)) }

        }

        // Line breaks in the info string are replaced with spaces, so the whole call text sits on
        // one line, centred 64 dp above the bottom edge.
        Text(
            text = stringResource(R.string.pricings_board_more_info).replace(
                "\n" , " "
            ) + " " + stringResource( R.string.phone_call_number),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 64.dp)
                .clickable(onClick = onCall)
        )
    }

}
