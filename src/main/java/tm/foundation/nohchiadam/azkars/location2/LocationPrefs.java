/*
 * Stores a location (longitude, latitude and timezone as strings) and the sunrise and sunset hour
 * and minute in the private preference file SharedLocation, and reads them back. Both saves use
 * commit(), which writes synchronously before it returns.
 */
package tm.foundation.nohchiadam.azkars.location2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class LocationPrefs {
    SharedPreferences prefs;

    public LocationPrefs(Context context) {
        prefs = context.getSharedPreferences("SharedLocation", Context.MODE_PRIVATE);
    }

    public String getLongitude() {
        // A missing key yields the string "0", so a caller cannot tell an unsaved value from a
        // stored zero.
        return prefs.getString("longitude", "0");
    }

    public String getLatitude() {
        return prefs.getString("latitude", "0");
    }

    public String getTimezone() {
        return prefs.getString("timezone", "0");
    }

    /**
     * Reads any int key and returns 0 if it is absent. saveSunTimes writes the keys
     * timesunrisehour, timesunriseminute, timesunsethour and timesunsetminute.
     */
    public int getPreferenceInt(String filed) {
        return prefs.getInt(filed, 0);
    }
    public void saveLocation(String longitude, String latitude, String timezone) {
        SharedPreferences.Editor editor = prefs.edit();
        // String.valueOf stores a null argument as the text "null" instead of removing the key.
        editor.putString("longitude", String.valueOf(longitude));
        editor.putString("latitude", String.valueOf(latitude));
        editor.putString("timezone", String.valueOf(timezone));
        editor.commit();

    }
    public void saveSunTimes(int sunriseHour , int sunriseMinute , int sunsetHour , int sunsetMinute) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("timesunrisehour", sunriseHour);
        editor.putInt("timesunriseminute", sunriseMinute);
        editor.putInt("timesunsethour", sunsetHour);
        editor.putInt("timesunsetminute", sunsetMinute);
        editor.commit();

        Log.i("MyApp", "Утро " + sunriseHour+":"+ sunriseMinute + " Вечер " +sunsetHour+":"+ sunsetMinute);
    }

}
