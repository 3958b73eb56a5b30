/*
 * Shows eleven entries in a RecyclerView backed by ShareAdapter. onCreate picks the day or night
 * theme from SettingsStore, sets up the toolbar with an up arrow that goes through onBackPressed,
 * builds the entry list in a fixed order, and then attaches the adapter. Leaving by the back key
 * or the toolbar stops whatever clip AudioPlayer is playing; its player is static, so the clip
 * would otherwise keep running after the screen closes.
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

/**
 * Keeps entries of several helper types in one List<Object>, which is handed to ShareAdapter as it
 * is.
 */
public class namaz extends AppCompatActivity {

    SettingsStore prefs;
    ShareAdapter adapter;
    List<Object> items = new ArrayList<>();

    /**
     * A fresh AudioPlayer is enough here, because its state is static and stopPlayback reaches the
     * clip started from any entry.
     */
    @Override
    public void onBackPressed() {
        new AudioPlayer().stopPlayback();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // pick it up.
        prefs = new SettingsStore(this);
        if (!prefs.getNightMode()) {
            setTheme(R.style.AppTheme);
        } else {
            setTheme(R.style.NightTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_namaz);
        RecyclerView recyclerView = findViewById(R.id.recylerView);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Not null here, because setSupportActionBar was just called with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        toolbar.setTitle("Поминания после молитвы");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The loop index drives a switch, so entries land in the list in order from 0 to 10.
        // Positions 1, 4 and 5 use other helper types that take more string resources than the
        // NamazDalilClicks entries.
        for (int i = 0; i < 11; i++) {
            switch (i) {
                case 0: this.items.add(new NamazDalilClicks(this, R.string.sh1, R.string.namaz1a, R.string.namaztr, R.string.namaz1, R.string.nul, 1));
                    break;
                case 1: this.items.add(new DalilPlayClicks(this, R.string.sh2, R.string.namaz2a, R.string.namaztr2, R.string.namaz2, R.string.namaz2_1, R.string.namaztr2_2, R.string.namaz2_2, R.string.nul, 1));
                    break;
                case 2: this.items.add(new NamazDalilClicks(this, R.string.sh3, R.string.namaz3a, R.string.namaztr3, R.string.namaz3, R.string.nul, 1));
                    break;
                case 3: this.items.add(new NamazDalilClicks(this, R.string.sh4, R.string.namaz4a, R.string.namaztr4, R.string.namaz4, R.string.nul, 1));
                    break;
                case 4: this.items.add(new DalilDialogHelper(this, R.string.sh5, R.string.utro22a, R.string.namaztr5, R.string.utro22, R.string.utro23a, R.string.namaztr5_2, R.string.utro23, R.string.utro24a, R.string.namaztr5_3, R.string.utro24, R.string.utro25a, R.string.namaztr5_4, R.string.utro25, R.string.repeat33, R.string.repeat33, R.string.repeat33, R.string.nul, 1));
                    break;
                case 5: this.items.add(new DalilDialogHelper(this, R.string.sh6, R.string.utro13a, R.string.utrotr13, R.string.utro13, R.string.utro5a, R.string.utrotr5, R.string.utro5, R.string.utro5a2, R.string.utrotr5_2, R.string.utro52, R.string.utro5a3, R.string.utrotr5_3, R.string.utro53, R.string.nul, R.string.nul, R.string.nul, R.string.nul, 1));
                    break;
                case 6: this.items.add(new NamazDalilClicks(this, R.string.sh7, R.string.namaz7a, R.string.namaztr7, R.string.namaz7, R.string.nul, 1));
                    break;
                case 7: this.items.add(new NamazDalilClicks(this, R.string.sh8, R.string.namaz8a, R.string.namaztr8, R.string.namaz8, R.string.nul, 1));
                    break;
                case 8: this.items.add(new NamazDalilClicks(this, R.string.sh9, R.string.namaz9a, R.string.namaztr9, R.string.namaz9, R.string.nul, 1));
                    break;
                case 9: this.items.add(new NamazDalilClicks(this, R.string.sh10, R.string.namaz10a, R.string.namaztr10, R.string.namaz10, R.string.nul, 1));
                    break;
                // The last entry is the only NamazDalilClicks given repeat10 instead of nul as its
                // fifth argument.
                case 10: this.items.add(new NamazDalilClicks(this, R.string.sh11, R.string.namaz11a, R.string.namaztr11, R.string.namaz11, R.string.repeat10, 1));
            }
        }
        // The list is complete before the adapter receives it, so no change notification is needed
        // afterwards.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShareAdapter(this,items);
        recyclerView.setAdapter(adapter);
    }

}
