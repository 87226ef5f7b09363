/*
 * Serves a TV program guide from two sources: a local provider that caches full and lite program
 * lists, and a remote provider that is called when the local data is missing or has expired. Full
 * programs per channel carry their own TTL, while lite programs for all channels share one
 * in-memory TTL held in this instance. Lookups of the current, next, previous and following
 * program read only cached data: first the channel's full cached program, then the lite programs
 * map. Reminder ids are strings loaded lazily from user prefs and kept in memory, so every change
 * must go through saveReminders to keep both copies equal.
 */
package app.repo

import app.domain.repository.ProgramProvider
import app.domain.repository.UserPrefs
import app.remote.providers.ProgramsProvider
import app.result.ProviderResult
import logging.Logger
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.FullProgram
import ua.lormelor.common.models.LiteProgram
import ua.lormelor.common.models.Program
import ua.lormelor.common.models.ProgramAdditional
import java.util.Date

class ProgramsRepoImpl(
    private val remoteProgramsProvider: ProgramsProvider,
    private val localProgramsProvider: ProgramProvider,
    private val prefsProvider: UserPrefs
) : ProgramsRepo {

    /**
     * Null until the first getReminders call, which fills it with a copy of the prefs set;
     * afterwards it replaces prefs as the source for reads.
     */
    private var reminders: Set<String>? = null

    // Lite programs are served from the local cache until this moment
    private var liteTtl: Date = Date()

    private fun getReminders(): Set<String> {
        if (reminders == null) {
            reminders = HashSet(prefsProvider.epgReminders)
        }
        return reminders ?: emptySet()
    }

    private fun saveReminders(set: Set<String>) {
        reminders = set
        prefsProvider.setEpgReminders(set)
    }

    /**
     * Returns the program just before the given one in the channel's cached list, matched by id.
     * With [A, B, C], passing B gives A, while A or an unknown id gives null.
     */
    override fun findProgramForChannel(program: Program?, channel: Channel?): Program? {
        if (program == null || channel == null) return null
        // The full cached program for the channel wins; the lite programs map is used only when it
        // is absent, and null results when neither has the channel.
        val cachedPrograms = localProgramsProvider.getCachedProgram(channel.id)?.programs
            ?: getCachedPrograms()[channel.id] ?: return null
        var programIndex = cachedPrograms.indexOfFirst { it.id == program.id }
        if (programIndex != -1 && programIndex != 0) {
            return cachedPrograms[programIndex - 1]
        }
        return null
    }

    override suspend fun getFullProgram(channelId: Int): ProviderResult<FullProgram> {
        val now = Date()
        val localProgram = localProgramsProvider.getFullProgram(channelId)
        // The local copy is used only while its TTL lies in the future and it holds at least one
        // program; otherwise the remote provider is asked.
        if (localProgram != null && now.before(localProgram.ttl) && localProgram.programs.isNotEmpty()) {
            Logger.log("getFullProgram, local, channel $channelId")
            return ProviderResult.success(localProgram)
        }
        val program = remoteProgramsProvider.getFullPrograms(channelId)
        return when (program) {
            is ProviderResult.Success -> {
                Logger.log("getFullProgram, remote, channel $channelId ")
                val fullProgram = program.value

                // When the remote TTL is missing, the current time is stored, so the saved copy
                // fails the TTL check above on the next call. Each program is marked in place with
                // whether its id is among the reminders.
                val result = FullProgram(channelId, fullProgram.ttl ?: Date(), fullProgram.data.map {
                    it.isInReminder = isProgramRecorded(it)
                    it
                })
                localProgramsProvider.saveFullProgram(result)
                ProviderResult.success(result)
            }
            is ProviderResult.Error -> program
        }

    }

    override fun getCurrentProgram(channel: Channel?): Program? {
        if (channel == null) return null
        val now = Date()
        val cachedProgram = localProgramsProvider.getCachedProgram(channel.id)?.programs
            ?: getCachedPrograms()[channel.id] ?: return null
        for (program in cachedProgram) {
            // Both bounds are strict, so a program starting or ending exactly now does not match;
            // the first match in list order is returned.
            if (program.start.before(now) && program.stop.after(now)) {
                return program
            }
        }
        return null
    }

    override fun isProgramRecorded(program: Program): Boolean {
        // Ids are compared as strings, matching how saveProgram stores them.
        return getReminders().contains(program.id.toString())
    }

    override fun removeProgram(program: Program) {
        // Works on a mutable copy and writes back only when the id was actually present, so prefs
        // are not rewritten needlessly.
        val reminders = getReminders().toMutableSet()
        if (reminders.contains(program.id.toString())) {
            reminders.remove(program.id.toString())
            saveReminders(reminders.toSet())
        }
    }

    override fun saveProgram(program: Program) {
        val reminders = getReminders().toMutableSet()
        if (!reminders.contains(program.id.toString())) {
            reminders.add(program.id.toString())
            saveReminders(reminders.toSet())
        }
    }

    override fun getNextProgram(channel: Channel?): Program? {
        if (channel == null) return null
        val cachedProgram = localProgramsProvider.getCachedProgram(channel.id)?.programs
            ?: getCachedPrograms()[channel.id] ?: return null
        val now = Date()
        for (program in cachedProgram) {
            // Returns the first program in list order whose start is still ahead.
            if (program.start.after(now) && program.stop.after(now)) {
                return program
            }
        }
        return null
    }

    override suspend fun getLitePrograms(channels: List<Channel>): ProviderResult<LiteProgram> {
        val now = Date()
        Logger.log("now $now, liteTTL $liteTtl")
        // Inside the TTL window the local lite programs are used, but a null from the local
        // provider still falls through to the remote call.
        val litePrograms = if (now.before(liteTtl)) {
            localProgramsProvider.getLitePrograms()
        } else null
        if (litePrograms != null) {
            return ProviderResult.success(LiteProgram(litePrograms))
        }
        // The TTL moves one hour ahead (3600 × 1000 ms) before the remote call, so it is set
        // whether that call succeeds or fails; on failure an empty map is stored.
        liteTtl = Date(Date().time + 3600 * 1000)
        val channelIds = channels.map { it.id }
        val result = remoteProgramsProvider.getLitePrograms(channelIds)
        return when (result) {
            is ProviderResult.Success -> {
                val newLitePrograms = result.value.data
                localProgramsProvider.setLitePrograms(newLitePrograms)
                ProviderResult.success(LiteProgram(newLitePrograms))
            }
            is ProviderResult.Error -> {
                localProgramsProvider.setLitePrograms(emptyMap())
                result
            }
        }
    }

    /**
     * Gives an empty map rather than null when no lite programs are cached, so callers can index
     * by channel id directly.
     */
    fun getCachedPrograms(): Map<Int, List<Program>> {
        return localProgramsProvider.getLitePrograms() ?: emptyMap()
    }

    override suspend fun getProgramAdd(id: Int, time: Long): ProviderResult<ProgramAdditional> {
        val result = remoteProgramsProvider.getProgramAdd(id, time)
        return when (result) {
            is ProviderResult.Success -> ProviderResult.success(result.value.data)
            is ProviderResult.Error -> result
        }
    }

    /**
     * Only the local provider's clear is called; the in-memory lite TTL and the reminder set stay
     * as they are.
     */
    override suspend fun refreshPrograms() {
        Logger.log("clearPrograms")
        localProgramsProvider.clear()
    }

    override fun findProgramAfter(program: Program?, channel: Channel?): Program? {
        if (program == null || channel == null) return null
        val cachedPrograms = localProgramsProvider.getCachedProgram(channel.id)?.programs
            ?: getCachedPrograms()[channel.id] ?: return null
        // With [A, B, C], passing B gives C, while C (the last item) or an unknown id gives null.
        val nextProgram = cachedPrograms.indexOfFirst { it.id == program.id }
        if (nextProgram != -1 && nextProgram < cachedPrograms.size - 1) {
            return cachedPrograms[nextProgram + 1]
        }
        return null
    }
}
