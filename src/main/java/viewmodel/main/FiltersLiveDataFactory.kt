/*
 * Serves as the lazy initializer for the filters LiveData, returning a new, empty MutableLiveData.
 */
package viewmodel.main

import androidx.lifecycle.MutableLiveData
import app.result.ViewState
import ua.lormelor.common.models.vod.FilterResponse

internal object FiltersLiveDataFactory : () -> MutableLiveData<ViewState<FilterResponse>> {
    override fun invoke() = MutableLiveData<ViewState<FilterResponse>>()
}
