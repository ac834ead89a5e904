/*
 * Drives MainActivity's home screen against a local ExamArchiveServer that serves files from the
 * archive directory. The archive URL reaches the app through the ServerConfig system property:
 * each test starts with it pointing at the shared server, and some tests switch it to a dead port
 * or to a temporary server. Download callbacks arrive on OkHttp threads and post to the main
 * looper, so the helpers sleep and idle the looper until a condition holds. Results are read from
 * the "my_app_prefs" and "ExamPrefs" preferences, from files in the app's files directory, and
 * from the home RecyclerView, whose row 0 is an ad row with paper groups after it.
 */
package com.normevia.mathslit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.study.ServerConfig;
import examarchive.ExamArchiveServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp") // tall enough for every row of a paper's list
public class HomeFragmentTest {
    /**
     * A path relative to the working directory; both the server and direct file comparisons read
     * from here.
     */
    private static final Path ARCHIVE = Paths.get("stubs/exam-archive");
    /**
     * The directory prefix of paper files inside the archive, followed by paper/year/file.
     */
    private static final String PAPERS = "app/papers/Grade 11/Mathematical Literacy/";
    /** A loopback port nothing listens on: every download there fails. */
    private static final String DEAD = "http://127.0.0.1:1";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, used to age last_download_time by whole days.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Started once for the whole class and shared by every test.
     */
    private static ExamArchiveServer server;

    @BeforeClass
    public static void startArchive() throws Exception {
        server = ExamArchiveServer.start(ARCHIVE);
    }

    @AfterClass
    public static void stopArchive() {
        // Clears the property before stopping, so later test classes never read this server's URL.
        System.clearProperty(ServerConfig.PROPERTY);
        server.stop();
    }

    @Before
    public void pointAtArchive() {
        // Reset before each test, because several tests point the property somewhere else.
        System.setProperty(ServerConfig.PROPERTY, server.url());
    }

    private static MainActivity launch() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during setup, such as fragment transactions and adapter updates.
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** Waits for what OkHttp threads post to the main looper until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about 10 seconds, before the final assertion fails.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // One more idle, so work posted just as the condition turned true is processed before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Both first-run catalogue downloads, HomeFragment's and MainActivity's, were handed on. */
    private static void settle() throws InterruptedException {
        // The download time is written under one preferences file and the first-run flag under the
        // other, so both must be present.
        await(() -> prefs("my_app_prefs").contains("last_download_time")
                && prefs("ExamPrefs").getBoolean("first_run_done", false));
    }

