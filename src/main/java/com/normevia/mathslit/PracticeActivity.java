/*
 * Shows one practice section as a vertical list of question images read from the app's assets,
 * where a question may be followed by a "Show Answer" button that expands a hidden answer image.
 * onCreate reads the paper number and section name from the launching intent, looks up the
 * section's position and term in master.json, and builds the asset folder path from them. The
 * folder's files are ordered by sortImagesByDate, then walked in pairs so addQuestionRow can
 * append a question, its button and its collapsed answer to paperContainer. Answer buttons carry
 * their answer view as a tag, and toggling animates height, offset and alpha together; tapping an
 * image opens a fullscreen zoomable dialog.
 */
package com.normevia.mathslit;

import app.study.UsageTracker;

import androidx.exifinterface.media.ExifInterface;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PracticeActivity extends AppCompatActivity {

    /**
     * Fill colour of the answer button background built in createButtonBackground.
     */
    private static final int blackColor = Color.parseColor("#000000");

    /**
     * Defaults to 1 and selects both the "paper_N" key in master.json and the paper_N asset
     * folder, so it must be set before indexOfSection and termOfSection run.
     */
    private int paperNumber = 1;
    private String sectionName;
    /**
     * 1-based position of the section within its paper list; -1 means not found, which makes
     * onCreate close the activity.
     */
    private int sectionIndex = -1;
    /**
     * Every row and divider is appended here, and its width is the width an answer image is
     * measured against when it expands.
     */
    private LinearLayout paperContainer;

    /**
     * Shared by the height, slide and fade animations so all three ease in step.
     */
    private static final TimeInterpolator accelerateInterpolator = new AccelerateDecelerateInterpolator();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);

        Toolbar toolbar = findViewById(R.id.practiceToolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(false);
        }

        // A missing intent or a missing extra both give paper 1.
        paperNumber = getIntent() != null ? getIntent().getIntExtra("paperNumber", 1) : 1;

        sectionName = getIntent().getStringExtra("sectionName");
        if (sectionName == null) {
            showToast("No sectionName");
            finish();
            return;
        }

        // The index is used both as the folder name under the term folder and as the number shown
        // in the toolbar.
        sectionIndex = indexOfSection(sectionName);
        if (sectionIndex == -1) {
            showToast("No index for " + sectionName);
            finish();
            return;
        }

        // Both lookups stop at the same first match in master.json, so the term is the position of
        // the maintopics entry the index came from.
        int term = termOfSection(sectionName);

        TextView paperView = toolbar.findViewById(R.id.practicePaperTv);
        TextView termPV = toolbar.findViewById(R.id.practicePaperTerm);
        paperView.setText("Practice Paper #" + sectionIndex);
        paperView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        termPV.setText("Term " + term);

        // Reference to the container
        paperContainer = findViewById(R.id.paperContainer);

        // Example: paper 2, term 1 and index 3 give "sections/practice/paper_2/term_1/3".
        String sectionPath = "sections/practice/paper_" + paperNumber + "/term_" + term + "/" + sectionIndex;
        List<String> sectionImages = listImageAssets(sectionPath);
        // An empty or unlistable folder leaves the activity open with an empty container, unlike
        // the missing-name and missing-index cases, which finish it.
        if (sectionImages.isEmpty()) {
            showToast("No images in " + sectionPath);
            return;
        }

        // Sorting puts each answer straight after its question, so the loop takes a name with the
        // next one as (question, answer) when the next is that question's answer.
        sectionImages = sortImagesByDate(sectionPath, sectionImages);
        // Any other image is shown as a question with no answer button; only rows after the first
        // get a divider.
        for (int i = 0; i < sectionImages.size(); i++) {
            String q = sectionImages.get(i);
            String a = null;
            final int answerIndex = i + 1;
            // Only the first letter is swapped, q to a or Q to A; any other name gets null, which
            // equals never matches, so it stands alone.
            String pair = q.startsWith("q") ? "a" + q.substring(1)
                    : q.startsWith("Q") ? "A" + q.substring(1) : null;
            if (answerIndex < sectionImages.size() && sectionImages.get(answerIndex).equals(pair)) {
                a = sectionImages.get(answerIndex);
            }
            addQuestionRow(sectionPath, q, a, i > 0);
            // Skips the answer just used so it is not shown again as its own row; example: [q1,
            // a1, x, q2] gives rows (q1, a1), (x, none) and (q2, none).
            if (a != null) i++;
        }
    }

    /**
     * Each row is a vertical layout holding the question image and, when a is non-null, the answer
     * button and then the answer image, which starts collapsed. The button's tag holds the answer
     * view for onAnswerButtonClicked, while each image view's own tag is its asset path, set by
     * loadImageFromAssets.
     */
    private void addQuestionRow(String dir, String q, @Nullable String a, boolean divider) {
        if (divider)
            addDivider(); // Separator between this row and the previous one

        LinearLayout qaRowLayout = new LinearLayout(this);
        qaRowLayout.setOrientation(LinearLayout.VERTICAL);
        // The row is attached before its children are added; addView gives the answer view default
        // layout params, so collapseView edits those rather than creating new ones.
        paperContainer.addView(qaRowLayout);

        // ---- 1. Add Question ----
        ZoomImageView questionView = createImageView(false);
        loadImageFromAssets(dir + "/" + q, questionView);
        qaRowLayout.addView(questionView);

        if (a != null) {
            // ---- 2. Add Answer Button ----
            Button answerButton = createAnswerButton();
            qaRowLayout.addView(answerButton);

            // ---- 3. Add Answer Image (hidden) ----
            ZoomImageView answerView = createImageView(false);
            loadImageFromAssets(dir + "/" + a, answerView);
            qaRowLayout.addView(answerView);
            // Collapsed before the first layout pass so the answer stays hidden until the button
            // is pressed.
            collapseView(answerView);

            // Link them logically
            answerButton.setTag(answerView);
            answerButton.setOnClickListener(b -> onAnswerButtonClicked(b));
        }
    }

    /**
     * Builds an image view that sizes itself to the bitmap's aspect ratio with 16dp side and 8dp
     * vertical padding. Both callers pass false, so zooming in the row is off and a tap opens the
     * fullscreen dialog, where zooming is switched on.
     */
    private ZoomImageView createImageView(boolean allowZooming) {
        ZoomImageView imv = new ZoomImageView(this);
        imv.setAdjustViewBounds(true);
        int dp16 = dpToPx(16);
        int dp8 = dpToPx(8);
        imv.setPadding(dp16, dp8, dp16, dp8);
        imv.setZoomEnabled(allowZooming);

        if (!allowZooming)
            imv.setOnClickListener(v -> showFullscreenImage(v));

        return imv;
    }

    /**
     * A full-width button with 16dp side and 4dp vertical margins, white bold text that keeps its
     * mixed case, and the flat black background.
     */
    private Button createAnswerButton() {
        Button answerButton = new Button(this);
        answerButton.setText("Show Answer");
        answerButton.setTypeface(Typeface.DEFAULT_BOLD);
        answerButton.setAllCaps(false);
        answerButton.setTextColor(Color.WHITE);
        answerButton.setBackground(createButtonBackground());
        answerButton.setForeground(null); // prevents ripple
        answerButton.setStateListAnimator(null); // prevents elevation changes

        // Layout params
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.setMargins(dpToPx(16), dpToPx(4), dpToPx(16), dpToPx(4));
        answerButton.setLayoutParams(buttonParams);
        return answerButton;
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel: at density 2.625, 1dp gives 3.125,
     * cast to 3, and 16dp gives 42.5, cast to 42.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Expects a "maintopics" array of objects and finds the first object whose "paper_N" array
     * holds sectionName, with both sides trimmed and compared case-insensitively. Returns the
     * 1-based position inside that array, or -1 when the file is missing, nothing matches or the
     * JSON does not fit. Example: with paper_2 = ["Finance", "Measurement"], " measurement"
     * returns 2.
     */
    private int indexOfSection(String sectionName) {
        String jsonString = readMasterJson();
        if (jsonString == null)
            return -1;

        String target = "paper_" + paperNumber;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray("maintopics");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                if (obj.has(target)) {
                    JSONArray paperArray = obj.getJSONArray(target);
                    // posInTerm always equals j + 1, which makes the result 1-based.
                    int posInTerm = 1;
                    for (int j = 0; j < paperArray.length(); j++) {
                        String item = paperArray.getString(j).trim();
                        if (item.equalsIgnoreCase(sectionName.trim()))
                            return posInTerm;
                        posInTerm++;
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException anywhere, such as a non-string item, ends the whole search and gives
            // -1.
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Runs the same search as indexOfSection but returns the 1-based position of the maintopics
     * entry that matched, so a match in the second entry gives term 2. It falls back to 1 on a
     * missing file, no match or a JSON error.
     */
    private int termOfSection(String sectionName) {
        String jsonString = readMasterJson();
        if (jsonString == null)
            return 1;

        String target = "paper_" + paperNumber;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray("maintopics");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                if (obj.has(target)) {
                    JSONArray paperArray = obj.getJSONArray(target);
                    for (int j = 0; j < paperArray.length(); j++) {
                        String item = paperArray.getString(j).trim();
                        if (item.equalsIgnoreCase(sectionName.trim()))
                            return i + 1;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 1;
    }

    // A rounded black rectangle background for the answer buttons
    private StateListDrawable createButtonBackground() {
        // Normal
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(blackColor);
        normal.setCornerRadius(dpToPx(4));

        StateListDrawable drawable = new StateListDrawable();
        // An empty state set matches every state, so the button looks the same whether pressed,
        // focused or disabled.
        drawable.addState(new int[] { }, normal);
        return drawable;
    }

    /**
     * Sets height 0 as well as GONE; the null branch covers a view that has no layout params yet.
     */
    private void collapseView(View v) {
        if (v.getLayoutParams() == null) {
            v.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0));
        } else {
            v.getLayoutParams().height = 0;
        }
        v.setVisibility(View.GONE);
    }

    private void addDivider() {
        View d = new View(this);
        d.setBackgroundColor(Color.parseColor("#CCCCCC"));
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(1));
        p.setMargins(0, dpToPx(16), 0, dpToPx(16));
        d.setLayoutParams(p);
        paperContainer.addView(d);
    }

    /**
     * The toolbar's up arrow closes this screen; other items get the default handling.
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

    /**
     * GONE means collapsed. hideAnswer sets GONE only when its height animation ends, so while
     * that animation runs the view still counts as shown.
     */
    private void toggleAnswer(ZoomImageView a, Button b) {
        if (a.getVisibility() == View.GONE)
            showAnswer(a, b);
        else
            hideAnswer(a, b);
    }

    /**
     * The cast relies on addQuestionRow having stored the answer view as this button's tag.
     */
    private void onAnswerButtonClicked(View v) {
        Button answerButton = (Button) v;
        ZoomImageView answerView = (ZoomImageView) v.getTag();
        toggleAnswer(answerView, answerButton);
    }

    /**
     * Animates the layout height from 0 to the measured full height while the view slides down
     * 12dp and fades in, all over 220 ms with the same easing. When it ends, the height stays at
     * that fixed pixel value rather than wrap content.
     */
    private void showAnswer(ZoomImageView item, Button answerButton) {
        int containerWidth = paperContainer.getWidth();
        // The view is GONE and has no laid-out height, so it is measured against the container
        // width; the measured height is the animation target.
        item.measureForWidth(containerWidth);

        int h = item.getMeasuredHeight();

        item.setTranslationY(-dpToPx(12)); // move up slightly
        item.setAlpha(0f);                   // fully transparent

        // Height goes to 0 before the view becomes visible, so the expansion starts from nothing
        // whatever height an earlier toggle left.
        item.getLayoutParams().height = 0; // start collapsed
        item.setVisibility(View.VISIBLE);

        ValueAnimator anim = animateHeight(item, 0, h, null);
        anim.start();

        // Slide down + fade in
        item.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(220)
                .setInterpolator(accelerateInterpolator)
                .start();

        answerButton.setText("Hide Answer");
    }

    /**
     * Reverses showAnswer from the view's current on-screen height: the height shrinks to 0 while
     * the view slides up 12dp and fades out, and the view becomes GONE only when the height
     * animation ends. The offset and alpha it leaves behind are the values showAnswer starts from.
     */
    private void hideAnswer(ZoomImageView item, Button answerButton) {
        int h = item.getHeight();

        ValueAnimator anim = animateHeight(item, h, 0, () -> hideView(item));
        anim.start();

        // Slide up + fade out
        item.animate()
                .translationY(-dpToPx(12))
                .alpha(0f)
                .setDuration(220)
                .setInterpolator(accelerateInterpolator)
                .start();

        answerButton.setText("Show Answer");
    }

    /**
     * Builds, without starting, a 220 ms integer animator from start to end that writes each
     * frame's value into v's layout height; endAction, when given, runs when the animation ends.
     */
    private ValueAnimator animateHeight(View v, int start, int end, @Nullable Runnable endAction) {
        ValueAnimator anim = ValueAnimator.ofInt(start, end);
        anim.setDuration(220);
        anim.setInterpolator(accelerateInterpolator);
        anim.addUpdateListener(animator -> setAnimatedHeight(v, animator));

        if (endAction != null) {
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(@NonNull Animator anim) {
                    endAction.run();
                }
            });
        }

        return anim;
    }

    /**
     * requestLayout is needed because changing the params field alone does not lay the view out
     * again.
     */
    private static void setAnimatedHeight(View view, ValueAnimator animator) {
        view.getLayoutParams().height = (int) animator.getAnimatedValue();
        view.requestLayout();
    }

    private static void hideView(View v) {
        v.setVisibility(View.GONE);
    }

    /**
     * Opens a fullscreen dialog with no title bar. If the tapped view's tag is a String, which
     * loadImageFromAssets sets to the asset path, the image is decoded again from assets;
     * otherwise the tapped view's drawable is reused. Zoom is enabled and reset, and either the
     * close button or a tap on the image dismisses the dialog.
     */
    private void showFullscreenImage(@NonNull View v) {
        // Taps from views that are not an AppCompatImageView are ignored.
        if (!(v instanceof AppCompatImageView))
            return;

        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fullscreen_zoomable_image);

        ZoomImageView zoomImageView = dialog.findViewById(R.id.fullImageView);

        Object tag = v.getTag();
        if (tag instanceof String)
            loadImageFromAssets((String) tag, zoomImageView);
        else {
            AppCompatImageView imv = (AppCompatImageView) v;
            zoomImageView.setImageDrawable(imv.getDrawable());
        }
        zoomImageView.setZoomEnabled(true);
        zoomImageView.resetZoom();

        ImageButton button = dialog.findViewById(R.id.fullscreenCloseButton);
        button.setOnClickListener(v2 -> dismissOnCloseClick(dialog, v2));
        zoomImageView.setOnClickListener(dismissOnTapListener(dialog));

        dialog.show();
    }

    private static void dismissOnCloseClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    @NonNull
    private View.OnClickListener dismissOnTapListener(final Dialog dialog) {
        return v -> {
            dialog.dismiss();
        };
    }

    /**
     * The path is stored as the view's tag only on success, and showFullscreenImage uses it to
     * reload the image. If the file can't be opened, the view is hidden, so a row can show an
     * answer button with no question image above it.
     */
    private void loadImageFromAssets(String fullFilePath, ZoomImageView imageView) {
        try (InputStream is = getAssets().open(fullFilePath)) {
            Bitmap bmp = BitmapFactory.decodeStream(is);
            imageView.setImageBitmap(bmp);
            imageView.setTag(fullFilePath);
        } catch (IOException e) {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns master.json as UTF-8 text, or null when it can't be read. indexOfSection and
     * termOfSection each call this, so the file is read twice per screen.
     */
    private String readMasterJson() {
        try (InputStream is = this.getAssets().open("master.json")) {
            int size = is.available();
            byte[] data = new byte[size];
            is.read(data);
            return new String(data, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns the entry names the asset manager lists for the directory, with no filtering by
     * type. The list is empty when listing fails or the directory has no entries.
     */
    private List<String> listImageAssets(String dirPath) {
        List<String> result = new ArrayList<>();
        try {
            String[] files = this.getAssets().list(dirPath);
            if (files != null)
                Collections.addAll(result, files);
        } catch (IOException ignored) {}
        return result;
    }

    /**
     * Orders image asset file names by the EXIF {@code DateTimeOriginal}
     * timestamp of each image (oldest first; images without a readable
     * timestamp go to the end) and then places every answer image directly
     * after its question image.
     * <p>
     * A question name starting with "q" pairs with the same name starting with
     * "a" (for example <i>q1.jpg</i> / <i>a1.jpg</i>); "Q" pairs with "A" in the
     * same way. Answers without a matching question and images outside this
     * naming rule keep their position in the timestamp order.
     *
     * @param basePath        Asset directory path containing the images.
     * @param sectionImages   List of image file names (filename only).
     * @return The ordered list of image names.
     */
    private List<String> sortImagesByDate(String basePath, List<String> sectionImages) {
        // Matches EXIF's colon-separated date and time layout; Locale.US keeps parsing independent
        // of the device locale.
        SimpleDateFormat exifFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);

        // Each name is paired with its timestamp so the list can be sorted on the timestamp alone.
        // List.sort is stable, so ties, including every image without a timestamp, keep the order
        // the asset listing gave them.
        List<DatedImage> datedImages = new ArrayList<>();

        // --- Step 1: Read EXIF timestamp ---
        for (String name : sectionImages) {
            String path = basePath + "/" + name;
            // Long.MAX_VALUE stands for a missing, unreadable or unparsable timestamp, which puts
            // those images last.
            long timestamp = Long.MAX_VALUE;
            try (InputStream in = getAssets().open(path)) {
                ExifInterface exif = new ExifInterface(in);
                String value = exif.getAttribute("DateTimeOriginal");
                if (value != null) {
                    Date date = exifFormat.parse(value);
                    if (date != null)
                        timestamp = date.getTime();
                }
            }
            catch (IOException | ParseException ignored) {}

            DatedImage d = new DatedImage();
            d.fileName = name;
            d.timestamp = timestamp;
            datedImages.add(d);
        }

        // --- Step 2: Sort all images by timestamp ---
        datedImages.sort(Comparator.comparingLong(PracticeActivity::timestampOf));

        // Convert back to a simple list
        List<String> dated = new ArrayList<>();
        for (DatedImage d : datedImages)
            dated.add(d.fileName);

        if (dated.isEmpty()) return dated;

        // Build quick lookup for names
        Set<String> datedSet = new HashSet<>(dated);

        // --- Step 3: Detect which images are actually paired ---
        // Pair rule: "q" pairs with "a" + rest, "Q" pairs with "A" + rest
        // Example: q25.jpg <-> a25.jpg, Q25.jpg <-> A25.jpg

        Map<String, String> qaPairs = new HashMap<>();
        // Keys are the question names each answer would pair with, whether or not that question
        // exists; lookups by real question names ignore the rest.
        for (String name : dated) {
            if (name.startsWith("a")) {
                String q = "q" + name.substring(1);
                qaPairs.put(q, name);
            } else if (name.startsWith("A")) {
                String q = "Q" + name.substring(1);
                qaPairs.put(q, name);
            }
        }

        // Determine which answer images are truly paired
        Set<String> pairedAnswers = new HashSet<>();
        // An answer counts as paired only when its matching question is present; step 4 then skips
        // that answer at its own place in the time order.
        for (String name : dated) {
            if (name.startsWith("q") || name.startsWith("Q")) {
                String answer = qaPairs.get(name);
                if (answer != null && datedSet.contains(answer))
                    pairedAnswers.add(answer);
            }
        }

        // --- Step 4: Build final ordered list ---
        List<String> result = new ArrayList<>();
        Set<String> added = new HashSet<>();

        // Example: time order [a2, q1, x, q2, a1] gives [q1, a1, x, q2, a2]. a2 is skipped as
        // paired, q1 pulls a1 forward, and a1 is later skipped through added. Only answers are
        // recorded in added, since each name appears once in the listing.
        for (String name : dated) {
            if (added.contains(name)) continue;

            // Case 1: question → always include question, include answer only if paired
            if (name.startsWith("q") || name.startsWith("Q")) {
                result.add(name);
                String a = qaPairs.get(name);
                if (a != null && datedSet.contains(a)) {
                    result.add(a);
                    added.add(a);
                }
                continue;
            }

            // Case 2: answer image
            if (name.startsWith("a") || name.startsWith("A")) {
                // An unpaired answer stays at its time position, and onCreate shows it as a
                // standalone row.
                if (!pairedAnswers.contains(name))
                    result.add(name);
                continue;
            }

            // Case 3: independent image (pass-through)
            result.add(name);
        }

        return result;
    }

    /** Simple container for image + timestamp */
    private static class DatedImage {
        String fileName;
        long timestamp;
    }

    /**
     * Sort key for the timestamp ordering in sortImagesByDate.
     */
    private static long timestampOf(DatedImage d) {
        return d.timestamp;
    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Tracking starts on every resume and stops on every pause, with this activity passed to the
     * stop call, so each foreground period gets one start and one stop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UsageTracker.startTracking();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UsageTracker.stopTracking(this);
    }
}
