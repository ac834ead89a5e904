/*
 * Shows a fixed list of related apps in a vertical RecyclerView, under a toolbar with a back
 * arrow. The list is built in code on each creation. Each AppItem pairs a display name, a drawable
 * and a store page address, and AppListAdapter turns the items into rows. Back from the arrow goes
 * through the standard back dispatch, which closes this screen.
 */
package com.normevia.mathslit;

import app.study.AppItem;
import app.study.AppListAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OtherAppsActivity extends AppCompatActivity {

    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_apps);

        // Set page title
        titleText = findViewById(R.id.other_apps_title);
        // The title goes into a view in the layout; the action bar's own title is hidden below so
        // the two do not both appear.
        titleText.setText("Other Grade 11 Subjects");

        // Setup toolbar / back arrow
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Set after setSupportActionBar, which installs its own navigation click handling on the
        // toolbar; attached earlier, this listener would be replaced.
        toolbar.setNavigationOnClickListener(this::onBackClick);

        // Setup RecyclerView
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Rows appear in the order items are added: the first entry has its own icon, and the rest
        // share ic_app_icon.
        List<AppItem> list = new ArrayList<>();
        list.add(new AppItem("Past Papers", R.drawable.ic_logo,
                "https://play.google.com/store/apps/details?id=com.example.pastpapers&hl=en_ZA"));

        // Each of these shares the same icon
        list.add(new AppItem("Grade 11 Accounting", R.drawable.ic_app_icon,
                "https://play.google.com/store/apps/details?id=com.example.subjects.accounting&hl=en_ZA"));
        list.add(new AppItem("Grade 11 Business Studies", R.drawable.ic_app_icon,
                "https://play.google.com/store/apps/details?id=com.example.subjects.businessstudies&hl=en_ZA"));
        list.add(new AppItem("Grade 11 Economics", R.drawable.ic_app_icon,
                "https://play.google.com/store/apps/details?id=com.example.subjects.economics&hl=en_ZA"));
        list.add(new AppItem("Grade 11 English FAL", R.drawable.ic_app_icon,
                "https://play.google.com/store/apps/details?id=com.example.subjects.englishfal&hl=en_ZA"));
        list.add(new AppItem("Grade 11 English HL", R.drawable.ic_app_icon,
                "https://play.google.com/store/apps/details?id=com.example.subjects.englishhl&hl=en_ZA"));
        list.add(new AppItem("Grade 11 Geography", R.drawable.ic_app_icon,
                "https://play.google.com/store/apps/details?id=com.example.subjects.geography&hl=en_ZA"));
        list.add(new AppItem("Grade 11 History", R.drawable.ic_app_icon,
                "https://play.google.com/store/apps/details?id=com.example.subjects.history&hl=en_ZA"));
        list.add(new AppItem("Grade 11 Life Sciences", R.drawable.ic_app_icon,
                "https://play.google.com/store/apps/details?id=com.example.subjects.lifesciences&hl=en_ZA"));
        list.add(new AppItem("Grade 11 Mathematical Literacy", R.drawable.ic_app_icon,
                "https://play.google.com/store/apps/details?id=com.example.subjects.mathslit&hl=en_ZA"));
        list.add(new AppItem("Grade 11 Mathematics", R.drawable.ic_app_icon,
                "https://play.google.com/store/apps/details?id=com.example.subjects.mathematics&hl=en_ZA"));
        list.add(new AppItem("Grade 11 Physical Science", R.drawable.ic_app_icon,
                "https://play.google.com/store/apps/details?id=com.example.subjects.physicalscience&hl=en_ZA"));

        AppListAdapter adapter = new AppListAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    private void onBackClick(View view) {
        // Goes through the activity's back handling, which finishes this screen when no other back
        // callback is registered.
        onBackPressed();
    }
}
