/*
 * Starts MainActivity from a launcher intent on a fixed 360x640 dp xhdpi configuration, with
 * native graphics, so that views really draw pixels. It steps through the cards, printing the
 * visible TextViews after each step, reports how many reminders were scheduled, then draws the
 * decor view into a bitmap and writes it as a PNG. Each step idles the main looper so the page is
 * laid out before it is read or drawn.
 */
package tm.foundation.nohchiadam.azkars;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command's host (not part of `mvn test`): launches MainActivity as the launcher would,
 * prints the texts of each card as it is shown and writes a picture of the screen (first card) to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("tm.foundation.nohchiadam.azkars", MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(getMainLooper()).idle();
        View screen = main.getWindow().getDecorView();
        // A user swipes through the cards; each is printed as it is on screen.
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The loop runs backwards so that it ends on card 0, which is the page left on screen for
        // the picture.
        for (int card = pager.getAdapter().getCount() - 1; card >= 0; card--) {
            pager.setCurrentItem(card, false);
            shadowOf(getMainLooper()).idle();
            System.out.println("card " + card + ":");
            print(screen);
        }
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        System.out.println("reminders scheduled: " + shadowOf(alarms).getScheduledAlarms().size());
        // The bitmap has the decor view's laid-out size, so the screen must have been measured by
        // setup() and the idle calls before this point.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory of the test run.
        File file = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }

    private static void print(View view) {
        // getGlobalVisibleRect returns false for views that are off screen or hidden, so the
        // neighbouring pages a ViewPager keeps as children are not printed.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
