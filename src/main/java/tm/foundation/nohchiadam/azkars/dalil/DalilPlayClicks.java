/*
 * Holds the resource ids for one list row that has a dalil button and two play buttons, and builds
 * that row's click listener. createClickListener captures the row position, and onClick first
 * checks that the position is not -1. It then picks a branch by the mode given at construction,
 * and then switches on the clicked view's id: dalil, play or play2. Each branch acts at exactly
 * one position (1 in mode 1, 22 in mode 2, 19 in mode 3), so a listener built for any other
 * position ignores every click. The getters hand the stored ids to whatever code binds the row's
 * text.
 */
package tm.foundation.nohchiadam.azkars.dalil;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import tm.foundation.nohchiadam.azkars.R;
import tm.foundation.nohchiadam.azkars.AudioPlayer;

/**
 * Listeners for rows with two play buttons (play and play2) that the tables in NamazDalilClicks
 * leave out: position 1 in mode 1, 22 in mode 2, and 19 in mode 3.
 */
public class DalilPlayClicks {
    /**
     * The text and repeat ids are kept only so the getters can return them. The listener never
     * reads them; it uses only context, mode, selected and the captured position.
     */
    private final int title;
    private final int transliteration;
    private final int transliteration2;
    /**
     * Used to build every dialog and passed to AudioPlayer on every playback.
     */
    private final Context context;
    /**
     * Selects which block of onClick runs. Any value other than 1, 2 or 3 matches no block, so
     * every click is ignored.
     */
    private final int mode;
    private final int translation;
    private final int arabic;
    private final int arabic2;
    private final int translation2;
    private final int repeat;
    /**
     * Nothing in this class changes this flag. With its initial false, each play method clears the
     * clicked view's selected state before it toggles playback.
     */
    boolean selected = false;

    /**
     * After context, the ints come in the order title, arabic, translation, transliteration,
     * arabic2, translation2, transliteration2, repeat, mode. Swapped ints still compile.
     */
    public DalilPlayClicks(Context context, int title, int arabic, int translation, int transliteration, int arabic2, int translation2, int transliteration2, int repeat, int mode) {
        this.title = title;
        this.arabic = arabic;
        this.translation = translation;
        this.transliteration = transliteration;
        this.arabic2 = arabic2;
        this.translation2 = translation2;
        this.transliteration2 = transliteration2;
        this.context = context;
        this.mode = mode;
        this.repeat = repeat;
    }

