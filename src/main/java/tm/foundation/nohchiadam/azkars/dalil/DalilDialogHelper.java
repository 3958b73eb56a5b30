/*
 * Holds the resource ids for one item of up to four text blocks, each with Arabic,
 * transliteration, translation and a repeat count, plus a title and a mode, and turns clicks on
 * that item into actions. createListener returns a click listener bound to one list position. The
 * mode fixed at construction picks which of three handler sets runs, and the clicked view's id
 * picks the handler inside that set. The play to play4 buttons hand a raw audio resource to a new
 * AudioPlayer, and the dalil view opens a full-screen dialog that shows one string resource. The
 * getters hand the stored ids straight back to callers.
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

import tm.foundation.nohchiadam.azkars.AudioPlayer;
import tm.foundation.nohchiadam.azkars.R;

public class DalilDialogHelper {

    /**
     * These are int resource ids, or counts for the repeat fields, and within this class they are
     * only assigned in the constructor.
     */
    private int title;
    private int arabic;
    private int transliteration;
    private int arabic2;
    private int transliteration2;
    private int arabic3;
    private int transliteration3;
    private int arabic4;
    /**
     * Used for every AudioPlayer call and every Dialog the listeners build, so it must be a
     * context that can show a dialog, such as an Activity.
     */
    private Context context;
    private int translation;
    private int translation2;
    private int transliteration4;
    private int translation3;
    private int repeat;
    private int repeat2;
    private int repeat3;
    private int repeat4;
    /**
     * Picks the handler set in createListener: 1, 2 or 3. Any other value makes the listener
     * ignore every click.
     */
    private int mode;
    private int translation4;
    /**
     * Shared by every listener this instance creates; each play handler copies it onto the clicked
     * view before playback is toggled. It is package-private, so other classes in the package can
     * change it.
     */
    boolean selected = false;

    /**
     * Fields are assigned by name, so callers must follow this exact argument order: translation
     * comes before transliteration in every block, and arabic4 comes before translation4. Swapping
     * two ints still compiles but shows the wrong text.
     */
    public DalilDialogHelper(Context context, int title, int arabic, int translation, int transliteration, int arabic2, int translation2, int transliteration2, int arabic3, int translation3, int transliteration3, int arabic4,int translation4, int transliteration4, int repeat, int repeat2, int repeat3, int repeat4, int mode) {
        this.title = title;
        this.arabic = arabic;
        this.transliteration = transliteration;
        this.arabic2 = arabic2;
        this.transliteration2 = transliteration2;
        this.arabic3 = arabic3;
        this.transliteration3 = transliteration3;
        this.arabic4 = arabic4;
        this.transliteration4 = transliteration4;
        this.repeat = repeat;
        this.repeat2 = repeat2;
        this.repeat3 = repeat3;
        this.repeat4 = repeat4;
        this.context = context;
        this.mode = mode;
        this.translation = translation;
        this.translation2 = translation2;
        this.translation3 = translation3;
        this.translation4 = translation4;

    }

    /**
     * The listener captures finalPosition, so one listener is built per list position. The same
     * listener can sit on the play, play2, play3, play4 and dalil views and tells them apart by
     * view id. Example: with mode 1 and position 5, a click on play2 reaches playType1Level2 and
     * plays R.raw.utrnplay5.
     */
    public View.OnClickListener createListener(int finalPosition) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A position of -1 is skipped entirely, so no audio starts and no dialog opens for
                // it.
                if (finalPosition != -1) {

                    // The three mode checks are separate ifs, but mode holds one value, so at most
                    // one block runs per click.
                    if (mode == 1) {
                        // A view id not listed here passes through the switch with no effect.
                        switch (view.getId()) {
                            case R.id.play:
                                playType1Level1(view, finalPosition);
                                break;
                            case R.id.play2:
                                playType1Level2(view, finalPosition);

                                break;
                            case R.id.play3:
                                playType1Level3(view, finalPosition);

                                break;
                            case R.id.play4:
                                playType1Level4(view, finalPosition);
                                break;
                            case R.id.dalil:
                                onDalilClickType1(finalPosition);
                                break;

                        }
                    }
                    if (mode == 2) {
                        switch (view.getId()) {
                            case R.id.play:
                                playType2Level1(view, finalPosition);
                                break;
                            case R.id.play2:
                                playType2Level2(view, finalPosition);

                                break;
                            case R.id.play3:
                                playType2Level3(view, finalPosition);

                                break;
                            case R.id.play4:
                                playType2Level4(view, finalPosition);
                                break;
                            case R.id.dalil:
                                onDalilClickType2(finalPosition);
                                break;

                        }
                    }
                    if (mode == 3) {
                        switch (view.getId()) {
                            case R.id.play:
                                playType3Level1(view, finalPosition);
                                break;
                            case R.id.play2:
                                playType3Level2(view, finalPosition);

                                break;
                            case R.id.play3:
                                playType3Level3(view, finalPosition);

                                break;
                            case R.id.play4:
                                playType3Level4(view, finalPosition);
                                break;
                            case R.id.dalil:
                                onDalilClickType3(finalPosition);
                                break;

                        }
                    }
                }
            }

              /// TYPE 1 DETAILS

            private void playType1Level1(View view, int finalPosition) {
                // A fresh AudioPlayer is made on every click, so nothing in this class carries
                // player state from one click to the next.
                AudioPlayer audioPlayer = new AudioPlayer();
                // This runs before the position switch, so a position with no case still gets its
                // selected state set, even though no audio plays.
                view.setSelected(selected);

                // Position 4 plays utrnplay22_1 and position 5 plays utrnplay13. Any other
                // position plays nothing.
                switch (finalPosition) {
                    case 4:
                        audioPlayer.togglePlayback(context, view, R.raw.utrnplay22_1);
                        break;
                    case 5:

                        audioPlayer.togglePlayback(context, view, R.raw.utrnplay13);
                        break;

                }

            }

            // This is the same pattern as level 1 for the play2 button. The four play buttons at
            // position 4 walk through utrnplay22_1 to utrnplay22_4, the same clips modes 2 and 3
            // use at their own positions.
            private void playType1Level2(View view, int finalPosition) {
                AudioPlayer audioPlayer = new AudioPlayer();
                view.setSelected(selected);

                switch (finalPosition) {
                    case 4:
                        audioPlayer.togglePlayback(context, view, R.raw.utrnplay22_2);
                        break;
                    case 5:
                        audioPlayer.togglePlayback(context, view, R.raw.utrnplay5);
                        break;

                }

            }

            private void playType1Level3(View view, int finalPosition) {
                AudioPlayer audioPlayer = new AudioPlayer();
                view.setSelected(selected);

                switch (finalPosition) {
                    case 4:
                        audioPlayer.togglePlayback(context, view, R.raw.utrnplay22_3);
                        break;
                    case 5:
                        audioPlayer.togglePlayback(context, view, R.raw.utrnplay5_1);
                        break;

                }

            }

            private void playType1Level4(View view, int finalPosition) {
                AudioPlayer audioPlayer = new AudioPlayer();
                view.setSelected(selected);

                switch (finalPosition) {
                    case 4:
                        audioPlayer.togglePlayback(context, view, R.raw.utrnplay22_4);
                        break;
                    case 5:
                        audioPlayer.togglePlayback(context, view, R.raw.utrnplay5_2);
                        break;

                }

            }

            private void onDalilClickType1(int finalPosition) {
                // 0 is only a placeholder. Every case that goes on to build a dialog overwrites
                // it, and any other position returns before a dialog exists.
                int Id = 0;
                switch (finalPosition) {
                    case 4:
                        Id = R.string.namaz3dalil;
                        break;
                    case 5:
                        Id = R.string.namaz6_1dalil;
                        break;
                    default:
                        return;
                }
                // Each call builds its own dialog, which its close handler dismisses.
                final Dialog dialog = new Dialog(context);
                // The content view must be set before findViewById, or both lookups below return
                // null and setText throws.
                dialog.setContentView(R.layout.dalil1);
                TextView txt_close = dialog.findViewById(R.id.txtclose);
                TextView dialText = dialog.findViewById(R.id.dialText);
                // The int overload of setText treats Id as a string resource id and resolves it
                // through the dialog's context.
                dialText.setText(Id);

                txt_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Clears the window's default background so that only what the dalil1 layout draws
                // is visible. requireNonNull turns a missing window into an immediate
                // NullPointerException here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                }
                dialog.show();
                // Called after show() so the dialog window fills the screen width and height.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


            }

            /// TYPE 2 DETAILS

            private void playType2Level1(View view, int finalPosition) {
                // Mode 2 responds only at position 21, and play plays utrnplay22_1, the same clip
                // mode 1 plays at position 4.
                AudioPlayer audioPlayer = new AudioPlayer();
                view.setSelected(selected);

                switch (finalPosition) {
                    case 21:
                        audioPlayer.togglePlayback(context, view, R.raw.utrnplay22_1);
                        break;


                }

            }

            // play2 at position 21 plays utrnplay22_2; any other position plays nothing.
            private void playType2Level2(View view, int finalPosition) {
                AudioPlayer audioPlayer = new AudioPlayer();
                view.setSelected(selected);

                switch (finalPosition) {
                    case 21:
                        audioPlayer.togglePlayback(context, view, R.raw.utrnplay22_2);
                        break;


                }

            }

            private void playType2Level3(View view, int finalPosition) {
                AudioPlayer audioPlayer = new AudioPlayer();
                view.setSelected(selected);

                switch (finalPosition) {
                    case 21:
                        audioPlayer.togglePlayback(context, view, R.raw.utrnplay22_3);
                        break;


                }

            }

            // play4 completes the set with utrnplay22_4.
            private void playType2Level4(View view, int finalPosition) {
                AudioPlayer audioPlayer = new AudioPlayer();
                view.setSelected(selected);

                switch (finalPosition) {
                    case 21:
                        audioPlayer.togglePlayback(context, view, R.raw.utrnplay22_4);
                        break;
                }

            }

            // Mode 2 at position 21 and mode 3 at position 17 both show R.string.dalil22. Every
            // other position returns without a dialog.
            private void onDalilClickType2(int finalPosition) {
                int Id = 0;
                switch (finalPosition) {
                    case 21:
                        Id = R.string.dalil22;
                        break;
                    default:
                        return;
                }
                // Builds the same dialog as onDalilClickType1, with the same layout, transparent
                // background and full-screen size; only the text id differs.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dalil1);
                TextView txt_close = dialog.findViewById(R.id.txtclose);
                TextView dialText = dialog.findViewById(R.id.dialText);
                dialText.setText(Id);

                txt_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                }
                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


            }

            /// TYPE 3 DETAILS

            private void playType3Level1(View view, int finalPosition) {
                // Mode 3 responds only at position 17, and each play button plays the same
                // utrnplay22 clip it plays in mode 2 at position 21.
                AudioPlayer audioPlayer = new AudioPlayer();
                view.setSelected(selected);

                switch (finalPosition) {
                    case 17:
                        audioPlayer.togglePlayback(context, view, R.raw.utrnplay22_1);
                        break;


                }

            }

            private void playType3Level2(View view, int finalPosition) {
                AudioPlayer audioPlayer = new AudioPlayer();
                view.setSelected(selected);

                switch (finalPosition) {
                    case 17:
                        audioPlayer.togglePlayback(context, view, R.raw.utrnplay22_2);
                        break;


                }

            }

            private void playType3Level3(View view, int finalPosition) {
                AudioPlayer audioPlayer = new AudioPlayer();
                view.setSelected(selected);

                switch (finalPosition) {
                    case 17:
                        audioPlayer.togglePlayback(context, view, R.raw.utrnplay22_3);
                        break;


                }

            }

            // As in the other modes, the level 4 handler plays the last clip of the series,
            // utrnplay22_4.
            private void playType3Level4(View view, int finalPosition) {
                AudioPlayer audioPlayer = new AudioPlayer();
                view.setSelected(selected);

                switch (finalPosition) {
                    case 17:
                        audioPlayer.togglePlayback(context, view, R.raw.utrnplay22_4);
                        break;
                }

            }

            // Like the other two dialog handlers, a position outside the switch returns before any
            // Dialog is created.
            private void onDalilClickType3(int finalPosition) {
                int Id = 0;
                switch (finalPosition) {
                    case 17:
                        Id = R.string.dalil22;
                        break;
                    default:
                        return;
                }
                // Each click builds a new Dialog, so repeated taps on the dalil view stack
                // separate dialogs, and each close view dismisses only its own.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dalil1);
                TextView txt_close = dialog.findViewById(R.id.txtclose);
                TextView dialText = dialog.findViewById(R.id.dialText);
                dialText.setText(Id);

                txt_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                }
                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


            }
        };
    }

    /**
     * The repeat getters return the counts passed to the constructor unchanged, and nothing in
     * this class reads them.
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

    public int getRepeat4() {
        return repeat4;
    }

    /**
     * Returns the title resource id exactly as given to the constructor.
     */
    public int getTitle() {
        return title;
    }

    /**
     * The transliteration, translation and Arabic getters come in sets numbered 1 to 4, one per
     * text block, and the unnumbered getter is block 1. Each returns the constructor argument of
     * the same name.
     */
    public int getTransliteration() {
        return transliteration;
    }

    public int getTransliteration2() {
        return transliteration2;
    }

    public int getTransliteration3() {
        return transliteration3;
    }

    public int getTransliteration4() {
        return transliteration4;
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

    public int getTranslation4() {
        return translation4;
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

    /**
     * Block 4 is the last one; the class stores no fifth set.
     */
    public int getArabic4() {
        return arabic4;
    }

}
