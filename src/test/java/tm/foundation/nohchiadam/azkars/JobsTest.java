/*
 * Short end-to-end tests, each going through what a user or the system actually triggers. They
 * open real screens, send a real boot broadcast, fire the PendingIntent of a scheduled alarm and
 * read the posted notification, or read the stored settings. Settings are written through
 * SettingsStore before a screen is opened, so that the screen picks them up when it is built. The
 * private helpers share the per-screen checks, the fire-and-read reminder path and the alarm
 * assertions, where alarms are found by request code 1 (morning) or 2 (evening).
 */
package tm.foundation.nohchiadam.azkars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

import tm.foundation.nohchiadam.azkars.Receiver.NotificationReceiverRise;
import tm.foundation.nohchiadam.azkars.Receiver.NotificationReceiverSunRise;
import tm.foundation.nohchiadam.azkars.location2.LocationPrefs;

/** One short test a job, through the app's own screens, receivers and alarms. */
public class JobsTest extends AppTest {

    @Test
    public void startShowsThreeCardsThatOpenTheScreensAndSchedulesReminders() {
        MainActivity main = open(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewPager);
        String[] titles = {"Утренние поминания", "Вечерние поминания", "Поминания после молитвы"};
        Class<?>[] screens = {utro.class, vecher.class, namaz.class};
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            // The page is set without smooth scrolling and then idled so it is laid out. card()
            // then searches the pager's children by title, because a ViewPager's child order is
            // not its page order.
            pager.setCurrentItem(i, false);
            idle();
            card(pager, titles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Opening the start screen alone yields the two reminders, morning and evening.
        assertEquals(2, alarms().size());
    }

    @Test
    public void utroShowsTitleBackArrowAnd24Entries() {
        screen(utro.class, "Утренние поминания", 24, R.string.utro1a);
    }

    @Test
    public void vecherShows21Entries() {
        screen(vecher.class, "Вечерние поминания", 21, R.string.vecher1a);
    }

    @Test
    public void namazShows11Entries() {
        screen(namaz.class, "Поминания после молитвы", 11, R.string.namaz1a);
    }

    @Test
    public void playTogglesOneClipAtATimeAndBackStopsIt() {
        utro screen = open(utro.class);
        View first = row(screen, 0).findViewById(R.id.play);
        View second = row(screen, 1).findViewById(R.id.play);
        first.performClick();
        assertTrue(first.isSelected());
        assertEquals(clip(R.raw.utrnplay1), lastClip);
        second.performClick();
        assertFalse(first.isSelected());
        assertTrue(second.isSelected());
        assertEquals(clip(R.raw.utrnplay2), lastClip);
        screen.onBackPressed();
        playToEnd();
        // Stopped: the clip never reached the end that would have deselected its button.
        assertTrue(second.isSelected());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dalilOpensItsTextAndCloseDismissesIt() {
        utro screen = open(utro.class);
        click(row(screen, 0), R.id.dalil);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.dalil1), ((TextView) dialog.findViewById(R.id.dialText)).getText().toString());
        dialog.findViewById(R.id.txtclose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void copyAndShareTheVisibleText() {
        utro screen = open(utro.class);
        View row = row(screen, 0);
        // The copied text is the row's three visible strings joined by "\n".
        String text = app.getString(R.string.utro1a) + "\n" + app.getString(R.string.utro1) + "\n" + app.getString(R.string.utrotr);
        assertEquals(text, shared(row, R.id.copy));
        assertEquals("Скопировано в буфер", ShadowToast.getTextOfLatestToast());
        // With no app accepting ACTION_SEND text/plain, sharing starts nothing (ShareAdapterTest
        // checks this), so a handler is registered first.
        acceptSend();
        // The return value is ignored: the clipboard still holds the earlier copy, and only the
        // started intent matters here.
        shared(row, R.id.share);
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void displaySettingsGiveNightThemeSizesAndHiddenTransliteration() {
        SettingsStore settings = new SettingsStore(app);
        settings.setNightMode(true);
        // The test pins the 16 sp and 38 sp that these coefficients must produce on the
        // transliteration and Arabic views.
        settings.setSizeCoef(2);
        settings.setSizeCoefAr(4);
        settings.setHideVisTranslite(true);
        utro screen = open(utro.class);
        TypedValue primary = new TypedValue();
        screen.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        // Resolving colorPrimary from the activity's theme shows that NightTheme, not AppTheme,
        // was applied.
        assertEquals(0xFF263238, primary.data);
        View row = row(screen, 0);
        // getTextSize returns pixels, so dividing by scaledDensity gives sp.
        float sp = screen.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(View.GONE, row.findViewById(R.id.text).getVisibility());
        assertEquals(16f, ((TextView) row.findViewById(R.id.texttr)).getTextSize() / sp, 0.01f);
        assertEquals(38f, ((TextView) row.findViewById(R.id.artext)).getTextSize() / sp, 0.01f);
        // The hidden middle text adds an empty line, which leaves "\n\n" between the two visible
        // strings.
        assertEquals(app.getString(R.string.utro1a) + "\n\n" + app.getString(R.string.utrotr), shared(row, R.id.copy));
    }

    @Test
    public void remindersFollowSunTimesLessOffsetsAsDailyAlarms() {
        // The fix is set before scheduling so that the first-run capture stores 43.32 and 45.69.
        locate(43.32, 45.69);
        new NotificationScheduler(app).scheduleNotifications();
        LocationPrefs stored = new LocationPrefs(app);
        assertEquals("43.32", stored.getLatitude());
        // The expected times come from the same calculator, in the default zone and for today, so
        // the test holds on any run date.
        SunriseSunsetCalculator sun = new SunriseSunsetCalculator(
                new com.luckycatlabs.sunrisesunset.dto.Location("43.32", "45.69"), TimeZone.getDefault().getID());
        // No offsets stored: both read as 60 minutes.
        assertAlarm(1, NotificationReceiverSunRise.class, minutes(sun.getOfficialSunriseForDate(Calendar.getInstance())) - 60);
        assertAlarm(2, NotificationReceiverRise.class, minutes(sun.getOfficialSunsetForDate(Calendar.getInstance())) - 60);
    }

    @Test
    public void bootCompletedReschedulesTheReminders() {
        // The broadcast goes to the receivers registered for BOOT_COMPLETED, and idle() runs their
        // onReceive.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(2, alarms().size());
    }

    @Test
    public void morningReminderOpensUtro() throws Exception {
        reminder(1, "Время утренних азкаров", utro.class);
    }

    @Test
    public void eveningReminderOpensVecher() throws Exception {
        reminder(2, "Время вечерних азкаров", vecher.class);
    }

    @Test
    public void inAppCounterIsTrueOnceEvery30CallsAndSplashStateIsKept() {
        SettingsStore settings = new SettingsStore(app);
        int trues = 0;
        for (int call = 1; call <= 60; call++) {
            if (settings.incrementInAppCount(app)) {
                // The first true comes on call 11 and the next 30 calls later, on call 41, so 60
                // calls give exactly two.
                assertEquals(trues == 0 ? 11 : 41, call);
                trues++;
            }
        }
        assertEquals(2, trues);
        assertFalse(settings.getSplashState());
        settings.setSplashState(true);
        // A new instance reads the value back, showing that it was stored and not only kept in the
        // first object.
        assertTrue(new SettingsStore(app).getSplashState());
    }

    private void screen(Class<? extends Activity> type, String title, int entries, int firstArabic) {
        Activity screen = open(type);
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertEquals(title, toolbar.getTitle().toString());
        assertEquals(entries, list(screen).getAdapter().getItemCount());
        assertEquals(app.getString(firstArabic), ((TextView) row(screen, 0).findViewById(R.id.artext)).getText().toString());
        assertNotNull(toolbar.getNavigationIcon());
        // The toolbar's navigation button is an ImageButton child, so clicking every ImageButton
        // presses the back arrow.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    private void reminder(int requestCode, String title, Class<?> opens) throws Exception {
        new NotificationScheduler(app).scheduleNotifications();
        // Sending the alarm's PendingIntent runs its receiver just as the alarm would. The posted
        // notification is then looked up under the same id as the request code.
        alarm(requestCode).operation.send();
        idle();
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(requestCode);
        assertEquals(title, posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(opens.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private void assertAlarm(int requestCode, Class<?> receiver, int minutesOfDay) {
        ScheduledAlarm alarm = alarm(requestCode);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Both reminders repeat daily.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(receiver.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Only the local hour and minute are compared, not the date.
        assertEquals(minutesOfDay, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        // Because the trigger time must lie in the future, a sun time that has already passed
        // today must have been moved to a later day.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
    }

    /** The host's part: an app that accepts ACTION_SEND text/plain. */
    private void acceptSend() {
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail";
        mail.activityInfo.name = "mail.Send";
        // The ResolveInfo is tied to an intent equal in action and type to the one the share
        // builds, so that share can resolve to this handler.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), mail);
    }

    private static View card(ViewGroup pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Every page is assumed to have an R.id.title TextView; a page without one would throw
            // here.
            if (title.equals(((TextView) page.findViewById(R.id.title)).getText().toString())) {
                return page;
            }
        }
        throw new AssertionError("no card " + title);
    }
}
