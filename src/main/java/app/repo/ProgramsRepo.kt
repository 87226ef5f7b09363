package app.repo

import app.result.ProviderResult
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.FullProgram
import ua.lormelor.common.models.LiteProgram
import ua.lormelor.common.models.Program
import ua.lormelor.common.models.ProgramAdditional

/**
 * Programs repository
 */
interface ProgramsRepo {

    /**
     * Gets full info about the program
     *
     * @param programId [Int] - id of the program
     *
     * @return [ProviderResult]
     */
    suspend fun getFullProgram(programId: Int): ProviderResult<FullProgram>

    /**
     * Returns additional data for the program with this id, keyed also by the start value.
     */
    suspend fun getProgramAdd(programId: Int, start: Long): ProviderResult<ProgramAdditional>

    /**
     * Get current channel program
     *
     * @param channel [Channel]
     *
     * @return [Program]
     */
    fun getCurrentProgram(channel: Channel?): Program?

    /**
     * Get next channel program
     *
     * @param channel [Channel]
     *
     * @return [Program]
     */
    fun getNextProgram(channel: Channel?): Program?

    /**
     * True when the program is among those stored through saveProgram and not since removed.
     */
    fun isProgramRecorded(program: Program): Boolean

    /**
     * Stores program as currently recording.
     */
    fun saveProgram(program: Program)

    /**
     * Removes program from currently recording.
     */
    fun removeProgram(program: Program)

    /**
     * Finds the program on the given channel that matches the given program.
     */
    fun findProgramForChannel(program: Program?, channel: Channel?): Program?

    /**
     * Finds the program that follows the given program on the given channel.
     */
    fun findProgramAfter(program: Program?, channel: Channel?): Program?

    /**
     * Reloads program data from the remote source.
     */
    suspend fun refreshPrograms()

    /**
     * Fetches lite program data covering all given channels in one result.
     */
    suspend fun getLitePrograms(channels: List<Channel>): ProviderResult<LiteProgram>
}
