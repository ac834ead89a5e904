/*
 * Hosts the three-tab main screen. A bottom bar switches between a home, a chart and an account
 * fragment; these are added once and then only shown or hidden. A toolbar spinner lists the exam
 * papers for one grade and subject. Paper data comes from a JSON text kept under
 * "default_json_key" in the "ExamPrefs" preferences: refreshPaperList parses it into
 * subjectPapers, filters and sorts the paper keys into availablePapers, then rebuilds the spinner.
 * storeExamJson replaces that text and reruns the same path when the content changes. On first run
 * a worker thread downloads a copy and hands it to storeExamJson on the UI thread; until then the
 * copy bundled in assets is used. The IronSource SDK supplies interstitial and rewarded ads, whose
 * pending actions are kept in fields until the SDK listeners run them.
 */
package com.normevia.mathslit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.study.AgreementSheet;
import app.study.NotificationChoiceSheet;
import app.study.NotificationScheduler;
import app.study.ServerConfig;
import app.study.StreakTracker;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MainActivity extends AppCompatActivity  {

    /**
     * Looked up once in onCreate. switchFragment shows paperSpinner and gradeText only on the home
     * tab.
     */
    private TextView gradeText, titleText;
    private Spinner paperSpinner;
    private BottomNavigationView bottomNav;

    private FragmentManager fragmentManager;
    /**
     * The three tab fragments stay attached for the activity's life and are only shown or hidden,
     * so each keeps its state across tab changes.
     */
    private Fragment homeFragment, chartFragment, accountFragment;

    // ---------------------
    //  SUBJECT & PAPERS
    // ---------------------

    private final Map<String, Map<String, Map<String, List<String>>>> subjectPapers = new LinkedHashMap<>();
    /**
     * Holds the paper keys of the wanted subject, taken from subjectPapers (subject → paper →
     * group name → list of strings) and sorted numerically. Spinner position i always means
     * availablePapers.get(i), so this list must be rebuilt before the spinner adapter is set.
     */
    private final List<String> availablePapers = new ArrayList<>();

    // Display labels for paper keys
    private final Map<String, String> paperLabels = new LinkedHashMap<String, String>() {{
        // A key with no entry here is shown under its raw name, e.g. "P4" stays "P4".
        put("P1", "paper 1");
        put("P2", "paper 2");
        put("P3", "Paper 3");
    }};

    // Last selected paper, restored from prefs
    private String selectedPaper = null;

    // ---------------------
    //  LevelPlay
    // ---------------------
    LevelPlayInterstitialAd interstitialAd = new LevelPlayInterstitialAd("adUnitId");
    private boolean adShowing = false;
    private boolean pendingReload = false;
    /**
     * Action handed to showInterstitialThen. The interstitial listener runs it on the UI thread
     * when the ad closes or fails to show, then clears it so it runs at most once.
     */
    private Runnable interstitialCallback = null;
    /**
     * Action to run only after a rewarded video grants its reward; it is dropped if the video
     * fails to show.
     */
    private Runnable rewardedCallback;

    /**
     * The order of steps matters. Fragments are attached with commitNow before the spinner is
     * built, because updatePaperSpinner reads the selected bottom-bar item to decide whether the
     * spinner is visible. The nav listener is attached only after the initial selection, so that
     * selection does not go through switchFragment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("MainActivityDebug", "onCreate()");
        setContentView(R.layout.activity_main);

        gradeText = findViewById(R.id.grade_text);
        titleText = findViewById(R.id.title_text);
        paperSpinner = findViewById(R.id.paper_spinner);
        bottomNav = findViewById(R.id.bottom_nav);
        fragmentManager = getSupportFragmentManager();
        SharedPreferences prefs = getSharedPreferences("ExamPrefs", MODE_PRIVATE);

        // first_run_done is written only after a non-empty download, so a failed download is tried
        // again on the next launch. The network call runs on its own thread because Android
        // forbids network access on the main thread.
        if (!prefs.getBoolean("first_run_done", false)) {
            new Thread(() -> fetchInitialJson(prefs)).start();
        }

        // ---------------------
        //  LevelPlay
        // ---------------------
        IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardedVideoListener() {
            @Override
            public void onAdAvailable(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo adInfo) {

            }

            @Override
            public void onAdUnavailable() {

            }

            @Override
            public void onAdOpened(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo adInfo) {

            }

            @Override
            public void onAdShowFailed(com.ironsource.mediationsdk.logger.IronSourceError ironSourceError, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo adInfo) {
                // No reward will follow a failed show, so the pending action is discarded instead
                // of being run.
                rewardedCallback = null;
            }

            @Override
            public void onAdClicked(com.ironsource.mediationsdk.model.Placement placement, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo adInfo) {

            }

            @Override
            public void onAdClosed(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo adInfo) {

            }

            @Override
            public void onAdRewarded(com.ironsource.mediationsdk.model.Placement placement, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo adInfo) {
                // runOnUiThread lets the action touch views whatever thread the SDK calls back on.
                // Clearing the field afterwards means a second reward event finds nothing to run.
                if (rewardedCallback != null) {
                    runOnUiThread(rewardedCallback);
                    rewardedCallback = null;
                }
            }
        });


        IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
            @Override
            public void onAdShowFailed(com.ironsource.mediationsdk.logger.IronSourceError ironSourceError, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo adInfo) {
                // A failed show is treated as a close, so the caller's action still runs and the
                // flow never stalls waiting for an ad.
                onAdClosed(adInfo);
            }

            @Override
            public void onAdClosed(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo adInfo) {
                // Runs the action that showInterstitialThen kept, once, after the ad is gone.
                if (interstitialCallback != null) {
                    runOnUiThread(interstitialCallback);
                    interstitialCallback = null;
                }
            }
        });

        // Sets up banner, interstitial and rewarded units, then starts loading an interstitial so
        // that one may already be ready the first time showInterstitialThen asks.
        IronSource.init(this,
                "YOUR_IRONSOURCE_APP_KEY",
                IronSource.AD_UNIT.BANNER,
                IronSource.AD_UNIT.INTERSTITIAL,
                IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.setMetaData("is_child_directed", "false");
        IronSource.loadInterstitial();
        SharedPreferences prefs2 = getSharedPreferences("my_app_prefs", Context.MODE_PRIVATE);
        boolean acceptedAgreement = prefs2.getBoolean("agreement_accepted", false);
        boolean shownNotifications = prefs2.getBoolean("notifications_shown", false);

        // The sheets are chained across launches. On a fresh install only the agreement sheet
        // appears. The notification choice sheet is offered on a later launch, once the agreement
        // flag is set and no choice has been saved. Posting to the main looper defers both until
        // onCreate has finished.
        if (!acceptedAgreement) {
            new Handler(Looper.getMainLooper()).post(this::showAgreementDialog);
        } else if (!shownNotifications) {
            new Handler(Looper.getMainLooper()).postDelayed(this::showNotificationsDialog, 1000);
        }
        // The channel has to exist before any notification is posted on it, so it is created on
        // every launch. The call returns early when the channel is already there.
        ensureNotificationChannel();
        // Counts this app open for the streak before the Progress tab first reads it.
        StreakTracker.getInstance(this).recordOpen();

        fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager has restored the three fragments: they are
        // reused, not added a second time.
        homeFragment = fragmentManager.findFragmentByTag("HOME");
        chartFragment = fragmentManager.findFragmentByTag("CHART");
        accountFragment = fragmentManager.findFragmentByTag("ACCOUNT");
        // Only the home tag is checked: when it is found, the chart and account fragments are
        // taken as restored too.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            chartFragment = new ChartFragment();
            accountFragment = new AccountFragment();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, homeFragment, "HOME");
            transaction.add(R.id.fragment_container, chartFragment, "CHART").hide(chartFragment);
            transaction.add(R.id.fragment_container, accountFragment, "ACCOUNT").hide(accountFragment);
            // commitNow attaches the fragments synchronously, so later code in this method can
            // already query them, e.g. with isVisible().
            transaction.commitNow();
        }

        // No item listener is set yet, so this only highlights the home item and does not run
        // switchFragment.
        bottomNav.setSelectedItemId(R.id.nav_home);

        // Load persisted paper selection
        selectedPaper = prefs.getString("last_selected_paper", null);

        refreshPaperList();
        bottomNav.setOnItemSelectedListener(this::onNavigationItemSelected);
        // ====================
        //  Back-handling logic
        // ====================
        getOnBackPressedDispatcher().addCallback(
                this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // If not on Home fragment, switch to Home
                        if (bottomNav.getSelectedItemId() != R.id.nav_home) {
                            bottomNav.setSelectedItemId(R.id.nav_home);
                        } else {
                            // Already on Home => close app
                            finish();
                        }
                    }
                }
        );

        // Static toolbar text
        titleText.setText("Mathematical Literacy");
        gradeText.setText("Grade 11");

        // ---- Android 12+ (API 31) needs explicit user approval for exact alarms
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {   // API 31
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            // Without this permission exact alarms cannot be scheduled, so the user is sent to the
            // per-app setting. Request code 102 tags the result of that screen.
            if (!am.canScheduleExactAlarms()) {
                Intent i = new Intent(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                i.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(i, 102);            // opens per-app settings screen
            }
        }

        // Log the toolbar values for debugging
        Log.d("MainActivityDebug",
                "Toolbar values \u2192 TARGET_SUBJECT = Mathematical Literacy, GRADE_NAME = 12345Grade 11");
    }

    // ==========================
    //  onResume / onPause
    // ==========================
    @Override
    protected void onPause() {
        super.onPause();


        IronSource.onPause(this);
    }

    @Override
    protected void onResume() {
        // Calls IronSource.onResume to match onPause, then records the open time for
        // NotificationScheduler on every return to the foreground, not only on launch.
        super.onResume();
        IronSource.onResume(this);

        NotificationScheduler.recordAppOpenTime(this);
        NotificationScheduler.recordAppOpenTime(this);
    }

    // =================================
    //  NETWORK & JSON HANDLING
    // =================================
    private String downloadJson(String url) {
        // Returns the body text only for a successful (2xx) response. Both a failed status and an
        // IOException give null, which fetchInitialJson treats as "keep the bundled copy".
        // try-with-resources closes the response.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();

        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                return response.body().string();
            }
        } catch (IOException e) {
            Log.e("MainActivityDebug", "downloadJson failed", e);
        }
        return null;
    }

    /**
     * Fetch the first default JSON from your server at first run (if not already).
     */
    private void fetchInitialJson(SharedPreferences prefs) {
        // Runs on the worker thread started in onCreate, so it must not touch views directly.
        String url = ServerConfig.resolve("https://example.com/default.json");
        String json = downloadJson(url);
        if (json != null && !json.isEmpty()) {
            // storing refreshes the spinner, which must happen on the UI thread
            runOnUiThread(() -> storeExamJson(json));
            prefs.edit().putBoolean("first_run_done", true).apply();
            Log.d("MainActivityDebug", "Initial JSON updated from server");
        } else {
            Log.w("MainActivityDebug", "Initial JSON download failed \u2013 using bundled copy");
        }
    }


    //  DIALOGS

    private void showAgreementDialog() {
        // The call arrives through a posted runnable and may run after the activity started
        // closing; showing a sheet on a finishing or destroyed activity is skipped.
        if (isFinishing() || isDestroyed()) return;
        AgreementSheet sheet = new AgreementSheet();
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    private void showNotificationsDialog() {
        if (isFinishing() || isDestroyed()) return;
        NotificationChoiceSheet sheet = new NotificationChoiceSheet();
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    private void showPromoDialog() {
        if (isFinishing() || isDestroyed()) return;
        NotificationChoiceSheet sheet = new NotificationChoiceSheet();
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    public void scheduleDelayedDialog() {
        // Public entry point; shows the notification choice sheet half a second after the call.
        new Handler(Looper.getMainLooper()).postDelayed(this::showPromoDialog, 500);
    }

    private boolean onNavigationItemSelected(MenuItem item) {
        switchFragment(item.getItemId());
        // Returning true tells the bottom bar to mark the tapped item as selected.
        return true;
    }

    /**
     * Build a MIN-SDK-safe notification channel.
     */
    private void ensureNotificationChannel() {
        // Notification channels exist only from API 26; on older devices nothing is created. An
        // existing channel is left as it is, so its current importance setting is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = getSystemService(NotificationManager.class);
            NotificationChannel channel = nm.getNotificationChannel("default_channel");
            if (channel == null) {
                channel = new NotificationChannel(
                        "default_channel",
                        "Default Channel",
                        NotificationManager.IMPORTANCE_DEFAULT
                );
                channel.setDescription("Default notification channel for daily reminders");
                nm.createNotificationChannel(channel);
                Log.d("MainActivityDebug", "createNotificationChannel: default_channel created");
            } else {
                Log.d("MainActivityDebug",
                        "createNotificationChannel: default_channel exists, importance=" +
                                channel.getImportance());
            }
        }
    }



    // =================================
    //  PARSE
    // =================================

    /**
     * Read a text file from assets.
     */
    private String readAssetText(String filename) {
        // Returns the whole asset decoded as UTF-8, or null on an IOException; refreshPaperList
        // treats null as "no papers".
        try {
            InputStream is = getAssets().open(filename);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Orders paper keys by their number, e.g. "P2" before "P10", where a plain string compare
     * would put "P10" first. If either suffix is not an integer ("PX", or "P" alone giving ""),
     * that pair falls back to plain string order.
     */
    private static int comparePaperNames(String a, String b) {
        try {
            // strip leading 'P' and compare numerically
            int na = Integer.parseInt(a.substring(1));
            int nb = Integer.parseInt(b.substring(1));
            return Integer.compare(na, nb);
        } catch (NumberFormatException e) {
            // fall back to lexicographic if format unexpected
            return a.compareTo(b);
        }
    }

    /**
     * Parse the top-level JSON structure:
     * {
     *   "Grade 11": {
     *     "Mathematical Literacy": {
     *       "P1": { "...": [...], ... },
     *       ...
     *     },
     *     ...
     *   }
     * }
     */
    private void parseExamJson(String jsonData) {
        // Only this grade is read. Every object-valued subject under it is parsed, but
        // buildAvailablePapersList reads only the WANT subject.
        final String GRADE_KEY  = "Grade 11";
        final String WANT       = "Mathematical Literacy";

        Log.d("MainActivityDebug",
                "parseFull: parse for grade=" + GRADE_KEY + ", subject=" + WANT);

        try {
            JsonObject root = JsonParser.parseString(jsonData).getAsJsonObject();

            // Returns with subjectPapers left empty, because refreshPaperList clears it before
            // calling.
            if (!root.has(GRADE_KEY)) {
                Log.d("MainActivityDebug", "parseFull: JSON missing " + GRADE_KEY);
                return;
            }

            // ----- iterate subjects -----
            for (Map.Entry<String, JsonElement> subjEntry
                    : root.getAsJsonObject(GRADE_KEY).entrySet()) {

                String subject = subjEntry.getKey();
                // Non-object values are skipped both here and at paper level, so stray scalars in
                // the JSON do not abort the parse.
                if (!subjEntry.getValue().isJsonObject()) continue;        // skip non-object entries

                JsonObject papersObj = subjEntry.getValue().getAsJsonObject();

                Map<String, Map<String, List<String>>> papers = new LinkedHashMap<>();

                // ----- iterate papers -----
                for (Map.Entry<String, JsonElement> p
                        : papersObj.entrySet()) {

                    String paperName = p.getKey();
                    if (!p.getValue().isJsonObject()) continue;

                    JsonObject groupsObj = p.getValue().getAsJsonObject();

                    Map<String, List<String>> groups = new LinkedHashMap<>();
                    for (Map.Entry<String, JsonElement> group : groupsObj.entrySet()) {
                        List<String> links = new ArrayList<>();
                        // Each group value must be an array of strings; anything else throws. The
                        // catch below then discards everything parsed so far.
                        for (JsonElement el : group.getValue().getAsJsonArray()) {
                            links.add(el.getAsString());
                        }
                        groups.put(group.getKey(), links);
                    }
                    papers.put(paperName, groups);
                }
                subjectPapers.put(subject, papers);
            }

            if (subjectPapers.containsKey(WANT)) {
                Log.d("MainActivityDebug", "parseFull: Found " + WANT +
                        ", papers => " + subjectPapers.get(WANT).keySet());
            } else {
                Log.d("MainActivityDebug",
                        "parseFull: subject " + WANT + " not found in JSON");
            }

        } catch (Exception e) {
            Log.e("MainActivityDebug", "parseFull: error parsing JSON", e);
            // Partial results are dropped rather than kept. The spinner then shows "No papers
            // found" instead of an incomplete list.
            subjectPapers.clear();
        }
    }

    // =================================
    //  REFRESH SPINNER + LOAD JSON
    // =================================

    /** Push the in-memory subjectPapers into the Spinner. */
    private void updatePaperSpinner() {
        // refreshPaperList is public and may run before or after onCreate has set the views, hence
        // the check.
        if (paperSpinner == null) return;

        // Build label list
        List<String> labels = new ArrayList<>();
        for (String p : availablePapers) {
            labels.add(paperLabels.getOrDefault(p, p));
        }
        // Placeholder row when nothing was found. onItemSelected ignores it because
        // availablePapers is empty.
        if (labels.isEmpty()) labels.add("No papers found");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                R.layout.spinner_item,   // custom layout: a TextView with id=text1
                android.R.id.text1,      // the TextView inside spinner_item.xml
                labels
        );
        // Custom dropdown
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item); // id=text1
        paperSpinner.setAdapter(adapter);

        // Restore last selected
        if (!availablePapers.isEmpty() && selectedPaper != null && availablePapers.contains(selectedPaper)) {
            int idx = availablePapers.indexOf(selectedPaper);
            paperSpinner.setSelection(idx);
        } else {
            paperSpinner.setSelection(0);
        }

        paperSpinner.setPopupBackgroundResource(android.R.color.white);
        // shown on the math fragment only
        paperSpinner.setVisibility(
                bottomNav.getSelectedItemId() == R.id.nav_home ? View.VISIBLE : View.GONE);
        paperSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (availablePapers.isEmpty()) return;
                // Valid because labels were built from availablePapers in the same order.
                String chosen = availablePapers.get(position);
                selectedPaper = chosen;
                // Persist the selection
                SharedPreferences prefs = getSharedPreferences("ExamPrefs", MODE_PRIVATE);
                // Saved at once so the choice survives a restart and is restored in onCreate.
                prefs.edit().putString("last_selected_paper", chosen).apply();

                // If we have a HomeFragment in memory, update year selection
                if (homeFragment != null && homeFragment.isVisible()) {
                    ((HomeFragment) homeFragment).setSelectedYear(chosen);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** Reload papers from the stored JSON (or the bundled asset) and refresh the spinner. */
    public void refreshPaperList() {
        // Both collections are cleared first so old papers never mix with new ones, even when
        // loading fails part way.
        SharedPreferences prefs = getSharedPreferences("ExamPrefs", MODE_PRIVATE);
        String localJson = prefs.getString("default_json_key", null);

        subjectPapers.clear();
        availablePapers.clear();

        if (localJson == null) {
            Log.d("MainActivityDebug", "No JSON in SharedPrefs => loading from assets/default.json");
            try {
                localJson = readAssetText("default.json");
                if (localJson == null) {
                    Log.e("MainActivityDebug",
                            "refreshSpinnerFromSharedPrefs: failed to load from assets => no papers found");
                    // The spinner is still rebuilt so that it shows "No papers found" instead of
                    // stale entries.
                    updatePaperSpinner();
                    return;
                }
                // The asset copy is written to prefs. Later calls then skip the asset, and
                // storeExamJson can compare new downloads against it.
                prefs.edit().putString("default_json_key", localJson).apply();
                Log.d("MainActivityDebug", "refreshSpinnerFromSharedPrefs: loaded JSON from assets");
            } catch (Exception e) {
                Log.e("MainActivityDebug", "refreshSpinnerFromSharedPrefs: exception while loading assets", e);
                updatePaperSpinner();
                return;
            }
        } else {
            Log.d("MainActivityDebug",
                    "refreshSpinnerFromSharedPrefs: found JSON in SharedPrefs, length=" + localJson.length());
        }

        // Each step feeds the next: parse fills subjectPapers, the build step fills
        // availablePapers from it, and the spinner is built from availablePapers.
        parseExamJson(localJson);
        buildAvailablePapersList();
        updatePaperSpinner();
    }

    /**
     * Shows an interstitial if one is ready, otherwise runs the callback right away
     * (only if the user doesn't have Pro).
     */
    public void showInterstitialThen(Runnable afterClose) {

        /* Pro users -> skip ads ---------------------------------------------- */
        if (isProUser()) {
            if (afterClose != null) afterClose.run();
            return;
        }

        /* Ensure an interstitial is ready; load one if needed ---------------- */
        if (!IronSource.isInterstitialReady()) {
            IronSource.loadInterstitial();          // kick off a fresh request
        }

        if (IronSource.isInterstitialReady()) {
            // Stored before show so that onAdClosed finds it. A second call before the ad closes
            // replaces the earlier action, which is then never run.
            this.interstitialCallback = afterClose;
            IronSource.showInterstitial("Interstitial"); // placement name

        } else {                                      // ad not ready
            // With no ad ready the user is not kept waiting; the action runs at once while another
            // load is requested.
            if (afterClose != null) afterClose.run(); // just continue
            IronSource.loadInterstitial();            // refresh in bg
        }
    }


    private void buildAvailablePapersList() {
        Map<String, Map<String, List<String>>> subjectMap =
                subjectPapers.get("Mathematical Literacy");

        // Null when the subject is missing or the parse failed; availablePapers then stays empty.
        if (subjectMap == null) {
            Log.d("MainActivityDebug", "buildAvailablePapersList: subjectMap is null => no papers");
            return;
        }

        Set<String> paperNames = subjectMap.keySet();
        for (String paper : paperNames) {
            // skip anything non-paper
            if (paper.equalsIgnoreCase(".DS_Store")) continue;
            // The check is case-sensitive: "P1" is kept, "p1" or "Memo" is not.
            if (!paper.startsWith("P")) continue;
            availablePapers.add(paper);
        }
        // numeric sort instead of default lexicographic
        Collections.sort(availablePapers, MainActivity::comparePaperNames);
        Log.d("MainActivityDebug", "buildAvailablePapersList: discovered => " + availablePapers);
    }


    /**
     * Replaces the underlying JSON store, then refresh spinner & Home.
     */
    public void storeExamJson(String jsonData) {
        // Must run on the UI thread, because a change rebuilds the spinner through
        // refreshPaperList.
        Log.d("MainActivityDebug", "storeExamJson: received JSON, length=" + jsonData.length());

        SharedPreferences prefs = getSharedPreferences("ExamPrefs", MODE_PRIVATE);
        String oldJson = prefs.getString("default_json_key", null);
        // The whole text is compared, so even a whitespace-only change counts as different and
        // triggers a full refresh.
        boolean isDifferent = (oldJson == null || !oldJson.equals(jsonData));

        // Save it
        prefs.edit().putString("default_json_key", jsonData).apply();

        if (isDifferent) {
            Log.d("MainActivityDebug", "storeExamJson: JSON changed => refreshing spinner & reloading Home");
            refreshPaperList();
            // Only a visible HomeFragment reloads its catalog; a hidden one is not told about the
            // new data.
            if (homeFragment != null && homeFragment.isVisible() && (homeFragment instanceof HomeFragment)) {
                ((HomeFragment) homeFragment).reloadCatalog();
            }
        } else {
            Log.d("MainActivityDebug", "storeExamJson: JSON same as before => no refresh needed");
        }
    }

    private void switchFragment(int itemId) {
        Log.d("MainActivityDebug", "switchFragment: itemId => " + itemId);

        Fragment selected;
        String title;
        switch (itemId) {
            case R.id.nav_home:
                // Math fragment
                selected = homeFragment;
                paperSpinner.setVisibility(View.VISIBLE);
                gradeText.setVisibility(View.VISIBLE);
                title = "Mathematical Literacy";
                break;
            case R.id.nav_score_chart:
                selected = chartFragment;
                paperSpinner.setVisibility(View.GONE);
                gradeText.setVisibility(View.GONE);
                title = "Progress";
                break;
            case R.id.nav_profile:
                selected = accountFragment;
                paperSpinner.setVisibility(View.GONE);
                gradeText.setVisibility(View.GONE);
                title = "Account";
                break;
            default:
                // This only triggers if R.id.xyz doesn't match any case
                Log.e("MainActivityDebug", "Unknown nav item selected: " + itemId);
                return;
        }
        // Possible only if a fragment was not created or restored.
        if (selected == null) {
            Log.e("MainActivityDebug", "Selected fragment is null for itemId: " + itemId);
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // Hide all active fragments
        for (Fragment frag : fragmentManager.getFragments()) {
            ft.hide(frag);
        }

        // Show selected fragment
        ft.show(selected).commit();

        // Update toolbar texts
        titleText.setText(title);

    }






    // =================================
    //  IN-APP PRODUCT CHECK
    // =================================
    public boolean isProUser() {
        // Only reads the flag; nothing in this class sets it, so the default false means ads are
        // shown.
        SharedPreferences prefs = getSharedPreferences("my_app_prefs", Context.MODE_PRIVATE);
        return prefs.getBoolean("is_pro", false);
    }

}
