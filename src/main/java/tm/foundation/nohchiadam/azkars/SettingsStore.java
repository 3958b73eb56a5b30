/*
 * Wraps one private SharedPreferences file with typed getters and setters for display options,
 * text size factors, splash state, a usage counter and freely named flags and ints. Defaults
 * differ by getter: named booleans read as true, named ints as 60, and the fixed keys as false or
 * 0. Setters write with commit, which blocks until the value is stored; the counter uses apply
 * instead.
 */
package tm.foundation.nohchiadam.azkars;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {

    SharedPreferences prefs;


    public SettingsStore(Context context) {
        prefs = context.getSharedPreferences("sharedfile", Context.MODE_PRIVATE);
    }

    public int getInt(String name) {
        // Keys that were never written read as 60.
        return prefs.getInt(name, 60);
    }

    public Boolean getNightMode() {
        return prefs.getBoolean("NightMode", false);
    }

    public Boolean getBoolean(String name) {
        // Keys that were never written read as true, so a flag counts as enabled until it is
        // explicitly set false.
        return prefs.getBoolean(name, true);
    }

    public int getSizeCoef() {
        return prefs.getInt("size_coef", 0);
    }

    public int getSizeCoefAr() {
        return prefs.getInt("size_coef_ar", 0);
    }

    public Boolean getSplashState() {
        return prefs.getBoolean("splashState", false);
    }

    public Boolean getHideVisTrans() {
        return prefs.getBoolean("HideVisTrans", false);
    }

    public Boolean getHideVisTranslite() {
        return prefs.getBoolean("HideVisTranslite", false);
    }

    public void setHideVisTrans(Boolean state) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("HideVisTrans", state);
        editor.commit();
    }

    public void setHideVisTranslite(Boolean state) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("HideVisTranslite", state);
        editor.commit();
    }

    /**
     * Advances a counter that wraps from 29 back to 0 and reports whether the value before this
     * call was 10. Starting from an empty file, the eleventh call returns true, and then every 30
     * calls after that; a stored 29 becomes 0 because 30 reaches the limit.
     */
    public Boolean incrementInAppCount(Context context) {
        int value = prefs.getInt("InAppCount", 0);
        int resultValue = value + 1 >= 30 ? 0 : value + 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("InAppCount", resultValue);
        // apply writes asynchronously, so the call returns without waiting for the disk.
        editor.apply();
        return 10 == value;
    }

    public void setNightMode(Boolean state) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("NightMode", state);
        editor.commit();
    }

    public void setBoolean(String name, Boolean state) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(name, state);
        editor.commit();
    }

    public void setSizeCoef(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("size_coef", value);
        editor.commit();
    }

    public void setSizeCoefAr(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("size_coef_ar", value);
        editor.commit();
    }

    public void setSplashState(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("splashState", value);
        editor.commit();
    }
}
