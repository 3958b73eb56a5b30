/*
 * Opens each list screen and walks every adapter position, comparing it with a table of
 * space-separated resource names. The first name is the string that the dalil dialog shows, and
 * the rest are the raw clips played by the row's play buttons, taken in PLAYS order. The names are
 * resolved at run time through getIdentifier, so a misspelt name resolves to 0 and the comparison
 * fails. The table length must also equal the adapter's item count.
 */
package tm.foundation.nohchiadam.azkars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Every row of each screen: the dalil text its button opens and the clip each play button plays,
 * row by row, as the mode and position tables give them.
 */
public class DalilTablesTest extends AppTest {
    /**
     * This order fixes which expected clip each button is matched to; buttons that a row layout
     * lacks are skipped.
     */
    private static final int[] PLAYS = {R.id.play, R.id.play2, R.id.play3, R.id.play4};

    @Test
    public void utroRows() {
        // The default utro row at index n is "dalil(n+1) utrnplay(n+1)"; for example, rows[0] is
        // "dalil1 utrnplay1". Rows with several clips are overwritten below.
        String[] rows = new String[24];
        for (int n = 0; n < 24; n++) {
            rows[n] = "dalil" + (n + 1) + " utrnplay" + (n + 1);
        }
        rows[4] = "dalil5 utrnplay5 utrnplay5_1 utrnplay5_2";
        rows[21] = "dalil22 utrnplay22_1 utrnplay22_2 utrnplay22_3 utrnplay22_4";
        rows[22] = "dalil23 utrnplay23 utrnplay23_1";
        check(utro.class, rows);
    }

    @Test
    public void vecherRows() {
        // vecher reuses many utro resources and skips some dalil numbers, so every row is written
        // out in full.
        check(vecher.class, new String[] {
                "dalil1 vplay1", "dalil2 vplay2", "dalil3 utrnplay3", "dalil4 utrnplay4",
                "dalil5 utrnplay5 utrnplay5_1 utrnplay5_2", "dalil6 vplay6", "dalil7 utrnplay7",
                "dalil8 utrnplay8", "dalil9 vplay9", "dalil10 utrnplay10", "dalil11 utrnplay11",
                "dalil12 utrnplay12", "dalil13 utrnplay13", "dalil14 utrnplay14", "dalil16 vplay15",
                "dalil17 utrnplay17", "dalil20 utrnplay20",
                "dalil22 utrnplay22_1 utrnplay22_2 utrnplay22_3 utrnplay22_4", "dalil25 vplay19",
                "dalil23 utrnplay23 utrnplay23_1", "dalil24 utrnplay24"});
    }

    @Test
    public void namazRows() {
        check(namaz.class, new String[] {
                "namaz1dalil namazplay1", "namaz2dalil namazplay2 namazplay2_1",
                "namazbuharidalil namazplay3", "namaz4dalil namazplay4",
                "namaz3dalil utrnplay22_1 utrnplay22_2 utrnplay22_3 utrnplay22_4",
                "namaz6_1dalil utrnplay13 utrnplay5 utrnplay5_1 utrnplay5_2", "namaz7dalil namazplay7",
                "namaz8dalil namazplay8", "namaz9dalil namazplay9", "namaz10dalil namazplay10",
                "namaz11dalil namazplay11"});
    }

    private void check(Class<? extends Activity> type, String[] rows) {
        Activity screen = open(type);
        assertEquals(rows.length, list(screen).getAdapter().getItemCount());
        for (int position = 0; position < rows.length; position++) {
            String[] expected = rows[position].split(" ");
            String where = type.getSimpleName() + " row " + position;
            View row = row(screen, position);
            // Comparing the latest dialog before and after the click proves that this row opened a
            // new dialog, rather than reading the previous row's dialog.
            Dialog before = ShadowDialog.getLatestDialog();
            click(row, R.id.dalil);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotSame(where, before, dialog);
            assertEquals(where, app.getString(id(expected[0], "string")),
                    ((TextView) dialog.findViewById(R.id.dialText)).getText().toString());
            dialog.dismiss();
            int plays = 0;
            for (int play : PLAYS) {
                View button = row.findViewById(play);
                if (button == null) {
                    continue;
                }
                plays++;
                // Reset so that a button which plays nothing cannot pass by reusing the clip from
                // the button before it.
                lastClip = null;
                button.performClick();
                assertEquals(where, clip(id(expected[plays], "raw")), lastClip);
                assertTrue(where, button.isSelected());
                // Toggles the clip off again, so no clip is playing when the next button is
                // clicked.
                button.performClick();
            }
            // The number of expected clips is expected.length-1, so a row with one play button too
            // many or too few fails here.
            assertEquals(where, expected.length - 1, plays);
        }
    }

    private int id(String name, String type) {
        // getIdentifier returns 0 for an unknown name, which then fails the string or clip
        // comparison.
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }
}
