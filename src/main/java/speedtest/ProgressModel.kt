package speedtest

/**
 * One progress report of a download run: bytes is the transfer rate in bytes per second so far,
 * percent is the share of the file read, 0..100.
 */
data class ProgressModel(val bytes: Long, val percent: Float)
