/*
 * Scrolls the view model's pager to page index 1 in the caller's coroutine context.
 */
package ua.lormelor.lormelor.activities

import com.google.accompanist.pager.ExperimentalPagerApi

@OptIn(ExperimentalPagerApi::class)
internal class PromoActionSyncCoroutine(
    private val activity: PromotionsActivity
) {
    suspend operator fun invoke() {
        activity.viewModel.pages.scrollToPage(1)
    }
}
