/*
 * Broadcasts app-wide events to callbacks tied to lifecycle owners. observe registers a callback
 * and drops every entry for that owner when the owner is destroyed. dispatchEvent records the
 * event and posts delivery to the main looper, where notifyObservers walks the list. The
 * convenience posters wrap an EventName in an AppEvent with no data.
 */
package app.state

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger

object AppEventBus {

    private lateinit var lastEvent: AppEvent

    data class EventObserver(
        val lifecycleOwner: LifecycleOwner,
        val event: (AppEvent) -> Unit
    )

    private val observers = mutableListOf<EventObserver>()

    @JvmStatic
    fun observe(lifecycleOwner: LifecycleOwner, event: (AppEvent) -> Unit) {
        observers.add(EventObserver(lifecycleOwner, event))
        /**
         * Removal matches by owner identity, so all callbacks registered by one owner are dropped
         * together.
         */
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, lifecycleEvent ->
            if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
                observers.removeAll { it.lifecycleOwner === source }
            }
        })
    }

    @JvmStatic
    fun dispatchEvent(appEvent: AppEvent) {
        lastEvent = appEvent

        // Delivery is deferred to the main thread even when dispatching from it, so callbacks run
        // after the caller returns rather than inside its stack.
        Handler(Looper.getMainLooper()).post {
            notifyObservers(appEvent)
        }
    }

    @JvmStatic
    fun postEvent(name: EventName) {
        dispatchEvent(AppEvent(name))
    }

    private fun notifyObservers(appEvent: AppEvent) {

        observers.forEach {
            Logger.debug("post $appEvent; state ${it.lifecycleOwner.lifecycle.currentState}")
            // Owners in the INITIALIZED, STARTED or DESTROYED state miss this event entirely; it
            // is not queued for delivery later.
            if (it.lifecycleOwner.lifecycle.currentState == Lifecycle.State.CREATED ||
                it.lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
            ) {
                it.event.invoke(appEvent)
            }
        }

    }

    @JvmStatic
    fun postRecreate() {
        postEvent(EventName.RECREATE)
    }

    fun postSessionExpired() {
        postEvent(EventName.SESSION_EXPIRED)
    }

    enum class EventName {
        APP_UPDATED,
        SESSION_EXPIRED,
        RECREATE,
        USER,
        SCHEME,
        HISTORY,
        FAVORITE,
        LOG_ERROR,

        DOWNLADS_UPDATED,
        REFRESH_DOWNLOADS_ERROR
    }

    data class AppEvent(
        val name: EventName,
        val data: Bundle? = null
    )


}
