/*
 * Holds programs in memory only: one map of lite program lists replaced as a whole, and full
 * programs keyed by channelID. Both caches are empty after construction and after clear, until
 * setLitePrograms or saveFullProgram fill them.
 */
package app.domain.repository

import app.dao.ProgramDao
import logging.Logger
import ua.lormelor.common.models.FullProgram
import ua.lormelor.common.models.Program

internal class ProgramProviderImpl(private val programsDao: ProgramDao): ProgramProvider {

    /**
     * Stays null until setLitePrograms is called and again after clear.
     */
    private var litePrograms: Map<Int, List<Program>>? = null
    private val fullPrograms: MutableMap<Int, FullProgram> = HashMap()

    override suspend fun clear() {
        Logger.log("clear")
        litePrograms = null
        fullPrograms.clear()
    }

    /**
     * Same lookup as getCachedProgram, offered as a suspend call; null when that id was never
     * saved.
     */
    override suspend fun getFullProgram(id: Int): FullProgram? {
        return fullPrograms[id]
    }

    override fun getCachedProgram(id: Int): FullProgram? {
        return fullPrograms[id]
    }

    override fun setLitePrograms(programs: Map<Int, List<Program>>) {
        litePrograms = programs
    }

    override suspend fun saveFullProgram(fullProgram: FullProgram) {
        // Saving a second program for the same channelID replaces the first.
        fullPrograms[fullProgram.channelID] = fullProgram
    }

    override fun getLitePrograms(): Map<Int, List<Program>>? {
        return litePrograms
    }

}
