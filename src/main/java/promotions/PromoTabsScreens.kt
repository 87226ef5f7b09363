/*
 * Compose screens for the promotions activity: promotions, bonuses, how bonuses are earned, and
 * the referral program. Each screen takes its view model from the hosting activity through
 * LocalContext and moves between destinations with that view model's navController, using route
 * strings. Before navigating, a list screen stores the tapped item in a view model field
 * (selectedPromotion, selectedBonusPlan, selectedOffer). The promotion detail screen here reads
 * selectedPromotion back, so that order must hold. Each screen starts its load in a LaunchedEffect
 * and draws from a ViewState: content on success, a centred message on error, a spinner while
 * loading.
 */
package promotions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.player.promotionsActivity
import app.result.ProviderResult
import app.result.ViewState
import app.state.AppSettings
import compose.widgets.ButtonStyle
import compose.widgets.LoadingView
import compose.widgets.TopBar
import compose.widgets.showButton
import kotlinx.coroutines.launch
import ua.lormelor.common.models.promotions.PromoBonusAction
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.PromotionsActivity
import ua.lormelor.lormelor.activities.PromoCollectionOpenCoroutine
import ua.lormelor.lormelor.compose.ComposeDimens

/**
 * Any width class other than Compact counts as a tablet, so both Medium and Expanded widths get
 * the tablet image layout.
 */
private fun WindowSizeClass.isTablet() = widthSizeClass != WindowWidthSizeClass.Compact

/** A row of share buttons, one per app the referral text can be sent to, after a copy button. */
@Composable
fun PromoShareActions(
    modifier: Modifier,
    shareActions: SnapshotStateList<PromotionsActivity.ShareTarget>,
    onAction: (PromotionsActivity.ShareTarget) -> Unit
) {
    // The buttons keep an 8 dp gap and are centred as a group, so a short row sits in the middle
    // rather than at the start.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
    ) {
        (listOf(PromotionsActivity.ShareTarget.COPY) + shareActions).forEach { target ->
            OutlinedButton(onClick = { onAction(target) }) {
                // The label comes from the target's name, lowercased with the first letter
                // capitalised, so COPY shows as "Copy".
                Text(text = target.name.lowercase().replaceFirstChar { it.uppercase() })
            }
        }
    }
}

/** Tab 0: the list of promotions; a promotion opens its detail screen. */
@Composable
fun PromoActionsContent(windowSizeClass: WindowSizeClass) {
    val viewModel = LocalContext.current.promotionsActivity.viewModel
    // With a Unit key this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.refreshPromotions(true)
    }
    // Reading the holder's value here subscribes this composable, so a new state recomposes the
    // list.
    when (val state = viewModel.promotionsStateHolder().value) {
        is ViewState.Success -> LazyColumn(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            items(state.data) { promotion ->
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clickable {
                            // selectedPromotion must be set before navigating, because
                            // PromoActionDetailScreen reads it with !! and throws on null.
                            viewModel.selectedPromotion = promotion
                            viewModel.navController.navigate("promo_dest")
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A promotion with no image passes an empty string rather than null.
                    PromoActionImage(promotion.image ?: "", promotion.title, windowSizeClass.isTablet())
                    // The shorter title is shown when there is one; otherwise the full title is.
                    Text(
                        text = promotion.shortTitle ?: promotion.title,
                        modifier = Modifier.padding(top = 8.dp),
                        fontSize = 18.sp
                    )
                }
            }
        }
        is ViewState.Error -> PromoStateMessage(state.apiError.message)
        is ViewState.Loading -> if (state.loading) LoadingView()
    }
}

