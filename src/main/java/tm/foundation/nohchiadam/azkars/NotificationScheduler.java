/*
 * Sets up two daily repeating wake-up alarms, one at the stored sunrise time and one at the stored
 * sunset time, each gated by its own setting. scheduleNotifications is the entry point: it reads
 * both flags, refreshes coordinates while the gpsStart flag is still set, runs
 * PrayerTimes.initialize, and only then reads hour and minute from LocationPrefs and passes them
 * to the alarm methods. Each load has to run before its schedule call, because the fields passed
 * in are filled by that load. The two alarms use separate request codes, so each one can be
 * rescheduled without touching the other.
 */
package tm.foundation.nohchiadam.azkars;

import static android.content.ContentValues.TAG;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

import tm.foundation.nohchiadam.azkars.Receiver.NotificationReceiverRise;
import tm.foundation.nohchiadam.azkars.Receiver.NotificationReceiverSunRise;
import tm.foundation.nohchiadam.azkars.location.LocationService;
import tm.foundation.nohchiadam.azkars.location.PrayerTimes;
import tm.foundation.nohchiadam.azkars.location2.LocationPrefs;

public class NotificationScheduler {
    Context context;
    Boolean utroEnabled;
    Boolean vecherEnabled;
    LocationPrefs prefs;
    /**
     * Filled by loadSunriseTime and loadSunsetTime, and zero until those run.
     */
    private int sunriseHour;
    private int sunriseMinute;
    private int sunsetHour;
    private int sunsetMinute;

    public NotificationScheduler(Context context) {
        this.context = context;
    }

    /**
     * Sets the next occurrence of mHour:mMinute and repeats it daily. Example: at 07:30 with a
     * 06:15 sunrise, 06:15 today has already passed, so the first alarm moves to 06:15 tomorrow;
     * at 05:00 it would stay on today.
     */
    private void scheduleSunriseAlarm(int mHour, int mMinute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, mHour );
        calendar.set(Calendar.MINUTE, mMinute );
        calendar.set(Calendar.SECOND, 0 );
        calendar.set(Calendar.MILLISECOND, 0 );
        if (Calendar.getInstance().after(calendar)) {
            calendar.add(Calendar.DATE, 1);
        }
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent notificationIntent = new Intent(context, NotificationReceiverSunRise.class);
        // Request code 1 keeps this PendingIntent apart from the sunset one (code 2). Rescheduling
        // with the same code and FLAG_UPDATE_CURRENT reuses it, so setRepeating replaces the
        // earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarms.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        Log.i(TAG, String.valueOf("Отправка в Аларм" + mHour + mMinute));
    }

    private void scheduleSunsetAlarm(int mHour, int mMinute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY,  mHour );
        calendar.set(Calendar.MINUTE, mMinute );
        calendar.set(Calendar.SECOND, 0 );
        calendar.set(Calendar.MILLISECOND, 0 );
        if (Calendar.getInstance().after(calendar)) {
            calendar.add(Calendar.DATE, 1);
        }
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent notificationIntent = new Intent(context, NotificationReceiverRise.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,2, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarms.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        Log.i(TAG, String.valueOf("Отправка в Аларм" + mHour + mMinute));
    }

    /**
     * Captures the location only while gpsStart is true; SettingsStore.getBoolean defaults to
     * true, so this runs on the first call. The flag is cleared even when no location is
     * available, so later calls skip this step until the flag is set again.
     */
    private void updateCoordinates() {
        SettingsStore settingsStore = new SettingsStore(context);
        if (settingsStore.getBoolean("gpsStart")) {
            Log.i(TAG, "Вычесление координат");
            LocationService serviceLocation = new LocationService(context);
            if (serviceLocation.isLocationAvailable()) {
                serviceLocation.saveCoordinates();
                serviceLocation.stopLocationUpdates();
            }
            settingsStore.setBoolean("gpsStart", false);
        }
    }

    private void loadSunriseTime() {
        prefs = new LocationPrefs(context);
        sunriseHour = prefs.getPreferenceInt("timesunrisehour");
        sunriseMinute = prefs.getPreferenceInt("timesunriseminute");
        Log.i(TAG, String.valueOf("Получил время восхода" + sunriseHour + sunriseMinute));
    }

    private void loadSunsetTime() {
        prefs = new LocationPrefs(context);
        sunsetHour = prefs.getPreferenceInt("timesunsethour");
        sunsetMinute = prefs.getPreferenceInt("timesunsetminute");
        Log.i(TAG, String.valueOf("Получил время захода" + sunsetHour + sunsetMinute));
    }

    public void scheduleNotifications() {
        Log.i(TAG, "OnStarrt");
        SettingsStore settingsStore = new SettingsStore(context);
        this.utroEnabled = settingsStore.getBoolean("notificationutro");
        this.vecherEnabled = settingsStore.getBoolean("notificationvecher");
        // Unset flags read as true, so both alarms are scheduled by default. When both flags are
        // false, nothing is scheduled and existing alarms are not cancelled.
        if (utroEnabled | vecherEnabled) {
            updateCoordinates();
            new PrayerTimes(context).initialize();
            if (utroEnabled) {
                loadSunriseTime();
                scheduleSunriseAlarm(sunriseHour, sunriseMinute);
                Log.i(TAG, "Восход");
            }
            if (vecherEnabled) {
                loadSunsetTime();
                scheduleSunsetAlarm(sunsetHour, sunsetMinute);
                Log.i(TAG, "Закат");
            }
        }
    }
}
