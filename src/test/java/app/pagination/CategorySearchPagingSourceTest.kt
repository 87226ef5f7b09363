/*
 * Drives CategorySearchPagingSource against an in-memory VodSearchRepo that records the arguments
 * of each category call and serves pages from a map, then checks the keys of a refresh followed by
 * an append.
 */
package app.pagination

import androidx.paging.PagingSource
import app.repo.VodSearchRepo
import app.result.ProviderResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ua.lormelor.common.models.vod.FilterResponse
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.models.vod.VodSearch

class CategorySearchPagingSourceTest {
    private class FakeSearch(val pages: Map<Int, List<Video>>) : VodSearchRepo {
        val calls = mutableListOf<List<Any?>>()
        override suspend fun getVideosInCategory(
            id: Int, page: Int, g: String?, c: String?, y: String?,
            t: String?, si: String?, s: String?, minYear: Int?, maxYear: Int?
        ): ProviderResult<List<Video>> {
            calls.add(listOf(id, page, g, c, y, t, si, s, minYear, maxYear))
            // A page missing from the map comes back as an empty list, which is how page 2 ends
            // the paging here.
            return ProviderResult.success(pages[page].orEmpty())
        }
        override suspend fun clear() {}
        /**
         * The other members throw, so any call to them during the test fails it.
         */
        override suspend fun getSearchCollection(id: Int): ProviderResult<List<Video>> = error("unused")
        override suspend fun search(query: String): ProviderResult<VodSearch> = error("unused")
        override suspend fun getFilters(checkUpdate: Boolean): ProviderResult<FilterResponse> = error("unused")
    }

    @Test
    fun firstPageIsOneFiltersPassInOrderAndAnEmptyPageEnds() = runBlocking {
        val repo = FakeSearch(mapOf(1 to Video.getPlaceholders(2)))
        val source = CategorySearchPagingSource(repo, 7, "a", "b", "c", "d", "e", "f", 1, 2)

        val first = source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(7, 1, "a", "b", "c", "d", "e", "f", 1, 2), repo.calls[0])
        assertEquals(2, first.data.size)
        assertEquals(null, first.prevKey)
        // Two items against a load size of 20 still give a next key, so a short page does not end
        // the paging; only an empty one does.
        assertEquals(2, first.nextKey)

        val second = source.load(PagingSource.LoadParams.Append(2, 20, false)) as PagingSource.LoadResult.Page
        assertEquals(2, repo.calls[1][1])
        assertEquals(1, second.prevKey)
        assertEquals(null, second.nextKey)
    }
}