/** The selected promotion: picture, description and its action button. */
@Composable
fun PromoActionDetailScreen(windowSizeClass: WindowSizeClass) {
    val activity = LocalContext.current.promotionsActivity
    val viewModel = activity.viewModel
    // The screen requires that a promotion was selected first, as PromoActionsContent does before
    // navigating; a null here throws.
    val promotion = viewModel.selectedPromotion!!
    // The scope is tied to this composition, so a collection open still running when the screen
    // leaves composition is cancelled.
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(title = promotion.title, onBack = { viewModel.navController.popBackStack() })
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PromoActionImage(promotion.image ?: "", promotion.title, windowSizeClass.isTablet())
            Spacer(Modifier.height(16.dp))
            // The description box takes whatever height is left after the image and the button, so
            // a long text scrolls inside it and the button stays at the bottom.
            Box(modifier = Modifier.weight(1f)) {
                // The description falls back to the condition, then to an empty string.
                PromoDescriptionScrollableText(promotion.description ?: promotion.condition ?: "")
            }
            // The action names the collection the promotion is about
            val action = promotion.action
            // The action button appears only when the promotion has a non-empty action.
            if (!action.isNullOrEmpty()) {
                showButton(
                    Modifier
                        .padding(vertical = 16.dp)
                        .fillMaxWidth(),
                    promotion.actionButton ?: promotion.buttonName,
                    ButtonStyle.FILL
                ) {
                    // Builds the opener for this action's collection and invokes it inside the
                    // screen's coroutine scope, so the click handler does not block.
                    coroutineScope.launch { PromoCollectionOpenCoroutine(activity, action)() }
                }
            }
        }
    }
}

/** Tab 1: the bonus balance, the plans and the offers that can be bought with bonuses. */
@Composable
fun promoBonusesScreen(windowSizeClass: WindowSizeClass) {
    val viewModel = LocalContext.current.promotionsActivity.viewModel
    LaunchedEffect(Unit) {
        viewModel.refreshBonuses(true)
    }
    when (val state = viewModel.bonusesStateHolder().value) {
        is ViewState.Success -> Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A negative balance hides both the balance and the two buttons. For example, -1 shows
            // only the plans and offers, while 0 still shows a zero balance.
            val balance = viewModel.bonusBalance()
            if (balance >= 0) {
                PromoPriceYourBonuses(balance, Modifier.padding(bottom = 8.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Opens the report of bonus operations.
                    OutlinedButton(onClick = { viewModel.navController.navigate("bonus_report_dest") }) {
                        Text(stringResource(R.string.bonuses_action_report))
                    }
                    // Opens the screen that lists how bonuses are earned
                    // (promoBonusActionsScreen).
                    OutlinedButton(onClick = { viewModel.navController.navigate("bonus_actons_dest") }) {
                        Text(stringResource(R.string.bonuses_info))
                    }
                }
            }
            // Plans and offers are listed one after the other in the order the data gives. Each
            // stores its selection in the view model before navigating, for the destination to
            // read.
            state.data.plans.forEach { plan ->
                PromoListItem(plan.name, plan.fullPrice.toString()) {
                    viewModel.selectedBonusPlan = plan
                    viewModel.navController.navigate("plan_dest")
                }
            }
            state.data.offers.forEach { offer ->
                PromoListItem(offer.title, offer.fullPrice.toString()) {
                    viewModel.selectedOffer = offer
                    viewModel.navController.navigate("offer_dest")
                }
            }
        }
        is ViewState.Error -> PromoStateMessage(state.apiError.message)
        is ViewState.Loading -> if (state.loading) LoadingView()
    }
}

