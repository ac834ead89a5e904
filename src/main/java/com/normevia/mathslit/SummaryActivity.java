/*
 * Shows the text summaries for one section, named by the "sectionName" intent extra, as a column
 * of titles and cards, each with a speaker icon that reads the card aloud. onCreate first turns
 * the name into a numeric id by walking master.json, then loadSummaries uses that id to open
 * sections/defsum/<id>.json and calls addSummary once per title and summary pair. Reading aloud
 * goes through one TextToSpeech engine, and toggleSpeech and the utterance listener share
 * speakingIcon and speaking to track which icon is lit and whether speech is running. UsageTracker
 * is started on resume and stopped on pause.
 */
package com.normevia.mathslit;

import app.study.UsageTracker;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SummaryActivity extends AppCompatActivity {

    /**
     * Parent view that addSummary appends every title, card and divider to, in call order.
     */
    private LinearLayout container;
    private String sectionName;
    /**
     * 1-based position of the section in master.json, or -1 when it was not found; loadSummaries
     * treats anything below 1 as missing.
     */
    private int sectionId = -1;
    private TextToSpeech tts;
    /**
     * Set only when the engine reports SUCCESS in onTtsInit; until then toggleSpeech refuses taps
     * with a toast.
     */
    private boolean ttsReady = false;
    /**
     * Icon of the card currently being read, tinted blue; null when nothing is playing.
     */
    private ImageView speakingIcon = null;
    private boolean speaking = false;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish(); // Just close activity
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UsageTracker.stopTracking(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UsageTracker.startTracking();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Summary");
        }

        container = findViewById(R.id.summary_container);

        Intent intent = getIntent();
        sectionName = intent.getStringExtra("sectionName");
        // A missing or blank extra is replaced, so the lookup and the toast messages always have a
        // non-null name.
        if (sectionName == null || sectionName.trim().isEmpty()) {
            sectionName = "Untitled Section";
        }

        // Must run before loadSummaries, which reads sectionId to pick the asset file.
        sectionId = findSectionId(sectionName);
        loadSummaries();

        // Initialize TTS
        tts = new TextToSpeech(this, this::onTtsInit);
        // Utterance callbacks are not delivered on the main thread, so both handlers post to
        // runOnUiThread before touching the icon views or the shared flags.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) { }

            @Override
            public void onDone(String utteranceId) {
                runOnUiThread(() -> onSpeechFinished());
            }

            @Override
            public void onError(String utteranceId) {
                runOnUiThread(() -> onSpeechError());
            }

            // Greys the lit icon and clears the shared state, so the next tap on any icon starts
            // new speech instead of stopping.
            private void onSpeechFinished() {
                if (speakingIcon != null) {
                    speakingIcon.setColorFilter(Color.parseColor("#BBBBBB"), PorterDuff.Mode.SRC_IN);
                    speakingIcon = null;
                }
                speaking = false;
            }

            private void onSpeechError() {
                if (speakingIcon != null) {
                    speakingIcon.setColorFilter(Color.parseColor("#BBBBBB"), PorterDuff.Mode.SRC_IN);
                    speakingIcon = null;
                }
                speaking = false;
            }
        });
    }

    /**
     * Called by the engine once setup finishes; the language is fixed to US English.
     */
    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.US);
            ttsReady = true;
        } else {
            Toast.makeText(SummaryActivity.this, "TTS initialization failed!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tapping the lit icon while it speaks stops playback; tapping any other icon greys the
     * previous one, stops current speech and starts this card's text. Example: card A is speaking
     * and card B's icon is tapped, so A turns grey, B turns blue and QUEUE_FLUSH replaces A's
     * utterance with B's.
     */
    private void toggleSpeech(ImageView icon, String text, View v) {
        if (!ttsReady) {
            Toast.makeText(this, "TTS not ready yet. Please wait a moment and try again.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (icon == speakingIcon && speaking) {
            tts.stop();
            icon.setColorFilter(Color.parseColor("#BBBBBB"), PorterDuff.Mode.SRC_IN);
            speakingIcon = null;
            speaking = false;
        } else {
            if (speakingIcon != null && speakingIcon != icon) {
                speakingIcon.setColorFilter(Color.parseColor("#BBBBBB"), PorterDuff.Mode.SRC_IN);
            }

            if (tts.isSpeaking()) {
                tts.stop();
            }

            speakingIcon = icon;
            speakingIcon.setColorFilter(Color.parseColor("#00BFFF"), PorterDuff.Mode.SRC_IN);
            speaking = true;

            // Every card uses the same utterance id; the listener callbacks ignore the id and act
            // on whatever speakingIcon currently holds.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "summaryUtterance");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stopping and shutting down releases the engine when the activity goes away.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    /**
     * Each failure path shows a toast and returns before any card is added, leaving the container
     * empty.
     */
    private void loadSummaries() {
        if (sectionId < 1) {
            Toast.makeText(this, "No valid subtopic ID found for: " + sectionName, Toast.LENGTH_LONG).show();
            return;
        }

        String fileName = "sections/defsum/" + sectionId + ".json";
        String jsonString = readAsset(fileName);

        if (jsonString == null) {
            Toast.makeText(this, "No summaries file found for: " + sectionName, Toast.LENGTH_LONG).show();
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray titlesArray = jsonObject.optJSONArray("summariesTitles");
            JSONArray summariesArray = jsonObject.optJSONArray("summaries");

            if (titlesArray == null || summariesArray == null) {
                Toast.makeText(this, "Invalid summaries JSON format.", Toast.LENGTH_LONG).show();
                return;
            }

            // Titles and summaries are paired by index, so extra entries in the longer array are
            // dropped. Example: 3 titles and 2 summaries give count 2, and the third title is
            // never shown.
            int count = Math.min(titlesArray.length(), summariesArray.length());
            if (count == 0) {
                Toast.makeText(this, "No summaries found in JSON.", Toast.LENGTH_LONG).show();
                return;
            }

            for (int i = 0; i < count; i++) {
                String title = titlesArray.optString(i, "Untitled");
                String summaryText = summariesArray.optString(i, "");
                // Lets addSummary skip the divider after the final card, so dividers appear only
                // between cards.
                boolean isLast = (i == count - 1);

                addSummary(title, summaryText, isLast);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error parsing summaries JSON.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the whole asset decoded as UTF-8, or null when it cannot be opened or read; both
     * callers treat null as a missing file.
     */
    private String readAsset(String fileName) {
        try {
            InputStream is = getAssets().open(fileName);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("SummaryActivity", "Error reading asset: " + fileName, e);
            return null;
        }
    }

    /**
     * Adds up to three views per call: a bold title, a white rounded card holding the text and a
     * speaker icon, and, unless isLast, a one-dp grey divider.
     */
    private void addSummary(String title, String summaryText, boolean isLast) {
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setTypeface(titleView.getTypeface(), android.graphics.Typeface.BOLD);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setPadding(dp(16), dp(16), dp(16), dp(8));
        container.addView(titleView);

        FrameLayout cardLayout = new FrameLayout(this);
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        cardParams.setMargins(dp(16), 0, dp(16), dp(16));
        cardLayout.setLayoutParams(cardParams);

        GradientDrawable cardBg = new GradientDrawable();
        cardBg.setColor(Color.WHITE);
        cardBg.setCornerRadius(dp(16));
        cardLayout.setBackground(cardBg);

        TextView body = new TextView(this);
        body.setText(summaryText);
        body.setTextSize(14);
        body.setTextColor(Color.parseColor("#333333"));

        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The 40 dp right and bottom margins equal the icon's 24 dp plus its 16 dp margin, so the
        // text never runs under the icon.
        textParams.setMargins(dp(16), dp(16), dp(40), dp(40));
        body.setLayoutParams(textParams);

        ImageView speakIcon = new ImageView(this);
        speakIcon.setImageResource(R.drawable.ic_volume);
        speakIcon.setColorFilter(Color.parseColor("#BBBBBB"), PorterDuff.Mode.SRC_IN);

        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.END | Gravity.BOTTOM);
        iconParams.setMargins(0, 0, dp(16), dp(16));
        speakIcon.setLayoutParams(iconParams);

        // The lambda captures this card's icon and text, so each icon toggles speech for its own
        // card only.
        speakIcon.setOnClickListener(v -> toggleSpeech(speakIcon, summaryText, v));

        cardLayout.addView(body);
        cardLayout.addView(speakIcon);
        container.addView(cardLayout);

        if (!isLast) {
            View line = new View(this);
            line.setBackgroundColor(Color.parseColor("#EEEEEE"));
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, dp(1));
            line.setLayoutParams(lineParams);
            container.addView(line);
        }
    }

    /**
     * Converts density-independent units to pixels, rounding to nearest. Example: dp(16) at
     * density 1.5 gives 16 * 1.5 + 0.5 = 24.5, truncated to 24 px.
     */
    private int dp(int pixels) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (pixels * density + 0.5f);
    }

    /**
     * Ids are numbered from 1 across every section of every main topic in file order, and names
     * match ignoring case and surrounding spaces. Example: main topics with sections [a, b] and
     * [c] give c the id 3. Returns -1 when master.json is missing, malformed or has no match.
     */
    private int findSectionId(String currentSectionName) {
        String masterJson = readAsset("master.json");
        if (masterJson == null) return -1;

        try {
            JSONObject masterObject = new JSONObject(masterJson);
            JSONArray mainTopicsArray = masterObject.getJSONArray("maintopics");

            int idCounter = 1;
            for (int i = 0; i < mainTopicsArray.length(); i++) {
                JSONObject mainTopicObj = mainTopicsArray.getJSONObject(i);
                JSONArray sectionsArray = mainTopicObj.getJSONArray("sections");

                for (int j = 0; j < sectionsArray.length(); j++) {
                    String sectionFromJson = sectionsArray.getString(j).trim();
                    if (sectionFromJson.equalsIgnoreCase(currentSectionName.trim())) {
                        return idCounter;
                    }
                    idCounter++;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return -1;
    }
}
