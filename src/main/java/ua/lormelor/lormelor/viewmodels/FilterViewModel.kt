/*
 * Turns a category and its optional filters into a paged stream of videos and pushes it into a row
 * adapter. The paging flow is built and collected inside viewModelScope, so collection stops when
 * the view model is cleared.
 */
package ua.lormelor.lormelor.viewmodels

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.adapters.VideoRowAdapter
import app.pagination.CategorySearchPagingSource
import app.repo.UserSession
import app.repo.VodSearchRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.lormelor.common.models.vod.Video
import viewmodel.main.BaseFilterViewModel

class FilterViewModel @Inject constructor(
    private val appRepo: UserSession,
    private val searchRepo: VodSearchRepo
) : BaseFilterViewModel(appRepo, searchRepo) {

	private var pagingData: Flow<PagingData<Video>>? = null

	fun setupPagingSource(adapter: VideoRowAdapter, categoryId: Int, sort: String?, genre: String?, country: String?, year: String?, audio: String?, subtitle: String?, typhlo: Int?, sign: Int?) {
		pagingData = null
		viewModelScope.launch {
			pagingData = Pager(
				PagingConfig(pageSize = 20),
				initialKey = null,
				pagingSourceFactory = { CategorySearchPagingSource(searchRepo, categoryId, sort, genre, country, year, audio, subtitle, typhlo, sign) }
			).flow
			pagingData!!.collectLatest {
				adapter.submitData(it)
			}
		}
	}
}
