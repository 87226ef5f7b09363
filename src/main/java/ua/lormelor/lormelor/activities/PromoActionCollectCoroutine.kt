/*
 * Switches to the coroutine context supplied at construction, then scrolls the view model's pager
 * to page index 2 there.
 */
package ua.lormelor.lormelor.activities

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import com.google.accompanist.pager.ExperimentalPagerApi

@OptIn(ExperimentalPagerApi::class)
private class PromoActionCollectCoroutine(
    private val context: CoroutineContext,
    private val activity: PromotionsActivity
) {
    suspend operator fun invoke() {
        withContext(context) {
            activity.viewModel.pages.scrollToPage(2)
        }
    }
}
