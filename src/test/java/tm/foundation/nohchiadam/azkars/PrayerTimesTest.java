/*
 * Stores the two offsets directly in the "sharedfile" preferences and a 0,0 location with a given
 * zone, then runs PrayerTimes.initialize. It reads back the stored hour and minute ints and
 * compares them with the calculator's own "HH:mm" minus each offset. One case checks that a
 * sunrise hour of 10 or later keeps both digits; the other checks that an offset larger than the
 * minute part borrows an hour.
 */
package tm.foundation.nohchiadam.azkars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;

import org.junit.Test;

import java.util.Calendar;

import tm.foundation.nohchiadam.azkars.location.PrayerTimes;
import tm.foundation.nohchiadam.azkars.location2.LocationPrefs;

/** Sun times read from the calculator's "HH:mm" and moved earlier by the stored offsets. */
public class PrayerTimesTest extends AppTest {

    @Test
    public void sunriseAtTenOrLaterKeepsBothHourDigits() {
        // At 0,0 the sun rises near 06:00 UTC all year, so at UTC+5 the hour has two digits.
        int[] stored = times("GMT+05:00", 60, 60);
        assertTrue(stored[0] >= 9 * 60);
        assertEquals(sun("GMT+05:00", true) - 60, stored[0]);
        assertEquals(sun("GMT+05:00", false) - 60, stored[1]);
    }

    @Test
    public void offsetsBelowAndAboveTheMinuteBothSubtract() {
        // 1 minute stays within the hour; 59 borrows one.
        int[] stored = times("GMT", 1, 59);
        assertEquals(sun("GMT", true) - 1, stored[0]);
        assertEquals(sun("GMT", false) - 59, stored[1]);
    }

    /** Stores the offsets and location 0,0, runs PrayerTimes; gives sunrise and sunset in minutes. */
    private int[] times(String timeZone, int morningOffset, int eveningOffset) {
        app.getSharedPreferences("sharedfile", Context.MODE_PRIVATE).edit()
                .putInt("nputro", morningOffset).putInt("npvecher", eveningOffset).commit();
        LocationPrefs location = new LocationPrefs(app);
        location.saveLocation("0", "0", timeZone);
        new PrayerTimes(app).initialize();
        // The stored hour and minute are combined into minutes after midnight; for example, 10 and
        // 5 give 605.
        return new int[] {
                location.getPreferenceInt("timesunrisehour") * 60 + location.getPreferenceInt("timesunriseminute"),
                location.getPreferenceInt("timesunsethour") * 60 + location.getPreferenceInt("timesunsetminute")};
    }

    private static int sun(String timeZone, boolean rise) {
        SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(new Location("0", "0"), timeZone);
        String time = rise ? calculator.getOfficialSunriseForDate(Calendar.getInstance())
                : calculator.getOfficialSunsetForDate(Calendar.getInstance());
        return minutes(time);
    }
}
