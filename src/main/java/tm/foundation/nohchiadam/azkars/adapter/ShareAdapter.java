/*
 * Shows a mixed list of items in a RecyclerView with one of four card layouts, chosen by each
 * item's runtime class, and lets the user copy or share a card's text. getItemViewType maps the
 * item class to 0–3, onCreateViewHolder inflates the matching layout and holder for that number,
 * and onBindViewHolder casts both holder and item back to the paired types, so these three methods
 * must stay in step. Each bind reads font offsets and visibility flags from SettingsStore and
 * fills the card's views. It also installs a share listener that joins the card's text into one
 * string and hands it to showShareMenu, which sends it to the clipboard or to a send intent.
 */
package tm.foundation.nohchiadam.azkars.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tm.foundation.nohchiadam.azkars.R;
import tm.foundation.nohchiadam.azkars.SettingsStore;
import tm.foundation.nohchiadam.azkars.dalil.DalilDialogHelper;
import tm.foundation.nohchiadam.azkars.dalil.DalilPlayClicks;
import tm.foundation.nohchiadam.azkars.dalil.NamazDalilClicks;
import tm.foundation.nohchiadam.azkars.dalil.ThreePlayDalilClicks;

/**
 * Uses the raw RecyclerView.Adapter type, so callbacks receive plain RecyclerView.ViewHolder and
 * the bind code tells holders apart with instanceof checks and casts.
 */
public class ShareAdapter extends RecyclerView.Adapter {
    /**
     * Used for the clipboard service, toasts, the popup menu, starting the send activity and
     * building SettingsStore on every bind.
     */
    private Context context;
    /**
     * Kept as the reference passed to the constructor; its element classes decide the view types,
     * and getItemCount reads its size on each call.
     */
    private List<Object> items;
    /**
     * Assigned a new SettingsStore at the start of each onBindViewHolder, so this field only holds
     * the instance from the most recent bind.
     */
    SettingsStore settings;
    /**
     * Stores both arguments as given; settings stays null until the first bind.
     */
    public ShareAdapter(Context context, List<Object> items) {
        this.items = items;
        this.context = context;
    }


