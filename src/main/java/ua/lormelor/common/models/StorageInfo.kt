/*
 * Free space is 90% of size minus used, so size 1000 and used 300 give 600, or a negative value
 * once used passes 90%.
 */
package ua.lormelor.common.models

data class StorageInfo(val used: Int, val usedLormelor: Float, val size: Int) {
    fun getFreeSpace(): Int {
        return (size * 0.90f).toInt() - used
    }
}
