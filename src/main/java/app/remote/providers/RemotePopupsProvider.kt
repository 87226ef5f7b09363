package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.StartupPopup
import ua.lormelor.common.models.StartupPopupChain
import ua.lormelor.common.remote.Api

/**
 * Віддалена реалізація провайдера спливаючих вікон
 */
class RemotePopupsProvider(
    private val api: Api
) : PopupsProvider {

    override suspend fun getPopups(): ProviderResult<DataResponse<List<StartupPopup>>> {
        return ProviderResult.make {
            api.getStartupPopup()
        }
    }

    override suspend fun putPopup(id: Int) {
        // Unlike the other calls, this is not wrapped in ProviderResult.make, so a network or HTTP failure
        // propagates to the caller as an exception.
        api.putStartupPopup(id)
    }

    override suspend fun closePopup(id: Int) {
        // Same as putPopup: no ProviderResult.make wrapping, so failures are thrown rather than returned as a
        // result.
        api.closeStartupPopup(id)
    }

    override suspend fun getChains(): ProviderResult<DataResponse<List<StartupPopupChain>>> {
        return ProviderResult.make {
            api.getStartupPopupsChains()
        }
    }

}
