/*
 * Builds and posts the morning azkar notification each time a broadcast reaches this receiver.
 * Tapping it opens the utro activity with FLAG_ACTIVITY_CLEAR_TOP, and it auto-cancels after the
 * tap. It uses the default notification sound and a fixed vibration pattern. On Android 8.0 and
 * later it registers channel "1" before posting. It always posts with id 1, so a later broadcast
 * overwrites the earlier morning notification rather than stacking a new one.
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
import tm.foundation.nohchiadam.azkars.utro;

public class NotificationReceiverSunRise extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        long when = System.currentTimeMillis();
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent2 = new Intent(context, utro.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The evening receiver also uses request code 0, but it targets a different activity, so
        // this PendingIntent is not shared with it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri notificationSoundURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContentTitle("Время утренних азкаров");
        mBuilder.setContentText("Наступило время утренних азкаров");
        mBuilder.setSound(notificationSoundURI);
        mBuilder.setAutoCancel(true);
        mBuilder.setWhen(when);
        mBuilder.setLargeIcon(BitmapFactory.
                decodeResource(context.getResources(),R.mipmap.ic_launcher));
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText("Наступило время утренних азкаров");
        mBuilder.setStyle(bigText);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        // The values alternate between off and on times in milliseconds, beginning with a
        // one-second pause before the first buzz.
        mBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});


        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){//Android 8.0하고 이상이면 Notification channel 필수임
            // If channel "1" already exists, this call leaves the user's importance and sound
            // choices for it unchanged.
            NotificationChannel Channel = new NotificationChannel("1", "Channel", NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(Channel);
            mBuilder.setChannelId("1");
        }

        // Id 1 keeps this notification separate from the evening one, which uses id 2.
        mNotificationManager.notify(1, mBuilder.build());
    }
}
