/*
 * Maps each Paging 3 load to one HistoryRepo.getHistory call and turns its ProviderResult into a
 * page or a load error.
 */
package app.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.repo.HistoryRepo
import app.result.ProviderResult
import ua.lormelor.common.models.vod.Video

/** Pages the watch history from HistoryRepo; pages are 1-based and an empty page ends the list. */
class HistoryPagingSource(private val historyRepo: HistoryRepo) : PagingSource<Int, Video>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Video> {
        // A null key is the first load, so paging starts at page 1.
        val page = params.key ?: 1
        // Loading stops at the first empty page. An error keeps only its message.
        return when (val result = historyRepo.getHistory(page)) {
            is ProviderResult.Success -> LoadResult.Page(
                data = result.data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (result.data.isEmpty()) null else page + 1
            )
            is ProviderResult.Error -> LoadResult.Error(Exception(result.apiError.message))
        }
    }

    /**
     * The anchor page's prevKey + 1 is that page's own number: prevKey 1 reloads page 2. A null
     * result restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Video>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
}
