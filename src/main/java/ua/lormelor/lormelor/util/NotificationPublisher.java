/*
 * Receives a broadcast that carries a Notification and its id, shows the notification through
 * ReminderNotifier, and then uses the notification's own when time to choose between cancelling it
 * through NotificationHelper and scheduling it again.
 */
package ua.lormelor.lormelor.util;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.vod.provider.NotificationHelper;

import java.util.Date;

import app.player.ReminderNotifier;

public class NotificationPublisher extends BroadcastReceiver {

    public static String notificationIdKey = "notification-id";
    public static String notificationKey = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        ReminderNotifier notifier = new ReminderNotifier(context);

        Notification notification = (Notification)intent.getParcelableExtra(notificationKey);
        long notificationId = intent.getLongExtra(notificationIdKey, 0);

        notifier.showNotification(notificationId, notification);

        // This is five minutes before the notification's when time, in milliseconds; once the
        // current time reaches that point, the notification is cancelled instead of rescheduled.
        long whenPlus5minus = notification.when - 5*60*1000;
        long now = new Date().getTime();
        if(whenPlus5minus <= now){

            NotificationHelper.cancelNotification(context, notificationId);
        }else{
            notifier.scheduleNotification(context, notificationId, notification);
        }
    }
}
