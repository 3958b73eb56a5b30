/*
 * Base class for the Robolectric tests. Before each test it clears lastClip and installs a
 * media-info provider that records every requested DataSource and gives each clip the same short
 * length, so playback can be run to its end by advancing the paused main looper. The helpers open
 * screens, reach laid-out RecyclerView rows, click and then drain the looper, find scheduled
 * alarms by PendingIntent request code, fake a location fix and drive a row's share popup. Every
 * UI step is followed by idle() so that posted work has run before the test asserts.
 */
package tm.foundation.nohchiadam.azkars;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

/** Test helper: the host's parts (a clip's length, a location) and ways to reach screens, rows and alarms. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The clip that the last MediaPlayer.create asked for. */
    static DataSource lastClip;
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void host() {
        // lastClip is static, so it is reset here; otherwise a clip recorded by an earlier test
        // could satisfy a later assertion.
        lastClip = null;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            lastClip = ds;
            // Every source gets a duration of 500 and a preparation delay of 0, whatever clip is
            // asked for.
            return new MediaInfo(500, 0);
        });
    }

    static DataSource clip(int raw) {
        return DataSource.toDataSource("android.resource://tm.foundation.nohchiadam.azkars/" + raw);
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Lets clips of 500 ms run to their end. */
    static void playToEnd() {
        // One second of looper time is longer than the 500 ms clips, so their completion callbacks
        // fire.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup() drives the activity through create, start, resume and visible; idle() then runs
        // anything those steps posted.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recylerView);
    }

    /** The bound row at an adapter position, scrolled into view. */
    static View row(Activity screen, int position) {
        RecyclerView list = list(screen);
        // findViewHolderForAdapterPosition gives null for positions that are not laid out, so the
        // list is scrolled and idled first; without this, the itemView access would throw.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }

    static List<ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    static ScheduledAlarm alarm(int requestCode) {
        for (ScheduledAlarm alarm : alarms()) {
            // Reminders are told apart only by request code (1 morning, 2 evening in the tests).
            // When nothing matches, an AssertionError is thrown, so a bare alarm(n) call also
            // serves as an assertion.
            if (shadowOf(alarm.operation).getRequestCode() == requestCode) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm " + requestCode);
    }

    static int minutes(String time) {
        // Expects "HH:mm" with two-digit fields; for example, "06:05" gives 6*60+5 = 365 minutes
        // after midnight.
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5));
    }

    /** The host's part: a granted permission, an enabled provider and its last fix. */
    static void locate(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    /** Taps the row's share button, then a menu item; gives the text that reached the clipboard. */
    static String shared(View row, int item) {
        click(row, R.id.share);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the chosen item instead of clicking through the
        // menu views.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Gives null when nothing has reached the clipboard, for example after a share rather than
        // a copy in a fresh test.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }
}
