/*
 * Handles a broadcast carrying a Notification and its id and shows it through NotificationHelper.
 * Depending on how far ahead its when time lies, it then either schedules the notification again
 * or removes its reminder.
 */
package ua.lormelor.lormelor;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

import ua.lormelor.common.data.EpgLoader;

public class NotificationPublisher extends BroadcastReceiver
{
    /**
     * The sender must store the notification and its id under these extra keys; a missing id reads
     * as 0.
     */
    public static String NOTIFICATION_KEY = "notification";
    public static String NOTIFICATION_ID_KEY = "notification-id";
    @Override
    public void onReceive(Context context, Intent intent)
    {
        NotificationHelper mNotificationHelper = new NotificationHelper(context);
        Notification nf = intent.getParcelableExtra(NOTIFICATION_KEY);
        int notificationId = intent.getIntExtra(NOTIFICATION_ID_KEY, 0);
        mNotificationHelper.showNotification(notificationId, nf);
        long startMillis = nf.when;
        long nowMillis = new Date().getTime();
        // 1000 * 60 * 5 is 300000 ms, so a start 10 minutes away is scheduled again and one 3
        // minutes away has its reminder removed.
        if ((startMillis - nowMillis) > (1000 * 60 * 5)) { // more than 5 minutes ahead
            mNotificationHelper.scheduleNotification(context, notificationId, nf);
        } else {
            EpgLoader.removeReminder(context, notificationId);
        }

    }
}
