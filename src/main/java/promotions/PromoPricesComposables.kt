/*
 * Provides composable lambdas that render promo price screens and single price rows, in phone and
 * tablet forms, filled with fixed sample data and no-op callbacks. Each surfaced variant calls its
 * base lambda inside a Surface, so the content is drawn on the theme's surface color.
 */
package promotions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.lormelor.common.models.promotions.PromoBonusPrice

internal object PromoPricesComposables {
    /**
     * The LazyItemScope receiver lets this be passed directly as item content in a lazy list,
     * giving an 18 dp gap.
     */
    val spacer18Item : @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(18.dp))
    }

    /**
     * The same as spacer18Item, but with a 24 dp gap.
     */
    val spacer24Item : @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    /**
     * Phone layout takes showCompact; it is fixed to true here, so this lambda always shows the
     * list at its compact fixed width.
     */
    val planPrices : @Composable () -> Unit = {
        val mockPrices = mutableListOf<PromoBonusPrice>()
        for (i in 0 until 5) {
            // Each of the five entries is PromoBonusPrice.mock, and toList() passes a read-only
            // copy as the price list.
            mockPrices.add(PromoBonusPrice.mock)
        }

        PromoPricesScreenPhone(
            planName = "Plan namee",
            balance = 100,
            mockPrices.toList(),
            showCompact = true,
            onBack = {},
            onCall = {},
            onPriceClick = {}
        )
    }

    /**
     * Tablet counterpart of planPrices with the same five sample prices; the tablet screen takes
     * no compact flag.
     */
    val planPricesAlt : @Composable () -> Unit = {
        val mockPrices = mutableListOf<PromoBonusPrice>()
        for (i in 0 until 5) {
            // This builds the same five-entry sample list as planPrices.
            mockPrices.add(PromoBonusPrice.mock)
        }

        PromoPricesScreenTablet(
            planName = "Plan namee",
            balance =100,
            mockPrices.toList(),
            onBack = {},
            onCall = {},
            onPriceClick = {}
        )
    }

    /**
     * This renders one phone-style price row with a click that does nothing.
     */
    val bonusPrice : @Composable () -> Unit = {
        PromoPrice(
            price = PromoBonusPrice.mock,
            onClick = {}
        )
    }

    /**
     * This is the tablet-style row for the same sample price.
     */
    val bonusPriceAlt : @Composable () -> Unit = {
        PromoPriceTablet(
            price = PromoBonusPrice.mock,
            onClick = {}
        )
    }

    /**
     * It must be invoked from composable content because bonusPriceAlt is itself a composable
     * lambda.
     */
    val surfacedBonusPriceAlt : @Composable () -> Unit = {
        Surface(color = MaterialTheme.colors.surface) {
            bonusPriceAlt()
        }
    }

    val surfacedBonusPrice : @Composable () -> Unit = {
        Surface(color = MaterialTheme.colors.surface) {
            bonusPrice()
        }
    }

    val surfacedPlanPricesAlt : @Composable () -> Unit = {
        Surface(color = MaterialTheme.colors.surface) {
            planPricesAlt()
        }
    }

    val surfacedPlanPrices : @Composable () -> Unit = {
        Surface(color = MaterialTheme.colors.surface) {
            planPrices()
        }
    }

}
