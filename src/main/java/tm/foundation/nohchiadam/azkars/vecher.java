/*
 * Builds the evening list screen with the same steps as the morning screen. onCreate sets the
 * theme from SettingsStore before inflation, routes the toolbar arrow to onBackPressed, and passes
 * a fixed sequence of entry objects to a ShareAdapter on a RecyclerView. Some entries use vecher
 * string ids and others reuse utro ids. Each constructor's trailing int is 2 or 3 depending on the
 * entry. onBackPressed calls stopPlayback on a new AudioPlayer before the default back handling.
 */
package tm.foundation.nohchiadam.azkars;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tm.foundation.nohchiadam.azkars.adapter.ShareAdapter;
import tm.foundation.nohchiadam.azkars.dalil.DalilDialogHelper;
import tm.foundation.nohchiadam.azkars.dalil.DalilPlayClicks;
import tm.foundation.nohchiadam.azkars.dalil.NamazDalilClicks;
import tm.foundation.nohchiadam.azkars.dalil.ThreePlayDalilClicks;

public class vecher extends AppCompatActivity {


    /**
     * Filled once in onCreate with instances of four classes. Its order is the display order given
     * to ShareAdapter.
     */
    List<Object> items = new ArrayList<>();

    /**
     * Consulted only in onCreate, so a theme change shows only when the activity is recreated.
     */
    SettingsStore themePrefs;

    ShareAdapter adapter;

