/*
 * Builds the promotions screen. PromotionsScreen turns the view model's tab ids into titled tabs,
 * may jump once to the invite tab, and hosts a navigation graph whose start route shows
 * PromotionsScreenUI and whose other routes show detail screens. PromotionsScreenUI draws a top
 * bar, a scrollable tab row and a horizontal pager, and all three share the view model's
 * PagerState, so tapping and swiping stay in step. Tabs and pages are matched by list index, and
 * both functions read the same id scheme: ids 0 to 3 are fixed sections, and any other id is a
 * referral program id plus 100.
 */
package promotions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import logging.Logger
import compose.transitions.AuthTransitions
import app.player.promotionsActivity
import app.result.ViewState
import app.state.AppSettings
import compose.widgets.TopBar
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import kotlinx.coroutines.launch
import ua.lormelor.common.models.promotions.PromoUserReferrerProgram
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.PromotionsActivity

/**
 * All state comes from the activity reached through LocalContext and its view model, so this
 * composable only works inside that activity. It reads the tab ids, the promotions load state and
 * the pager state from there rather than holding any of them itself.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun PromotionsScreen(windowSizeClass: WindowSizeClass) {
    val activity = LocalContext.current.promotionsActivity
    val viewModel = activity.viewModel
    val tabIds = viewModel.referralProgramIds
    // Each id becomes a PromoTab that keeps the id, so the pager can later choose the content by
    // id. Tab order is exactly the order of the ids. For example, ids [0, 2, 105] give the action
    // title, the invite-friend title and the name of the program whose id is 5.
    val tabs = tabIds.value.map {
        when (it) {
            3 -> {
                PromotionsActivity.PromoTab(it, stringResource(R.string.user_order_offer_title))
            }
            1 -> {
                PromotionsActivity.PromoTab(it, stringResource(R.string.promo_bonus_title))
            }
            2 -> {
                PromotionsActivity.PromoTab(it, stringResource(R.string.promo_invite_friend))
            }
            0 -> {
                PromotionsActivity.PromoTab(it, stringResource(R.string.promo_action_title))
            }
            else -> {
                // Ids past the fixed tabs refer to referral programs, offset by 100
                val prog = viewModel.referrerPrograms().find { prog -> prog.id == it - 100 }
                // If no referrer program has the derived id, the title falls back to "???".
                PromotionsActivity.PromoTab(it, prog?.name ?: "???")
            }
        }
    }
    // The flag is cleared before the scroll is launched so that later recompositions do not jump
    // back to the invite tab. It waits for the promotions' load, which brings the referrer
    // programmes' tabs that come before the invite tab.
    val loaded = viewModel.promotionsStateHolder().value.let { it is ViewState.Success || it is ViewState.Error }
    // Both Success and Error count as loaded, so a failed load still allows the jump, using
    // whatever tabs exist at that point.
    if (activity.invite && loaded) {
        activity.invite = false
        // If there is no tab with id 2, the flag has already been cleared and no scroll happens.
        val tabInvite = tabs.find { tab -> tab.id == 2 }
        if (tabInvite != null) {
            // The tab's list index is also its pager page index. For example, tabs with ids [0,
            // 105, 2] put the invite tab on page 2.
            val page = tabs.indexOf(tabInvite)
            val coroutineScope = rememberCoroutineScope()
            // scrollToPage suspends, so it runs in a coroutine. It jumps straight to the page
            // without animating.
            coroutineScope.launch {
                viewModel.pages.scrollToPage(page)
            }
        }
    }
    // The nav controller is held by the view model rather than remembered here.
    val navController = viewModel.navController
    // Every destination uses the same four AuthTransitions transitions; main_dest holds the tabbed
    // screen and the rest are detail screens.
    NavHost(
        navController = navController,
        startDestination = "main_dest",
    ){
        // main_dest receives the view model's PagerState, so the selected page is not reset when
        // this destination is left and shown again.
        composable("main_dest", enterTransition = { AuthTransitions.enter(this) }, exitTransition = { AuthTransitions.exit(this) }, popEnterTransition = { AuthTransitions.popEnter(this) }, popExitTransition = { AuthTransitions.popExit(this) }) {
            // Back from the tabbed screen finishes the whole activity instead of popping the
            // navigation stack.
            PromotionsScreenUI(
                windowSizeClass = windowSizeClass,
                tabs = tabs,
                pagerState = viewModel.pages,
                refPrograms = viewModel.referrerPrograms(),
                onBack = {
                    activity.finish()
                }
            )
        }
        // None of the detail routes carries arguments; each detail screen receives only the window
        // size class.
        composable("promo_dest", enterTransition = { AuthTransitions.enter(this) }, exitTransition = { AuthTransitions.exit(this) }, popEnterTransition = { AuthTransitions.popEnter(this) }, popExitTransition = { AuthTransitions.popExit(this) }) {
            PromoActionDetailScreen(windowSizeClass = windowSizeClass)
        }
        composable("plan_dest", enterTransition = { AuthTransitions.enter(this) }, exitTransition = { AuthTransitions.exit(this) }, popEnterTransition = { AuthTransitions.popEnter(this) }, popExitTransition = { AuthTransitions.popExit(this) }) {
            PromoPlanScreen(windowSizeClass = windowSizeClass)
        }
        composable("bonus_actons_dest", enterTransition = { AuthTransitions.enter(this) }, exitTransition = { AuthTransitions.exit(this) }, popEnterTransition = { AuthTransitions.popEnter(this) }, popExitTransition = { AuthTransitions.popExit(this) }) {
            promoBonusActionsScreen(windowSizeClass = windowSizeClass)
        }
        composable("bonus_report_dest", enterTransition = { AuthTransitions.enter(this) }, exitTransition = { AuthTransitions.exit(this) }, popEnterTransition = { AuthTransitions.popEnter(this) }, popExitTransition = { AuthTransitions.popExit(this) }) {
            PromoReportScreen(windowSizeClass = windowSizeClass)
        }
        composable("prices_dest", enterTransition = { AuthTransitions.enter(this) }, exitTransition = { AuthTransitions.exit(this) }, popEnterTransition = { AuthTransitions.popEnter(this) }, popExitTransition = { AuthTransitions.popExit(this) }) {
            PromoPricesScreen(windowSizeClass = windowSizeClass)
        }
        composable("offer_dest", enterTransition = { AuthTransitions.enter(this) }, exitTransition = { AuthTransitions.exit(this) }, popEnterTransition = { AuthTransitions.popEnter(this) }, popExitTransition = { AuthTransitions.popExit(this) }) {
            PromoOfferDetailScreen(windowSizeClass = windowSizeClass)
        }
        composable("offer_success_dest", enterTransition = { AuthTransitions.enter(this) }, exitTransition = { AuthTransitions.exit(this) }, popEnterTransition = { AuthTransitions.popEnter(this) }, popExitTransition = { AuthTransitions.popExit(this) }) {
            PromoOfferSuccessScreen(windowSizeClass = windowSizeClass)
        }
        composable("user_offer_detail_dest", enterTransition = { AuthTransitions.enter(this) }, exitTransition = { AuthTransitions.exit(this) }, popEnterTransition = { AuthTransitions.popEnter(this) }, popExitTransition = { AuthTransitions.popExit(this) }) {
            PromoUserOfferOrderScreen(windowSizeClass = windowSizeClass)
        }
    }
}

/**
 * Page selection lives entirely in pagerState. Its currentPage drives both the tab row's selected
 * index and each tab's selected flag, so this function keeps no selection state of its own.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun PromotionsScreenUI(
    windowSizeClass: WindowSizeClass,
    tabs: List<PromotionsActivity.PromoTab>,
    pagerState: PagerState,
    refPrograms: List<PromoUserReferrerProgram>,
    onBack: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // The app-wide primary colour is used only for the tab indicator.
    val primaryColor = Color(AppSettings.primaryColor)
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopBar(
            title = stringResource(R.string.promotions_toolbar_title),
            onBack = onBack,
        )
        // An empty divider removes the default divider line. pagerTabIndicatorOffset makes the
        // indicator follow the pager's scroll offset, so it slides during a swipe and does not
        // just jump when the page changes.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = Color.Transparent,
            edgePadding = 8.dp,
            divider = @Composable {},
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                    color = primaryColor
                )
            }
        ) {
            // The tab description is logged for every tab each time the row recomposes.
            tabs.forEachIndexed { index, tab ->
                Logger.log("tab $tab")
                Tab(
                    selected = index == pagerState.currentPage,
                    onClick = {
                        coroutineScope.launch {
                            // animateScrollToPage suspends, so it is launched in the scope
                            // remembered above, which lasts as long as this composable stays in
                            // the composition.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    text = { Text(text = tab.title) }
                )
            }
        }
        // The page count equals tabs.size, so tabs[idx] is always in range.
        HorizontalPager(
            count = tabs.size,
            state = pagerState
        ) { idx ->
            val tab = tabs[idx]
            // These fixed ids must match the ones PromotionsScreen uses for titles; adding a fixed
            // section means changing both when blocks.
            when (tab.id) {
                0 -> PromoActionsContent(windowSizeClass)
                1 -> promoBonusesScreen(windowSizeClass)
                2 -> PromoFriendContent(windowSizeClass)
                3 -> PromoUserOrderOffersScreen(windowSizeClass)
                else -> {
                    // This is the same id minus 100 lookup as the tab title, but it searches the
                    // refPrograms list passed in. For example, tab id 107 shows the program with
                    // id 7.
                    val prog = refPrograms.find { it.id == tab.id - 100 }
                    // If no program matches the id the page stays empty, just as the tab title
                    // shows "???" in that same case.
                    if (prog != null) {
                        PromoRefProgramScreen(refProgram = prog, windowSizeClass = windowSizeClass)
                    }
                }
            }
        }
    }
}
