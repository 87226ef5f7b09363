/*
 * Loads the user's settings and colour schemes from the remote provider and keeps both in memory
 * until clear() drops them. A colour scheme saved in local preferences takes priority over the one
 * the server returns. After a fetch or a scheme change, applyBranding writes colours, logo and the
 * ads flag into AppSettings. loadClip then replaces the cached video clip.
 */
package app.repo

import android.graphics.Color
import app.domain.repository.UserPrefs
import app.remote.providers.SettingsProvider
import app.result.ProviderResult
import app.state.AppSettings
import app.state.AppUtils
import app.state.StubFlags
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.ColorScheme
import ua.lormelor.common.models.UserSettings
import ua.lormelor.common.models.vod.Configuration

class StartupRepoImpl(
    private val remoteSettingsProvider: SettingsProvider,
    private val prefsProvider: UserPrefs,
) : SettingsRepo {
    private var settings: UserSettings? = null
    private var schemes: List<ColorScheme>? = null

    override fun getUserSettings(): UserSettings? = settings

    override fun clear() {
        settings = null
        schemes = null
    }

    override suspend fun getConfiguration(): ProviderResult<Configuration> {
        return remoteSettingsProvider.getConfiguration().mapResult { (data) ->
            data
        }
    }

    override suspend fun getColorSchemes(useCache: Boolean): ProviderResult<List<ColorScheme>> {
        if (useCache && schemes != null)
            // A cache hit returns the stored list without a remote call.
            return ProviderResult.success(schemes!!)

        return remoteSettingsProvider.getSchemes().mapResult { (data) ->
            data
        }
    }

    override suspend fun getSettings(): ProviderResult<UserSettings> {
        val res = remoteSettingsProvider.getSettings().onSuccess { (data) ->
            this.settings = data
            // Always refetches the schemes, so the list matched below is current.
            this.schemes = getColorSchemes(useCache = false).value
            val savedScheme = prefsProvider.colorScheme
            Logger.log("savedScheme $savedScheme")
            if (savedScheme != null) {
                // The locally saved scheme wins: its id is looked up in the fresh list, so the
                // server's full version of that scheme replaces the one in settings.
                val scheme = schemes?.firstOrNull { it.id == savedScheme.id }
                if (scheme != null)
                    settings?.ui?.colorScheme = scheme
            } else {
                // With nothing saved, the server's scheme stays, but its default flag is taken
                // from the matching entry in the scheme list.
                val scheme = schemes?.firstOrNull { it.id == settings?.ui?.colorScheme?.id }
                if (scheme != null)
                    settings?.ui?.colorScheme?.default = scheme.default
            }
        }
        // Runs even when the fetch failed; applyBranding then falls back to the saved preference
        // scheme.
        applyBranding()
        // The clip is only reloaded when the settings were fetched successfully
        if (res.value != null)
            loadClip()
        return res.mapResult { settings!! }
    }

    /**
     * Local state, branding, preferences and the clip all change before the remote put, so a
     * failed put does not undo them.
     */
    override suspend fun setColorScheme2(colorScheme: ColorScheme): ProviderResult<Unit> {
        settings?.ui?.colorScheme = colorScheme
        applyBranding()
        prefsProvider.setColorScheme(colorScheme)
        loadClip()
        return remoteSettingsProvider.putScheme(colorScheme.id)
    }

    private suspend fun loadClip() {
        settings ?: return

        val cachePath = AppUtils.getCacheLabel() + "/lormelor_clip.mp4"
        // A missing clip URL becomes an empty string.
        val url = if (StubFlags.USE_STUB)
            AppUtils.STUB_VIDEO_URL
        else
            settings?.ui?.colorScheme?.clip ?: ""
        withContext(Dispatchers.IO) {
            // The old clip is deleted first, so a previous scheme's video is not kept.
            AppUtils.deleteFile(cachePath)
            AppUtils.downloadFile(url, cachePath)
        }
    }

    private fun applyBranding() {
        val scheme = settings?.ui?.colorScheme ?: prefsProvider.colorScheme

        AppSettings.userInterface = settings?.ui
        // Ads show only when the scheme's default flag is true; a null scheme or flag gives false.
        AppSettings.showAds = if (scheme?.default == true) true else false

        val primaryColor = when {
            // Without settings the preference scheme's colour is used; the "DEFAULT_LOGO" marker
            // also selects the scheme colour.
            settings == null && scheme != null -> scheme.primaryColor
            settings?.ui?.logo == "DEFAULT_LOGO" -> settings?.ui?.colorScheme?.primaryColor
            else -> settings?.ui?.primaryColor
        }

        // Color.parseColor throws on a string it cannot parse.
        val primaryColorInt = Color.parseColor(primaryColor ?: "#F14330")
        AppSettings.primaryColor = primaryColorInt

        val onPrimaryColor = scheme?.primaryFontColor ?: "#FFFFFF"
        val onPrimaryColorInt = Color.parseColor(onPrimaryColor)

        AppSettings.onPrimaryColor = onPrimaryColorInt

        val logo = when {
            // Any non-null scheme supplies the logo, so the other branches run only when no scheme
            // exists.
            scheme != null -> scheme.logo
            settings?.ui?.logo == "DEFAULT_LOGO" -> ""
            else -> settings?.ui?.logo ?: ""
        }

        AppSettings.logoUrl = logo
    }
}
