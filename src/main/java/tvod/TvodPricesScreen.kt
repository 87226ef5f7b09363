/*
 * Shows the purchase prices offered for one video and lets the user pick one. TvodPricesScreen
 * reads the video, the download flag and the loading flag from the activity's view model, then
 * hands plain values and callbacks to TvodPricesScreenUI. TvodPricesScreenUI groups the card
 * prices into header rows and price rows and lists them under a back-button bar. TvodPriceItem
 * draws each price and reports taps through onClick, and TvodPriceTitle draws each group header.
 */
package tvod

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ua.lormelor.common.models.vod.Price
import ua.lormelor.common.models.vod.VodPurchase
import ua.lormelor.lormelor.R
import compose.widgets.LoadingView
import app.state.AppSettings
import app.player.buyTvodActivity

@Composable
fun TvodPriceItem(price: Price, isDownloaded: Boolean, onClick: (price: Price) -> Unit) {
    // A 100dp card that is clickable as a whole and passes its own price back. Its children are
    // stacked in the Box, so the badge, the quality text and the row all overlap.
    Box (modifier = Modifier
        .fillMaxWidth()
        .height(100.dp)
        .background(
            Brush.verticalGradient(listOf(Color(0x80757575), Color(0xB0212121), Color(0xB0212121))),
            RoundedCornerShape(18.dp)
        )
        .clickable(onClick = { onClick(price) })) {

        // The badge sits at the Box's default top-start position. Only its top-left and
        // bottom-right corners are rounded, so it fits into the card's 18dp top-left corner.
        if (price.special != null) {
            Text(
                stringResource(R.string.HitLabel),
                modifier = Modifier
                    .background(
                        Color(AppSettings.onPrimaryColor),
                        RoundedCornerShape(18.dp, 0.dp, 18.dp, 0.dp)
                    )
                    .padding(horizontal = 16.dp, vertical = 2.dp),
                color = Color.White,
                fontSize = 12.sp
            )
        }
        // The row below starts 72dp from the left edge, so a quality string wider than about 56dp
        // would run under the description.
        Text(price.quality,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp),
            color = colorResource(id = R.color.white),
            fontSize = 30.sp)
        Row(modifier = Modifier
            .padding(start = 72.dp)
            .fillMaxWidth()
            .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically) {
            // indexOf > 0 means that a description with no newline, or one that starts with a
            // newline, is shown in full. For example, "HD\nFor 48 hours" shows "HD", while "\nabc"
            // shows all of it.
            Column(modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .fillMaxHeight(),
                verticalArrangement = Arrangement.Center) {
                // First line of the description only
                Text(if (price.descr.indexOf("\n") > 0) price.descr.substring(0, price.descr.indexOf("\n")) else price.descr,
                    color = colorResource(id = R.color.white),
                    fontSize = 12.sp)

                // The same isDownloaded value is passed to every item, so the phone-viewing note
                // shows on all prices or on none.
                if (isDownloaded) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Icon(painterResource(R.drawable.ic_download), contentDescription = "download", tint = Color(AppSettings.onPrimaryColor), modifier = Modifier.size(24.dp))
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(stringResource(R.string.availableToViewOnPhone),
                            color = colorResource(id = R.color.grey_light),
                            fontSize = 12.sp)
                    }
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.padding(end = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Row(verticalAlignment = Alignment.Bottom) {
                    // When special is set, it replaces the regular price in large text, and the
                    // regular price moves to the struck-through line below.
                    Text(price.special ?: price.price,
                        color = Color.White,
                        fontSize = 30.sp)

                    Text(price.currency,
                        modifier = Modifier.padding(bottom = 6.dp),
                        color = Color.White,
                        fontSize = 12.sp)
                }
                if (price.special != null) {
                    // Regular price, struck through when a special price applies
                    Text(price.price + " " + price.currency,
                        color = colorResource(id = R.color.grey_light),
                        style = TextStyle(textDecoration = TextDecoration.LineThrough))
                }
            }
        }
    }
}

/**
 * Group header drawn above each run of prices: the period label, with a smaller subtitle under it.
 */
