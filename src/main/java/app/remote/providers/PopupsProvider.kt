/*
 * Declares the startup popup operations; the two fetches return ProviderResult, while putPopup and
 * closePopup return nothing, so callers get no result value to inspect.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.StartupPopup
import ua.lormelor.common.models.StartupPopupChain

interface PopupsProvider {
    suspend fun getPopups(): ProviderResult<DataResponse<List<StartupPopup>>>
    suspend fun putPopup(id: Int)
    suspend fun closePopup(id: Int)
    suspend fun getChains(): ProviderResult<DataResponse<List<StartupPopupChain>>>
}
