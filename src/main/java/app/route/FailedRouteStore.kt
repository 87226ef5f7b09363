/*
 * Tracks routes whose connection failed, in a set guarded by this instance's lock on every method.
 */
package app.route

import http.Route

/**
 * 记录连接失败的路由表。
 */
class FailedRouteStore {

    /**
     * Equal routes are stored once, so one removal clears them.
     */
    private val failedRoutes = mutableSetOf<Route>()

    @Synchronized
    fun removeFailedRoute(route: Route) {
        failedRoutes.remove(route)
    }

    @Synchronized
    fun addFailedRoute(failedRoute: Route) {
        failedRoutes.add(failedRoute)
    }

    @Synchronized
    fun isFailedRoute(route: Route): Boolean {
        return failedRoutes.contains(route)
    }

}
