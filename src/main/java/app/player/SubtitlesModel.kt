/*
 * One subtitle cue: its position, start and end in ms, and up to two text lines.
 */
package app.player

data class SubtitlesModel(val node: Int, val start: Long, val end: Long, val lineOne: String?, val lineTwo: String?)
