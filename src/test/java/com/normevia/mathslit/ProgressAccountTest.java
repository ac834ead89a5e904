/*
 * Robolectric tests that open MainActivity on its chart tab and its account tab and check what
 * each tab shows or starts. setUp clears the streak tracker singleton and marks the agreement and
 * notification prompts as done in "my_app_prefs", so the launched activity builds a fresh tracker
 * and shows neither first-run sheet. The progress test writes streak and usage prefs before
 * openTab builds the activity, then checks the views before and after a reset click. The account
 * test clicks each row in turn and compares each started intent with the screen expected for that
 * row.
 */
package com.normevia.mathslit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.study.ServerConfig;
import app.study.StoreLinks;
import app.study.StreakTracker;

@RunWith(RobolectricTestRunner.class)
public class ProgressAccountTest {
    /**
     * Robolectric's application context, so prefs written through it are the same named files the
     * activity opens.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The first-run download goes to a closed loopback port.
        System.setProperty(ServerConfig.PROPERTY, "http://127.0.0.1:9");
        // The tracker is a process-wide singleton: a new one reads this test's prefs.
        ReflectionHelpers.setStaticField(StreakTracker.class, "instance", null);
        // commit() writes synchronously, so both flags are stored before any activity in the test
        // is built.
        ctx.getSharedPreferences("my_app_prefs", 0).edit().putBoolean("agreement_accepted", true)
                .putBoolean("notifications_shown", true).commit();
    }

    @After
    public void tearDown() {
        // Clearing the property keeps the loopback URL from leaking into later test classes that
        // run in the same JVM.
        System.clearProperty(ServerConfig.PROPERTY);
    }

    /**
     * Builds the activity through setup() (create, start, resume), selects the bottom-navigation
     * item, and then runs the main-looper work the selection queued, so the tab's fragment is in
     * place when it is looked up.
     */
    private MainActivity openTab(int item) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(item);
        ShadowLooper.idleMainLooper();
        // Drops any activity started during launch, so getNextStartedActivity in a test only sees
        // starts caused by that test's clicks.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void progressTabShowsStreakAndUsageAndResets() {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // Maps Calendar.DAY_OF_WEEK (Sunday 1 to Saturday 7) to a Monday-first index: Monday 2
        // gives (2+5)%7 = 0, Sunday 1 gives 6, Saturday 7 gives 5. The other used day is 0, or 1
        // when today is itself Monday, so it never equals today.
        int today = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7, other = today == 0 ? 1 : 0;
        boolean[] used = new boolean[7];
        used[other] = true;
        StringBuilder usedCsv = new StringBuilder();
        // Joins the seven flags as comma-separated booleans with no leading comma, for example
        // "true,false,false,false,false,false,false" when other is 0.
        for (boolean u : used) usedCsv.append(usedCsv.length() > 0 ? "," : "").append(u);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // Opened yesterday on a 3-day streak: today's open makes 4, an even streak, one level more.
        ctx.getSharedPreferences("StreakPrefs", 0).edit()
                .putString("last_opened_date", day.format(yesterday.getTime()))
                .putInt("current_streak", 3).putInt("total_level", 1)
                .putString("week_year", cal.get(Calendar.YEAR) + "-W" + cal.get(Calendar.WEEK_OF_YEAR))
                .putString("used_days", usedCsv.toString()).commit();
        // Forty days back falls outside the 30-day window, so its 100 minutes must not count
        // toward the monthly total asserted below.
        Calendar old = Calendar.getInstance();
        old.add(Calendar.DAY_OF_YEAR, -40);
        Calendar now = Calendar.getInstance();
        // day_0 = 30 and day_1 = 60 drive the bar heights checked below: 60 is the largest value
        // and fills the bar area, and 30 fills half. The current week and year are stored next to
        // them.
        ctx.getSharedPreferences("UsagePref", 0).edit()
                .putInt("last_week_of_year", now.get(Calendar.WEEK_OF_YEAR))
                .putInt("last_year", now.get(Calendar.YEAR))
                .putInt("day_0", 30).putInt("day_1", 60)
                .putInt("usage_" + day.format(now.getTime()), 20)
                .putInt("usage_" + day.format(yesterday.getTime()), 15)
                .putInt("usage_" + day.format(old.getTime()), 100).commit();

        MainActivity a = openTab(R.id.nav_score_chart);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("CHART").isVisible());
        assertEquals("Current streak: 4 days", text(a, R.id.streak_text));
        assertEquals("Level 2", text(a, R.id.level_text));
        LinearLayout days = a.findViewById(R.id.week_days), bars = a.findViewById(R.id.usage_bars);
        for (int i = 0; i < 7; i++) {
            // Only today and the seeded other day are activated, and only today is also marked
            // selected.
            assertEquals(i == today || i == other, days.getChildAt(i).isActivated());
            assertEquals(i == today, days.getChildAt(i).isSelected());
        }
        // The bars are checked against the container's own height: bar 0 is 30/60 of it (full / 2
        // in integer division), bar 1 is all of it, and the unset day_2 is 0.
        int full = bars.getLayoutParams().height;
        assertEquals(full / 2, bars.getChildAt(0).getLayoutParams().height);
        assertEquals(full, bars.getChildAt(1).getLayoutParams().height);
        assertEquals(0, bars.getChildAt(2).getLayoutParams().height);
        // 20 minutes today plus 15 yesterday gives 35; the 100 minutes from 40 days ago are left
        // out.
        assertEquals("Last 30 days: 35 minutes", text(a, R.id.monthly_text));

        // The assertions after the click reuse the days and bars references taken before it. So
        // the reset has to update those same views in place, not swap in new ones.
        a.findViewById(R.id.reset_button).performClick();
        assertEquals("Current streak: 0 days", text(a, R.id.streak_text));
        assertEquals("Level 0", text(a, R.id.level_text));
        assertFalse(days.getChildAt(today).isActivated());
        assertEquals(0, bars.getChildAt(1).getLayoutParams().height);
        assertEquals("Last 30 days: 0 minutes", text(a, R.id.monthly_text));
    }

    @Test
    public void accountRowsOpenTheirScreens() {
        MainActivity a = openTab(R.id.nav_profile);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("ACCOUNT").isVisible());
        // The two arrays are parallel: clicking rows[i] must start screens[i]. A row that starts
        // nothing gives a null intent and fails the test on getComponent().
        int[] rows = {R.id.row_notifications, R.id.row_streak, R.id.row_papers, R.id.row_other_apps, R.id.row_store};
        Class<?>[] screens = {NotificationsActivity.class, StreakSelectionActivity.class,
                PrintPapersActivity.class, OtherAppsActivity.class, WebViewActivity.class};
        Intent started = null;
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            started = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // Only the last intent, from the store row, is checked for its URL extra, which must equal
        // the store URL from StoreLinks.
        assertEquals(StoreLinks.getPlayStoreUrl(), started.getStringExtra("extra_url"));
    }
}
