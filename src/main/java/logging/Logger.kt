/*
 * Writes formatted messages at debug, info or error level under one tag; several method names
 * share each level, and format is the one step they all go through.
 */
package logging

import android.util.Log

/**
 * The app's logger: format-string messages (`Logger.log("id %s", id)`) written through
 * android.util.Log under one tag.
 */
object Logger {
    private const val TAG = "LormeLor"

    /**
     * With no arguments the message is used as is, so a '%' in it is not read as a format; a null
     * message becomes "null".
     */
    private fun format(message: Any?, args: Array<out Any?>): String =
        if (args.isEmpty()) message.toString()
        else try {
            String.format(message.toString(), *args)
        } catch (e: java.util.IllegalFormatException) {
            // A format that doesn't fit its arguments falls back to the raw text plus the joined
            // arguments: "id %d" with "x" gives "id %d x".
            message.toString() + " " + args.joinToString()
        }

    @JvmStatic fun log(message: Any?, vararg args: Any?) { Log.d(TAG, format(message, args)) }

    @JvmStatic fun debug(message: Any?, vararg args: Any?) { Log.d(TAG, format(message, args)) }

    @JvmStatic fun d(message: Any?, vararg args: Any?) { Log.d(TAG, format(message, args)) }

    @JvmStatic fun logDebug(message: Any?, vararg args: Any?) { Log.d(TAG, format(message, args)) }

    @JvmStatic fun info(message: Any?, vararg args: Any?) { Log.i(TAG, format(message, args)) }

    @JvmStatic fun error(message: Any?, vararg args: Any?) { Log.e(TAG, format(message, args)) }

    @JvmStatic fun error(t: Throwable?, message: Any?, vararg args: Any?) { Log.e(TAG, format(message, args), t) }

    @JvmStatic fun logError(message: Any?, vararg args: Any?) { Log.e(TAG, format(message, args)) }

    @JvmStatic fun logException(t: Throwable?, message: Any?, vararg args: Any?) { Log.e(TAG, format(message, args), t) }

    /**
     * Uses the throwable's own message as the log text.
     */
    @JvmStatic fun logThrowable(t: Throwable?) { Log.e(TAG, t?.message, t) }
}
