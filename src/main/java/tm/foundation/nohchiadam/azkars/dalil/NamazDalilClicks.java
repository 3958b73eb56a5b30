/*
 * Holds the resource ids for one single-play list row and builds the row's click listener. On a
 * click, the listener either opens a dalil text dialog or toggles an audio track, each chosen from
 * a per-mode table indexed by the row position. onClick checks the position against -1, picks the
 * tables by mode (1, 2 or 3), then picks the action by the clicked view id (dalil or play). Each
 * table lists only some positions; unlisted ones return or fall through without effect, and
 * DalilPlayClicks and ThreePlayDalilClicks act at some of those positions. In modes 1 and 2 the
 * dialog and audio tables cover the same positions; in mode 3 they differ at position 17.
 */
package tm.foundation.nohchiadam.azkars.dalil;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Objects;

import tm.foundation.nohchiadam.azkars.R;
import tm.foundation.nohchiadam.azkars.AudioPlayer;

public class NamazDalilClicks {
    /**
     * title, arabic, transliteration, translation and repeat are only returned by the getters. The
     * listener reads context, mode, selected and seekBar.
     */
    private final int title;
    private final int arabic;
    private final int transliteration;
    private final Context context;
    private final int mode;
    private final int repeat;
    private final int translation;
    /**
     * Nothing in this class writes this flag. Each play method copies its value onto the clicked
     * view before choosing a track.
     */
    boolean selected = false;
    /**
     * Nothing in this class assigns this field; it is package-private, so other classes in the
     * package can. Only mode 1 at position 0 passes it on, to togglePlaybackWithSeek, and it is
     * null unless something else sets it.
     */
    SeekBar seekBar;

    /**
     * Arguments come in the order title, arabic, translation, transliteration, repeat, mode, with
     * translation before transliteration. All are int, so swapping two still compiles.
     */
    public NamazDalilClicks(Context context, int title, int arabic, int translation, int transliteration, int repeat, int mode) {
        // Each field is assigned from the parameter of the same name. The order of these
        // assignments has no effect.
        this.title = title;
        this.arabic = arabic;
        this.transliteration = transliteration;
        this.context = context;
        this.mode = mode;
        this.repeat = repeat;
        this.translation = translation;
    }

