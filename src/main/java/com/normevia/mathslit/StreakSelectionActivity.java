/*
 * Shows the four streak tiers and the details of whichever one the user picks in a radio group.
 * The four arrays are parallel, indexed 0 to 3 from Basic to the diamond tier. showStreakDetails
 * maps the checked button to an index and fills the icon, name, level and description views from
 * those arrays, and onCreate selects the diamond tier at start.
 */
package com.normevia.mathslit;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class StreakSelectionActivity extends AppCompatActivity {

    private ImageView streakIcon;
    private TextView title;
    private TextView level;
    private TextView description;

    /**
     * The index order must stay the same across iconResIds, streakNames, levelLabels and
     * streakDescriptions, since one index reads all four.
     */
    private final int[] iconResIds = {
            R.drawable.streakicon_basic,
            R.drawable.streakicon_silver,
            R.drawable.streakicon_gold,
            R.drawable.streakicon_diamond
    };

    private final String[] streakNames = {
            "Basic",
            "Study Explorer",
            "Committed Student",
            "Top Performer"
    };

    private final String[] levelLabels = {
            "Casual",
            "Light Focus",
            "Commited",
            "Very Commited"
    };

    private final String[] streakDescriptions = {
            "Minimum streak of once a month\nStreak resets if you miss 30 days\n10 XP per day",
            "Minimum streak of once a week\nStreak resets if you miss 7 days\n25 XP per day",
            "Minimum streak of 3 times a week\nStreak resets if you miss 4 days\n50 XP per day",
            "Minimum streak of 7 times a week\nStreak resets if you miss a single day,\n100 XP per day"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_streak);

        // Toolbar with back arrow
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Streak Selection");
        }

        streakIcon = findViewById(R.id.streakIcon);
        title = findViewById(R.id.name);
        level = findViewById(R.id.level);
        description = findViewById(R.id.description);

        RadioGroup group = findViewById(R.id.streakRadioGroup);
        // The listener is attached before the diamond button is checked, so a change of check
        // state fills all four views; level and description are also written for index 3 directly
        // below.
        group.setOnCheckedChangeListener(this::showStreakDetails);

        RadioButton diamond = findViewById(R.id.radioDiamond);
        diamond.setChecked(true);

        level.setText(levelLabels[3]);
        description.setText(streakDescriptions[3]);
    }

    /**
     * Any id other than silver, gold or diamond, including -1 when the group is cleared, shows the
     * Basic tier at index 0.
     */
    private void showStreakDetails(RadioGroup group, int checkedId) {
        int index = 0;

        if (checkedId == R.id.radioSilver)
            index = 1;
        else if (checkedId == R.id.radioGold)
            index = 2;
        else if (checkedId == R.id.radioDiamond)
            index = 3;

        streakIcon.setImageResource(iconResIds[index]);
        title.setText(streakNames[index]);
        level.setText(levelLabels[index]);
        description.setText(streakDescriptions[index]);
    }

    /**
     * The up arrow closes this screen; other items get the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
