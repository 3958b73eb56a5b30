package tm.foundation.nohchiadam.azkars;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Test helper: the host's parts (a clip's length) and ways to reach the app's screens and rows. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The clip that the last MediaPlayer.create asked for. */
    static DataSource lastClip;
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void host() {
        lastClip = null;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            lastClip = ds;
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
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static <T extends Activity> T open(Class<T> screen) {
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
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }
}
