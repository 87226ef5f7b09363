/*
 * Draws a pager indicator that always has five dots, however many pages there are, by folding each
 * real page index into one of five dot positions. The first three pages keep their own dots, and
 * the last page takes the fifth.
 */
package compose.items

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import ua.lormelor.lormelor.R

@OptIn(ExperimentalPagerApi::class)
@Composable
fun MyPagerIndicator(pagerState: PagerState, pageCount: Int, modifier: Modifier) {

    val selectedColor = Color.White
    val unselectedColor = Color(LocalContext.current.resources.getColor(R.color.app_unselected_text_color))

    // Pages from 3 up to pageCount - 2 all share the middle dot.
    val mapPageIndex = remember(pageCount) {
        { page: Int ->
            if (page < 3) {
                page
            } else if (page > pageCount - 2) {
                // With pageCount 10, the last page 9 gives 9 - maxOf(5, 0) = 4, the fifth dot;
                // maxOf keeps the offset at zero when pageCount is below 5.
                page - maxOf(pageCount - 5, 0)
            } else {
                2
            }
        }
    }

    // Five dots are drawn whatever the real page count; mapPageIndex picks which one is lit.
    HorizontalPagerIndicator(
        pagerState = pagerState,
        modifier = modifier,
        pageCount = 5,
        pageIndexMapping = mapPageIndex,
        activeColor = selectedColor,
        inactiveColor = unselectedColor,
    )
}