    private static View row(MainActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.home_recycler);
        // A view holder exists only for rows that have been laid out; the h900dp qualifier keeps
        // every row on screen, so this does not return null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View session(MainActivity a, int group, int index) {
        // Group indices are shifted by one to skip the ad row; sessions are the children of the
        // group row's session_container.
        ViewGroup rows = row(a, group + 1).findViewById(R.id.session_container);
        return rows.getChildAt(index);
    }

    /** The titles of the paper groups below the ad row. */
    private static List<String> groups(MainActivity a) {
        RecyclerView list = a.findViewById(R.id.home_recycler);
        List<String> titles = new ArrayList<>();
        // Starts at 1 because position 0 is the ad row.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(a, i).findViewById(R.id.paper_title)).getText().toString());
        }
        return titles;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchDownloadsCatalogueAndRefreshesSpinner() throws Exception {
        // A catalogue stored earlier with one paper: the download brings the second.
        prefs("ExamPrefs").edit().putString("default_json_key",
                "{\"Grade 11\":{\"Mathematical Literacy\":{\"P1\":{}}}}").commit();
        // The stored catalogue holds only P1; after the download the spinner should show both
        // papers.
        MainActivity a = launch();
        settle();

        String archive = Files.readString(ARCHIVE.resolve("app/default.json"));
        File cache = new File(a.getFilesDir(), "default_latest.json");
        // The download is saved byte for byte both to default_latest.json and to the
        // default_json_key preference.
        assertEquals(archive, Files.readString(cache.toPath()));
        assertEquals(archive, prefs("ExamPrefs").getString("default_json_key", null));
        assertEquals(2, ((Spinner) a.findViewById(R.id.paper_spinner)).getCount());
        // The archive's years, listed newest first.
        assertEquals(List.of("2024", "2023"), groups(a));

        // the fragment keeps its adapter for a view built anew
        Fragment home = a.getSupportFragmentManager().findFragmentByTag("HOME");
        // Detaching destroys the fragment's view and attaching builds it again; the same groups
        // afterwards show the earlier adapter is reused.
        a.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("2024", "2023"), groups(a));
    }

    @Test
    public void catalogueFollowsTheTwentyFiveDayRuleAndSurvivesFailedDownloads() throws Exception {
        // An archive without catalogues answers HTTP 404.
        ExamArchiveServer empty = ExamArchiveServer.start(Files.createTempDirectory("empty"));
        System.setProperty(ServerConfig.PROPERTY, empty.url());
        MainActivity a = launch();
        // A failed download sets no flag to wait for, so a fixed pause lets the 404 come back
        // first.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        empty.stop();
        File cache = new File(a.getFilesDir(), "default_latest.json");
        assertEquals(List.of("2023", "2022"), groups(a));
        // The failure writes no cache file and leaves first_run_done false.
        assertFalse(cache.exists());
        assertFalse(prefs("ExamPrefs").getBoolean("first_run_done", false));

        System.setProperty(ServerConfig.PROPERTY, server.url());
        String cached =
                "{\"Grade 11\":{\"Mathematical Literacy\":{\"P1\":{\"2019\":[\"Q1.pdf\"]}}}}";
        Files.writeString(cache.toPath(), cached);
        SharedPreferences app = prefs("my_app_prefs");
        // 24 days is under the 25-day limit, so this launch keeps the cached catalogue, and the
        // cache file stays unchanged.
        app.edit().putLong("last_download_time", System.currentTimeMillis() - 24 * DAY).commit();
        MainActivity b = launch();
        await(() -> prefs("ExamPrefs").getBoolean("first_run_done", false));
        assertEquals(List.of("2019"), groups(b));
        assertEquals(cached, Files.readString(cache.toPath()));

        // 26 days exceeds the limit, so the catalogue is downloaded again and the archive's 2024
        // and 2023 replace the cached 2019.
        app.edit().putLong("last_download_time", System.currentTimeMillis() - 26 * DAY).commit();
        MainActivity c = launch();
        await(() -> List.of("2024", "2023").equals(groups(c)));
    }

    @Test
    public void choosingPaperStoresItAndListsItsYearsNewestFirst() {
        // Every download fails at once, so the screen is built only from what the app already has.
        System.setProperty(ServerConfig.PROPERTY, DEAD);
        MainActivity a = launch();
        ((Spinner) a.findViewById(R.id.paper_spinner)).setSelection(1);
        // Position 1 is P2; the selection listener stores it and rebuilds the groups.
        ShadowLooper.idleMainLooper();

        assertEquals("P2", prefs("ExamPrefs").getString("last_selected_paper", null));
        assertEquals(List.of("2023", "2022"), groups(a));
        assertEquals("March", text(session(a, 0, 0), R.id.session_title));
        View december = session(a, 0, 1);
        assertEquals("December", text(december, R.id.session_title));
        assertEquals(View.VISIBLE, december.findViewById(R.id.q_button).getVisibility());
        // December shows a question button but an invisible memo button, so the row keeps its
        // layout without offering a memo.
        assertEquals(View.INVISIBLE, december.findViewById(R.id.a_button).getVisibility());
        assertEquals("June", text(session(a, 1, 0), R.id.session_title));
        // the next launch comes back to the stored paper (P1's 2022 starts with March)
        assertEquals("June", text(session(launch(), 1, 0), R.id.session_title));
    }

    @Test
    public void downloadShowsProgressThenOpenButton() throws Exception {
        MainActivity a = launch();
        settle();
        View march = session(a, 0, 0);
        // The click hides the question icon and shows the progress indicator until the download
        // ends.
        march.findViewById(R.id.q_button).performClick();
        assertEquals(View.GONE, march.findViewById(R.id.q_icon).getVisibility());
        assertEquals(View.VISIBLE, march.findViewById(R.id.q_progress).getVisibility());

        await(() -> march.findViewById(R.id.q_open).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, march.findViewById(R.id.q_progress).getVisibility());
        // The file is saved under subject_paper_year_file, and its size must match the archive
        // copy.
        assertEquals(Files.size(ARCHIVE.resolve(PAPERS + "P1/2024/Q1.pdf")),
                new File(a.getFilesDir(), "Mathematical Literacy_P1_2024_Q1.pdf").length());
    }

    @Test
    public void failedDownloadToastsAndOffersTheDownloadAgain() throws Exception {
        MainActivity a = launch();
        settle();
        // An archive whose 2024 question paper is empty and whose memo is missing (HTTP 404).
        Path root = Files.createTempDirectory("archive");
        Path year = Files.createDirectories(root.resolve(PAPERS + "P1/2024"));
        Files.createFile(year.resolve("Q1.pdf"));
        ExamArchiveServer broken = ExamArchiveServer.start(root);
        System.setProperty(ServerConfig.PROPERTY, broken.url());
        try {
            View march = session(a, 0, 0);
            int[] q = {R.id.q_button, R.id.q_icon, R.id.q_progress};
            // empty file, HTTP 404, then the question button again
            for (int[] ids : new int[][] {q, {R.id.a_button, R.id.a_icon, R.id.a_progress}, q}) {
                // Clears earlier toasts, so each round waits for its own failure message.
                ShadowToast.reset();
                march.findViewById(ids[0]).performClick();
                assertEquals(View.VISIBLE, march.findViewById(ids[2]).getVisibility());
                await(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
                // After a failure the icon returns and the progress indicator goes, which leaves
                // the button ready to try again.
                assertEquals(View.VISIBLE, march.findViewById(ids[1]).getVisibility());
                assertEquals(View.GONE, march.findViewById(ids[2]).getVisibility());
            }
            // The empty download is not kept as a file.
            assertFalse(new File(a.getFilesDir(), "Mathematical Literacy_P1_2024_Q1.pdf").exists());
        } finally {
            broken.stop();
        }
    }

    @Test
    public void openIsGatedAndEveryFourthGoesThroughTheInterstitial() throws Exception {
        System.setProperty(ServerConfig.PROPERTY, DEAD);
        File q = new File(RuntimeEnvironment.getApplication().getFilesDir(),
                "Mathematical Literacy_P1_2023_Q1.pdf");
        // With the file already in place, the row offers Open instead of a download.
        Files.copy(ARCHIVE.resolve(PAPERS + "P1/2023/Q1.pdf"), q.toPath());
        MainActivity a = launch();
        View open = session(a, 0, 0).findViewById(R.id.q_button);
        assertEquals(View.VISIBLE, session(a, 0, 0).findViewById(R.id.q_open).getVisibility());
        SharedPreferences app = prefs("my_app_prefs");
        for (int n = 1; n <= 5; n++) {
            // On the fifth open the user is pro, so this open is not counted.
            if (n == 5) app.edit().putBoolean("is_pro", true).commit();
            open.performClick();
            // Every open starts the viewer with only the question path set and the question tab
            // selected.
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(PDFViewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(q.getAbsolutePath(), started.getStringExtra("q_file_path"));
            assertNull(started.getStringExtra("a_file_path"));
            assertTrue(started.getBooleanExtra("is_q_selected", false));
            // the 4th open finds no interstitial ready, opens, resets the count; pro isn't counted
            assertEquals(n < 4 ? n : 0, app.getInt("pdf_open_count", -1));
        }
    }

    @Test
    public void adRowSelectsTheHomeTab() {
        System.setProperty(ServerConfig.PROPERTY, DEAD);
        MainActivity a = launch();
        BottomNavigationView nav = a.findViewById(R.id.bottom_nav);
        // Switching to the score tab hides the home fragment.
        nav.setSelectedItemId(R.id.nav_score_chart);
        ShadowLooper.idleMainLooper();
        assertFalse(a.getSupportFragmentManager().findFragmentByTag("HOME").isVisible());

        // Tapping the ad row brings back the home tab and its fragment.
        row(a, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_home, nav.getSelectedItemId());
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("HOME").isVisible());
    }
}
