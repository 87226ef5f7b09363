package speedtest

/**
 * One progress report of a download run: bytes is the transfer rate so far, in bytes per second,
 * percent is the share of the file read, 0..100.
 */
data class ProgressModel(val bytes: Int, val percent: Float)
