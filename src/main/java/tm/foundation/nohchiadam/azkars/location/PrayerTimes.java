/*
 * Works out today's morning and evening reminder times. It computes sunrise and sunset for the
 * stored coordinates and time zone, then moves each earlier by a minute offset read from
 * SettingsStore ("nputro" for morning, "npvecher" for evening), and saves the results through
 * LocationPrefs.saveSunTimes. refreshPrayerTimes depends on loadLocation having run first, because
 * it reads the loaded coordinates and saves through locationStore, which only loadLocation
 * creates. initialize performs the two calls in that order.
 */
package tm.foundation.nohchiadam.azkars.location;

import android.content.Context;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;

import java.util.Calendar;

import tm.foundation.nohchiadam.azkars.SettingsStore;
import tm.foundation.nohchiadam.azkars.location2.LocationPrefs;

public class PrayerTimes {
    /**
     * These first hold the parsed sunrise and sunset times and are then overwritten with the
     * shifted reminder times.
     */
    private int morningHour;
    private int morningMinute;
    private int eveningHour;
    private int eveningMinute;

    /**
     * Filled as strings by loadLocation from what LocationService saved.
     */
    String latitude, longitude, timeZone;
    private String morningTime,eveningTime;
    Context context;
    SettingsStore prefs;
    LocationPrefs locationStore;

    public PrayerTimes(Context context){this.context = context;}

    private static String hourSubstring(String time, int start, int end){
        return time.substring(start, end);
    }

    private static String minuteSubstring (String time, int start, int end){
        return time.substring(start,end);
    }

    // Subtracts the stored offset in minutes, borrowing an hour when needed
    private void computeMorningTime(int hour, int minute) {
        int morningMin;
        int morningHour;
        int np = prefs.getInt("nputro");

        // When np is not above the minute, only the minutes change: 5:40 with 15 gives 5:25 and
        // 5:15 with 15 gives 5:00. Otherwise an hour is borrowed: 5:10 with 15 gives 4:55.
        if (np <= minute) {
            morningHour = hour;
            morningMin = minute - np;
        } else {
            morningHour = hour - 1;
            morningMin = minute - np + 60;
        }

        this.morningHour = morningHour;
        this.morningMinute = morningMin;
    }

    // Subtracts the stored offset in minutes, borrowing an hour when needed
    private void computeEveningTime(int hour, int minute) {
        int eveningMin;
        int eveningHour;
        // For example, sunset 18:45 with offset 30 gives 18:15, while 18:10 with offset 30 borrows
        // an hour and gives 17:40.
        int np = prefs.getInt("npvecher");

        if (np <= minute) {
            eveningHour = hour;
            eveningMin = minute-np;
        } else {
            eveningHour = hour-1;
            eveningMin = minute-np+60;
        }

        this.eveningHour = eveningHour;
        this.eveningMinute = eveningMin;
    }

    public void refreshPrayerTimes(){
        // Created here because computeMorningTime and computeEveningTime read their offsets from
        // it.
        prefs = new SettingsStore(context);
        SunriseSunsetCalculator calculator;
        Location location;

        location = new Location(latitude, longitude);
        calculator = new SunriseSunsetCalculator(location, timeZone);

        // The parsing below assumes the returned string has the form "HH:mm", with the colon at
        // index 2.
        morningTime = calculator.getOfficialSunriseForDate(Calendar.getInstance());
        eveningTime = calculator.getOfficialSunsetForDate(Calendar.getInstance());

        // Both hours take two digits, so "05:40" gives 5, "10:41" gives 10 and "18:45" gives 18.
        morningHour = Integer.parseInt(hourSubstring(morningTime, 0, 2));
        // The minutes sit at indexes 3 and 4, so "05:40" gives 40.
        morningMinute = Integer.parseInt(minuteSubstring(morningTime, 3, 5));

        eveningHour = Integer.parseInt(hourSubstring(eveningTime, 0, 2));
        eveningMinute = Integer.parseInt(minuteSubstring(eveningTime, 3, 5));

        // The parsed values are passed in as arguments and the fields are then replaced by the
        // shifted results, so saveSunTimes receives the reminder times, not the raw sunrise and
        // sunset.
        computeMorningTime(morningHour, morningMinute);
        computeEveningTime(eveningHour, eveningMinute);

        locationStore.saveSunTimes(morningHour,morningMinute,eveningHour,eveningMinute);
    }



    public void loadLocation(){
        locationStore = new LocationPrefs(context);
        latitude = locationStore.getLatitude();
        longitude = locationStore.getLongitude();
        // This is the time zone id string that SunriseSunsetCalculator receives as its zone.
        timeZone = locationStore.getTimezone();
    }

    public void initialize(){
        loadLocation();
        refreshPrayerTimes();
    }

}
