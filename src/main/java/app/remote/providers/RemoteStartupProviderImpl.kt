/*
 * Provides startup data (configuration, color schemes and user settings) and stores a chosen
 * scheme. Each method forwards one remote call into ProviderResult.make and returns that result
 * unchanged. Configuration comes from the VOD client, and the other calls go through the general
 * client. No state is kept, so calls may come in any order.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.ColorScheme
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.UserSettings
import ua.lormelor.common.models.vod.Configuration
import ua.lormelor.common.network.VodApi
import ua.lormelor.common.remote.Api

class RemoteStartupProviderImpl(
    private val api: Api,
    private val vodApi: VodApi
) : SettingsProvider {

    override suspend fun getConfiguration(): ProviderResult<DataResponse<Configuration>> {
        return ProviderResult.make { vodApi.getConfiguration2() }
    }

    override suspend fun getSchemes(): ProviderResult<DataResponse<List<ColorScheme>>> {
        return ProviderResult.make { api.getSchemes() }
    }

    override suspend fun getSettings(): ProviderResult<DataResponse<UserSettings>> {
        return ProviderResult.make { api.getSettings() }
    }

    /**
     * The wrapped value is Unit, so a caller learns nothing beyond which ProviderResult variant
     * comes back.
     */
    override suspend fun putScheme(schemeId: Int): ProviderResult<Unit> {
        return ProviderResult.make { api.putScheme(schemeId) }
    }
}