    /**
     * The listener reads this position, the row's place in the list. Passing -1 makes every button
     * do nothing.
     */
    public View.OnClickListener createClickListener(int position) {
        // Each call returns a new anonymous listener bound to the given position. A row therefore
        // needs its own listener; one listener cannot be shared across positions.
        return new View.OnClickListener() {

            // A new dialog is made on each call, and its close button dismisses that dialog.
            private void showDalilDialog(int textRes) {
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dalil1);
                TextView txt_close = dialog.findViewById(R.id.txtclose);
                TextView dialText = dialog.findViewById(R.id.dialText);
                dialText.setText(textRes);
                txt_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // transparent window background behind the dialog layout
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // On these versions, requireNonNull throws a NullPointerException right here
                    // if the dialog has no window. On older versions this block is skipped and the
                    // window keeps its default background.
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();
                // Runs after show() and sets MATCH_PARENT in both directions, so the dialog window
                // covers the whole screen.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            // Mode 1 dalil: only position 1 opens the namaz2dalil text. Any other position returns
            // without creating a dialog.
            private void showNamaz2Dalil(int position) {
                if (position == 1) {
                    showDalilDialog(R.string.namaz2dalil);
                }
            }

            // Mode 2 dalil: shows the dalil23 text only when the captured position is 22.
            private void showDalil23(int position) {
                if (position == 22) {
                    showDalilDialog(R.string.dalil23);
                }
            }

            // Mode 3 counterpart of showDalil23. It shows the same dalil23 text, but here the row
            // sits at position 19.
            private void showDalil23Alt(int position) {
                if (position == 19) {
                    showDalilDialog(R.string.dalil23);
                }
            }

            // play2 handler for mode 1. A fresh AudioPlayer is made on each click, and
            // namazplay2_1 is toggled only at position 1.
            private void playNamaz2Part(View v, int position) {//namaz play funksiyasy
                AudioPlayer audioPlay = new AudioPlayer();
                // Runs before the position test, so the view's selected state is set even when no
                // track plays.
                v.setSelected(selected);
                if (position == 1) {
                    audioPlay.togglePlayback(context, v, R.raw.namazplay2_1);
                }
            }

            // play2 handler for mode 2: toggles utrnplay23_1 only at position 22.
            private void playUtrn23Part22(View v, int position) {//utrn play funksiyasy
                AudioPlayer audioPlay = new AudioPlayer();
                v.setSelected(selected);
                if (position == 22) {
                    audioPlay.togglePlayback(context, v, R.raw.utrnplay23_1);
                }
            }

            // play2 handler for mode 3: toggles the same utrnplay23_1 track as mode 2, but only at
            // position 19.
            private void playUtrn23Part19(View v, int position) {//utrn play funksiyasy
                AudioPlayer audioPlay = new AudioPlayer();
                v.setSelected(selected);
                if (position == 19) {
                    audioPlay.togglePlayback(context, v, R.raw.utrnplay23_1);
                }
            }

            // play handler for mode 1: toggles namazplay2, the resource without the _1 suffix that
            // play2 uses.
            private void playNamaz2(View v, int position) {//namaz play funksiyasy
                AudioPlayer audioPlay = new AudioPlayer();
                v.setSelected(selected);
                if (position == 1) {
                    audioPlay.togglePlayback(context, v, R.raw.namazplay2);
                }
            }

            // play handler for mode 2: toggles utrnplay23 at position 22.
            private void playUtrn23At22(View v, int position) {//utrn play funksiyasy
                AudioPlayer audioPlay = new AudioPlayer();
                v.setSelected(selected);
                if (position == 22) {
                    audioPlay.togglePlayback(context, v, R.raw.utrnplay23);
                }
            }

            // play handler for mode 3: toggles utrnplay23 at position 19.
            private void playUtrn23At19(View v, int position) {//utrn play funksiyasy
                AudioPlayer audioPlay = new AudioPlayer();
                v.setSelected(selected);
                if (position == 19) {
                    audioPlay.togglePlayback(context, v, R.raw.utrnplay23);
                }
            }

            @Override
            public void onClick(View v) {
                // A position of -1 skips all three mode blocks, so the listener does nothing.
                if (position != -1) {
                    // The mode checks are separate ifs rather than else-if. Because mode is final,
                    // at most one block runs per click.
                    if(mode == 1){
                        // Ids other than dalil, play and play2 match no case and are ignored. For
                        // example, in mode 2 at position 22, tapping play2 reaches
                        // playUtrn23Part22 and toggles utrnplay23_1; the same tap at position 19
                        // does nothing, because mode 2 tests for 22.
                        switch (v.getId()) {
                            case R.id.dalil:
                                showNamaz2Dalil(position);
                                break;
                            case R.id.play:
                                playNamaz2(v, position);
                                break;
                            case R.id.play2:
                                playNamaz2Part(v, position);
                                break;
                        }
                    }
                    if(mode == 2){
                        switch (v.getId()) {
                            case R.id.dalil:
                                showDalil23(position);
                                break;
                            case R.id.play:
                                playUtrn23At22(v, position);
                                break;
                            case R.id.play2:
                                playUtrn23Part22(v, position);
                                break;
                        }
                    }
                    if(mode == 3){
                        switch (v.getId()) {
                            case R.id.dalil:
                                showDalil23Alt(position);
                                break;
                            case R.id.play:
                                playUtrn23At19(v, position);
                                break;
                            case R.id.play2:
                                playUtrn23Part19(v, position);
                                break;
                        }
                    }
                }
            }
        };
    }

    /**
     * Each getter returns its stored id unchanged. The listener uses none of these values.
     */
    public int getRepeat() {
        return repeat;
    }

    public int getTitle() {
        return title;
    }

    public int getTransliteration() {
        return transliteration;
    }

    public int getTransliteration2() {
        return transliteration2;
    }

    public int getTranslation() {
        return translation;
    }

    public int getTranslation2() {
        return translation2;
    }

    public int getArabic() {
        return arabic;
    }

    public int getArabic2() {
        return arabic2;
    }
}
