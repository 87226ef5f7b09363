/*
 * Fetches startup popups from the remote provider, preferring a popup chain and falling back to a
 * single popup, and passes shown and closed marks straight to the provider.
 */
package app.repo

import app.domain.repository.UserPrefs
import app.remote.providers.PopupsProvider
import app.result.ProviderResult
import ua.lormelor.common.models.StartupPopup
import logging.Logger

class PopupsRepoImpl(
    private val remotePopupsProvider: PopupsProvider,
    private val prefsProvider: UserPrefs
) : PopupsRepo {

    /**
     * Order: the first chain's popups when that call succeeds and they are non-null; else the
     * first popup, wrapped in a one-element list; else an empty list. The result is always a
     * success, so provider errors are never returned.
     */
    override suspend fun getPopups(): ProviderResult<List<StartupPopup>> {
        val chainsResult = remotePopupsProvider.getChains()
        Logger.log("chainsResult " + chainsResult)
        if (chainsResult is ProviderResult.Success) {
            val chain = chainsResult.value.data.firstOrNull()
            if (chain?.popups != null) return ProviderResult.success(chain.popups!!)
        }
        val popupsResult = remotePopupsProvider.getPopups()
        Logger.log("popupsResult " + popupsResult)
        if (popupsResult is ProviderResult.Success) {
            val popup = popupsResult.value.data.firstOrNull()
            if (popup != null) return ProviderResult.success(listOf(popup))
        }
        return ProviderResult.success(emptyList())
    }

    override suspend fun markPopupShown(popupId: Int) {
        remotePopupsProvider.putPopup(popupId)
    }

    override suspend fun dismissPopup(popupId: Int) {
        remotePopupsProvider.closePopup(popupId)
    }

}
