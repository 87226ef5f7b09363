/*
 * Holds build-flavor flags as Java-visible fields; logFlavorName writes a fixed flavor label to
 * stdout and to the logger.
 */
package app.state

import logging.Logger

object AppFlavor {
    @JvmField
    var flavorName = ""
    @JvmField
    val isDebugBuild: Boolean = false
    @JvmField
    val isStaging: Boolean = false
    @JvmField
    val isLoggingEnabled = true

    @JvmStatic
    fun logFlavorName() {
        println("my_debug: Flavor Name: 'standard'")
        Logger.debug("Flavor Name: 'standard'")
    }
}
