package app.repo

import app.result.ProviderResult
import ua.lormelor.common.models.vod.ModulePage

/**
 * Contract for loading module pages.
 */
interface ModulePageRepo {
    /**
     * Declared with no return value, so callers get no result telling them whether it succeeded.
     */
    suspend fun refresh()

    /**
     * Retrieves the module page for the provided [moduleId].
     * @param moduleId identifier of module page to load
     * @return result containing module page data
     */
    suspend fun getModulePage(moduleId: Int, useCache: Boolean): ProviderResult<ModulePage>
}
