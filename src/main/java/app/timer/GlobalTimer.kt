package app.timer

import android.os.SystemClock
import logging.Logger

/**
 * A named stopwatch: runAction starts timing a long action (a login request), runCheck logs how
 * long it took. While no action is being timed the timer is idle ("enabled", ready for one), and
 * there is nothing to check.
 */
class GlobalTimer(private val name: String) {

    /**
     * 0 means idle; elapsedRealtime counts from boot, so started times are above 0.
     */
    private var startedAt = 0L

    fun isEnabled(): Boolean = startedAt == 0L

    fun runAction() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun runCheck() {
        // If called while idle, this logs the time since boot.
        val elapsed = SystemClock.elapsedRealtime() - startedAt
        startedAt = 0L
        Logger.log("$name: action took $elapsed ms")
    }
}
