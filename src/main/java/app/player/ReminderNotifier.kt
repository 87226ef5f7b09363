/*
 * Builds a reminder notification for a programme and hands it to NotificationHelper with a trigger
 * time. The channel is created in init, so the first instance must exist before notifications are
 * posted on Android 8+. The notification id, the alarm key and the PendingIntent request code are
 * all built from programId. This lets cancelReminder find what scheduleReminder set up.
 */
package app.player

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import app.vod.provider.NotificationHelper
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.util.NotificationPublisher

/**
 * EPG reminders: a local notification for a programme, delivered by an alarm to
 * [NotificationPublisher], which shows it and schedules the follow-up at the programme's start.
 */
class ReminderNotifier(private val context: Context) {

    companion object {
        /**
         * Notifications built here use this channel id.
         */
        const val CHANNEL_ID = "epg_reminders"
    }

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Notification channels exist only from Android 8 (API 26). Creating a channel that already
     * exists with the same id does not duplicate it.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.epg_reminder_alert_title),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Schedules the reminder [before] ms ahead of [start] (at [start] when [before] is 0); the
     * notification opens [intent] (the channel's play link).
     */
    fun scheduleReminder(
        context: Context?,
        start: Long,
        before: Long,
        title: String?,
        channelName: String?,
        programId: Long,
        intent: Intent,
        image: Bitmap?
    ) {
        // A null context falls back to the one given to the constructor.
        val ctx = context ?: this.context
        val notification = buildNotification(ctx, start, title, channelName, programId, intent, image)
        // The alarm fires at start minus before. For example, start 20:00 with before 600000 ms
        // (10 min) fires at 19:50.
        NotificationHelper.scheduleAlarm(ctx, programId, notification, start - before)
    }

    /** Removes the pending alarm and any shown notification of this programme. */
    fun cancelReminder(
        context: Context?,
        start: Long,
        title: String?,
        channelName: String?,
        programId: Long,
        intent: Intent,
        image: Bitmap?
    ) {
        val ctx = context ?: this.context
        // Clears both the scheduled alarm and the notification already shown, using
        // programId.toInt() as showNotification does, so the ids match.
        NotificationHelper.cancelNotification(ctx, programId)
        notificationManager.cancel(programId.toInt())
    }

    fun showNotification(notificationId: Long, notification: Notification) {
        // toInt keeps only the low 32 bits of the id. Two long ids with equal low bits would share
        // one notification.
        notificationManager.notify(notificationId.toInt(), notification)
    }

    /** Schedules the notification again, now for the programme's start ([Notification.when]). */
    fun scheduleNotification(context: Context, notificationId: Long, notification: Notification) {
        // notification.when holds start, because buildNotification sets it with setWhen.
        NotificationHelper.scheduleAlarm(context, notificationId, notification, notification.`when`)
    }

    private fun buildNotification(
        context: Context,
        start: Long,
        title: String?,
        channelName: String?,
        programId: Long,
        intent: Intent,
        image: Bitmap?
    ): Notification {
        // The request code programId.toInt() gives each programme its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one. Android 12+ requires a
        // mutability flag, and FLAG_IMMUTABLE is the one set here.
        val contentIntent = PendingIntent.getActivity(
            context, programId.toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // setWhen(start) shows the programme start and carries it in Notification.when for
        // scheduleNotification. The notification closes when tapped.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(channelName)
            .setWhen(start)
            .setShowWhen(true)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(contentIntent)
        // The large icon is set only when an image was supplied.
        if (image != null) builder.setLargeIcon(image)
        return builder.build()
    }
}
