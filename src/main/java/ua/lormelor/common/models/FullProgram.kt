/*
 * Holds a channel's programs with a ttl, and each lookup returns the first program in list order
 * that matches against the current time.
 */
package ua.lormelor.common.models

import java.util.Date

data class FullProgram(val channelID: Int, val ttl: Date, val programs: List<Program>) {
	fun getNextAirProgram(): Program? {
		val now = Date()
		programs.forEach {
			if (it.start.after(now) && it.stop.after(now)) return it
		}
		return null
	}

	fun getOnAirProgram(): Program? {
		val now = Date()
		programs.forEach {
			// A program starting exactly now matches neither lookup, since both comparisons are
			// strict.
			if (it.start.before(now) && it.stop.after(now)) return it
		}
		return null
	}
}
