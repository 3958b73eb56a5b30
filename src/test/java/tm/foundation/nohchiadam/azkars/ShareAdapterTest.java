/*
 * Opens utro and vecher and copies rows with two, three and four text blocks. The expected strings
 * spell out the joining: a block's lines are joined by "\n", blocks are separated by "\n \n", and
 * a hidden line still adds its "\n" with empty text. It also checks that sharing starts nothing
 * when no app accepts the text.
 */
package tm.foundation.nohchiadam.azkars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;

/** The shared text of each row kind: hidden parts become empty lines, blocks are parted by " ". */
public class ShareAdapterTest extends AppTest {

    @Test
    public void twoBlocksWithTranslationHidden() {
        new SettingsStore(app).setHideVisTrans(true);
        // Row 22 of utro is a two-block row made of the utro26 and utro27 strings.
        View row = row(open(utro.class), 22);
        assertEquals(View.GONE, row.findViewById(R.id.texttr2).getVisibility());
        // Each block's hidden translation leaves a trailing "\n" with nothing after it, so the
        // first block ends in "\n\n \n".
        assertEquals(s(R.string.utro26a) + "\n" + s(R.string.utro26) + "\n\n \n"
                + s(R.string.utro27a) + "\n" + s(R.string.utro27) + "\n", shared(row, R.id.copy));
    }

    @Test
    public void threeBlocksInOrder() {
        View row = row(open(utro.class), 4);
        assertEquals(s(R.string.utro5a) + "\n" + s(R.string.utro5) + "\n" + s(R.string.utrotr5) + "\n \n"
                + s(R.string.utro5a2) + "\n" + s(R.string.utro52) + "\n" + s(R.string.utrotr5_2) + "\n \n"
                + s(R.string.utro5a3) + "\n" + s(R.string.utro53) + "\n" + s(R.string.utrotr5_3),
                shared(row, R.id.copy));
        // Three-block rows also fill their repeat3 view from the repeat3 string.
        assertEquals(s(R.string.repeat3), ((android.widget.TextView) row.findViewById(R.id.repeat3)).getText().toString());
    }

    @Test
    public void fourBlocksWithBothHidden() {
        SettingsStore settings = new SettingsStore(app);
        settings.setHideVisTrans(true);
        settings.setHideVisTranslite(true);
        // Row 17 of vecher has four blocks. With both hidden, each block is its Arabic string
        // followed by "\n\n", as the expected text below shows.
        View row = row(open(vecher.class), 17);
        assertEquals(View.GONE, row.findViewById(R.id.text4).getVisibility());
        assertEquals(s(R.string.utro22a) + "\n\n\n \n" + s(R.string.utro23a) + "\n\n\n \n"
                + s(R.string.utro24a) + "\n\n\n \n" + s(R.string.utro25a) + "\n\n", shared(row, R.id.copy));
    }

    @Test
    public void shareWithNoAcceptingAppStartsNothing() {
        utro screen = open(utro.class);
        shared(row(screen, 0), R.id.share);
        // No handler is registered here, so the share resolves to nothing and no activity is
        // started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private String s(int id) {
        return app.getString(id);
    }
}
