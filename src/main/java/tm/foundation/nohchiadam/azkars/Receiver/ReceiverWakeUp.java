/*
 * Rebuilds the notification schedule on each broadcast it receives, by handing the context to a
 * fresh NotificationScheduler and calling scheduleNotifications.
 */
package tm.foundation.nohchiadam.azkars.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tm.foundation.nohchiadam.azkars.NotificationScheduler;

public class ReceiverWakeUp extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationScheduler notificationScheduler = new NotificationScheduler(context);
        notificationScheduler.scheduleNotifications();
    }
}
