/*
 * Defines the contract for user settings, color schemes and configuration: suspending calls return
 * ProviderResult, and getUserSettings returns a nullable value directly.
 */
package app.repo

import app.result.ProviderResult
import ua.lormelor.common.models.ColorScheme
import ua.lormelor.common.models.UserSettings
import ua.lormelor.common.models.vod.Configuration

interface SettingsRepo {
    suspend fun getSettings(): ProviderResult<UserSettings>
    suspend fun setColorScheme2(colorScheme: ColorScheme): ProviderResult<Unit>
    fun getUserSettings(): UserSettings?
    suspend fun getColorSchemes(force: Boolean): ProviderResult<List<ColorScheme>>
    fun clear()
    suspend fun getConfiguration(): ProviderResult<Configuration>
}
