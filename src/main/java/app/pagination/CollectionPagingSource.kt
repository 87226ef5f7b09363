/*
 * Turns each Paging 3 load into one VodApi2.filterVideos call for a single page of the collection,
 * with the same filter values every time. The repository's ProviderResult becomes a page or a load
 * error. The filters are fixed at construction, so showing other filters takes a new source.
 */
package app.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.repo.VodApi2
import app.result.ProviderResult
import ua.lormelor.common.models.vod.Video

/**
 * Pages the videos of one collection from VodApi2.filterVideos, the filter values passed
 * through in order; pages are 1-based and an empty page ends the list.
 */
class CollectionPagingSource(
    private val vodRepo: VodApi2,
    private val collectionId: Int,
    private val sort: String?,
    private val genre: String?,
    private val country: String?,
    private val year: String?,
    private val audio: String?,
    private val subtitle: String?,
    private val typhlo: Int?,
    private val sign: Int?,
) : PagingSource<Int, Video>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Video> {
        // A null key is the first load, so paging starts at page 1, and page 1 gets prevKey null.
        val page = params.key ?: 1
        val result = vodRepo.filterVideos(
            collectionId, page, sort, genre, country, year, audio, subtitle, typhlo, sign
        )
        // Only an empty page ends the list. An error keeps just apiError.message in the Exception.
        return when (result) {
            is ProviderResult.Success -> LoadResult.Page(
                data = result.data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (result.data.isEmpty()) null else page + 1
            )
            is ProviderResult.Error -> LoadResult.Error(Exception(result.apiError.message))
        }
    }

    /**
     * Refresh reloads the anchor's page as prevKey + 1: prevKey 2 gives page 3. A null prevKey
     * gives null, and load then starts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Video>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
}
