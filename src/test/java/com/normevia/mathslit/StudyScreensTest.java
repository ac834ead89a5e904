/*
 * Robolectric tests that open SummaryActivity and PracticeActivity with an intent carrying a
 * section name and paper number, then check the views built, the toasts raised, text-to-speech
 * playback and pinch zoom. Every test goes through start, which runs the activity lifecycle and
 * drains the main looper before any assertion. scaleOf, pinch and tint build the gesture input and
 * the expected values that the zoom and icon-tint checks compare against.
 */
package com.normevia.mathslit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StudyScreensTest {
    /**
     * Image views carry their asset path as a tag, so row and dialog checks compare tags to this
     * prefix plus a file name for paper 1, term 1.
     */
    private static final String DIR = "sections/practice/paper_1/term_1/1/";

    private static <T extends Activity> T start(Class<T> type, String section, int paper) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("paperNumber", paper);
        // The section extra is left out on null so the missing-extra path can be tested.
        if (section != null) intent.putExtra("sectionName", section);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Draining posted work here means views and toasts queued during creation exist before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static float scaleOf(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // Zoom checks divide this value by the fitted value, so only ratios matter and the
        // starting scale can be anything.
        return values[Matrix.MSCALE_X];
    }

    /** Two fingers on a row, their span growing or shrinking in ten steps, sent to the view. */
    private static void pinch(View view, float fromSpan, float toSpan) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
        }
        // Puts pointer index 1 into the action bits so the down and up events refer to the second
        // finger.
        int pointer1 = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // Fourteen events: one down, one pointer down, ten moves at steps 2 to 11, a pointer up at
        // step 12 that overwrites the last move, and a final up.
        int[] actions = new int[14];
        actions[0] = MotionEvent.ACTION_DOWN;
        actions[1] = MotionEvent.ACTION_POINTER_DOWN | pointer1;
        for (int step = 2; step < 13; step++) actions[step] = MotionEvent.ACTION_MOVE;
        actions[12] = MotionEvent.ACTION_POINTER_UP | pointer1;
        actions[13] = MotionEvent.ACTION_UP;
        for (int step = 0; step < actions.length; step++) {
            // The fraction is clamped to 0..10 tenths, so for 200 to 2000 the span stays 200 on
            // steps 0 to 2, reaches 1100 at step 7 and 1820 at step 11, and hits 2000 only at the
            // pointer up.
            float span = fromSpan + (toSpan - fromSpan) * Math.max(0, Math.min(10, step - 2)) / 10;
            MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
            for (int i = 0; i < 2; i++) {
                at[i] = new MotionEvent.PointerCoords();
                // Fingers sit symmetrically about x 150, so a span of 200 puts them at 50 and 250.
                at[i].x = 150 + (i == 0 ? -span : span) / 2;
                at[i].y = 200;
            }
            // The first down and last up carry only pointer 0, so they report a count of one.
            int count = step == 0 || step == 13 ? 1 : 2;
            MotionEvent event = MotionEvent.obtain(0, step * 20L, actions[step], count, ids, at,
                    0, 0, 1, 1, 0, 0, 0, 0);
            view.onTouchEvent(event);
            event.recycle();
        }
    }

    private static PorterDuffColorFilter tint(String color) {
        return new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
    }

    @Test
    public void summaryCardsReadAloud() {
        // The padded, mixed-case name checks that the lookup still finds the two tariff cards.
        SummaryActivity activity = start(SummaryActivity.class, " tariff SYSTEMS", 1);
        LinearLayout container = activity.findViewById(R.id.summary_container);
        // title, card, divider, title, card: no divider after the last card
        assertEquals(5, container.getChildCount());
        assertEquals("Comparing two tariffs", ((TextView) container.getChildAt(3)).getText().toString());
        // Within a card, child 0 is the text and child 1 is the speaker icon that gets clicked.
        ImageView first = (ImageView) ((ViewGroup) container.getChildAt(1)).getChildAt(1);
        ImageView second = (ImageView) ((ViewGroup) container.getChildAt(4)).getChildAt(1);
        String secondText = ((TextView) ((ViewGroup) container.getChildAt(4)).getChildAt(0)).getText().toString();

        first.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("TTS not ready yet"));
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Calling the init listener by hand is what makes the speech engine ready, so the next
        // click speaks instead of toasting.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);

        first.performClick();
        assertTrue(tts.getLastSpokenText().startsWith("A tariff has a fixed cost"));
        second.performClick();
        assertEquals(secondText, tts.getLastSpokenText());
        // Starting the second card returns the first icon to grey while the playing one turns
        // blue.
        assertEquals(tint("#BBBBBB"), first.getColorFilter());
        assertEquals(tint("#00BFFF"), second.getColorFilter());
        second.performClick();
        assertTrue(tts.isStopped());
        assertEquals(tint("#BBBBBB"), second.getColorFilter());
        // Two entries prove the stopping click spoke nothing more.
        assertEquals(2, tts.getSpokenTextList().size());
    }

    @Test
    public void summaryErrorsToast() {
        // Each section name drives one failure branch, and after every case the container must
        // stay empty.
        String[][] cases = {
                {"Nowhere", "No valid subtopic ID found for: Nowhere"},
                {"Income and Tax", "No summaries file found for: Income and Tax"},
                {"Scale", "Invalid summaries JSON format."},
                {"Conversions", "No summaries found in JSON."},
                {"Probability", "Error parsing summaries JSON."}};
        for (String[] c : cases) {
            SummaryActivity activity = start(SummaryActivity.class, c[0], 1);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.summary_container)).getChildCount());
        }
    }

    @Test
    public void practiceOrdersPairsAndZooms() {
        PracticeActivity activity = start(PracticeActivity.class, "Tariff Systems", 1);
        assertEquals("Practice Paper #1", ((TextView) activity.findViewById(R.id.practicePaperTv)).getText().toString());
        assertEquals("Term 1", ((TextView) activity.findViewById(R.id.practicePaperTerm)).getText().toString());
        LinearLayout container = activity.findViewById(R.id.paperContainer);
        // rows split by dividers: by EXIF date Q2 < A2 < table < a1 < q1, a1 moves after its q1
        // and table, outside the naming rule, has a row of its own
        assertEquals(5, container.getChildCount());
        String[][] rows = {{"Q2.jpg", "A2.jpg"}, {"table.jpg"}, {"q1.jpg", "a1.jpg"}};
        for (int r = 0; r < rows.length; r++) {
            ViewGroup row = (ViewGroup) container.getChildAt(2 * r);
            // A paired row holds question, button and answer, so the answer is child 2; a lone
            // image row has one child.
            assertEquals(rows[r].length == 2 ? 3 : 1, row.getChildCount());
            assertEquals(DIR + rows[r][0], row.getChildAt(0).getTag());
            if (rows[r].length == 2) assertEquals(DIR + rows[r][1], row.getChildAt(2).getTag());
        }

        ViewGroup row = (ViewGroup) container.getChildAt(4);
        Button button = (Button) row.getChildAt(1);
        View answer = row.getChildAt(2);
        assertEquals(View.GONE, answer.getVisibility());
        button.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("Hide Answer", button.getText().toString());
        // Advancing the clock lets delayed work from the toggle finish before the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, answer.getVisibility());
        assertEquals("Show Answer", button.getText().toString());

        // Clicking the question image opens the full-screen dialog with the same tagged image.
        row.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ZoomImageView zoom = dialog.findViewById(R.id.fullImageView);
        assertEquals(DIR + "q1.jpg", zoom.getTag());
        // a pinch out ten times wide zooms in four times, no further
        float fitted = scaleOf(zoom);
        pinch(zoom, 200, 2000);
        // Starting from the fitted scale, a tenfold pinch out stops at four times.
        assertEquals(4f, scaleOf(zoom) / fitted, 0.01f);
        pinch(zoom, 2000, 200);
        // Pinching back by a tenth would give 0.4 from 4, but the scale stops at the fitted size,
        // a ratio of 1.
        assertEquals(1f, scaleOf(zoom) / fitted, 0.01f);
        // a pinch before any image is set changes nothing
        pinch(new ZoomImageView(activity), 200, 300);
        dialog.findViewById(R.id.fullscreenCloseButton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void practiceErrorsToast() {
        // A missing or unknown section finishes the activity after its toast.
        assertTrue(start(PracticeActivity.class, null, 1).isFinishing());
        assertEquals("No sectionName", ShadowToast.getTextOfLatestToast());
        assertTrue(start(PracticeActivity.class, "Nowhere", 1).isFinishing());
        assertEquals("No index for Nowhere", ShadowToast.getTextOfLatestToast());
        PracticeActivity empty = start(PracticeActivity.class, "Income and Tax", 2);
        // An empty image folder only toasts; the activity stays open, and the message shows the
        // paper 2 path.
        assertFalse(empty.isFinishing());
        assertEquals("No images in sections/practice/paper_2/term_1/1", ShadowToast.getTextOfLatestToast());
    }
}
