/*
 * Schedules and cancels reminder alarms. Each alarm is a broadcast PendingIntent to
 * NotificationPublisher keyed by the notification id. scheduleAlarm puts the Notification into the
 * intent and sets an RTC wakeup alarm. cancelNotification looks up the same PendingIntent without
 * creating one, then cancels both the alarm and the PendingIntent.
 */
package app.vod.provider

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import ua.lormelor.lormelor.util.NotificationPublisher

/** The alarms that deliver EPG reminders to [NotificationPublisher], one per notification id. */
object NotificationHelper {

    private fun publisherIntent(context: Context, notificationId: Long, notification: Notification?, flags: Int): PendingIntent? {
        val intent = Intent(context, NotificationPublisher::class.java)
            .putExtra(NotificationPublisher.notificationIdKey, notificationId)
        if (notification != null) intent.putExtra(NotificationPublisher.notificationKey, notification)
        // The request code is the id converted to Int. Extras play no part in PendingIntent
        // matching, so a lookup that carries no notification still finds the scheduled one.
        return PendingIntent.getBroadcast(context, notificationId.toInt(), intent, flags or PendingIntent.FLAG_IMMUTABLE)
    }

    /** Delivers [notification] to the publisher at [triggerAt] (epoch ms). */
    @JvmStatic
    fun scheduleAlarm(context: Context, notificationId: Long, notification: Notification, triggerAt: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // FLAG_UPDATE_CURRENT swaps in the new extras, so scheduling the same id again replaces
        // both its notification and its alarm time.
        val pending = publisherIntent(context, notificationId, notification, PendingIntent.FLAG_UPDATE_CURRENT) ?: return
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pending)
    }

    /** Cancels the pending alarm of this notification id, if any. */
    @JvmStatic
    fun cancelNotification(context: Context, notificationId: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // FLAG_NO_CREATE yields null when nothing was scheduled for this id, and the method then
        // returns without doing anything.
        val pending = publisherIntent(context, notificationId, null, PendingIntent.FLAG_NO_CREATE) ?: return
        alarmManager.cancel(pending)
        pending.cancel()
    }
}
