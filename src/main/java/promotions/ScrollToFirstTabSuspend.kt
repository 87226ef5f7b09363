/*
 * A suspend block for launch that animates the pager to page 0; the coroutine scope it receives
 * plays no part in this.
 */
package promotions

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class)
internal class ScrollToFirstTabSuspend(
    private val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(0)
    }
}
