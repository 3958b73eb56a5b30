/*
 * Plays one raw audio clip at a time and keeps the pressed button's selected state in step with
 * it. All state is static, so every AudioPlayer instance shares the same player, playing flag and
 * button, and a fresh instance made only to call stopPlayback still halts a clip another instance
 * started. A press with nothing playing starts that button's clip, a press on the playing button
 * stops it, and a press on another button moves both the clip and the highlight over. When a clip
 * ends by itself, its listener clears the flag and the highlight but leaves the player allocated
 * until the next stopPlayback.
 */
package tm.foundation.nohchiadam.azkars;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

public class AudioPlayer {

    /**
     * Static, so one clip is shared across all instances; it is null before the first start and
     * after each stopPlayback.
     */
    private static MediaPlayer player;
    /**
     * Set true when a clip starts and false when it completes or is toggled off; it picks which
     * branch the next press takes.
     */
    private static boolean playing = false;
    /**
     * The button whose clip was started most recently, compared by reference on the next press.
     */
    private static Button playingButton;

    /**
     * The view must be a Button, because it is cast and stored as the current button.
     */
    public void togglePlayback(final Context context, final View view, int resid) {
        if (playing == false) {
            // A clip that played to its end left its player; release it before making the next.
            stopPlayback();
            playingButton = (Button) view;
            player = MediaPlayer.create(context, resid);
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    view.setSelected(false);
                    playing = false;
                }
            });
            playing = true;
            view.setSelected(true);
        } else {
            stopPlayback();
            // Reference comparison: the same button pressed twice stops playback, while any other
            // button switches to its own clip.
            if (playingButton == view) {
                playing = false;
                view.setSelected(false);
            } else {
                // The earlier button loses its highlight before the new clip and button take over.
                playingButton.setSelected(false);
                player = MediaPlayer.create(context, resid);
                player.start();
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        view.setSelected(false);
                        playing = false;
                    }
                });
                playing = true;
                view.setSelected(true);
                playingButton = (Button) view;
            }
        }
    }

    /**
     * Follows the same three cases as togglePlayback: start when idle, stop on the same button,
     * switch on another button.
     */
    public void togglePlaybackWithSeek(final Context context, final View view, int resid, final SeekBar seekBar) {
        if (playing == false) {
            // A clip that played to its end left its player; release it before making the next.
            stopPlayback();
            playingButton = (Button) view;
            player = MediaPlayer.create(context, resid);
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    view.setSelected(false);
                    playing = false;
                }
            });
            playing = true;
            view.setSelected(true);
        } else {
            stopPlayback();
            if (playingButton == view) {
                playing = false;
                view.setSelected(false);
            } else {
                playingButton.setSelected(false);
                player = MediaPlayer.create(context, resid);
                player.start();
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        view.setSelected(false);
                        playing = false;
                    }
                });
                playing = true;
                view.setSelected(true);
                playingButton = (Button) view;
            }
        }
    }

    /**
     * Does nothing when no player exists, and nulling the field makes a second call a no-op.
     */
    public void stopPlayback() {
        if (player != null) {
            player.reset();
            player.stop();
            player.release();
            player = null;
        }
    }
}
