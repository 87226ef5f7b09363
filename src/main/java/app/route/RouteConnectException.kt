/*
 * Gathers IOExceptions across connection attempts: the first becomes the cause and stays fixed,
 * while lastConnectException follows the newest one.
 */
package app.route

import util.Throwables
import java.io.IOException

/**
 * 保存首次连接失败异常与最后一次失败异常。
 */
class RouteConnectException(// 首次连接失败异常。
        val firstConnectException: IOException) : RuntimeException(firstConnectException) {
    // 最后一次失败异常。
    var lastConnectException: IOException
        private set

    init {
        // Until addConnectException runs, first and last are the same exception.
        this.lastConnectException = firstConnectException
    }

    /**
     * 添加一个新的连接失败异常
     *
     * @param e 连接异常
     */
    fun addConnectException(e: IOException) {
        Throwables.addSuppressed(firstConnectException, e)
        this.lastConnectException = e
    }

}
