/*
 * Builds and posts the evening azkar notification each time a broadcast reaches this receiver. The
 * notification plays the default notification sound, vibrates, and clears itself when tapped.
 * Tapping it opens the vecher activity. On Android 8.0 and later it first creates channel "2" and
 * attaches the notification to it. It always posts with id 2, so a repeat broadcast replaces the
 * previous evening notification instead of adding another.
 */
package tm.foundation.nohchiadam.azkars.Receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import tm.foundation.nohchiadam.azkars.R;
import tm.foundation.nohchiadam.azkars.vecher;

public class NotificationReceiverRise extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        long when = System.currentTimeMillis();
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent2 = new Intent(context, vecher.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is also used by the morning receiver, but that receiver targets a
        // different activity, so the two PendingIntents stay distinct. FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri notificationSoundURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContentTitle("Время вечерних азкаров");
        mBuilder.setContentText("Наступило время вечерних азкаров");
        mBuilder.setSound(notificationSoundURI);
        mBuilder.setAutoCancel(true);
        mBuilder.setWhen(when);
        mBuilder.setLargeIcon(BitmapFactory.
                decodeResource(context.getResources(),R.mipmap.ic_launcher));
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText("Наступило время вечерних азкаров");
        mBuilder.setStyle(bigText);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        // The pattern starts with a delay: wait 1000 ms, vibrate 1000 ms, wait 1000 ms, vibrate
        // 1000 ms, then wait 1000 ms.
        mBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});


        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){//Android 8.0하고 이상이면 Notification channel 필수임
            // Creating a channel whose id already exists does not reset the user's settings for
            // it, so running this on every broadcast is fine.
            NotificationChannel Channel = new NotificationChannel("2", "Channel", NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(Channel);
            mBuilder.setChannelId("2");
        }

        // Id 2 differs from the morning notification's id 1, so both can be shown at the same
        // time.
        mNotificationManager.notify(2, mBuilder.build());
    }
}
