/*
 * Declares suspending storage for module pages: clear all, save one, load one by module id.
 */
package app.domain.repository

import ua.lormelor.common.models.vod.ModulePage

interface ModuleProvider {
    suspend fun clearModules()
    suspend fun saveModule(modulePage: ModulePage)
    suspend fun getModule(moduleId: Int): ModulePage?
}
