/*
 * Holds three sets of text ids and three repeat counts for a row with a dalil button and three
 * play buttons, and builds that row's click listener. Modes 2 and 3 dispatch the same way. The
 * dalil button opens dalil5, and play, play2 and play3 toggle utrnplay5, utrnplay5_1 and
 * utrnplay5_2, each only when the captured position is 4. Mode 1, any other mode, position -1 and
 * every position other than 4 leave all clicks without effect.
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

public class ThreePlayDalilClicks {
    /**
     * The text and repeat ids are kept only for the getters. The listener reads context, mode and
     * selected.
     */
    private final int title;
    private final int transliteration;
    private final int arabic3;
    private final Context context;
    private final int mode;
    private final int transliteration2;
    private final int arabic;
    private final int arabic2;
    private final int transliteration3;
    private final int translation;
    private final int translation2;
    private final int translation3;
    private final int repeat;
    private final int repeat2;
    private final int repeat3;
    /**
     * Nothing in this class changes this flag. Each play method copies it onto the clicked view
     * before it toggles playback.
     */
    boolean selected = false;

    /**
     * Fifteen arguments in an order unlike the field order: title, arabic, translation,
     * transliteration, arabic2, translation2, transliteration2, arabic3, translation3,
     * transliteration3, repeat, repeat2, repeat3, mode. All but context are int, so swapped
     * values still compile.
     */
    public ThreePlayDalilClicks(Context context, int title, int arabic, int translation, int transliteration, int arabic2, int translation2, int transliteration2, int arabic3, int translation3, int transliteration3, int repeat, int repeat2, int repeat3, int mode) {
        // Follows neither the parameter order nor the field order, but each field takes the
        // parameter of the same name.
        this.title = title;
        this.arabic = arabic;
        this.translation = translation;
        this.translation2 = translation2;
        this.translation3 = translation3;
        this.transliteration = transliteration;
        this.arabic2 = arabic2;
        this.transliteration2 = transliteration2;
        this.arabic3 = arabic3;
        this.transliteration3 = transliteration3;
        this.context = context;
        this.mode = mode;
        this.repeat = repeat;
        this.repeat2 = repeat2;
        this.repeat3 = repeat3;
    }

    /**
     * The listener checks this position, the row's place in the list. Passing -1 disables every
     * button.
     */
    public View.OnClickListener createClickListener(int position) {
        // Each call returns a new listener bound to the given position.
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
                    // requireNonNull throws here if the dialog has no window. On versions below
                    // this check, the default background is kept.
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();
                // Applied after show() so the window fills the screen in both directions.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            // Shared by both modes: position 4 maps to dalil5. Both NamazDalilClicks dialog tables
            // have no entry at 4.
            private void showDalil5(int position) {
                if (position == 4) {
                    showDalilDialog(R.string.dalil5);
                }
            }

            // play2 handler. It makes a fresh AudioPlayer and sets the view's selected state, then
            // toggles utrnplay5_1 only at position 4.
            private void playUtrn5_1(View v, int position) {//utrn play funksiyasy
                AudioPlayer audioPlay = new AudioPlayer();
                v.setSelected(selected);
                if (position == 4) {
                    audioPlay.togglePlayback(context, v, R.raw.utrnplay5_1);
                }
            }

            // play3 handler: toggles utrnplay5_2 only at position 4.
            private void playUtrn5_2(View v, int position) {//utrn play funksiyasy
                AudioPlayer audioPlay = new AudioPlayer();
                v.setSelected(selected);
                if (position == 4) {
                    audioPlay.togglePlayback(context, v, R.raw.utrnplay5_2);
                }
            }

            // play handler: toggles utrnplay5, the resource without a suffix, only at position 4.
            private void playUtrn5(View v, int position) {//utrn play funksiyasy
                AudioPlayer audioPlay = new AudioPlayer();
                v.setSelected(selected);
                if (position == 4) {
                    audioPlay.togglePlayback(context, v, R.raw.utrnplay5);
                }
            }

            @Override
            public void onClick(View v) {
                // A position of -1 skips both mode blocks.
                if (position != -1) {
                    // No block exists for mode 1, so a listener built with mode 1 ignores every
                    // click.
                    if(mode == 2){
                        switch (v.getId()) {
                            case R.id.dalil:
                                showDalil5(position);
                                break;
                            case R.id.play:
                                playUtrn5(v, position);
                                break;
                            case R.id.play2:
                                playUtrn5_1(v, position);
                                break;
                            case R.id.play3:
                                playUtrn5_2(v, position);
                                break;
                        }
                    }

                    // Makes the same calls as the mode 2 block, so a row at position 4 behaves the
                    // same in either mode.
                    if(mode == 3){
                        switch (v.getId()) {
                            case R.id.dalil:
                                showDalil5(position);
                                break;
                            case R.id.play:
                                playUtrn5(v, position);
                                break;
                            case R.id.play2:
                                playUtrn5_1(v, position);
                                break;
                            case R.id.play3:
                                playUtrn5_2(v, position);
                                break;
                        }
                    }
                }
            }
        };
    }

    /**
     * The three repeat counts and the text ids are only returned here. Nothing in the listener
     * uses them.
     */
    public int getRepeat() {
        return repeat;
    }

    public int getRepeat2() {
        return repeat2;
    }

    public int getRepeat3() {
        return repeat3;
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

    public int getTransliteration3() {
        return transliteration3;
    }

    public int getTranslation() {
        return translation;
    }

    public int getTranslation2() {
        return translation2;
    }

    public int getTranslation3() {
        return translation3;
    }

    public int getArabic() {
        return arabic;
    }

    public int getArabic2() {
        return arabic2;
    }

    public int getArabic3() {
        return arabic3;
    }
}
