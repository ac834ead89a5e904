/*
 * Displays one of two PDF files whose paths arrive as intent extras, a Q file and an A file, and
 * lets the user switch between them while keeping a separate page and scroll offset for each.
 * Those positions and the selected mode survive recreation through the saved instance state. A
 * countdown timer is run from a popup menu, and its duration is picked in a second popup and
 * stored in the "TimerPrefs" preferences. The screen also hosts an IronSource banner, asks once
 * for a Play in-app review, and starts and stops UsageTracker with resume and pause. While the
 * timer menu is open, timerTime and timerToggle point at its views so the countdown callbacks can
 * update it.
 */
package com.normevia.mathslit;

import app.study.UsageTracker;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

import java.io.File;
import java.util.Locale;

import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class PDFViewActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private LinearLayout modeSwitchLayout;
    private LinearLayout bannerContainer;
    private ImageView timerIcon;
    private TextView qTab, aTab;
    private PDFView pdfView;

    private String qFilePath, aFilePath;

    /**
     * True while the Q file is displayed; it decides which position pair rememberPosition writes
     * and which tab is drawn bold.
     */
    private boolean isQSelected = true;

    // Per-mode page + scroll offset
    private int qLastPage = 0;
    /**
     * Together with qLastPage, this holds the Q file's position as reported by PDFView; the a*
     * pair does the same for the A file.
     */
    private float qScrollOffset = 0f;
    private int aLastPage = 0;
    private float aScrollOffset = 0f;

    private CountDownTimer countDownTimer;
    private boolean isTimerRunning = false;
    /**
     * Holds the time still left, not only the chosen length, because onTick overwrites it each
     * second; stopping and starting again resumes from there.
     */
    private long timeLimitMillis = 0;

    private PopupWindow timerMenu;
    /**
     * These point into the timer menu only while it is open; its dismiss listener sets both to
     * null so the countdown stops touching detached views.
     */
    private TextView timerTime;
    private MaterialButton timerToggle;

    private PopupWindow timePicker;

    /**
     * Created in setupBannerAd and destroyed, then set to null, in onDestroy.
     */
    private IronSourceBannerLayout ironSourceBannerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialised before setupBannerAd, further down, creates and loads the banner.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        setContentView(R.layout.pdfviewascenelay);

        bannerContainer = findViewById(R.id.banner_container);

        // The keys match those written in onSaveInstanceState; with no saved state the defaults
        // mean Q mode at page 0, offset 0.
        if (savedInstanceState != null) {
            isQSelected      = savedInstanceState.getBoolean("IS_Q_SELECTED", true);
            qLastPage        = savedInstanceState.getInt("Q_LAST_PAGE", 0);
            qScrollOffset    = savedInstanceState.getFloat("Q_SCROLL_OFFSET", 0f);
            aLastPage        = savedInstanceState.getInt("A_LAST_PAGE", 0);
            aScrollOffset    = savedInstanceState.getFloat("A_SCROLL_OFFSET", 0f);
        }

        SharedPreferences reviewPrefs = getSharedPreferences("review_prefs", MODE_PRIVATE);
        // The flag is set when the review flow completes and also when the request fails, so a
        // failed request is not repeated on later opens.
        if (!reviewPrefs.getBoolean("pdf_review_shown", false)) {
            requestReview();
        }

        toolbar          = findViewById(R.id.toolbar_pdf);
        modeSwitchLayout = findViewById(R.id.mode_switch_layout);
        timerIcon        = findViewById(R.id.timer_icon);
        qTab             = findViewById(R.id.q_tab);
        aTab             = findViewById(R.id.a_tab);
        pdfView          = findViewById(R.id.pdf_view);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        qFilePath = getIntent().getStringExtra("q_file_path");
        aFilePath = getIntent().getStringExtra("a_file_path");
        // An "is_q_selected" extra in the launching intent picks the mode on a fresh launch; after
        // a recreation the mode restored from saved state is kept.
        if (savedInstanceState == null) {
            isQSelected = getIntent().getBooleanExtra("is_q_selected", isQSelected);
        }

        // Existence is checked once here and the tab listeners capture these values; a file that
        // disappears later is only caught by loadPdf's own check.
        boolean qExists = qFilePath != null && new File(qFilePath).exists();
        boolean aExists = aFilePath != null && new File(aFilePath).exists();

        Log.d("PDFViewActivity", "Q path: " + qFilePath + " exists? " + qExists);
        Log.d("PDFViewActivity", "A path: " + aFilePath + " exists? " + aExists);

        // The Q/A switch appears only when both files exist; with one file the user stays in that
        // mode.
        if (qExists && aExists) {
            modeSwitchLayout.setVisibility(View.VISIBLE);
        } else {
            modeSwitchLayout.setVisibility(View.GONE);
        }

        setupBannerAd();

        // Load saved timer duration at startup
        SharedPreferences timerPrefs = getSharedPreferences("TimerPrefs", MODE_PRIVATE);
        // The default is 2 * 60 * 60 * 1000 = 7,200,000 ms, two hours, which formatTime shows as
        // "2:00:00".
        timeLimitMillis = timerPrefs.getLong("KEY_SAVED_TIME", 2 * 60 * 60 * 1000);

        // Hide/show the exam timer clock icon
        if (timerPrefs.getBoolean("exam_timer_enabled", true)) {
            timerIcon.setVisibility(View.VISIBLE);
        } else {
            timerIcon.setVisibility(View.GONE);
        }

        // Tab listeners — guarded by file-existence checks
        qTab.setOnClickListener(v -> {
            // A tap on the tab already shown does nothing. The A position is read from pdfView
            // before isQSelected flips, because the view still shows the A file at that point.
            if (!isQSelected && qExists) {
                saveCurrentPosition(false);
                isQSelected = true;
                loadPdf(qFilePath, qLastPage, qScrollOffset);
                updateTabStyles();
            } else if (!qExists) {
                Toast.makeText(this, "Q file not available", Toast.LENGTH_SHORT).show();
            }
        });
        aTab.setOnClickListener(v -> {
            // Mirrors the Q tab: the Q position is saved while the Q file is still on screen, then
            // the mode flips before loadPdf.
            if (isQSelected && aExists) {
                saveCurrentPosition(true);
                isQSelected = false;
                loadPdf(aFilePath, aLastPage, aScrollOffset);
                updateTabStyles();
            } else if (!aExists) {
                Toast.makeText(this, "A file not available", Toast.LENGTH_SHORT).show();
            }
        });

        // Initial load
        if (isQSelected && qExists) {
            loadPdf(qFilePath, qLastPage, qScrollOffset);
        } else if (!isQSelected && aExists) {
            loadPdf(aFilePath, aLastPage, aScrollOffset);
        } else {
            // The other file is not tried as a fallback; for example, is_q_selected true with only
            // the A file present closes the screen. The return skips the tab styling and timer
            // wiring.
            Toast.makeText(this, "No valid PDF file to display", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        updateTabStyles();

        timerIcon.setOnClickListener(v -> showTimerMenu(v));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown and the popups belong to this screen and end with it.
        stopTimer();
        if (timerMenu != null) timerMenu.dismiss();
        if (timePicker != null) timePicker.dismiss();
        // Setting the field to null after destroying keeps a later pass from destroying the same
        // banner twice.
        if (ironSourceBannerLayout != null) {
            IronSource.destroyBanner(ironSourceBannerLayout);
            ironSourceBannerLayout = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
        // Tracking stops on every pause and restarts in onResume, so only time in the foreground
        // is counted.
        UsageTracker.stopTracking(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UsageTracker.startTracking();
        IronSource.onResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The positions stored are the ones last written by rememberPosition or
        // saveCurrentPosition, so a scroll is saved once PDFView has reported it.
        outState.putBoolean("IS_Q_SELECTED", isQSelected);
        outState.putInt("Q_LAST_PAGE", qLastPage);
        outState.putFloat("Q_SCROLL_OFFSET", qScrollOffset);
        outState.putInt("A_LAST_PAGE", aLastPage);
        outState.putFloat("A_SCROLL_OFFSET", aScrollOffset);
    }

    /**
     * Fetches a ReviewInfo from the Play review API and launches the flow with it. markReviewShown
     * runs once that flow completes, or at once if the request fails. Completion does not tell
     * whether the user actually left a review.
     */
    private void requestReview() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(t -> markReviewShown());
            } else {
                markReviewShown();
            }
        });
    }

    private void markReviewShown() {
        SharedPreferences prefs = getSharedPreferences("review_prefs", MODE_PRIVATE);
        prefs.edit().putBoolean("pdf_review_shown", true).apply();
    }

    // ── PDF loading ───────────────────────────────────────────────────────────

    /**
     * Loads a PDF at the given page and, once it has rendered, restores the
     * saved scroll offset.
     */
    private void loadPdf(String filePath, int lastPage, float savedOffset) {
        // The file is checked again because it may have gone since onCreate; a missing file ends
        // the activity instead of showing an empty view.
        File file = new File(filePath);
        if (!file.exists()) {
            Toast.makeText(this, "File not found: " + filePath, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // defaultPage opens the saved page and onRender then applies the saved offset.
        // onPageScroll keeps the selected mode's fields current while scrolling. rememberPosition
        // reads isQSelected when the callback fires, so the tab handlers must flip the mode before
        // calling this method.
        pdfView.fromFile(file)
                .defaultPage(lastPage)
                .spacing(8)
                .enableAntialiasing(true)
                .enableAnnotationRendering(true)
                .onPageScroll((page, positionOffset) ->
                        rememberPosition(page, positionOffset))
                .onRender(new OnRenderListener() {
                    @Override
                    public void onInitiallyRendered(int loadedPage) {
                        // Restore the scroll position after the PDF
                        // finishes rendering.
                        pdfView.setPositionOffset(savedOffset, false);
                    }
                })
                .load();
    }

    /**
     * Records the page and scroll offset for the currently selected mode.
     */
    private void rememberPosition(int page, float offset) {
        // Invoked for every scroll event of the loaded document, so the fields always hold the
        // latest position for whichever mode is selected.
        if (isQSelected) {
            qLastPage     = page;
            qScrollOffset = offset;
        } else {
            aLastPage     = page;
            aScrollOffset = offset;
        }
    }

    // ── Tab styles & switching ────────────────────────────────────────────────

    private void updateTabStyles() {
        // Bold marks the mode now shown; it is called after each switch and once after the first
        // load.
        if (isQSelected) {
            qTab.setTypeface(null, Typeface.BOLD);
            aTab.setTypeface(null, Typeface.NORMAL);
        } else {
            qTab.setTypeface(null, Typeface.NORMAL);
            aTab.setTypeface(null, Typeface.BOLD);
        }
    }

    /**
     * The caller passes the mode being left. Reading pdfView directly captures the position even
     * if no scroll event followed the last change.
     */
    private void saveCurrentPosition(boolean isQ) {
        if (isQ) {
            qLastPage     = pdfView.getCurrentPage();
            qScrollOffset = pdfView.getPositionOffset();
        } else {
            aLastPage     = pdfView.getCurrentPage();
            aScrollOffset = pdfView.getPositionOffset();
        }
    }

    // ── Timer popup ───────────────────────────────────────────────────────────

    private void showTimerMenu(View anchor) {
        // A fresh menu is built on every tap. Dismissing the old one runs its listener, which
        // clears timerTime and timerToggle before they are reassigned below.
        if (timerMenu != null && timerMenu.isShowing()) {
            timerMenu.dismiss();
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        View menuView = inflater.inflate(R.layout.timermenu, null);
        timerMenu = new PopupWindow(menuView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true);

        MaterialButton setTimeBtn  = menuView.findViewById(R.id.btn_set_time);
        TextView       tvTimerText = menuView.findViewById(R.id.tv_timer_time);
        MaterialButton toggleBtn   = menuView.findViewById(R.id.btn_timer_toggle);
        MaterialButton resetBtn    = menuView.findViewById(R.id.btn_timer_reset);

        // Keep references so the countdown callback can update them
        timerTime   = tvTimerText;
        timerToggle = toggleBtn;

        // Shows the remaining time, so a paused countdown shows what is left rather than the saved
        // length.
        tvTimerText.setText(formatTime(timeLimitMillis));
        toggleBtn.setIconResource(isTimerRunning ? R.drawable.ic_pause : R.drawable.ic_play);

        setTimeBtn.setOnClickListener(v -> showTimePicker());

        toggleBtn.setOnClickListener(v -> {
            if (!isTimerRunning) {
                // startTimer refuses when timeLimitMillis is 0, for example after a countdown has
                // finished; only the picker or reset sets a new time.
                startTimer();
                // A start refused for want of time leaves the stopped state shown.
                if (isTimerRunning) {
                    toggleBtn.setIconResource(R.drawable.ic_pause);
                    timerIcon.setImageResource(R.drawable.timer_nonzero);
                }
            } else {
                stopTimer();
                toggleBtn.setIconResource(R.drawable.ic_play);
                timerIcon.setImageResource(R.drawable.timer);
            }
        });

        // Brings back the stored default. Example: default 90 minutes, countdown paused at
        // 1:10:00; the countdown stops, timeLimitMillis becomes 5,400,000, and the menu shows
        // "1:30:00" with a play icon.
        resetBtn.setOnClickListener(v -> {
            // Restore the saved default duration.
            SharedPreferences prefs = getSharedPreferences("TimerPrefs", MODE_PRIVATE);
            long savedDefault = prefs.getLong("KEY_SAVED_TIME", 2 * 60 * 60 * 1000);
            // When the value already equals the default, nothing is stopped or redrawn, even if
            // that value is counting down.
            if (timeLimitMillis == savedDefault) return;     // already at the saved duration

            stopTimer();
            timeLimitMillis = savedDefault;
            if (timerTime != null) {
                timerTime.setText(formatTime(savedDefault));
            }
            if (timerToggle != null) {
                timerToggle.setIconResource(R.drawable.ic_play);
            }
            timerIcon.setImageResource(R.drawable.timer);
        });

        timerMenu.showAsDropDown(anchor, 0, 0, Gravity.END);

        // Clearing the references when the menu closes lets onTick and onFinish keep running
        // without writing to views that are no longer shown.
        timerMenu.setOnDismissListener(() -> {
            timerTime   = null;
            timerToggle = null;
        });
    }

    /**
     * Opens a full-screen popup where a SeekBar picks whole minutes; OK applies the choice and
     * also stores it as the default that reset restores.
     */
    private void showTimePicker() {
        if (timePicker != null && timePicker.isShowing()) {
            timePicker.dismiss();
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        View pickerView = inflater.inflate(R.layout.timesetpopup, null);
        timePicker = new PopupWindow(pickerView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        TextView       tvTimeValue = pickerView.findViewById(R.id.tv_time_value);
        SeekBar        seekBar     = pickerView.findViewById(R.id.seek_bar);
        MaterialButton okBtn       = pickerView.findViewById(R.id.btn_ok);
        MaterialButton cancelBtn   = pickerView.findViewById(R.id.btn_cancel);

        // Fall back to the stored default if no time is set
        if (timeLimitMillis <= 0) {
            SharedPreferences timerPrefs = getSharedPreferences("TimerPrefs", MODE_PRIVATE);
            timeLimitMillis = timerPrefs.getLong("KEY_SAVED_TIME", 2 * 60 * 60 * 1000);
        }

        // Integer division drops partial minutes, then the value is clamped to 5..240. Example:
        // 2,000,000 ms gives 33 minutes, shown unsnapped; 3 minutes left would show as 5.
        int initMinutes = (int) (timeLimitMillis / (60 * 1000));
        if (initMinutes < 5)   initMinutes = 5;
        if (initMinutes > 240) initMinutes = 240;
        seekBar.setProgress(initMinutes);
        tvTimeValue.setText(formatTime(initMinutes * 60 * 1000L));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            final int minProgress = 5;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                // Rounds to the nearest multiple of five: 37 gives 7.4, rounded to 7, so 35; 38
                // gives 7.6, rounded to 8, so 40. The setProgress call fires this listener again
                // with fromUser false, which returns at once and so does not loop.
                int snapped = Math.round(progress / 5.0f) * 5;
                snapped = (snapped < minProgress) ? minProgress : snapped;
                snapped = (snapped > 240) ? 240 : snapped;
                if (snapped != progress) seekBar.setProgress(snapped);
                tvTimeValue.setText(formatTime(snapped * 60 * 1000L));
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar)  {}
        });

        // A running countdown is stopped first because the new length replaces the time left; the
        // icons return to their stopped look.
        okBtn.setOnClickListener(v -> {
            if (isTimerRunning) {
                stopTimer();
                if (timerToggle != null) timerToggle.setIconResource(R.drawable.ic_play);
                timerIcon.setImageResource(R.drawable.timer);
            }
            // The value is read straight from the SeekBar, so an untouched bar keeps its unsnapped
            // start value, such as 33 minutes.
            timeLimitMillis = seekBar.getProgress() * 60 * 1000L;

            // Also persist as the default that the reset button restores
            SharedPreferences timerPrefs = getSharedPreferences("TimerPrefs", MODE_PRIVATE);
            timerPrefs.edit().putLong("KEY_SAVED_TIME", timeLimitMillis).apply();

            // The menu text is refreshed only if the timer menu is still open behind the picker.
            if (timerTime != null) timerTime.setText(formatTime(timeLimitMillis));
            timePicker.dismiss();
        });

        cancelBtn.setOnClickListener(v -> timePicker.dismiss());

        timePicker.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Splits whole seconds into hours, minutes and seconds, with hours shown only when non-zero.
     * Examples: 5,400,000 ms gives "1:30:00", 300,000 ms gives "5:00", and 59,999 ms truncates to
     * "0:59".
     */
    private String formatTime(long millis) {
        long totalSeconds = millis / 1000;
        long hours   = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%d:%02d", minutes, seconds);
        }
    }

    /**
     * Counts down from the time left, ticking each second. Any earlier CountDownTimer is cancelled
     * first so two never run at once. A time of zero or less is refused with a toast and leaves
     * isTimerRunning false.
     */
    private void startTimer() {
        if (timeLimitMillis <= 0) {
            Toast.makeText(this, "Please set a valid time first.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (countDownTimer != null) countDownTimer.cancel();
        isTimerRunning = true;

        countDownTimer = new CountDownTimer(timeLimitMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Storing the remaining time here is what lets a stop and restart carry on from
                // where the countdown paused.
                timeLimitMillis = millisUntilFinished;
                if (timerTime != null) timerTime.setText(formatTime(timeLimitMillis));
            }

            @Override
            public void onFinish() {
                // At the end the time is set to zero and the toolbar icon switches to the blinking
                // drawable. It stays that way until reset, or a start after the picker, redraws
                // it.
                isTimerRunning  = false;
                timeLimitMillis = 0;
                if (timerTime   != null) timerTime.setText("0:00");
                if (timerToggle != null) timerToggle.setIconResource(R.drawable.ic_play);
                timerIcon.setImageResource(R.drawable.blinking_timer);
            }
        }.start();
    }

    /**
     * Safe to call with nothing running, as onDestroy and reset do. timeLimitMillis is left at the
     * time remaining, which is how a pause keeps its place.
     */
    private void stopTimer() {
        isTimerRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The listener only logs events. The banner is added to its container before loadBanner, so it
     * appears there once loaded; a failed load only writes an error log.
     */
    private void setupBannerAd() {
        bannerContainer = findViewById(R.id.banner_container);
        ironSourceBannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);

        ironSourceBannerLayout.setLevelPlayBannerListener(new LevelPlayBannerListener() {
            @Override
            public void onAdLoaded(AdInfo adInfo) {
                Log.d("PDFViewActivity", "Banner loaded");
            }

            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {
                Log.e("PDFViewActivity", "Banner failed: " + ironSourceError.getErrorMessage());
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                Log.d("PDFViewActivity", "Banner clicked");
            }

            @Override
            public void onAdScreenPresented(AdInfo adInfo) {
                Log.d("PDFViewActivity", "Banner screen presented");
            }

            @Override
            public void onAdScreenDismissed(AdInfo adInfo) {
                Log.d("PDFViewActivity", "Banner screen dismissed");
            }

            @Override
            public void onAdLeftApplication(AdInfo adInfo) {
                Log.d("PDFViewActivity", "Banner left application");
            }
        });

        bannerContainer.addView(ironSourceBannerLayout);
        IronSource.loadBanner(ironSourceBannerLayout);
    }
}