    /**
     * The listener reads this position, the row's place in the list. Passing -1 gives a listener
     * that ignores every click.
     */
    public View.OnClickListener createClickListener(int position) {
        // Returns a new listener for each call, capturing this position. The helper methods below
        // all receive that same captured value.
        return new View.OnClickListener() {

            // Builds a new dialog on every call, so repeated taps open separate dialogs instead of
            // reusing one; each close button dismisses its own.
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
                    // requireNonNull throws here if the dialog has no window.
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();
                // MATCH_PARENT for both width and height makes the window fill the screen. It is
                // applied after show().
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            // Mode 1 dialog table. Position 0 maps to namaz1dalil, 2 to namazbuharidalil and 3 to
            // namaz4dalil, and 6 through 10 follow n → namaz(n+1)dalil, e.g. 8 → namaz9dalil.
            // Position 1 has no entry here, and DalilPlayClicks shows namaz2dalil for it.
            // Positions 4, 5 and anything above 10 return without a dialog.
            private void showNamazDalil(int position) {
                // Every case assigns dalilText before use, and the default returns early. This
                // satisfies Java's definite-assignment rule without an initial value.
                int dalilText;

                switch (position) {
                    case 0:
                        dalilText = R.string.namaz1dalil;
                        break;
                    case 2:
                        dalilText = R.string.namazbuharidalil;
                        break;
                    case 3:
                        dalilText = R.string.namaz4dalil;
                        break;
                    case 6:
                        dalilText = R.string.namaz7dalil;
                        break;
                    case 7:
                        dalilText = R.string.namaz8dalil;
                        break;
                    case 8:
                        dalilText = R.string.namaz9dalil;
                        break;
                    case 9:
                        dalilText = R.string.namaz10dalil;
                        break;
                    case 10:
                        dalilText = R.string.namaz11dalil;
                        break;
                    default:
                        return;
                }
                // Reached only after a case matched, so a dialog is created only for a listed
                // position.
                showDalilDialog(dalilText);
            }

            // Mode 2 table: position n shows dalil(n+1), so 23 shows dalil24. ThreePlayDalilClicks
            // handles position 4 (dalil5), DalilDialogHelper 21 (dalil22) and DalilPlayClicks 22
            // (dalil23). Any other unlisted value shows nothing.
            private void showDalil(int position) {
                int dalilText;

                // Positions 0 to 3 and 5 to 20 follow n → dalil(n+1), e.g. 5 → dalil6 and 20 →
                // dalil21.
                switch (position) {
                    case 0:
                        dalilText = R.string.dalil1;
                        break;
                    case 1:
                        dalilText = R.string.dalil2;
                        break;
                    case 2:
                        dalilText = R.string.dalil3;
                        break;
                    case 3:
                        dalilText = R.string.dalil4;
                        break;
                    case 5:
                        dalilText = R.string.dalil6;
                        break;
                    case 6:
                        dalilText = R.string.dalil7;
                        break;
                    case 7:
                        dalilText = R.string.dalil8;
                        break;
                    case 8:
                        dalilText = R.string.dalil9;
                        break;
                    case 9:
                        dalilText = R.string.dalil10;
                        break;
                    case 10:
                        dalilText = R.string.dalil11;
                        break;
                    case 11:
                        dalilText = R.string.dalil12;
                        break;
                    case 12:
                        dalilText = R.string.dalil13;
                        break;
                    case 13:
                        dalilText = R.string.dalil14;
                        break;
                    case 14:
                        dalilText = R.string.dalil15;
                        break;
                    case 15:
                        dalilText = R.string.dalil16;
                        break;
                    case 16:
                        dalilText = R.string.dalil17;
                        break;
                    case 17:
                        dalilText = R.string.dalil18;
                        break;
                    case 18:
                        dalilText = R.string.dalil19;
                        break;
                    case 19:
                        dalilText = R.string.dalil20;
                        break;
                    case 20:
                        dalilText = R.string.dalil21;
                        break;
                    case 23:
                        dalilText = R.string.dalil24;
                        break;
                    default:
                        return;
                }
                showDalilDialog(dalilText);
            }

            // Mode 3 dialog table. It matches showDalil up to position 13 and then diverges: 14 →
            // dalil16, 15 → dalil17, 16 → dalil20, 17 → dalil22, 18 → dalil25 and 20 → dalil24. In
            // mode 3, ThreePlayDalilClicks shows dalil5 at position 4 and DalilPlayClicks shows
            // dalil23 at position 19. Any other unlisted position shows nothing.
            private void showDalilAlt(int position) {
                int dalilText;

                // Unlike showDalil, the resource number no longer follows position plus one after
                // position 13. Check each case by hand when editing this switch.
                switch (position) {
                    case 0:
                        dalilText = R.string.dalil1;
                        break;
                    case 1:
                        dalilText = R.string.dalil2;
                        break;
                    case 2:
                        dalilText = R.string.dalil3;
                        break;
                    case 3:
                        dalilText = R.string.dalil4;
                        break;
                    case 5:
                        dalilText = R.string.dalil6;
                        break;
                    case 6:
                        dalilText = R.string.dalil7;
                        break;
                    case 7:
                        dalilText = R.string.dalil8;
                        break;
                    case 8:
                        dalilText = R.string.dalil9;
                        break;
                    case 9:
                        dalilText = R.string.dalil10;
                        break;
                    case 10:
                        dalilText = R.string.dalil11;
                        break;
                    case 11:
                        dalilText = R.string.dalil12;
                        break;
                    case 12:
                        dalilText = R.string.dalil13;
                        break;
                    case 13:
                        dalilText = R.string.dalil14;
                        break;
                    case 14:
                        dalilText = R.string.dalil16;
                        break;
                    case 15:
                        dalilText = R.string.dalil17;
                        break;
                    case 16:
                        dalilText = R.string.dalil20;
                        break;
                    case 17:
                        dalilText = R.string.dalil22;
                        break;
                    case 18:
                        dalilText = R.string.dalil25;
                        break;
                    case 20:
                        dalilText = R.string.dalil24;
                        break;
                    default:
                        return;
                }
                showDalilDialog(dalilText);
            }


            // Mode 1 audio. It covers the same positions as showNamazDalil, and position n plays
            // namazplay(n+1), e.g. 6 → namazplay7. A fresh AudioPlayer is created on each click.
            private void playNamazAudio(View v, int position) {//namaz play funksiyasy
                AudioPlayer audioPlay = new AudioPlayer();
                // Runs before the switch, so the view's selected state is set even when the
                // position has no track.
                v.setSelected(selected);
                switch (position) {
                    case 0:
                        // Position 0 is the only one that goes through togglePlaybackWithSeek,
                        // which also receives the seekBar field. Every other case uses plain
                        // togglePlayback.
                        audioPlay.togglePlaybackWithSeek(context, v, R.raw.namazplay1, seekBar);
                        break;
                    case 2:
                        audioPlay.togglePlayback(context, v, R.raw.namazplay3);
                        break;
                    case 3:
                        audioPlay.togglePlayback(context, v, R.raw.namazplay4);
                        break;

                    case 6:
                        audioPlay.togglePlayback(context, v, R.raw.namazplay7);
                        break;
                    case 7:
                        audioPlay.togglePlayback(context, v, R.raw.namazplay8);
                        break;
                    case 8:
                        audioPlay.togglePlayback(context, v, R.raw.namazplay9);
                        break;
                    case 9:
                        audioPlay.togglePlayback(context, v, R.raw.namazplay10);
                        break;
                    case 10:
                        audioPlay.togglePlayback(context, v, R.raw.namazplay11);
                        break;
                }
            }

            // Mode 2 audio. It mirrors showDalil position for position, with n → utrnplay(n+1),
            // e.g. 23 → utrnplay24. Positions 4, 21 and 22 have no case and play nothing here.
            // ThreePlayDalilClicks plays at position 4 and DalilPlayClicks at position 22 in this
            // mode.
            private void playUtrnAudio(View v, int position) {//utrn play funksiyasy
                AudioPlayer audioPlay = new AudioPlayer();
                v.setSelected(selected);
                switch (position) {
                    case 0:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay1);
                        break;
                    case 1:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay2);
                        break;
                    case 2:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay3);
                        break;
                    case 3:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay4);
                        break;
                    case 5:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay6);
                        break;
                    case 6:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay7);
                        break;
                    case 7:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay8);
                        break;
                    case 8:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay9);
                        break;
                    case 9:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay10);
                        break;
                    case 10:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay11);
                        break;
                    case 11:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay12);
                        break;
                    case 12:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay13);
                        break;
                    case 13:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay14);
                        break;
                    case 14:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay15);
                        break;
                    case 15:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay16);
                        break;
                    case 16:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay17);
                        break;
                    case 17:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay18);
                        break;
                    case 18:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay19);
                        break;
                    case 19:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay20);
                        break;
                    case 20:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay21);
                        break;
                    case 23:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay24);
                        break;
                }
            }

            // Mode 3 audio. It covers every position in showDalilAlt except 17, which opens a
            // dialog but plays nothing here. Positions 0, 1, 5, 8, 14 and 18 play vplay resources;
            // the rest reuse mode 2 utrnplay tracks.
            private void playVplayAudio(View v, int position) {//vplay play funksiyasy
                AudioPlayer audioPlay = new AudioPlayer();
                v.setSelected(selected);
                // Where a utrnplay track is used, its number matches the dalil number in
                // showDalilAlt: 15 gives dalil17 and utrnplay17, 16 gives dalil20 and utrnplay20,
                // and 20 gives dalil24 and utrnplay24.
                switch (position) {
                    case 0:
                        audioPlay.togglePlayback(context, v, R.raw.vplay1);
                        break;
                    case 1:
                        audioPlay.togglePlayback(context, v, R.raw.vplay2);
                        break;
                    case 2:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay3);
                        break;
                    case 3:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay4);
                        break;
                    case 5:
                        audioPlay.togglePlayback(context, v, R.raw.vplay6);
                        break;
                    case 6:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay7);
                        break;
                    case 7:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay8);
                        break;
                    case 8:
                        audioPlay.togglePlayback(context, v, R.raw.vplay9);
                        break;
                    case 9:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay10);
                        break;
                    case 10:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay11);
                        break;
                    case 11:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay12);
                        break;
                    case 12:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay13);
                        break;
                    case 13:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay14);
                        break;
                    case 14:
                        audioPlay.togglePlayback(context, v, R.raw.vplay15);
                        break;

                    case 15:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay17);
                        break;
                    case 16:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay20);
                        break;
                    case 18:
                        audioPlay.togglePlayback(context, v, R.raw.vplay19);
                        break;

                    case 20:
                        audioPlay.togglePlayback(context, v, R.raw.utrnplay24);
                        break;
                }
            }

            @Override
            public void onClick(View v) {
                // A position of -1 turns the whole listener into a no-op, whatever view is
                // clicked.
                if (position != -1) {
                    // The mode checks are separate ifs. Because mode is final, at most one block
                    // runs per click, and a mode outside 1 to 3 ignores every click.
                    if(mode == 1){
                        // Only the dalil and play ids are handled here. A view with id play2 or
                        // play3 that is given this listener does nothing; DalilPlayClicks and
                        // ThreePlayDalilClicks handle those ids.
                        switch (v.getId()) {
                            case R.id.dalil:
                                showNamazDalil(position);
                                break;
                            case R.id.play:
                                playNamazAudio(v, position);
                                break;
                        }
                    }
                    // For example, a click on play at position 23 in mode 2 reaches playUtrnAudio
                    // and toggles utrnplay24.
                    if(mode == 2){
                        switch (v.getId()) {
                            case R.id.dalil:
                                showDalil(position);
                                break;
                            case R.id.play:
                                playUtrnAudio(v, position);
                                break;
                        }
                    }
                    // For example, a click on dalil at position 18 in mode 3 opens dalil25, while
                    // play at the same position toggles vplay19.
                    if(mode == 3){
                        switch (v.getId()) {
                            case R.id.dalil:
                                showDalilAlt(position);
                                break;
                            case R.id.play:
                                playVplayAudio(v, position);
                                break;
                        }
                    }
                }
            }
        };
    }

    /**
     * Plain accessors that return the stored ids unchanged. The listener uses none of them.
     */
    public int getRepeat() {
        return repeat;
    }

    /**
     * Returns the header string id (shN), not the row's position.
     */
    public int getTitle() {
        return title;
    }

    public int getTransliteration() {
        return transliteration;
    }

    /**
     * Returns the translation id. In the constructor, this id comes just before transliteration.
     */
    public int getTranslation() {
        return translation;
    }

    public int getArabic() {
        return arabic;
    }
}
