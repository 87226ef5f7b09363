/*
 * Declares suspend calls that fetch programs, each returning a ProviderResult.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.Program
import ua.lormelor.common.models.ProgramAdditional

interface ProgramsProvider {
    suspend fun getFullPrograms(id: Int): ProviderResult<DataResponse<List<Program>>>
    /**
     * Several ids go in one call, and the result maps each Int key to its own list of programs.
     */
    suspend fun getLitePrograms(
        ids: List<Int>
    ): ProviderResult<DataResponse<Map<Int, List<Program>>>>
    suspend fun getProgramAdd(
        programId: Int,
        time: Long
    ): ProviderResult<DataResponse<ProgramAdditional>>
}
