/*
 * Exercises PDFViewActivity opened through intents that carry the question path, the memo path and
 * which of the two to show. The tests cover tab switching that keeps each paper's position, one
 * file or no file, the countdown timer popups, and review and usage tracking. Papers are copied
 * into the files directory first. Decoding runs off the main thread, so await also idles the other
 * live loopers; the timer runs on the main looper's clock, which idleMainLooper with a duration
 * moves forward.
 */
package com.normevia.mathslit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PdfViewActivityTest {

    /** Copies a paper from the archive stand-in (questions have two pages, memos one). */
    private static String paper(String name) throws Exception {
        // The file is copied under its own name, so a question and a memo keep separate paths.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.copy(Paths.get("stubs/exam-archive/app/papers/Grade 11/Mathematical Literacy/P1/2023",
                name), f.toPath());
        return f.getAbsolutePath();
    }

    private static ActivityController<PDFViewActivity> open(String q, String a, boolean isQ) {
        // The same three extras that the home screen sets when it opens a paper.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PDFViewActivity.class)
                .putExtra("q_file_path", q).putExtra("a_file_path", a)
                .putExtra("is_q_selected", isQ);
        ActivityController<PDFViewActivity> c = Robolectric.buildActivity(PDFViewActivity.class, i);
        // setup takes the activity through create, start and resume before the looper is idled.
        c.setup();
        ShadowLooper.idleMainLooper();
        return c;
    }

    /** Waits for the viewer's decoding, then lets its renderer thread finish the pages. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // About 10 seconds of 25 ms polls while the main looper is idled.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // Idles every live non-main looper, which the renderer uses, so pages are finished before
        // the checks.
        for (Looper l : ShadowLooper.getAllLoopers()) {
            if (l != Looper.getMainLooper() && l.getThread().isAlive()) shadowOf(l).idle();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    private static View popup() {
        // The timer menu and the time picker are popup windows; this reads whichever opened last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void switchKeepsEachPapersPageAndOffset() throws Exception {
        PDFViewActivity act = open(paper("Q1.pdf"), paper("A1.pdf"), true).get();
        PDFView pdf = act.findViewById(R.id.pdf_view);
        TextView aTab = act.findViewById(R.id.a_tab);
        // The question has two pages; the page count changes once decoding ends.
        await(() -> pdf.getPageCount() == 2);
        assertEquals(View.VISIBLE, act.findViewById(R.id.mode_switch_layout).getVisibility());
        LinearLayout banner = act.findViewById(R.id.banner_container);
        // The banner container's first child is the mediation banner layout.
        assertTrue(banner.getChildAt(0) instanceof IronSourceBannerLayout);

        // The question's page and offset are saved when switching to the memo and restored on
        // switching back; the active tab is shown in bold.
        pdf.setPositionOffset(0.6f);
        int page = pdf.getCurrentPage();
        aTab.performClick();
        await(() -> pdf.getPageCount() == 1);
        assertEquals(Typeface.BOLD, aTab.getTypeface().getStyle());
        act.findViewById(R.id.q_tab).performClick();
        await(() -> pdf.getPageCount() == 2);
        assertEquals(page, pdf.getCurrentPage());
        assertEquals(0.6f, pdf.getPositionOffset(), 0.001f);
    }

    @Test
    public void oneFileHidesTheSwitchAndNoFileCloses() throws Exception {
        PDFViewActivity memo = open(null, paper("A1.pdf"), false).get();
        // With only a memo the switch is hidden, and the activity stays open.
        assertEquals(View.GONE, memo.findViewById(R.id.mode_switch_layout).getVisibility());
        assertFalse(memo.isFinishing());

        PDFViewActivity none = open(null, null, true).get();
        // With no file the activity finishes and shows a toast.
        assertTrue(none.isFinishing());
        assertEquals("No valid PDF file to display", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timerSetsStartsPausesResetsAndEnds() throws Exception {
        ActivityController<PDFViewActivity> c = open(paper("Q1.pdf"), null, true);
        PDFViewActivity act = c.get();
        act.findViewById(R.id.timer_icon).performClick();
        View menu = popup();
        // The default time is two hours, shown as h:mm:ss.
        assertEquals("2:00:00", text(menu, R.id.tv_timer_time));

        menu.findViewById(R.id.btn_set_time).performClick();
        View picker = popup();
        SeekBar bar = picker.findViewById(R.id.seek_bar);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 37, true);
        // The picker keeps multiples of five, so 37 becomes 35.
        assertEquals(35, bar.getProgress());
        picker.findViewById(R.id.btn_ok).performClick();
        assertEquals("35:00", text(menu, R.id.tv_timer_time));
        // The choice is saved in milliseconds: 35 × 60,000 = 2,100,000.
        assertEquals(35 * 60_000L, act.getSharedPreferences("TimerPrefs", Context.MODE_PRIVATE)
                .getLong("KEY_SAVED_TIME", 0));

        View toggle = menu.findViewById(R.id.btn_timer_toggle);
        toggle.performClick();
        // Ten seconds on the looper's clock takes 35:00 down to 34:50.
        ShadowLooper.idleMainLooper(10, SECONDS);
        assertEquals("34:50", text(menu, R.id.tv_timer_time));
        toggle.performClick();
        // Once paused, a further 10 seconds leave the display unchanged.
        ShadowLooper.idleMainLooper(10, SECONDS);
        assertEquals("34:50", text(menu, R.id.tv_timer_time));
        menu.findViewById(R.id.btn_timer_reset).performClick();
        // Reset returns to the saved 35:00, not to the two-hour default.
        assertEquals("35:00", text(menu, R.id.tv_timer_time));

        toggle.performClick();
        // Running 36 minutes against 35 stops at 0:00 rather than going below zero.
        ShadowLooper.idleMainLooper(36, MINUTES);
        assertEquals("0:00", text(menu, R.id.tv_timer_time));

        // a rotation ends the running countdown and the open menu with the old screen
        menu.findViewById(R.id.btn_timer_reset).performClick();
        toggle.performClick();
        c.recreate();
        ShadowLooper.idleMainLooper(10, SECONDS);
        // After recreation the old menu still reads 35:00 and is detached, so the countdown did
        // not continue.
        assertEquals("35:00", text(menu, R.id.tv_timer_time));
        assertFalse(menu.isAttachedToWindow());
    }

    @Test
    public void reviewIsAskedAndUsageIsTrackedOnPauseAndResume() throws Exception {
        ActivityController<PDFViewActivity> c = open(paper("Q1.pdf"), null, true);
        PDFViewActivity act = c.get();
        // No Play Store here: the request fails and the code marks the review as shown.
        await(() -> act.getSharedPreferences("review_prefs", Context.MODE_PRIVATE)
                .getBoolean("pdf_review_shown", false));

        // The first pause stores the session, and clearing afterwards leaves only what the
        // resume-then-pause session records.
        c.pause();
        SharedPreferences usage = act.getSharedPreferences("UsagePref", Context.MODE_PRIVATE);
        usage.edit().clear().commit();
        c.resume();
        // Stores a usage_ key, even though the session lasted under a minute.
        c.pause();
        // the minutes of the session (none here) are stored under today's date
        assertTrue(usage.getAll().keySet().stream().anyMatch(k -> k.startsWith("usage_")));
    }
}