    @Override
    public void onBackPressed() {
        // The player is created on each back press, and stopPlayback runs before
        // super.onBackPressed starts the usual back navigation.
        AudioPlayer mPlayer = new AudioPlayer();
        mPlayer.stopPlayback();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        themePrefs = new SettingsStore(this);
        // The theme must be set before super.onCreate and setContentView, because it is applied
        // during inflation. True selects NightTheme.
        if (themePrefs.getNightMode() == true) {
            setTheme(R.style.NightTheme);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vecher);

        RecyclerView recyclerView = findViewById(R.id.recylerView);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        toolbar.setTitle("Вечерние поминания");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing the arrow through onBackPressed makes it stop playback the same way as
                // the system back button.
                onBackPressed();
            }
        });


        // The bound is 23 but the cases stop at 20, so indices 21 and 22 match no case and add
        // nothing. items ends with 21 entries. Header ids still follow the index plus one, sh1
        // through sh21, even where the content comes from a different morning entry. Morning
        // content numbers 1, 2, 6, 9, 15, 16, 18, 19 and 21 are not used in this list.
        for (int index = 0; index < 23; index++){
            switch (index){
                case 0:
                    // Entries built from vecher strings pass 3 as the last argument. Reused
                    // morning entries mostly pass 2, but cases 15, 16, 17, 19 and 20 pass 3 with
                    // utro strings.
                    items.add(new NamazDalilClicks(this, R.string.sh1, R.string.vecher1a,
                            R.string.vechertr, R.string.vecher1, R.string.nul, 3));
                    break;
                case 1:
                    items.add(new NamazDalilClicks(this, R.string.sh2, R.string.vecher2a,
                            R.string.vechertr2, R.string.vecher2, R.string.nul, 3));
                    break;
                case 2:
                    // Cases 2 and 3 match morning cases 2 and 3 exactly, including the trailing 2.
                    items.add(new NamazDalilClicks(this, R.string.sh3, R.string.utro3a,
                            R.string.utrotr3, R.string.utro3, R.string.nul, 2));
                    break;
                case 3:
                    items.add(new NamazDalilClicks(this, R.string.sh4, R.string.utro4a,
                            R.string.utrotr4, R.string.utro4, R.string.nul, 2));
                    break;
                case 4:
                    // The same three-group ThreePlayDalilClicks as morning case 4, with the same
                    // ids and trailing value.
                    items.add(new ThreePlayDalilClicks(this, R.string.sh5, R.string.utro5a,
                            R.string.utrotr5, R.string.utro5,
                            R.string.utro5a2, R.string.utrotr5_2, R.string.utro52,
                            R.string.utro5a3, R.string.utrotr5_3, R.string.utro53,
                            R.string.repeat3, R.string.repeat3, R.string.repeat3, 2));
                    break;
                case 5:
                    // vecher6 content keeps repeat4, as morning case 5 does.
                    items.add(new NamazDalilClicks(this, R.string.sh6, R.string.vecher6a,
                            R.string.vechertr6, R.string.vecher6, R.string.repeat4, 3));
                    break;
                case 6:
                    items.add(new NamazDalilClicks(this, R.string.sh7, R.string.utro7a,
                            R.string.utrotr7, R.string.utro7, R.string.repeat3, 2));
                    break;
                case 7:
                    items.add(new NamazDalilClicks(this, R.string.sh8, R.string.utro8a,
                            R.string.utrotr8, R.string.utro8, R.string.nul, 2));
                    break;
                case 8:
                    // vecher9 content with R.string.nul in the repeat slot, like morning case 8.
                    items.add(new NamazDalilClicks(this, R.string.sh9, R.string.vecher9a,
                            R.string.vechertr9, R.string.vecher9, R.string.nul, 3));
                    break;
                case 9:
                    items.add(new NamazDalilClicks(this, R.string.sh10, R.string.utro10a,
                            R.string.utrotr10, R.string.utro10, R.string.nul, 2));
                    break;
                case 10:
                    items.add(new NamazDalilClicks(this, R.string.sh11, R.string.utro11a,
                            R.string.utrotr11, R.string.utro11, R.string.nul, 2));
                    break;
                case 11:
                    items.add(new NamazDalilClicks(this, R.string.sh12, R.string.utro12a,
                            R.string.utrotr12, R.string.utro12, R.string.nul, 2));
                    break;
                case 12:
                    items.add(new NamazDalilClicks(this, R.string.sh13, R.string.utro13a,
                            R.string.utrotr13, R.string.utro13, R.string.nul, 2));
                    break;
                case 13:
                    items.add(new NamazDalilClicks(this, R.string.sh14, R.string.utro14a,
                            R.string.utrotr14, R.string.utro14, R.string.repeat10, 2));
                    break;
                case 14:
                    // vecher15 content takes R.string.nul here, where morning case 14 passes
                    // repeat3.
                    items.add(new NamazDalilClicks(this, R.string.sh15, R.string.vecher15a,
                            R.string.vechertr15, R.string.vecher15, R.string.nul, 3));
                    break;
                case 15:
                    // Header sh16 carries utro17 content with repeat3. These are the same content
                    // ids as morning case 16, one position earlier.
                    items.add(new NamazDalilClicks(this, R.string.sh16, R.string.utro17a,
                            R.string.utrotr17, R.string.utro17, R.string.repeat3, 3));
                    break;
                case 16:
                    // Header sh17 with utro20 content and repeat7. The ids are the same as morning
                    // case 19, but the trailing value is 3.
                    items.add(new NamazDalilClicks(this, R.string.sh17, R.string.utro20a,
                            R.string.utrotr20, R.string.utro20, R.string.repeat7, 3));
                    break;
                case 17:
                    // This is the same entry as morning case 21 except for the sh18 header and
                    // mode 3, whose tables act at position 17.
                    items.add(new DalilDialogHelper(this, R.string.sh18, R.string.utro22a,
                            R.string.namaztr5, R.string.utro22,
                            R.string.utro23a, R.string.namaztr5_2, R.string.utro23,
                            R.string.utro24a, R.string.namaztr5_3, R.string.utro24,
                            R.string.utro25a, R.string.namaztr5_4, R.string.utro25,
                            R.string.repeat100, R.string.repeat100, R.string.repeat100, R.string.repeat100, 3));
                    break;
                case 18:
                    // vecher22 content goes under header sh19 with tr id vechertr19. The vecher
                    // content numbers jump from 15 to 22 here.
                    items.add(new NamazDalilClicks(this, R.string.sh19, R.string.vecher22a,
                            R.string.vechertr19, R.string.vecher22, R.string.repeat3, 3));
                    break;
                case 19:
                    // The same two-group DalilPlayClicks as morning case 22, with header sh20 and
                    // trailing 3.
                    items.add(new DalilPlayClicks(this, R.string.sh20, R.string.utro26a,
                            R.string.utrotr23, R.string.utro26,
                            R.string.utro27a,
                            R.string.utrotr23_2, R.string.utro27, R.string.repeat100, 3));
                    break;
                case 20:
                    // The last entry added. It matches morning case 23 except for header sh21 and
                    // trailing 3.
                    items.add(new NamazDalilClicks(this, R.string.sh21, R.string.utro28a,
                            R.string.utrotr24, R.string.utro28, R.string.repeat10, 3));
                    break;
            }
        }

        // The list is complete before the adapter is created, and no change notification follows.
        // Any later change to items would need a notify call. The default LinearLayoutManager lays
        // entries out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShareAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }
}
