/*
 * Shows the user's order offers as image cards and opens a detail destination when one is tapped.
 * PromoUserOrderOffersScreen takes the offers from the PromotionsViewModel owned by the hosting
 * activity. It picks a horizontal layout for expanded widths and a vertical list for all other
 * widths. Both layouts draw each offer with PromoUserOfferCard. Only the wide layout adds the
 * PromoUserOrdersPerson row. A tap writes the offer to the view model's selectedUserOffer before
 * navigating, so the selection is already stored when navigation starts.
 */
package promotions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.player.promotionsActivity
import coil.compose.AsyncImage
import ua.lormelor.common.models.promotions.PromoUserOrdersOffer
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.compose.ComposeDimens
import ua.lormelor.lormelor.viewmodels.PromotionsViewModel

/**
 * Stacks three layers in one Box: the cropped image, then a dark gradient, then the centred title,
 * with later children drawn on top. The caller's modifier sets the size, so the card has no size
 * of its own.
 */
@Composable
fun PromoUserOfferCard(order: PromoUserOrdersOffer, modifier: Modifier) {
    Box(modifier = modifier
        .clip(RoundedCornerShape(ComposeDimens.paddingLarge))) {
        AsyncImage(
            model = order.image,
            contentDescription = order.title,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(ComposeDimens.paddingLarge)),
            placeholder = painterResource(id = R.drawable.offer_placeholder),
            contentScale = ContentScale.Crop
        )
        // A 142dp gradient from transparent to black sits at the bottom so the title stays
        // readable over any image. On a 300dp-wide card at ratio 1.77 the card is about 169dp
        // tall, so the shade covers most of it.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(142.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, Color.Black)
                    )
                )
                .align(Alignment.BottomCenter)
        )
        // Aligned to the same bottom edge as the gradient, with 12dp of padding, so the text
        // always lands inside the shaded band.
        Text(
            text = order.title,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1,
        )
    }
}

/**
 * Wide layout: a row of fixed-width cards that scrolls sideways, with the person row pinned over
 * the bottom centre of the same Box.
 */
@Composable
fun PromoUserOrderOffersLandUI(
    orders: List<PromoUserOrdersOffer>,
    onClick: (PromoUserOrdersOffer) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // The 100dp top padding keeps the cards in the upper area, clear of the person row drawn
        // at the bottom.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 100.dp, end = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Items are addressed by index, so each card's lambda captures its own order object
            // and not the position.
            items(orders.size) { index ->
                val order = orders[index]
                // A 300dp width at aspect ratio 1.77 gives cards about 169dp high.
                PromoUserOfferCard(
                    order, modifier = Modifier
                        .width(300.dp)
                        .aspectRatio(1.77f)
                        .clickable { onClick(order) }
                )
            }
        }
        PromoUserOrdersPerson(
            modifier = Modifier
                .padding(bottom = 72.dp)
                .width(400.dp)
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Narrow layout: full-width cards in a vertical list, which are taller on wider screens because of
 * the fixed ratio.
 */
@Composable
fun PromoUserOrderOffersPortUI(
    orders: List<PromoUserOrdersOffer>,
    onClick: (PromoUserOrdersOffer) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 18.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // spacedBy(16dp) also puts a gap around zero-height items. Two leading spacers therefore
        // leave 32dp above the first card, and the trailing one leaves 16dp below the last.
        item { Spacer(modifier = Modifier.height(0.dp)) }
        item { Spacer(modifier = Modifier.height(0.dp)) }
        items(orders.size) { index ->
            val order = orders[index]
            PromoUserOfferCard(
                order, modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.77f)
                    .clickable { onClick(order) }
            )
        }
        item { Spacer(modifier = Modifier.height(0.dp)) }
    }
}

@Composable
fun PromoUserOrderOffersScreen(windowSizeClass: WindowSizeClass) {
    val viewModel: PromotionsViewModel = LocalContext.current.promotionsActivity.promotionsViewModel()
    // Only the Expanded width class gets the horizontal layout; Compact and Medium both use the
    // list.
    if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded) {
        PromoUserOrderOffersLandUI(viewModel.userOrdersOffers) { offer ->
            viewModel.selectedUserOffer = offer
            // Both branches use the same click handler, so a change to the destination route must
            // be made in both places.
            viewModel.navController.navigate("user_offer_detail_dest")
        }
    } else {
        PromoUserOrderOffersPortUI(viewModel.userOrdersOffers) { offer ->
            viewModel.selectedUserOffer = offer
            viewModel.navController.navigate("user_offer_detail_dest")
        }
    }
}

/**
 * Draws an image and the header string side by side, centred vertically. The caller's modifier
 * controls its width and position.
 */
@Composable
fun PromoUserOrdersPerson(modifier: Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The header string is loaded once for the image description and again for the visible
        // text below.
        val description = stringResource(id = R.string.offer_order_header)
        AsyncImage(
            model = "",
            contentDescription = description,
            modifier = Modifier.width(108.dp),
            placeholder = painterResource(id = R.drawable.offer_placeholder),
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(id = R.string.offer_order_header),
            color = colorResource(id = ua.lormelor.lormelor.R.color.yellow_700),
            style = MaterialTheme.typography.body1,
        )
    }
}
