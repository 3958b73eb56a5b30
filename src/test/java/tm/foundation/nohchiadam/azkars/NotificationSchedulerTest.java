/*
 * Checks the two settings, "notificationutro" and "notificationvecher", each of which gates only
 * its own alarm (request codes 1 and 2). It also checks the "gpsStart" flag, which allows a single
 * location capture into LocationPrefs. The capture happens on the first scheduling run that has
 * reminders on, even when no provider gives a fix, and the flag is then cleared. A run with both
 * reminders off leaves the flag set and reads no location. LocationPrefs reads "0" while nothing
 * has been stored.
 */
package tm.foundation.nohchiadam.azkars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;

import org.junit.Test;

import tm.foundation.nohchiadam.azkars.location2.LocationPrefs;

/** Which alarms the two settings allow, and the one-time location capture. */
public class NotificationSchedulerTest extends AppTest {

    @Test
    public void eachSettingGatesItsOwnAlarm() {
        SettingsStore settings = new SettingsStore(app);
        settings.setBoolean("notificationutro", false);
        new NotificationScheduler(app).scheduleNotifications();
        // With the morning setting off, the single remaining alarm is the evening one, with code
        // 2.
        assertEquals(1, alarms().size());
        assertEquals(2, shadowOf(alarms().get(0).operation).getRequestCode());

        settings.setBoolean("notificationutro", true);
        settings.setBoolean("notificationvecher", false);
        new NotificationScheduler(app).scheduleNotifications();
        // alarm(1) throws if the morning alarm is absent, so this call is the assertion.
        alarm(1);
    }

    @Test
    public void bothOffSchedulesNothingAndCapturesNoLocation() {
        SettingsStore settings = new SettingsStore(app);
        settings.setBoolean("notificationutro", false);
        settings.setBoolean("notificationvecher", false);
        locate(43.3, 45.7);
        new NotificationScheduler(app).scheduleNotifications();
        assertTrue(alarms().isEmpty());
        assertEquals("0", new LocationPrefs(app).getLatitude());
        // The flag stays true, so the capture waits for a later run with a reminder on.
        assertTrue(settings.getBoolean("gpsStart"));
    }

    @Test
    public void locationIsCapturedOnTheFirstRunOnly() {
        locate(43.3, 45.7);
        new NotificationScheduler(app).scheduleNotifications();
        // The second fix is ignored, because the first run has already cleared the flag.
        locate(55.7, 37.6);
        new NotificationScheduler(app).scheduleNotifications();
        LocationPrefs stored = new LocationPrefs(app);
        assertEquals("43.3", stored.getLatitude());
        assertEquals("45.7", stored.getLongitude());
        assertFalse(new SettingsStore(app).getBoolean("gpsStart"));
    }

    @Test
    public void withoutAProviderTheFlagIsClearedAndBothAlarmsStillSet() {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are off and no permission is granted, so there is no fix to read.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        new NotificationScheduler(app).scheduleNotifications();
        assertFalse(new SettingsStore(app).getBoolean("gpsStart"));
        assertEquals("0", new LocationPrefs(app).getLatitude());
        // Both alarms are set without a stored location, so scheduling does not wait for a fix.
        assertEquals(2, alarms().size());
    }
}
