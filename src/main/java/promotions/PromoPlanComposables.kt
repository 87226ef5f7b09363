package promotions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import h0.g1_2
import ua.lormelor.common.models.promotions.PromoBonusPlan
import x.g0_2
import y.c_2
import z.q_2

/**
 * Holds reusable composable slots as vals, so each lambda is built once and the same instance is
 * passed on every recomposition.
 */
object PromoPlanComposables {

    val emptySlot: @Composable () -> Unit = {}

    /**
     * Button text and chip values are fixed literals, and both callbacks do nothing.
     */
    val bonusButtonSlot: @Composable () -> Unit = {
        PromoPlanButtonBlock(
            modifier = Modifier.h(),
            amountText = "Get Plan",
            chipText = "100 bonuses",
            isGooglePayAvailable = true,
            onClick = {},
            onDismiss = {}
        )
    }

    val spacerSlot: @Composable () -> Unit = {
        PromoPlanHowToPay(
            modifier = Modifier.h()
        )
    }

    /**
     * Renders the whole land screen from the fixed PromoBonusPlan.mock list with no-op handlers,
     * so taps here change nothing.
     */
    val bonusPlanCardSlot: @Composable () -> Unit = {
        PromoPlanLandScreen(
            bonusPlans = PromoBonusPlan.mock,
            chipText = "100 bonuses",
            onClick = {},
            onDismiss = {}
        )
    }

    val planLabelSlot: @Composable () -> Unit = {
        Text(stringResource(2131952454))
    }

    val planCaptionSlot: @Composable () -> Unit = {
        Text(stringResource(2131952455))
    }

    /**
     * The c_2 argument is ignored; the slot draws the same content whatever value the caller
     * supplies.
     */
    val planItemSpacerSlot: @Composable (c_2) -> Unit = { _ ->
        PromoPlanHowToPay(
            modifier = Modifier.h().padding(horizontal = 18.dp)
        )
    }

    val planItemImageSlot: @Composable (c_2) -> Unit = { _ ->
        g0_2.a(
            modifier = Modifier.i(200.dp)
        )
    }

    /**
     * The q_2 argument is ignored, as in the other single-argument slots below.
     */
    val planItemDividerSlot: @Composable (q_2) -> Unit = { _ ->
        PromoPlanHowToPay(
            modifier = Modifier.h()
        )
    }

    val planItemBoxSlot: @Composable (q_2) -> Unit = { _ ->
        g0_2.a(
            modifier = Modifier.i(200.dp)
        )
    }

    val bonusCounterSlot: @Composable () -> Unit = {
        PromoPlanFeatures(
            modifier = Modifier.h(),
            purchaseState = "100+",
            orderState = "100+",
            individualState = "100+"
        )
    }

    // Each of the following wraps one of the slots above in a themed container
    val bonusPlanTitleSlot: @Composable () -> Unit = {
        g1_2.a(
            color = MaterialTheme.colors.onBackground,
            content = bonusCounterSlot
        )
    }

    val planTitleSlot: @Composable () -> Unit = {
        g1_2.a(
            color = MaterialTheme.colors.onBackground,
            content = bonusButtonSlot
        )
    }

    val planSubtitleSlot: @Composable () -> Unit = {
        g1_2.a(
            color = MaterialTheme.colors.onBackground,
            content = spacerSlot
        )
    }

    val planDescriptionSlot: @Composable () -> Unit = {
        g1_2.a(
            color = MaterialTheme.colors.onBackground,
            content = bonusPlanCardSlot
        )
    }

    /**
     * Both the q_2 and the Int arguments are ignored, so every item gets the same 20.dp block
     * whatever its position.
     */
    val promoPlanItemSlot: @Composable (q_2, Int) -> Unit = { _, _ ->
        g0_2.a(
            modifier = Modifier.h().i(20.dp).background(Color.LightGray)
        )
    }

    val promoPlanItemFooterSlot: @Composable (q_2) -> Unit = { _ ->
        g0_2.a(
            modifier = Modifier.h().i(40.dp).background(Color.Red)
        )
    }
}
