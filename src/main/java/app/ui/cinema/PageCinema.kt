/*
 * Builds a swipeable cinema screen. PageCinema takes the module list from the main view model's
 * configuration and shows one ModulePage per module in a horizontal pager. A tab row and a 64 dp
 * strip are drawn over the top of the pager, and the strip turns black once the shown page has
 * scrolled. Each ModulePage collects its page data from ModuleViewModel into local state and
 * renders a loading text, an error text, or a lazy column of rows. PageCinema creates the scroll
 * states and passes them down so the overlay can read the shown page's position.
 */
package app.ui.cinema

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import compose.items.CollectionRowItem
import compose.items.DigestsItems
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.Module
import ua.lormelor.common.viewmodels.ModuleViewModel
import ua.lormelor.lormelor.viewmodels.MainViewModel
import app.state.AppSettings
import app.result.ViewState
import logging.Logger.log

/**
 * Renders one module: a combined banner and digest row, a "Watched" row and one paged row per
 * collection. The video callback given to every row only shows a short toast with the video's
 * title.
 */
@Composable
fun ModulePage(
    module: Module,
    viewModel: ModuleViewModel,
    mainViewModel: MainViewModel,
    scrollState: LazyListState
) {
    val scope = rememberCoroutineScope()
    // Starts in the loading state, so the Loading branch is shown until the first value arrives
    // from getPage.
    val pageData = remember { mutableStateOf<ViewState<ua.lormelor.common.models.vod.ModulePage>>(ViewState.loading(true)) }

    // The constant key means the effect starts once each time this page enters composition and is
    // not restarted if module changes. The collection runs in the remembered scope, which is
    // cancelled when the page leaves composition.
    LaunchedEffect(true) {
        scope.launch {
            // collectLatest drops work for an older emission when a newer one arrives, so pageData
            // always holds the latest state.
            viewModel.getPage(module.id, true).collectLatest {
                pageData.value = it
            }
        }
    }

    when (val data = pageData.value) {
        is ViewState.Success -> {
            val modulePage = data.data
            // Banner items are added first and digest items after them, into one list. A null list
            // adds nothing, and if both add nothing the row is left out.
            val banner: MutableList<Any> = ArrayList()
            modulePage.banner?.let { banner.addAll(it) }
            modulePage.digest?.let { banner.addAll(it) }
            val context = LocalContext.current
            LazyColumn(modifier = Modifier.fillMaxSize(), state = scrollState) {
                if (banner.isNotEmpty()) {
                    item {
                        DigestsItems(banner)
                    }
                }

                // The Watched row appears only when the page has at least one watched video.
                if (modulePage.watched.isNotEmpty()) {
                    item {
                        // The id -1 and the empty strings give a synthetic collection for the row
                        // title only; videos are passed directly and pagingItems is null.
                        CollectionRowItem(
                            collection = Collection(
                                -1,
                                "",
                                "Watched",
                                "",
                                null,
                                null,
                                null,
                                null
                            ),
                            pagingItems = null,
                            videos = modulePage.watched,
                        ) { video ->
                            Toast.makeText(
                                context,
                                "Video ${video.title}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                // Each collection becomes its own lazy item, and a null collections list adds no
                // rows.
                modulePage.module.collections?.forEach { collection ->

                    item {

                        // The paged flow is requested and collected inside the item's content, so
                        // a row loads its videos only while the lazy column composes that item.
                        val collectionVideos = mainViewModel.pagedVideos(collection.id)
                        val videos = collectionVideos.collectAsLazyPagingItems()
                        CollectionRowItem(
                            collection = collection,
                            pagingItems = videos,
                            videos = null
                        ) { video ->
                            Toast.makeText(
                                context,
                                "Video ${video.title}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
        is ViewState.Loading -> {

                // Fills the page and centres the text, so the message sits on top of the dark
                // background.
                Text(
                    text = "Loading...",
                    color = Color.White,
                    modifier = Modifier.fillMaxSize(),
                    textAlign = TextAlign.Center
                )

        }

        is ViewState.Error -> {
            // Shows the message carried by the error state's apiError.
            Text(
                text = "Error: ${data.apiError.message}",
                color = Color.White,
                modifier = Modifier.fillMaxSize(),
                textAlign = TextAlign.Center
            )
        }

        else -> {}
    }

}

/**
 * Hosts the pager of module pages, with the fading strip and the tab row on top of it.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun PageCinema(viewModel: ModuleViewModel, mainViewModel: MainViewModel) {
    // With no configuration the list is empty, so the pager has zero pages and the tab row has no
    // tabs.
    val modules = mainViewModel.configuration?.modules ?: listOf()
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState()
    // one list state a page, so each page keeps its own scroll position
    val scrollStates = modules.map { rememberLazyListState() }
    // derivedStateOf makes readers recompose only when the result flips between 0 and 1, not on
    // every scroll offset change; the Spacer is opaque once the shown page's first item has
    // scrolled out of view.
    val alpha = remember(modules.size) {
        derivedStateOf {
            // Example: if the current page shows item 2 at the top, the index is 2 > 0, giving
            // alpha 1.0. At item 0 the alpha is 0.0. getOrNull falls back to 0 when there is no
            // scroll state for currentPage.
            if ((scrollStates.getOrNull(pagerState.currentPage)?.firstVisibleItemIndex ?: 0) > 0) 1.0f else 0.0f
        }
    }

    // Box stacks its children in order: the pager at the bottom, then the strip, then the tab row,
    // with the last two drawn over the page's top edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Logs each time this Box content is composed.
        log("composition")
        // The page index it selects both the module and its matching scroll state, so the two
        // lists must stay the same length and in the same order.
        HorizontalPager(
            count = modules.size,
            state = pagerState,
        ) {
            ModulePage(
                module = modules[it],
                viewModel = viewModel,
                mainViewModel = mainViewModel,
                scrollState = scrollStates[it]
            )

        }
        // Gives the transparent tab row a backdrop over scrolled content. Only its alpha changes,
        // from clear to solid black.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(64.dp)
                .background(Color.Black.copy(alpha = alpha.value))
        )
        // The selected tab follows the pager's current page. A click animates the pager to that
        // page, and the indicator offset tracks the pager as it moves. The selected title uses the
        // primary colour and the others are grey.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent),
            backgroundColor = Color.Transparent,
            edgePadding = 0.dp,
            indicator = {
                TabRowDefaults.Indicator(
                    Modifier
                        .pagerTabIndicatorOffset(pagerState, it)
                        .padding(top = 4.dp)
                        .height(4.dp),
                    color = Color(AppSettings.primaryColor)

                )
            },
            tabs = {
                modules.forEachIndexed { index, module ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        text = {
                            Text(
                                text = module.title,
                                fontSize = 16.sp,
                                color = if (pagerState.currentPage == index) Color(
                                    AppSettings.primaryColor
                                ) else
                                    Color.Gray
                            )
                        }
                    )
                }
            }
        )
    }
}
