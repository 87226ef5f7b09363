/*
 * Shares one GlobalTimer and exposes static calls that run either its check or its action.
 */
package app.player

import app.timer.GlobalTimer
import java.util.Timer

object AppTimer {

    @JvmField
    val global = GlobalTimer("GLOBAL")
    private var enabled = false
    private var timer = Timer()

    val isEnabled : Boolean get() = enabled

    @JvmStatic
    fun runGlobalCheck() {
        // The check runs only while the timer reports itself disabled; any exception is printed
        // and swallowed, not thrown.
        try {
            if (!global.isEnabled()) {
                global.runCheck()
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    @JvmStatic
    fun runGlobalAction() {
        global.runAction()
    }

}
