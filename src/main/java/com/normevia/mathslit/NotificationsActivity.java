/*
 * Lets the user choose between two notification modes, shown as cards with radio buttons, and
 * saves the choice. On open, the index saved in "notification_type" sets the initial check. Card
 * taps move the check by hand through selectedRadio. Save writes the index together with
 * "notifications_shown", which MainActivity reads to stop offering its notification sheet. It then
 * cancels or restarts reminders through NotificationScheduler and closes.
 */
package com.normevia.mathslit;

import app.study.NotificationScheduler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

public class NotificationsActivity extends AppCompatActivity {

    /**
     * selectedRadio tracks the checked button so that selectRadio can uncheck it itself, keeping
     * exactly one option checked.
     */
    private RadioButton firstRadio, secondRadio, selectedRadio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        // Toolbar back arrow + title
        Toolbar toolbar = findViewById(R.id.toolbar_notifications);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        TextView titleText = findViewById(R.id.title_text);
        titleText.setText("Notifications");

        SharedPreferences prefs = getSharedPreferences("my_app_prefs", Context.MODE_PRIVATE);
        firstRadio  = findViewById(R.id.radio_2_eye_icons);
        secondRadio = findViewById(R.id.radio_3_weekly);

        CardView card2Eye = findViewById(R.id.card_2_eye_icons);
        CardView card3Weekly = findViewById(R.id.card_3_weekly);

        // Disable ripple and sound effects
        for (CardView cv : new CardView[]{ card2Eye, card3Weekly }) {
            cv.setBackgroundResource(0);
            cv.setSoundEffectsEnabled(false);
        }

        // Any value other than 0, including the default 1 when nothing is saved, checks the second
        // option.
        int selectedIndex = prefs.getInt("notification_type", 1);
        if (selectedIndex == 0) {
            firstRadio.setChecked(true);
            selectedRadio = firstRadio;
        } else {
            secondRadio.setChecked(true);
            selectedRadio = secondRadio;
        }

        card2Eye .setOnClickListener(v -> selectRadio(firstRadio,  v));
        card3Weekly.setOnClickListener(v -> selectRadio(secondRadio, v));

        // Save button → persist choice, schedule notifications
        View save = findViewById(R.id.save_button);
        save.setOnClickListener(v -> onSaveClick(prefs, v));
    }

    private void onSaveClick(SharedPreferences prefs, View v) {
        // The index depends on firstRadio alone: unchecked means 1.
        int idx = firstRadio.isChecked() ? 0 : 1;
        SharedPreferences.Editor ed = prefs.edit();
        ed.putInt("notification_type", idx);
        ed.putBoolean("notifications_shown", true);
        ed.apply();

        if (idx == 0) {
            // user chose 2-eye icons → cancel
            NotificationScheduler.cancelNotifications(this);
        } else {
            // user chose weekly
            NotificationScheduler.recordAppOpenTime(this);
        }
        finish();
    }

    /**
     * Back arrow handler.
     * Simply close this activity.
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * container is not used; the card that was tapped only decides which radio is passed in.
     */
    private void selectRadio(RadioButton rb, View container) {
        if (selectedRadio != null) {
            selectedRadio.setChecked(false);
        }
        rb.setChecked(true);
        selectedRadio = rb;
    }
}
