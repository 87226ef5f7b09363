/*
 * Implements ProgramsProvider as a thin pass-through: each method hands its arguments to the
 * matching Api call inside ProviderResult.make and returns that result unchanged.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.Program
import ua.lormelor.common.models.ProgramAdditional
import ua.lormelor.common.remote.Api

/**
 * Віддалена реалізація програм
 */
class RemoteProgramsProvider(
    private val api: Api
) : ProgramsProvider {

    override suspend fun getFullPrograms(id: Int): ProviderResult<DataResponse<List<Program>>> {
        return ProviderResult.make {
            // Wrapped in ProviderResult.make so errors become a failed ProviderResult.
            api.getFullPrograms(id)
        }
    }

    /**
     * The whole id list goes out in a single Api call rather than one call per id.
     */
    override suspend fun getLitePrograms(
        ids: List<Int>
    ): ProviderResult<DataResponse<Map<Int, List<Program>>>> {
        return ProviderResult.make {
            api.getLitePrograms(ids)
        }
    }

    /**
     * programId and time are forwarded unchanged and unchecked, so any validation must happen in
     * the caller.
     */
    override suspend fun getProgramAdd(
        programId: Int,
        time: Long
    ): ProviderResult<DataResponse<ProgramAdditional>> {
        return ProviderResult.make {
            api.getProgramAdd(programId, time)
        }
    }

}
