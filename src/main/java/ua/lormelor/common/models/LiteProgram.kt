/*
 * Finds a channel's current or upcoming program in a map keyed by channel id, checked against the
 * clock at the moment of the call.
 */
package ua.lormelor.common.models

import java.util.Date

data class LiteProgram(
        val limePrograms: Map<Int, List<Program>>
) {
    fun getNextOnAirProgramForChannel(channel: Channel?): Program? {
        channel ?: return null
        val date = Date()
        // The first match in list order wins, and an unknown id gives null.
        return limePrograms[channel.id]?.find { it.start.after(date) && it.stop.after(date) }
    }

    fun getOnAirProgramForChannel(channel: Channel?): Program? {
        channel ?: return null
        val date = Date()
        return limePrograms[channel.id]?.find { it.start.before(date) && it.stop.after(date) }
    }
}
