/*
 * Builds the launcher screen and schedules the reminders. It picks the theme from the stored
 * night-mode flag, inflates the layout and fills a ViewPager with three CardItems through
 * CardPagerAdapter. It then asks NotificationScheduler to set the reminders. Every onCreate runs
 * this whole sequence, including one that rebuilds the screen, so scheduling is repeated each
 * time.
 */
package tm.foundation.nohchiadam.azkars;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher screen: three cards (CardPagerAdapter) that open utro, vecher and namaz. Opening it
 * also schedules the sunrise and sunset reminders, which ReceiverWakeUp renews after a boot.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As on the other screens, the theme is set before super.onCreate and setContentView.
        if (new SettingsStore(this).getNightMode()) {
            setTheme(R.style.NightTheme);
        } else {
            setTheme(R.style.AppTheme);
        }
        // setTheme must come before this call, because AppCompat installs its window and decor
        // here using whatever theme is already in force.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The order follows the adapter's switch: 0 utro, 1 vecher, 2 namaz.
        List<CardItem> items = new ArrayList<>();
        items.add(new CardItem(R.drawable.card_utro, "Утренние поминания"));
        items.add(new CardItem(R.drawable.card_vecher, "Вечерние поминания"));
        items.add(new CardItem(R.drawable.card_namaz, "Поминания после молитвы"));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new CardPagerAdapter(items, this));

        // This runs only after the pager is set up; JobsTest expects exactly two alarms once this
        // screen has opened.
        new NotificationScheduler(this).scheduleNotifications();
    }
}
