/*
 * Treats each search collection as one Paging 3 page and maps the ProviderResult of
 * VodSearchRepo.getSearchCollection into a page or a load error.
 */
package app.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.repo.VodSearchRepo
import app.result.ProviderResult
import ua.lormelor.common.models.vod.Video

/**
 * Pages the search start screen: page n is the n-th search collection (1-based) from
 * VodSearchRepo.getSearchCollection; an empty collection ends the list.
 */
class SearchMainPagingSource(private val searchRepo: VodSearchRepo) : PagingSource<Int, Video>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Video> {
        // A null key is the first load, so the first collection is number 1, and it gets prevKey
        // null.
        val page = params.key ?: 1
        // Only an empty collection stops further pages. An error keeps only its message.
        return when (val result = searchRepo.getSearchCollection(page)) {
            is ProviderResult.Success -> LoadResult.Page(
                data = result.data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (result.data.isEmpty()) null else page + 1
            )
            is ProviderResult.Error -> LoadResult.Error(Exception(result.apiError.message))
        }
    }

    /**
     * The anchor page's prevKey + 1 is the collection number it shows: prevKey 4 gives 5. A null
     * result restarts at collection 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Video>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
}
