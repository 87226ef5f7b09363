/*
 * A no-argument callback that launches a coroutine in the given scope whenever it is invoked,
 * animating the pager to its first page, index 0.
 */
package promotions

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
private class ScrollToFirstTabAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : Function0<Unit> {
    override operator fun invoke() {
        scope.launch(block = ScrollToFirstTabSuspend(pagerState))
    }
}