@Composable
fun TvodPriceTitle(title: String, message: String) {
    Column(Modifier.fillMaxWidth()) {
        Text(title, color = Color.White)
        Spacer(modifier = Modifier.height(4.dp))
        Text(message, color = Color.White, fontSize = 12.sp)
    }
}

@Composable
fun TvodPricesScreen() {
    val context = LocalContext.current
    val activity = context.buyTvodActivity
    val viewModel = activity.viewModel
    // The title and the purchase come only from this one read of video.value.
    val video = viewModel.video.value

    Box(modifier = Modifier.fillMaxSize()) {
        // With no video, the title is empty and VodPurchase(null, null) supplies no card, so only
        // the top bar is shown. Back finishes the hosting activity.
        TvodPricesScreenUI(
            title = video?.title ?: "",
            purchase = video?.purcahse ?: VodPurchase(null, null),
            isDownloaded = viewModel.isDownloaded,
            onPrice = { viewModel.selectPrice(it) },
            onBack = { context.buyTvodActivity.finish() }
        )

        // Drawn after the list in the same Box, so the loading view covers the list while loading
        // is true.
        if (viewModel.isLoading.value) {
            LoadingView()
        }
    }
}

@Composable
fun TvodPricesScreenUI(
    title: String,
    purchase: VodPurchase,
    isDownloaded: Boolean,
    onPrice: (Price) -> Unit,
    onBack: () -> Unit
) {
    // The flat list is rebuilt on every recomposition from purchase.card.prices, mixing header
    // items and price items in display order.
    val list = ArrayList<PriceListItem>()

    val context = LocalContext.current
    val payment = purchase.card
    // A null card or a null price list leaves the list empty.
    payment?.prices?.let { prices ->
        // A title row precedes each run of prices with the same type and period
        var lastType = ""
        var lastPeriod = 0
        for (price in prices) {
            // A header starts a new group when the type or the period changes, and before every
            // price whose period is null. For (rent,2),(rent,2),(rent,7),(dto,null),(dto,null),
            // headers go before the 1st, 3rd, 4th and 5th prices. Because the tracking starts at
            // "" and 0, a first price with an empty type and period 0 gets no header.
            if (lastType != price.type || price.period == null || lastPeriod != price.period) {
                lastType = price.type
                // A null period is tracked as 0.
                lastPeriod = price.period ?: 0
                val period: Int = price.period ?: 0
                // The type "dto" uses the Purchase label. Every other type uses the day plural,
                // with the period as both the quantity and the format argument, so period 2
                // selects and fills the plural form for 2.
                val periodString = if (price.type == "dto") {
                    context.getString(R.string.Purchase)
                } else {
                    context.resources.getQuantityString(
                        R.plurals.period_days,
                        period,
                        period
                    )
                }
                // The subtitle is the text after the first newline of the group's first price.
                // With no newline, indexOf returns -1, the start is 0 and the whole description is
                // used. For example, "HD\nFor 48 hours" gives "For 48 hours".
                val descr: String = price.descr.substring(price.descr.indexOf("\n") + 1)
                list.add(PriceListItem.Title(periodString, descr))
            }
            // Each price is added once, after any header that opens its group.
            list.add(PriceListItem.Price(price))
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // The bar is transparent with no elevation, so the screen background shows through it.
        TopAppBar(
            title = {
                Text(
                    text = title
                )
            },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.Filled.ArrowBack, null)
                }
            },
            backgroundColor = Color.Transparent,
            contentColor = Color.White,
            elevation = 0.dp
        )
        LazyColumn(Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp)) {
            // The items have no keys, so each row is identified by its position in the list.
            items(list) { element ->
                when (element) {
                    is PriceListItem.Price -> {
                        // The 12dp spacer after a header plus this one gives a 24dp gap between a
                        // header and its first price.
                        Spacer(modifier = Modifier.height(12.dp))
                        TvodPriceItem(
                            element.price,
                            isDownloaded,
                            onClick = onPrice,
                        )
                    }
                    is PriceListItem.Title -> {
                        Spacer(modifier = Modifier.height(12.dp))
                        TvodPriceTitle(
                            element.title,
                            element.subtitle
                        )
                        // The trailing spacer applies only to headers, so consecutive prices are
                        // 12dp apart.
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }
            }
        }
    }

}
