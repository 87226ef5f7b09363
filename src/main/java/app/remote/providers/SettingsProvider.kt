/*
 * Declares suspend calls for configuration, color schemes and user settings, all returning
 * ProviderResult.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.ColorScheme
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.UserSettings
import ua.lormelor.common.models.vod.Configuration

interface SettingsProvider {
    suspend fun getConfiguration(): ProviderResult<DataResponse<Configuration>>
    suspend fun getSchemes(): ProviderResult<DataResponse<List<ColorScheme>>>
    suspend fun getSettings(): ProviderResult<DataResponse<UserSettings>>
    /**
     * Unlike the getters, returns Unit without DataResponse, so callers learn only whether the
     * call succeeded.
     */
    suspend fun putScheme(id: Int): ProviderResult<Unit>
}
