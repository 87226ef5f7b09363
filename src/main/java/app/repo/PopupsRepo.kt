package app.repo

import app.result.ProviderResult
import ua.lormelor.common.models.StartupPopup

/**
 * Popups repository
 */
interface PopupsRepo {

    /**
     * Calls remote providers to get popups chains
     *
     * @return [ProviderResult]
     */
    suspend fun getPopups(): ProviderResult<List<StartupPopup>>

    /**
     * Calls remote providers to mark popup shown
     *
     * @param popupId popup identifier
     */
    suspend fun markPopupShown(popupId: Int)

    /**
     * Calls remote providers to mark popup closed
     *
     * @param popupId popup identifier
     */
    suspend fun dismissPopup(popupId: Int)

}
