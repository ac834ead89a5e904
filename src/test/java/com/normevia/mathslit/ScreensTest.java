/*
 * Robolectric tests for the secondary screens: streak selection, the other-apps list, print papers
 * and two web-view activities. Each test builds an activity, clicks views, and checks shown text,
 * the drawable resource an ImageView was loaded from, the intent started, or the latest toast. The
 * print-papers test creates empty PDF files in the app's files directory for the activity to list.
 * The web-view tests only compare the URL each WebView was asked to load.
 */
package com.normevia.mathslit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Compares the resource id a drawable was created from, not its pixels, so it only works for
     * drawables loaded from resources.
     */
    private static int iconOf(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void streakSelectionShowsTheChosenStreak() {
        StreakSelectionActivity a = Robolectric.buildActivity(StreakSelectionActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        // Before any click the screen already shows the "Top Performer" entry.
        assertEquals("Top Performer", text(root, R.id.name));
        // Choosing silver changes the icon, the name, the level and the description together.
        a.<RadioButton>findViewById(R.id.radioSilver).performClick();
        assertEquals(R.drawable.streakicon_silver, iconOf(root, R.id.streakIcon));
        assertEquals("Study Explorer", text(root, R.id.name));
        assertEquals("Light Focus", text(root, R.id.level));
        assertTrue(text(root, R.id.description).startsWith("Minimum streak of once a week"));
    }

    @Test
    public void otherAppsGetButtonOpensLinkAndArrowGoesBack() {
        OtherAppsActivity a = Robolectric.buildActivity(OtherAppsActivity.class).setup().get();
        // Runs queued layout work so the RecyclerView has bound its rows. Otherwise
        // findViewHolderForAdapterPosition returns null.
        ShadowLooper.idleMainLooper();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(R.drawable.ic_logo, iconOf(list.findViewHolderForAdapterPosition(0).itemView, R.id.appIcon));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Grade 11 Accounting", text(row, R.id.appTitle));
        assertEquals(R.drawable.ic_app_icon, iconOf(row, R.id.appIcon));
        // The get button starts an ACTION_VIEW intent whose data is the listed app's store page.
        row.findViewById(R.id.getButton).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.subjects.accounting&hl=en_ZA",
                view.getDataString());
        ViewGroup toolbar = a.findViewById(R.id.toolbar);
        // The navigation arrow has no id of its own here, so every ImageButton child of the
        // toolbar is clicked, and the screen must finish.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(a.isFinishing());
    }

    @Test
    public void printPapersListsNewestFirstAndSharesTheChoice() throws Exception {
        // createNewFile returns true only for new files. notes.pdf does not follow the naming
        // pattern and is not listed, so the group holds 2 entries.
        for (String name : new String[]{"Mathematical Literacy_P1_2022_Q1.pdf",
                "Mathematical Literacy_P1_2023_A2.pdf", "notes.pdf"}) {
            assertTrue(new File(ctx.getFilesDir(), name).createNewFile());
        }
        PrintPapersActivity a = Robolectric.buildActivity(PrintPapersActivity.class).setup().get();
        RadioGroup group = a.findViewById(R.id.paperRadioGroup);
        assertEquals(2, group.getChildCount());
        // Papers are ordered newest year first, 2023 before 2022. Going by these assertions,
        // labels replace underscores with spaces and turn Q1 into "Jan Question Paper" and A2 into
        // "June Memo".
        RadioButton newest = (RadioButton) group.getChildAt(0);
        assertEquals("Mathematical Literacy P1 2023 June Memo", newest.getText().toString());
        assertEquals("Mathematical Literacy P1 2022 Jan Question Paper",
                ((RadioButton) group.getChildAt(1)).getText().toString());

        // Printing with no paper selected only shows a toast. The chooser is started once a radio
        // is checked.
        a.findViewById(R.id.printButton).performClick();
        assertEquals("Please select a paper", ShadowToast.getTextOfLatestToast());
        newest.performClick();
        a.findViewById(R.id.printButton).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose stream URI comes from the app's file provider
        // and ends with the chosen file's name.
        Uri paper = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.normevia.mathslit.fileprovider", paper.getAuthority());
        assertEquals("Mathematical Literacy_P1_2023_A2.pdf", paper.getLastPathSegment());
    }

    @Test
    public void printPapersWithoutDownloadsToastsAndCloses() {
        // With no files present, onCreate alone shows the toast and finishes the activity.
        PrintPapersActivity a = Robolectric.buildActivity(PrintPapersActivity.class).create().get();
        assertEquals("No downloaded papers available", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void webViewsLoadTheIntentUrl() {
        // Points at a closed loopback port. The shadow records the requested URL whether or not
        // anything loads.
        String url = "http://127.0.0.1:9/page";
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(ctx, WebViewActivity.class).putExtra("extra_url", url)).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // WebViewActivity finishes when its "extra_url" extra is missing. WebViewActivity2 reads
        // "url" instead, and without it stays open and loads nothing.
        assertTrue(Robolectric.buildActivity(WebViewActivity.class).create().get().isFinishing());

        WebViewActivity2 web2 = Robolectric.buildActivity(WebViewActivity2.class,
                new Intent(ctx, WebViewActivity2.class).putExtra("url", url)).setup().get();
        assertEquals(url, shadowOf((WebView) web2.findViewById(R.id.webView)).getLastLoadedUrl());
        WebViewActivity2 blank = Robolectric.buildActivity(WebViewActivity2.class).setup().get();
        assertFalse(blank.isFinishing());
        assertNull(shadowOf((WebView) blank.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
