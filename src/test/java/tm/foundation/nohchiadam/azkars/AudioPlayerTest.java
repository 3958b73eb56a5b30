/*
 * Drives AudioPlayer directly with bare Buttons and checks that each button's selected state
 * follows playback. Toggling the same button turns it off, starting another button turns off the
 * first even through a separate AudioPlayer instance, and reaching the end of a clip deselects its
 * button. A create listener collects every ShadowMediaPlayer so that the player of a finished clip
 * can be checked for release.
 */
package tm.foundation.nohchiadam.azkars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** AudioPlayer's toggle rules: one clip at a time, shown by the selected button. */
public class AudioPlayerTest extends AppTest {

    @Test
    public void sameButtonStopsAnotherSwitchesAndTheEndDeselects() {
        List<ShadowMediaPlayer> created = new ArrayList<>();
        // Shadows are collected in creation order, so the last element is always the most recently
        // created player.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> created.add(shadow));
        Button first = new Button(app);
        Button second = new Button(app);
        AudioPlayer player = new AudioPlayer();
        player.togglePlayback(app, first, R.raw.utrnplay1);
        assertTrue(first.isSelected());
        player.togglePlayback(app, first, R.raw.utrnplay1);
        assertFalse(first.isSelected());

        // The first button is started again so that the second button's toggle has a playing clip
        // to stop.
        player.togglePlayback(app, first, R.raw.utrnplay1);
        // A second instance shares the one player, as each row's listener makes its own.
        new AudioPlayer().togglePlayback(app, second, R.raw.utrnplay2);
        assertFalse(first.isSelected());
        assertTrue(second.isSelected());
        assertEquals(clip(R.raw.utrnplay2), lastClip);

        playToEnd();
        assertFalse(second.isSelected());
        ShadowMediaPlayer finished = created.get(created.size() - 1);
        // Cleared so that the following assertion can only pass if a new MediaPlayer was created.
        lastClip = null;
        player.togglePlayback(app, second, R.raw.utrnplay2);
        // The finished clip's player is released before the next one is made.
        assertEquals(ShadowMediaPlayer.State.END, finished.getState());
        assertTrue(second.isSelected());
        assertEquals(clip(R.raw.utrnplay2), lastClip);
        playToEnd();
        assertFalse(second.isSelected());
    }

    @Test
    public void seekVariantFollowsTheSameRules() {
        Button first = new Button(app);
        Button second = new Button(app);
        AudioPlayer player = new AudioPlayer();
        // The last argument is null in every call; only the toggle and selection rules are checked
        // here.
        player.togglePlaybackWithSeek(app, first, R.raw.namazplay1, null);
        assertTrue(first.isSelected());
        assertEquals(clip(R.raw.namazplay1), lastClip);
        player.togglePlaybackWithSeek(app, second, R.raw.namazplay3, null);
        assertFalse(first.isSelected());
        assertTrue(second.isSelected());
        player.togglePlaybackWithSeek(app, second, R.raw.namazplay3, null);
        assertFalse(second.isSelected());
        // Restarted so that the test can check that a clip ending on this path also deselects its
        // button.
        player.togglePlaybackWithSeek(app, first, R.raw.namazplay1, null);
        playToEnd();
        assertFalse(first.isSelected());
    }
}
