package app.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.repo.VodApi2
import app.result.ProviderResult
import ua.lormelor.common.models.vod.Video

/**
 * Pages the videos of one collection from VodApi2.getVideosInCollection, the filter values passed
 * through in order; pages are 1-based and an empty page ends the list.
 */
class CollectionPagingSource(
    private val vodRepo: VodApi2,
    private val collectionId: Int,
    private val query: String?,
    private val genre: String?,
    private val year: String?,
    private val country: String?,
    private val quality: String?,
    private val sortOrder: String?,
    private val minPrice: Int?,
    private val maxPrice: Int?,
) : PagingSource<Int, Video>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Video> {
        val page = params.key ?: 1
        val result = vodRepo.filterVideos(
            collectionId, page, query, genre, year, country, quality, sortOrder, minPrice, maxPrice
        )
        return when (result) {
            is ProviderResult.Success -> LoadResult.Page(
                data = result.data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (result.data.isEmpty()) null else page + 1
            )
            is ProviderResult.Error -> LoadResult.Error(Exception(result.apiError.message))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Video>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
}