    /**
     * Replaces the system clipboard's primary clip with the text as plain text, then shows a short
     * toast to confirm.
     */
    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first argument is the clip's user-visible label; only the text is pasted.
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Скопировано в буфер", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds an ACTION_SEND intent with the text as EXTRA_TEXT and type text/plain. It starts that
     * intent directly, without a chooser, so the system picks or asks for the receiving app.
     */
    private void shareText(String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");

        // resolveActivity returns null when no installed app accepts text/plain sends; then
        // nothing is started and the user gets no message.
        if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(sendIntent);
        }
    }

    /**
     * Shows a popup anchored to the tapped share button and routes the chosen entry to
     * copyToClipboard or shareText with the same prepared text.
     */
    private void showShareMenu(Button view, final String text) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        // The menu resource must define items with ids copy and share, because those are the ids
        // the listener below switches on.
        popupMenu.getMenuInflater().inflate(R.menu.popup_share_menu, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the copy and share ids lead to an action; any other menu id falls through
                // with nothing done.
                switch (item.getItemId()) {
                    case R.id.copy:
                        copyToClipboard(text);
                        break;
                    case R.id.share:
                        shareText(text);
                        break;
                }
                // Returns true for every item, including ids neither case matches, so the click
                // always counts as handled.
                return true;
            }
        });

        // The text is captured as a final parameter, so the popup acts on the string built at tap
        // time even if the card is rebound while it is open.
        popupMenu.show();
    }
    /**
     * The count comes from the live list, so callers who change the list must notify the adapter
     * for the shown rows to match.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    // View type equals the number of text rows minus one
    @Override
    public int getItemViewType(int position) {
        // The checks run in order and the first match wins, so if one of these classes extends
        // another, the subclass must be tested before its parent or it takes the parent's layout.
        if (items.get(position) instanceof NamazDalilClicks) {
            return 0;
        }
        if (items.get(position) instanceof DalilPlayClicks) {
            return 1;
        }
        if (items.get(position) instanceof ThreePlayDalilClicks) {
            return 2;
        }
        if (items.get(position) instanceof DalilDialogHelper) {
            return 3;
        }
        // Any item of another class gets -1, which none of the branches in onCreateViewHolder
        // handles.
        return -1;
    }
    /**
     * Reads settings, sets visibility and sizes, copies the item's fields into the views and wires
     * the buttons. Which branch runs depends on the holder's class, and the cast of
     * items.get(position) in that branch relies on getItemViewType having picked the holder from
     * this same item.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A fresh store per bind means the latest saved preferences apply whenever a card is
        // rebound, at the cost of one construction per bind.
        settings = new SettingsStore(context);
        float arabicSize = settings.getSizeCoefAr();
        float textSize = settings.getSizeCoef();

        // Base sizes plus the user-configured offsets
        textSize = textSize + 14;
        // For example, stored offsets of 2 for both give 16 for ordinary text and 36 for Arabic;
        // TextView.setTextSize(float) treats both as scaled pixels, so the system font scale also
        // applies.
        arabicSize = arabicSize + 34;
        // View type 0: a single block of Arabic, transliteration and translation, so the item is
        // cast to NamazDalilClicks throughout.
        if (holder instanceof OneRowHolder) {
            // hideTransliteration comes from getHideVisTranslite and controls the text view.
            // hideTranslation comes from getHideVisTrans and controls the translation view. Both
            // are final so the share listener below can capture them, which keeps the shared text
            // in step with what this bind made visible.
            final boolean hideTransliteration = settings.getHideVisTranslite();
            final boolean hideTranslation = settings.getHideVisTrans();
            ((OneRowHolder) holder).text.setVisibility(hideTransliteration ? View.GONE : View.VISIBLE);
            ((OneRowHolder) holder).translation.setVisibility(hideTranslation ? View.GONE : View.VISIBLE);
            ((OneRowHolder) holder).text.setTextSize(textSize);
            ((OneRowHolder) holder).translation.setTextSize(textSize);
            ((OneRowHolder) holder).arabicText.setTextSize(arabicSize);
            ((OneRowHolder) holder).title.setText(((NamazDalilClicks) items.get(position)).getTitle());
            ((OneRowHolder) holder).arabicText.setText(((NamazDalilClicks) items.get(position)).getArabic());
            ((OneRowHolder) holder).text.setText(((NamazDalilClicks) items.get(position)).getTransliteration());
            ((OneRowHolder) holder).translation.setText(((NamazDalilClicks) items.get(position)).getTranslation());
            ((OneRowHolder) holder).repeat.setText(((NamazDalilClicks) items.get(position)).getRepeat());
            ((OneRowHolder) holder).dalilButton.setOnClickListener(((NamazDalilClicks) items.get(position)).createClickListener(position));
            ((OneRowHolder) holder).playButton.setOnClickListener(((NamazDalilClicks) items.get(position)).createClickListener(position));
            ((OneRowHolder) holder).shareButton.setOnClickListener(new View.OnClickListener() {
                // The listener reads the TextViews when tapped rather than the item, so it shares
                // exactly what the views hold from the last bind of this holder.
                @Override
                public void onClick(View view) {
                    // The anchor is the holder's own share button, the same view that received the
                    // click.
                    Button button = ((OneRowHolder) holder).shareButton;
                    String arabicText = ((OneRowHolder) holder).arabicText.getText().toString();
                    String translitText = !hideTransliteration ? ((OneRowHolder) holder).text.getText().toString() : "";
                    String translateText = !hideTranslation ? ((OneRowHolder) holder).translation.getText().toString() : "";
                    // For example, Arabic "A", transliteration "T" and a hidden translation give
                    // "A\nT\n": a hidden part leaves an empty line instead of being dropped, so
                    // the line layout stays fixed.
                    String final_text = arabicText + "\n" + translitText+ "\n" + translateText;

                    // The text is handed over as a finished string; showShareMenu does not read
                    // the views again.
                    showShareMenu(button, final_text);
                }
            });
        } else if (holder instanceof TwoRowHolder) {
            // View type 1: two blocks share one title, one repeat view and one dalil button, each
            // block with its own play button. The item is cast to DalilPlayClicks.
            final boolean hideTransliteration = settings.getHideVisTranslite();
            final boolean hideTranslation = settings.getHideVisTrans();
            ((TwoRowHolder) holder).text1.setVisibility(hideTransliteration ? View.GONE : View.VISIBLE);
            ((TwoRowHolder) holder).text2.setVisibility(hideTransliteration ? View.GONE : View.VISIBLE);
            ((TwoRowHolder) holder).translation1.setVisibility(hideTranslation ? View.GONE : View.VISIBLE);
            ((TwoRowHolder) holder).translation2.setVisibility(hideTranslation ? View.GONE : View.VISIBLE);
            ((TwoRowHolder) holder).arabicText.setTextSize(arabicSize);
            ((TwoRowHolder) holder).text1.setTextSize(textSize);
            ((TwoRowHolder) holder).translation1.setTextSize(textSize);
            ((TwoRowHolder) holder).arabicText2.setTextSize(arabicSize);
            ((TwoRowHolder) holder).text2.setTextSize(textSize);
            ((TwoRowHolder) holder).translation2.setTextSize(textSize);
            ((TwoRowHolder) holder).title.setText(((DalilPlayClicks) items.get(position)).getTitle());
            ((TwoRowHolder) holder).arabicText.setText(((DalilPlayClicks) items.get(position)).getArabic());
            ((TwoRowHolder) holder).translation1.setText(((DalilPlayClicks) items.get(position)).getTranslation());
            ((TwoRowHolder) holder).text1.setText(((DalilPlayClicks) items.get(position)).getTransliteration());
            ((TwoRowHolder) holder).arabicText2.setText(((DalilPlayClicks) items.get(position)).getArabic2());
            ((TwoRowHolder) holder).translation2.setText(((DalilPlayClicks) items.get(position)).getTranslation2());
            ((TwoRowHolder) holder).text2.setText(((DalilPlayClicks) items.get(position)).getTransliteration2());
            ((TwoRowHolder) holder).repeat.setText(((DalilPlayClicks) items.get(position)).getRepeat());
            ((TwoRowHolder) holder).dalilButton.setOnClickListener(((DalilPlayClicks) items.get(position)).createClickListener(position));
            ((TwoRowHolder) holder).playButton1.setOnClickListener(((DalilPlayClicks) items.get(position)).createClickListener(position));
            ((TwoRowHolder) holder).playButton2.setOnClickListener(((DalilPlayClicks) items.get(position)).createClickListener(position));
            ((TwoRowHolder) holder).shareButton.setOnClickListener(new View.OnClickListener() {
                // Same capture rules as the one-block card: views are read at tap time and hidden
                // parts become empty strings.
                @Override
                public void onClick(View view) {
                    Button button = ((TwoRowHolder) holder).shareButton;
                    String arabic = ((TwoRowHolder) holder).arabicText.getText().toString();
                    String arabic2 = ((TwoRowHolder) holder).arabicText2.getText().toString();
                    String translit = !hideTransliteration ? ((TwoRowHolder) holder).text1.getText().toString() : "";
                    String translit2 = !hideTransliteration ? ((TwoRowHolder) holder).text2.getText().toString() : "";
                    String tran = !hideTranslation ? ((TwoRowHolder) holder).translation1.getText().toString() : "";
                    String tran2 = !hideTranslation ? ((TwoRowHolder) holder).translation2.getText().toString() : "";
                    // Blocks are separated by a line holding a single space, so two blocks make
                    // seven lines: for example "A\nT\nR\n \nA2\nT2\nR2" when nothing is hidden.
                    String final_text = arabic + "\n" + translit+ "\n" + tran + "\n" + " " + "\n" + arabic2 + "\n" + translit2+ "\n" + tran2;
                    showShareMenu(button, final_text);
                }
            });

        } else if (holder instanceof ThreeRowHolder) {
            // View type 2: three blocks, each with its own repeat and play button, with the item
            // cast to ThreePlayDalilClicks. The same two settings flags hide the transliteration
            // and translation of every block together.
            final boolean hideTransliteration = settings.getHideVisTranslite();
            final boolean hideTranslation = settings.getHideVisTrans();
            ((ThreeRowHolder) holder).text1.setVisibility(hideTransliteration ? View.GONE : View.VISIBLE);
            ((ThreeRowHolder) holder).text2.setVisibility(hideTransliteration ? View.GONE : View.VISIBLE);
            ((ThreeRowHolder) holder).text3.setVisibility(hideTransliteration ? View.GONE : View.VISIBLE);
            ((ThreeRowHolder) holder).translation1.setVisibility(hideTranslation ? View.GONE : View.VISIBLE);
            ((ThreeRowHolder) holder).translation2.setVisibility(hideTranslation ? View.GONE : View.VISIBLE);
            ((ThreeRowHolder) holder).translation3.setVisibility(hideTranslation ? View.GONE : View.VISIBLE);
            ((ThreeRowHolder) holder).arabicText.setTextSize(arabicSize);
            ((ThreeRowHolder) holder).text1.setTextSize(textSize);
            ((ThreeRowHolder) holder).translation1.setTextSize(textSize);
            ((ThreeRowHolder) holder).arabicText2.setTextSize(arabicSize);
            ((ThreeRowHolder) holder).text2.setTextSize(textSize);
            ((ThreeRowHolder) holder).translation2.setTextSize(textSize);
            ((ThreeRowHolder) holder).arabicText3.setTextSize(arabicSize);
            ((ThreeRowHolder) holder).text3.setTextSize(textSize);
            ((ThreeRowHolder) holder).translation3.setTextSize(textSize);
            ((ThreeRowHolder) holder).title.setText(((ThreePlayDalilClicks) items.get(position)).getTitle());
            ((ThreeRowHolder) holder).arabicText.setText(((ThreePlayDalilClicks) items.get(position)).getArabic());
            ((ThreeRowHolder) holder).text1.setText(((ThreePlayDalilClicks) items.get(position)).getTransliteration());
            ((ThreeRowHolder) holder).arabicText2.setText(((ThreePlayDalilClicks) items.get(position)).getArabic2());
            ((ThreeRowHolder) holder).translation1.setText(((ThreePlayDalilClicks) items.get(position)).getTranslation());
            ((ThreeRowHolder) holder).translation2.setText(((ThreePlayDalilClicks) items.get(position)).getTranslation2());
            ((ThreeRowHolder) holder).translation3.setText(((ThreePlayDalilClicks) items.get(position)).getTranslation3());
            ((ThreeRowHolder) holder).text2.setText(((ThreePlayDalilClicks) items.get(position)).getTransliteration2());
            ((ThreeRowHolder) holder).arabicText3.setText(((ThreePlayDalilClicks) items.get(position)).getArabic3());
            ((ThreeRowHolder) holder).text3.setText(((ThreePlayDalilClicks) items.get(position)).getTransliteration3());
            ((ThreeRowHolder) holder).repeat1.setText(((ThreePlayDalilClicks) items.get(position)).getRepeat());
            ((ThreeRowHolder) holder).repeat2.setText(((ThreePlayDalilClicks) items.get(position)).getRepeat2());
            ((ThreeRowHolder) holder).repeat3.setText(((ThreePlayDalilClicks) items.get(position)).getRepeat3());
            ((ThreeRowHolder) holder).dalilButton.setOnClickListener(((ThreePlayDalilClicks) items.get(position)).createClickListener(position));
            ((ThreeRowHolder) holder).playButton1.setOnClickListener(((ThreePlayDalilClicks) items.get(position)).createClickListener(position));
            ((ThreeRowHolder) holder).playButton2.setOnClickListener(((ThreePlayDalilClicks) items.get(position)).createClickListener(position));
            ((ThreeRowHolder) holder).playButton3.setOnClickListener(((ThreePlayDalilClicks) items.get(position)).createClickListener(position));
            ((ThreeRowHolder) holder).shareButton.setOnClickListener(new View.OnClickListener() {
                // Builds the shared text from all three blocks in display order, using the flags
                // captured at bind time.
                @Override
                public void onClick(View view) {
                    Button button = ((ThreeRowHolder) holder).shareButton;
                    String arabicText = ((ThreeRowHolder) holder).arabicText.getText().toString();
                    String arabicText2 = ((ThreeRowHolder) holder).arabicText2.getText().toString();
                    String arabicText3 = ((ThreeRowHolder) holder).arabicText3.getText().toString();
                    String translitText = !hideTransliteration ? ((ThreeRowHolder) holder).text1.getText().toString() : "";
                    String translitText2 = !hideTransliteration ? ((ThreeRowHolder) holder).text2.getText().toString() : "";
                    String translitText3 = !hideTransliteration ? ((ThreeRowHolder) holder).text3.getText().toString() : "";
                    String translateText = !hideTranslation ? ((ThreeRowHolder) holder).translation1.getText().toString() : "";
                    String translateText2 = !hideTranslation ? ((ThreeRowHolder) holder).translation2.getText().toString() : "";
                    String translateText3 = !hideTranslation ? ((ThreeRowHolder) holder).translation3.getText().toString() : "";
                    // Three three-line blocks joined by single-space lines give eleven lines in
                    // all; hidden parts stay as empty lines.
                    String final_text = arabicText + "\n" + translitText+ "\n" + translateText + "\n" + " " + "\n" + arabicText2 + "\n" + translitText2+ "\n" + translateText2+ "\n" + " " + "\n" + arabicText3 + "\n" + translitText3 + "\n" + translateText3;
                    showShareMenu(button, final_text);
                }
            });
        } else if (holder instanceof FourRowHolder) {
            // View type 3: four blocks with the item cast to DalilDialogHelper, whose listener
            // factory is createListener rather than createClickListener as in the other branches.
            // Each button gets its own listener built for this position.
            final boolean hideTransliteration = settings.getHideVisTranslite();
            final boolean hideTranslation = settings.getHideVisTrans();
            ((FourRowHolder) holder).text1.setVisibility(hideTransliteration ? View.GONE : View.VISIBLE);
            ((FourRowHolder) holder).text2.setVisibility(hideTransliteration ? View.GONE : View.VISIBLE);
            ((FourRowHolder) holder).text3.setVisibility(hideTransliteration ? View.GONE : View.VISIBLE);
            ((FourRowHolder) holder).text4.setVisibility(hideTransliteration ? View.GONE : View.VISIBLE);
            ((FourRowHolder) holder).translation1.setVisibility(hideTranslation ? View.GONE : View.VISIBLE);
            ((FourRowHolder) holder).translation2.setVisibility(hideTranslation ? View.GONE : View.VISIBLE);
            ((FourRowHolder) holder).translation3.setVisibility(hideTranslation ? View.GONE : View.VISIBLE);
            ((FourRowHolder) holder).translation4.setVisibility(hideTranslation ? View.GONE : View.VISIBLE);
            ((FourRowHolder) holder).arabicText.setTextSize(arabicSize);
            ((FourRowHolder) holder).text1.setTextSize(textSize);
            ((FourRowHolder) holder).translation1.setTextSize(textSize);
            ((FourRowHolder) holder).arabicText2.setTextSize(arabicSize);
            ((FourRowHolder) holder).text2.setTextSize(textSize);
            ((FourRowHolder) holder).translation2.setTextSize(textSize);
            ((FourRowHolder) holder).arabicText3.setTextSize(arabicSize);
            ((FourRowHolder) holder).text3.setTextSize(textSize);
            ((FourRowHolder) holder).translation3.setTextSize(textSize);
            ((FourRowHolder) holder).arabicText4.setTextSize(arabicSize);
            ((FourRowHolder) holder).text4.setTextSize(textSize);
            ((FourRowHolder) holder).translation4.setTextSize(textSize);
            ((FourRowHolder) holder).title.setText(((DalilDialogHelper) items.get(position)).getTitle());
            ((FourRowHolder) holder).arabicText.setText(((DalilDialogHelper) items.get(position)).getArabic());
            ((FourRowHolder) holder).text1.setText(((DalilDialogHelper) items.get(position)).getTransliteration());
            ((FourRowHolder) holder).arabicText2.setText(((DalilDialogHelper) items.get(position)).getArabic2());
            ((FourRowHolder) holder).text2.setText(((DalilDialogHelper) items.get(position)).getTransliteration2());
            ((FourRowHolder) holder).arabicText3.setText(((DalilDialogHelper) items.get(position)).getArabic3());
            ((FourRowHolder) holder).text3.setText(((DalilDialogHelper) items.get(position)).getTransliteration3());
            ((FourRowHolder) holder).arabicText4.setText(((DalilDialogHelper) items.get(position)).getArabic4());
            ((FourRowHolder) holder).text4.setText(((DalilDialogHelper) items.get(position)).getTransliteration4());
            ((FourRowHolder) holder).translation1.setText(((DalilDialogHelper) items.get(position)).getTranslation());
            ((FourRowHolder) holder).translation2.setText(((DalilDialogHelper) items.get(position)).getTranslation2());
            ((FourRowHolder) holder).translation3.setText(((DalilDialogHelper) items.get(position)).getTranslation3());
            ((FourRowHolder) holder).translation4.setText(((DalilDialogHelper) items.get(position)).getTranslation4());
            ((FourRowHolder) holder).dalilButton.setOnClickListener(((DalilDialogHelper) items.get(position)).createListener(position));
            ((FourRowHolder) holder).playButton1.setOnClickListener(((DalilDialogHelper) items.get(position)).createListener(position));
            ((FourRowHolder) holder).playButton2.setOnClickListener(((DalilDialogHelper) items.get(position)).createListener(position));
            ((FourRowHolder) holder).playButton3.setOnClickListener(((DalilDialogHelper) items.get(position)).createListener(position));
            ((FourRowHolder) holder).playButton4.setOnClickListener(((DalilDialogHelper) items.get(position)).createListener(position));
            ((FourRowHolder) holder).repeat1.setText(((DalilDialogHelper) items.get(position)).getRepeat());
            ((FourRowHolder) holder).repeat2.setText(((DalilDialogHelper) items.get(position)).getRepeat2());
            ((FourRowHolder) holder).repeat3.setText(((DalilDialogHelper) items.get(position)).getRepeat3());
            ((FourRowHolder) holder).repeat4.setText(((DalilDialogHelper) items.get(position)).getRepeat4());
            ((FourRowHolder) holder).shareButton.setOnClickListener(new View.OnClickListener() {
                // Same pattern as the smaller cards, extended to four blocks.
                @Override
                public void onClick(View view) {
                    Button button = ((FourRowHolder) holder).shareButton;
                    String arabicText = ((FourRowHolder) holder).arabicText.getText().toString();
                    String arabicText2 = ((FourRowHolder) holder).arabicText2.getText().toString();
                    String arabicText3 = ((FourRowHolder) holder).arabicText3.getText().toString();
                    String arabicText4 = ((FourRowHolder) holder).arabicText4.getText().toString();
                    String translitText = !hideTransliteration ? ((FourRowHolder) holder).text1.getText().toString() : "";
                    String translitText2 = !hideTransliteration ? ((FourRowHolder) holder).text2.getText().toString() : "";
                    String translitText3 = !hideTransliteration ? ((FourRowHolder) holder).text3.getText().toString() : "";
                    String translitText4 = !hideTransliteration ? ((FourRowHolder) holder).text4.getText().toString() : "";
                    String translateText = !hideTranslation ? ((FourRowHolder) holder).translation1.getText().toString() : "";
                    String translateText2 = !hideTranslation ? ((FourRowHolder) holder).translation2.getText().toString() : "";
                    String translateText3 = !hideTranslation ? ((FourRowHolder) holder).translation3.getText().toString() : "";
                    String translateText4 = !hideTranslation ? ((FourRowHolder) holder).translation4.getText().toString() : "";
                    String final_text = arabicText + "\n" + translitText + "\n" + translateText + "\n" + " " + "\n" + arabicText2 + "\n" + translitText2 + "\n" + translateText2 + "\n" + " " + "\n" + arabicText3 + "\n" + translitText3 + "\n" + translateText3 + "\n" + " " + "\n" + arabicText4 + "\n" + translitText4 + "\n" + translateText4;
                    showShareMenu(button, final_text);
                }
            });
        }
    }

    /**
     * Each number returned by getItemViewType must have a branch here that inflates the layout
     * whose ids the matching holder looks up; numbers 0 to 3 stand for one to four text blocks.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Inflating with the parent but attachToRoot false lets the layout take its
            // LayoutParams from the RecyclerView while leaving attachment to the RecyclerView
            // itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
            return new OneRowHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item2, parent, false);
            return new TwoRowHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item3, parent, false);
            return new ThreeRowHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item4, parent, false);
            return new FourRowHolder(view);
        }
        // Reached for any view type other than 0 to 3.
        return null;
    }
    /**
     * Holder for list_item4: four Arabic, transliteration and translation rows plus four play
     * buttons and four repeat labels.
     */
    public class FourRowHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView arabicText;
        TextView text1;
        TextView arabicText2;
        TextView text2;
        TextView arabicText3;
        TextView text3;
        TextView arabicText4;
        TextView text4;
        TextView translation1;
        TextView translation2;
        TextView translation3;
        TextView translation4;
        Button playButton1;
        Button playButton2;
        Button playButton3;
        Button playButton4;
        Button dalilButton;
        Button shareButton;
        CardView cardView;
        TextView repeat1;
        TextView repeat2;
        TextView repeat3;
        TextView repeat4;

        /**
         * Looks up each view once when the holder is created, so binds reuse these references
         * instead of searching the tree again.
         */
        public FourRowHolder(View itemView) {
            super(itemView);
            // The holders share id names across the four layouts (sh, artext, text, texttr, play,
            // dalil, share, repeat, cv), with numbered suffixes for the later blocks. Each id
            // bound in onBindViewHolder must exist in this layout, or that field is null when
            // bound.
            title = (TextView) itemView.findViewById(R.id.sh);
            arabicText = (TextView) itemView.findViewById(R.id.artext);
            text1 = (TextView) itemView.findViewById(R.id.text);
            arabicText2 = (TextView) itemView.findViewById(R.id.artext2);
            text2 = (TextView) itemView.findViewById(R.id.text2);
            arabicText3 = (TextView) itemView.findViewById(R.id.artext3);
            text3 = (TextView) itemView.findViewById(R.id.text3);
            arabicText4 = (TextView) itemView.findViewById(R.id.artext4);
            text4 = (TextView) itemView.findViewById(R.id.text4);
            translation1 = (TextView) itemView.findViewById(R.id.texttr);
            translation2 = (TextView) itemView.findViewById(R.id.texttr2);
            translation3 = (TextView) itemView.findViewById(R.id.texttr3);
            translation4 = (TextView) itemView.findViewById(R.id.texttr4);
            playButton1 = (Button) itemView.findViewById(R.id.play);
            playButton2 = (Button) itemView.findViewById(R.id.play2);
            playButton3 = (Button) itemView.findViewById(R.id.play3);
            playButton4 = (Button) itemView.findViewById(R.id.play4);
            dalilButton = (Button) itemView.findViewById(R.id.dalil);
            shareButton = (Button) itemView.findViewById(R.id.share);
            cardView = (CardView) itemView.findViewById(R.id.cv);
            // The first block's repeat label uses the plain repeat id, matching the unsuffixed ids
            // of the other first-block views.
            repeat1 = (TextView) itemView.findViewById(R.id.repeat);
            repeat2 = (TextView) itemView.findViewById(R.id.repeat2);
            repeat3 = (TextView) itemView.findViewById(R.id.repeat3);
            repeat4 = (TextView) itemView.findViewById(R.id.repeat4);

        }
    }

    /**
     * Holder for list_item3: three blocks, each with its own play button and repeat label.
     */
    public class ThreeRowHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView arabicText;
        TextView text1;
        TextView arabicText2;
        TextView text2;
        TextView arabicText3;
        TextView text3;
        TextView translation1;
        TextView translation2;
        TextView translation3;
        Button playButton1;
        Button playButton2;
        Button playButton3;
        Button dalilButton;
        Button shareButton;
        CardView cardView;
        TextView repeat1;
        TextView repeat2;
        TextView repeat3;

        /**
         * Uses the same lookups as FourRowHolder minus the fourth block, so list_item3 must not
         * lack any of these ids that the bind code uses.
         */
        public ThreeRowHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.sh);
            arabicText = (TextView) itemView.findViewById(R.id.artext);
            text1 = (TextView) itemView.findViewById(R.id.text);
            arabicText2 = (TextView) itemView.findViewById(R.id.artext2);
            text2 = (TextView) itemView.findViewById(R.id.text2);
            arabicText3 = (TextView) itemView.findViewById(R.id.artext3);
            text3 = (TextView) itemView.findViewById(R.id.text3);
            translation1 = (TextView) itemView.findViewById(R.id.texttr);
            translation2 = (TextView) itemView.findViewById(R.id.texttr2);
            translation3 = (TextView) itemView.findViewById(R.id.texttr3);
            playButton1 = (Button) itemView.findViewById(R.id.play);
            playButton2 = (Button) itemView.findViewById(R.id.play2);
            playButton3 = (Button) itemView.findViewById(R.id.play3);
            dalilButton = (Button) itemView.findViewById(R.id.dalil);
            shareButton = (Button) itemView.findViewById(R.id.share);
            cardView = (CardView) itemView.findViewById(R.id.cv);
            repeat1 = (TextView) itemView.findViewById(R.id.repeat);
            repeat2 = (TextView) itemView.findViewById(R.id.repeat2);
            repeat3 = (TextView) itemView.findViewById(R.id.repeat3);
        }
    }

    /**
     * Holder for list_item2: two blocks but a single repeat label, matching the one getRepeat
     * value bound for DalilPlayClicks.
     */
    public class TwoRowHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView arabicText;
        TextView text1;
        TextView arabicText2;
        TextView translation1;
        TextView translation2;
        TextView text2;
        Button playButton1;
        Button playButton2;
        Button dalilButton;
        Button shareButton;
        TextView repeat;
        CardView cardView;

        /**
         * The first block's views use the plain ids and the second block's use the 2 suffix, the
         * same scheme as the larger holders.
         */
        public TwoRowHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.sh);
            arabicText = (TextView) itemView.findViewById(R.id.artext);
            text1 = (TextView) itemView.findViewById(R.id.text);
            arabicText2 = (TextView) itemView.findViewById(R.id.artext2);
            translation1 = (TextView) itemView.findViewById(R.id.texttr);
            translation2 = (TextView) itemView.findViewById(R.id.texttr2);
            text2 = (TextView) itemView.findViewById(R.id.text2);
            repeat = (TextView) itemView.findViewById(R.id.repeat);
            playButton1 = (Button) itemView.findViewById(R.id.play);
            playButton2 = (Button) itemView.findViewById(R.id.play2);
            dalilButton = (Button) itemView.findViewById(R.id.dalil);
            shareButton = (Button) itemView.findViewById(R.id.share);
            cardView = (CardView) itemView.findViewById(R.id.cv);
        }
    }

    /**
     * Holder for list_item: one block with a single play button. It also looks up a SeekBar, a
     * view the multi-block holders do not have.
     */
    public class OneRowHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView arabicText;
        TextView text;
        TextView translation;
        Button playButton;
        Button dalilButton;
        Button shareButton;
        TextView repeat;
        CardView cardView;
        SeekBar seekBar;

        /**
         * Every view here is found by id in list_item; the title, text, translation, buttons and
         * repeat label must all be present because onBindViewHolder sets each of them.
         */
        public OneRowHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.sh);
            arabicText = (TextView) itemView.findViewById(R.id.artext);
            text = (TextView) itemView.findViewById(R.id.text);
            translation = (TextView) itemView.findViewById(R.id.texttr);
            playButton = (Button) itemView.findViewById(R.id.play);
            dalilButton = (Button) itemView.findViewById(R.id.dalil);
            shareButton = (Button) itemView.findViewById(R.id.share);
            repeat = (TextView) itemView.findViewById(R.id.repeat);
            cardView = (CardView) itemView.findViewById(R.id.cv);
            seekBar = (SeekBar) itemView.findViewById(R.id.seekBar);
        }
    }
}
