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

/**
 * Composable lambdas held as vals so they can be passed or invoked like functions; each renders
 * one promo-pricing piece with fixed sample data and no-op callbacks.
 */
internal object PromoPricesComposables {
    val spacer18Item : @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(18.dp))
    }

    val spacer24Item : @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    /**
     * Phone layout takes isScreenPortrait; it is fixed to true here, so landscape phone layout is
     * never shown by this lambda.
     */
    val planPrices : @Composable () -> Unit = {
        val mockPrices = mutableListOf<PromoBonusPrice>()
        for (i in 0 until 5) {
            // The same PromoBonusPrice.mock instance is added five times, so every row shows
            // identical data.
            mockPrices.add(PromoBonusPrice.mock)
        }

        promoPricesScreenPhone(
            planName = "Plan namee",
            planId = 100,
            mockPrices.toList(),
            isScreenPortrait = true,
            onTopAction = {},
            onTopSecondaryAction = {},
            onPriceClick = {}
        )
    }

    /**
     * Tablet counterpart of planPrices with the same five sample prices; the tablet screen takes
     * no orientation flag.
     */
    val planPricesAlt : @Composable () -> Unit = {
        val mockPrices = mutableListOf<PromoBonusPrice>()
        for (i in 0 until 5) {
            mockPrices.add(PromoBonusPrice.mock)
        }

        promoPricesScreenTablet(
            planName = "Plan namee",
            planId =100,
            mockPrices.toList(),
            onTopAction = {},
            onTopSecondaryAction = {},
            onPriceClick = {}
        )
    }

    val bonusPrice : @Composable () -> Unit = {
        promoPrice(
            price = PromoBonusPrice.mock,
            onPriceClick = {}
        )
    }

    val bonusPriceAlt : @Composable () -> Unit = {
        promoPriceTablet(
            price = PromoBonusPrice.mock,
            onPriceClick = {}
        )
    }

    /**
     * The surfaced variants wrap content in a Surface using the theme's surface colour, so it is
     * drawn on that background instead of whatever lies behind.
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
