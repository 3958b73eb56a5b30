package tm.foundation.nohchiadam.azkars.dalil;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import tm.foundation.nohchiadam.azkars.R;
import tm.foundation.nohchiadam.azkars.AudioPlayer;

/**
 * Listener for the single row with three play buttons, position 4 in modes 2 and 3. It supplies
 * dalil5 and the utrnplay5 tracks, which the tables in NamazDalilClicks skip.
 */
public class ThreePlayDalilClicks {
    private final int position;
    private final int pageNumber;
    private final int index;
    private final Context context;
    private final int mode;
    private final int total;
    private final int chapter;
    private final int count;
    private final int step;
    private final int extra;
    private final int subIndex;
    private final int subTotal;
    private final int firstId;
    private final int secondId;
    private final int thirdId;
    /**
     * This class never changes selected, so each play click sets the clicked view unselected
     * before toggling.
     */
    boolean selected = false;
    Dialog dialog;

    /**
     * Fifteen arguments in an order unlike the field order: position, chapter, extra, pageNumber,
     * count, subIndex, total, index, subTotal, step, firstId, secondId, thirdId, mode. All but
     * context are int, so swapped values still compile.
     */
    public ThreePlayDalilClicks(Context context, int position, int chapter, int extra, int pageNumber, int count, int subIndex, int total, int index, int subTotal, int step, int firstId, int secondId, int thirdId, int mode) {
        this.position = position;
        this.chapter = chapter;
        this.extra = extra;
        this.subIndex = subIndex;
        this.subTotal = subTotal;
        this.pageNumber = pageNumber;
        this.count = count;
        this.total = total;
        this.index = index;
        this.step = step;
        this.context = context;
        this.mode = mode;
        this.firstId = firstId;
        this.secondId = secondId;
        this.thirdId = thirdId;
    }

    /**
     * The listener checks this argument, not the field it hides. Passing -1 disables every button.
     */
    public View.OnClickListener createClickListener(int position) {
        return new View.OnClickListener() {

            // A new dialog is made on each call, and its close button dismisses that dialog.
            private void showDalilDialog(int textRes) {
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dalil1);
                TextView t4 = dialog.findViewById(R.id.txtclose);
                TextView t5 = dialog.findViewById(R.id.dialText);
                t5.setText(textRes);
                t4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // transparent window background behind the dialog layout
                if (Build.VERSION.SDK_INT >= 19) {
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog.show();
                dialog.getWindow().setLayout(-1, -1);
            }

            private void showDalil5(int position) {
                if (position == 4) {
                    showDalilDialog(R.string.dalil5);
                }
            }

            private void playUtrn5_1(View v, int position) {//utrn play funksiyasy
                AudioPlayer audioPlay = new AudioPlayer();
                v.setSelected(selected);
                if (position == 4) {
                    audioPlay.togglePlayback(context, v, R.raw.utrnplay5_1);
                }
            }

            private void playUtrn5_2(View v, int position) {//utrn play funksiyasy
                AudioPlayer audioPlay = new AudioPlayer();
                v.setSelected(selected);
                if (position == 4) {
                    audioPlay.togglePlayback(context, v, R.raw.utrnplay5_2);
                }
            }

            private void playUtrn5(View v, int position) {//utrn play funksiyasy
                AudioPlayer audioPlay = new AudioPlayer();
                v.setSelected(selected);
                if (position == 4) {
                    audioPlay.togglePlayback(context, v, R.raw.utrnplay5);
                }
            }

            @Override
            public void onClick(View v) {
                // Modes 2 and 3 route the same way to the same resources, and mode 1 does nothing.
                // play, play2 and play3 give utrnplay5, utrnplay5_1 and utrnplay5_2, only at
                // position 4.
                if (position != -1) {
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

    public int getFirstId() {
        return firstId;
    }

    public int getSecondId() {
        return secondId;
    }

    public int getThirdId() {
        return thirdId;
    }

    public int getPosition() {
        return position;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotal() {
        return total;
    }

    public int getStep() {
        return step;
    }

    public int getExtra() {
        return extra;
    }

    public int getSubIndex() {
        return subIndex;
    }

    public int getSubTotal() {
        return subTotal;
    }

    public int getChapter() {
        return chapter;
    }

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }
}
