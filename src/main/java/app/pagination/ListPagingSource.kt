/*
 * Serves slices of a fixed list through Paging 3 without any I/O, so every load succeeds.
 */
package app.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState

/** Pages a list already in memory, pageSize items at a time; keys are 0-based page numbers. */
class ListPagingSource<T : Any>(
    private val list: List<T>,
    private val pageSize: Int,
) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 0
        // Both bounds are capped at list.size so subList never throws. With 25 items and pageSize
        // 10, page 2 gives from 20 and to 25, and nextKey is null because to reaches 25.
        val from = (page * pageSize).coerceAtMost(list.size)
        val to = (from + pageSize).coerceAtMost(list.size)
        return LoadResult.Page(
            data = list.subList(from, to),
            prevKey = if (page == 0) null else page - 1,
            nextKey = if (to >= list.size) null else page + 1
        )
    }

    /**
     * prevKey + 1 is the anchor page's own number. On page 0 the result is null, which restarts at
     * page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
}
