/*
 * Checks MainActivity's first launch and how it handles a new catalogue and recreation, with the
 * archive server started once and the property set before any test. The first test sees the
 * first-run state; the second marks first run as done, changes the catalogue, and recreates the
 * activity.
 */
package com.normevia.mathslit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Spinner;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;

import app.study.AgreementSheet;
import app.study.ServerConfig;
import examarchive.ExamArchiveServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static ExamArchiveServer server;

    @BeforeClass
    public static void startArchive() throws Exception {
        server = ExamArchiveServer.start(Paths.get("stubs/exam-archive"));
        System.setProperty(ServerConfig.PROPERTY, server.url());
    }

    @AfterClass
    public static void stopArchive() {
        System.clearProperty(ServerConfig.PROPERTY);
        server.stop();
    }

    @Test
    public void firstLaunchShowsAgreementTabsAndPapers() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the fragment transactions and any work posted during setup.
        ShadowLooper.idleMainLooper();

        // On first launch the agreement sheet is among the activity's fragments.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AgreementSheet));
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        // The bottom navigation has exactly three tabs.
        assertEquals(3, nav.getMenu().size());
        Spinner spinner = activity.findViewById(R.id.paper_spinner);
        assertEquals(2, spinner.getCount());
        // The two papers are shown as labels such as "paper 1", not as raw keys.
        assertEquals("paper 1", spinner.getItemAtPosition(0));
    }

    @Test
    public void aNewCatalogueKeepsThePickedPaperAndRecreationKeepsOneHome() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("ExamPrefs", Context.MODE_PRIVATE);
        // Marked as done beforehand, so this launch does not count as a first run.
        prefs.edit().putBoolean("first_run_done", true).commit();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        Spinner spinner = c.get().findViewById(R.id.paper_spinner);
        // Calls the listener directly with position 1, as a user pick would, which stores P2.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);

        // The catalogue gains a third paper; the spinner refills but keeps index 1 and the stored
        // P2.
        c.get().storeExamJson(
                "{\"Grade 11\":{\"Mathematical Literacy\":{\"P1\":{},\"P2\":{},\"P3\":{}}}}");
        ShadowLooper.idleMainLooper();
        assertEquals(3, spinner.getCount());
        assertEquals(1, spinner.getSelectedItemPosition());
        assertEquals("P2", prefs.getString("last_selected_paper", null));

        // After recreation exactly one HomeFragment exists, so the restored fragment is not
        // duplicated by a new one.
        c.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).count());
    }
}
