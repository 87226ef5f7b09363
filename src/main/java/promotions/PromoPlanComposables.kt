/*
 * Holds ready-made composable slots, each a lambda property that draws one promotion-plan piece
 * from fixed sample values: hard-coded label strings, "100+" counters, PromoBonusPlan.mock and
 * empty onClick/onDismiss handlers. Callers pass these lambdas wherever a composable parameter of
 * the matching shape is expected, and the scope-taking ones fit ColumnScope or LazyItemScope
 * content. The four Surface slots draw only their container and reuse earlier slots as content, so
 * editing bonusCounterSlot, bonusButtonSlot, spacerSlot or bonusPlanCardSlot also changes what
 * those wrappers show. No slot keeps state of its own.
 */
package promotions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Surface
import ua.lormelor.common.models.promotions.PromoBonusPlan
import androidx.compose.foundation.lazy.LazyItemScope
import ua.lormelor.lormelor.R

object PromoPlanComposables {

    /**
     * Draws nothing, for places where a slot parameter must be filled but should add no content.
     */
    val emptySlot: @Composable () -> Unit = {}

    /**
     * Button block with fixed text, Google Pay reported as available and handlers that do nothing,
     * so a tap or dismiss has no effect.
     */
    val bonusButtonSlot: @Composable () -> Unit = {
        PromoPlanButtonBlock(
            modifier = Modifier.fillMaxWidth(),
            amountText = "Get Plan",
            chipText = "100 bonuses",
            isGooglePayAvailable = true,
            onClick = {},
            onDismiss = {}
        )
    }

    val spacerSlot: @Composable () -> Unit = {
        PromoPlanHowToPay(
            modifier = Modifier.fillMaxWidth()
        )
    }

    /**
     * Full landing screen built from the mock plan list rather than from loaded data.
     */
    val bonusPlanCardSlot: @Composable () -> Unit = {
        PromoPlanLandScreen(
            bonusPlans = PromoBonusPlan.mock,
            chipText = "100 bonuses",
            onClick = {},
            onDismiss = {}
        )
    }

    /**
     * The text comes from string resources, so it follows the device locale.
     */
    val planLabelSlot: @Composable () -> Unit = {
        Text(stringResource(R.string.profile_subscriptions_plan_channels))
    }

    val planCaptionSlot: @Composable () -> Unit = {
        Text(stringResource(R.string.profile_subscriptions_plan_cinema))
    }

    /**
     * The ColumnScope argument is ignored; the slot draws the same content whatever value the caller
     * supplies.
     */
    val planItemSpacerSlot: @Composable (ColumnScope) -> Unit = { _ ->
        PromoPlanHowToPay(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp)
        )
    }

    /**
     * Takes up 200.dp of height with no visible content.
     */
    val planItemImageSlot: @Composable (ColumnScope) -> Unit = { _ ->
        Spacer(
            modifier = Modifier.height(200.dp)
        )
    }

    /**
     * The LazyItemScope argument is ignored, as in the other single-argument slots below.
     */
    val planItemDividerSlot: @Composable (LazyItemScope) -> Unit = { _ ->
        PromoPlanHowToPay(
            modifier = Modifier.fillMaxWidth()
        )
    }

    val planItemBoxSlot: @Composable (LazyItemScope) -> Unit = { _ ->
        Spacer(
            modifier = Modifier.height(200.dp)
        )
    }

    /**
     * All three counters show the same fixed "100+" text.
     */
    val bonusCounterSlot: @Composable () -> Unit = {
        PromoPlanFeatures(
            modifier = Modifier.fillMaxWidth(),
            purchaseState = "100+",
            orderState = "100+",
            individualState = "100+"
        )
    }

    // Each of the following wraps one of the slots above in a themed container
    val bonusPlanTitleSlot: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colors.onBackground,
            content = bonusCounterSlot
        )
    }

    /**
     * Same pattern as bonusPlanTitleSlot, here wrapping bonusButtonSlot.
     */
    val planTitleSlot: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colors.onBackground,
            content = bonusButtonSlot
        )
    }

    val planSubtitleSlot: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colors.onBackground,
            content = spacerSlot
        )
    }

    val planDescriptionSlot: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colors.onBackground,
            content = bonusPlanCardSlot
        )
    }

    /**
     * Both the LazyItemScope and the Int arguments are ignored, so every item gets the same 20.dp block
     * whatever its position.
     */
    val promoPlanItemSlot: @Composable (LazyItemScope, Int) -> Unit = { _, _ ->
        Spacer(
            modifier = Modifier.fillMaxWidth().height(20.dp).background(Color.LightGray)
        )
    }

    /**
     * Full-width red bar 40.dp high, twice the height of each block drawn by promoPlanItemSlot.
     */
    val promoPlanItemFooterSlot: @Composable (LazyItemScope) -> Unit = { _ ->
        Spacer(
            modifier = Modifier.fillMaxWidth().height(40.dp).background(Color.Red)
        )
    }
}
