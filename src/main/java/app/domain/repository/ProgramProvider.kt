/*
 * Declares a program store holding a map of lite program lists under integer keys plus full
 * programs looked up by integer id, with one call clearing both.
 */
package app.domain.repository

import ua.lormelor.common.models.FullProgram
import ua.lormelor.common.models.Program

interface ProgramProvider {

    suspend fun clear()
    suspend fun getFullProgram(id: Int): FullProgram?
    fun setLitePrograms(programs: Map<Int, List<Program>>)
    suspend fun saveFullProgram(fullProgram: FullProgram)
    fun getCachedProgram(id: Int): FullProgram?
    fun getLitePrograms(): Map<Int, List<Program>>?

}