/** How bonuses are earned: the list of bonus actions. */
@Composable
fun promoBonusActionsScreen(windowSizeClass: WindowSizeClass) {
    val viewModel = LocalContext.current.promotionsActivity.viewModel
    // This state is local to the screen and starts as loading, so the spinner shows until
    // getBonusActions returns. remember keeps the result across recompositions.
    var actions by remember { mutableStateOf<ViewState<List<PromoBonusAction>>>(ViewState.loading(true)) }
    LaunchedEffect(Unit) {
        // The actions are sorted ascending by order. For example, orders 3, 1, 2 are shown as 1,
        // 2, 3.
        actions = when (val result = viewModel.getBonusActions()) {
            is ProviderResult.Success -> ViewState.success(result.value.sortedBy { it.order })
            is ProviderResult.Error -> ViewState.errorWithApiError(result.apiError)
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(title = stringResource(R.string.bonuses_info), onBack = { viewModel.navController.popBackStack() })
        when (val state = actions) {
            is ViewState.Success -> PromoBonusActionsList(state.data, Modifier.weight(1f))
            is ViewState.Error -> PromoStateMessage(state.apiError.message)
            is ViewState.Loading -> if (state.loading) LoadingView()
        }
    }
}

/** Tab 2: the user's referrer code to share, the referral bonus actions and invited friends. */
@Composable
fun PromoFriendContent(windowSizeClass: WindowSizeClass) {
    val activity = LocalContext.current.promotionsActivity
    val viewModel = activity.viewModel
    LaunchedEffect(Unit) {
        // The data comes through cardsStateHolder, which this screen observes below.
        viewModel.refreshFriend()
    }
    when (val state = viewModel.cardsStateHolder().value) {
        is ViewState.Success -> Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val data = state.data
            PromoRefProgramTitle(text = stringResource(R.string.promo_invite_and_get))
            val code = data.referrerCode
            // The code, its heading and the share buttons appear only when the referrer code is
            // non-empty.
            if (!code.isNullOrEmpty()) {
                Spacer(Modifier.height(16.dp))
                Text(text = stringResource(R.string.promotion_your_promocode))
                Text(
                    text = code,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(AppSettings.primaryColor)
                )
                Spacer(Modifier.height(16.dp))
                // The code is passed with each target, so every share button, including Copy,
                // sends the same code.
                PromoShareActions(Modifier.fillMaxWidth(), viewModel.shareTargets) { target ->
                    activity.shareReferralCode(target, code)
                }
            }
            Spacer(Modifier.height(ComposeDimens.paddingSmall))
            // Only actions whose isReferral equals 1 are listed; any other value is skipped. These
            // rows do nothing when tapped.
            data.bonusActions.filter { it.isReferral == 1 }.forEach { action ->
                PromoListItem(action.title, action.value) {}
            }
            Spacer(Modifier.height(ComposeDimens.paddingSmall))
            PromoRefProgramTitle(text = stringResource(R.string.promo_ref_friends_title))
            // Null entries are dropped before the empty check, so a list holding only nulls shows
            // the "no referrals" text.
            val referrals = data.referrals.filterNotNull()
            if (referrals.isEmpty()) {
                PromoRefProgramDesc(text = stringResource(R.string.promo_no_referrals))
            }
            // The row title falls back to the creation time when there is no text. The amount gets
            // a leading plus, so 50 shows as "+50".
            referrals.forEach { referral ->
                PromoListItem(referral.text ?: referral.createdAt, "+${referral.reffererAmount}") {}
            }
        }
        is ViewState.Error -> PromoStateMessage(state.apiError.message)
        is ViewState.Loading -> if (state.loading) LoadingView()
    }
}

/**
 * A note is appended to the title in parentheses only when it is non-empty. For example, title
 * "Sign up" with note "once" shows "Sign up (once)".
 */
@Composable
private fun PromoBonusActionsList(actions: List<PromoBonusAction>, modifier: Modifier) {
    LazyColumn(modifier = modifier.fillMaxWidth()) {
        // items composes rows lazily, so only visible actions are laid out.
        items(actions) { action ->
            PromoListItem(
                title = if (action.note.isNullOrEmpty()) action.title else "${action.title} (${action.note})",
                value = action.value
            ) {}
        }
    }
}

/**
 * The title takes all width left over from the value, so values line up at the right edge. The
 * whole row is clickable even when onClick does nothing.
 */
@Composable
private fun PromoListItem(title: String, value: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, modifier = Modifier.weight(1f))
        Text(text = value, color = Color(AppSettings.primaryColor), fontWeight = FontWeight.Bold)
    }
}

/**
 * Fills the available space and centres the message; used for every error state on these screens.
 */
@Composable
private fun PromoStateMessage(message: String) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = message)
    }
}
