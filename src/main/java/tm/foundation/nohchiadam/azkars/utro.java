/*
 * Builds the morning list screen. onCreate picks a day or night theme from SettingsStore, sets up
 * the toolbar, fills items with 24 entry objects in a fixed order, and passes that list to a
 * ShareAdapter on a RecyclerView. The entries come from four classes: NamazDalilClicks,
 * ThreePlayDalilClicks, DalilDialogHelper and DalilPlayClicks. Each constructor gets the activity,
 * string resource ids and a trailing int, which is 2 for every entry here. The system back action
 * and the toolbar arrow both end in onBackPressed, which calls stopPlayback on an AudioPlayer
 * before the default back handling.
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

public class utro extends AppCompatActivity {


    /**
     * Holds entries of four different classes under the common element type Object. It is filled
     * once in onCreate, and its order is the order the adapter receives.
     */
    List<Object> items = new ArrayList<>();

    ShareAdapter adapter;

    /**
     * Read only in onCreate, so a night-mode change affects this screen only when the activity is
     * created again.
     */
    SettingsStore themePrefs;

    @Override
    public void onBackPressed() {
        // The player is a new instance made on each back press, not a field of this activity.
        // stopPlayback runs on it before super.onBackPressed starts the usual back navigation.
        AudioPlayer mPlayer = new AudioPlayer();
        mPlayer.stopPlayback();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        themePrefs = new SettingsStore(this);
        // The theme has to be set before super.onCreate and setContentView, because Android
        // applies it when the layout is inflated. True selects NightTheme and false selects
        // AppTheme.
        if (themePrefs.getNightMode() == true) {
            setTheme(R.style.NightTheme);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utro);

        RecyclerView recyclerView = findViewById(R.id.recylerView);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar that setSupportActionBar registered on the line
        // above. The up arrow is shown and the home icon is hidden.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        toolbar.setTitle("Утренние поминания");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing the arrow through onBackPressed makes it stop playback the same way the
                // system back button does.
                onBackPressed();
            }
        });


        // Each index from 0 to 23 matches exactly one case and adds exactly one entry, so items
        // ends with 24 entries in index order. To add an entry, raise the bound and add a case.
        // Header ids follow the index plus one: sh1 for case 0 up to sh24 for case 23.
        for (int index = 0; index < 24; index++){
            switch (index){
                case 0:
                    // After the activity, NamazDalilClicks takes a header id, then the a-suffixed,
                    // tr and plain ids of one text, then either R.string.nul or a repeat resource,
                    // then the trailing 2.
                    items.add(new NamazDalilClicks(this, R.string.sh1, R.string.utro1a,
                            R.string.utrotr, R.string.utro1, R.string.nul, 2));
                    break;
                case 1:
                    items.add(new NamazDalilClicks(this, R.string.sh2, R.string.utro2a,
                            R.string.utrotr2, R.string.utro2, R.string.nul, 2));
                    break;
                case 2:
                    items.add(new NamazDalilClicks(this, R.string.sh3, R.string.utro3a,
                            R.string.utrotr3, R.string.utro3, R.string.nul, 2));
                    break;
                case 3:
                    items.add(new NamazDalilClicks(this, R.string.sh4, R.string.utro4a,
                            R.string.utrotr4, R.string.utro4, R.string.nul, 2));
                    break;
                case 4:
                    // Takes three groups of a, tr and plain ids (the utro5, utro52 and utro53
                    // families), then one repeat3 for each group, then the trailing 2.
                    items.add(new ThreePlayDalilClicks(this, R.string.sh5, R.string.utro5a,
                            R.string.utrotr5, R.string.utro5,
                            R.string.utro5a2, R.string.utrotr5_2, R.string.utro52,
                            R.string.utro5a3, R.string.utrotr5_3, R.string.utro53,
                            R.string.repeat3, R.string.repeat3, R.string.repeat3, 2));
                    break;
                case 5:
                    items.add(new NamazDalilClicks(this, R.string.sh6, R.string.utro6a,
                            R.string.utrotr6, R.string.utro6, R.string.repeat4, 2));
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
                    items.add(new NamazDalilClicks(this, R.string.sh9, R.string.utro9a,
                            R.string.utrotr9, R.string.utro9, R.string.nul, 2));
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
                    items.add(new NamazDalilClicks(this, R.string.sh15, R.string.utro15a,
                            R.string.utrotr15, R.string.utro15, R.string.repeat3, 2));
                    break;
                case 15:
                    items.add(new NamazDalilClicks(this, R.string.sh16, R.string.utro16a,
                            R.string.utrotr16, R.string.utro16, R.string.nul, 2));
                    break;
                case 16:
                    items.add(new NamazDalilClicks(this, R.string.sh17, R.string.utro17a,
                            R.string.utrotr17, R.string.utro17, R.string.repeat3, 2));
                    break;
                case 17:
                    items.add(new NamazDalilClicks(this, R.string.sh18, R.string.utro18a,
                            R.string.utrotr18, R.string.utro18, R.string.nul, 2));
                    break;
                case 18:
                    items.add(new NamazDalilClicks(this, R.string.sh19, R.string.utro19a,
                            R.string.utrotr19, R.string.utro19, R.string.nul, 2));
                    break;
                case 19:
                    items.add(new NamazDalilClicks(this, R.string.sh20, R.string.utro20a,
                            R.string.utrotr20, R.string.utro20, R.string.repeat7, 2));
                    break;
                case 20:
                    items.add(new NamazDalilClicks(this, R.string.sh21, R.string.utro21a,
                            R.string.utrotr21, R.string.utro21, R.string.repeat100, 2));
                    break;
                case 21:
                    // Takes four groups, utro22 through utro25. Each group uses a namaztr5,
                    // namaztr5_2, namaztr5_3 or namaztr5_4 id where the other entries use a utrotr
                    // id. Four repeat100 ids follow in group order. This case uses content numbers
                    // 22 to 25.
                    items.add(new DalilDialogHelper(this, R.string.sh22, R.string.utro22a,
                            R.string.namaztr5, R.string.utro22,
                            R.string.utro23a, R.string.namaztr5_2, R.string.utro23,
                            R.string.utro24a, R.string.namaztr5_3, R.string.utro24,
                            R.string.utro25a, R.string.namaztr5_4, R.string.utro25,
                            R.string.repeat100, R.string.repeat100, R.string.repeat100, R.string.repeat100, 2));
                    break;
                case 22:
                    // Takes two groups, utro26 and utro27, with tr ids utrotr23 and utrotr23_2.
                    // Only one repeat id, repeat100, comes before the trailing 2.
                    items.add(new DalilPlayClicks(this, R.string.sh23, R.string.utro26a,
                            R.string.utrotr23, R.string.utro26,
                            R.string.utro27a,
                            R.string.utrotr23_2, R.string.utro27, R.string.repeat100, 2));
                    break;
                case 23:
                    // Header sh24 pairs with content number 28. The gap of four comes from the
                    // three extra groups in case 21 and the one extra group in case 22.
                    items.add(new NamazDalilClicks(this, R.string.sh24, R.string.utro28a,
                            R.string.utrotr24, R.string.utro28, R.string.repeat10, 2));
                    break;
            }
        }

        // The list is complete before the adapter is created, and no change notification follows.
        // Any later change to items would need a notify call on the adapter. LinearLayoutManager
        // lays the entries out vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShareAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }
}
