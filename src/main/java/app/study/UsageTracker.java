/*
 * Measures the minutes between startTracking and stopTracking and stores them in "UsagePref" in
 * two ways: per weekday keys day_0 to day_6 (Monday is 0) for the current week, and per date keys
 * usage_yyyyMMdd. The running session lives in static fields, so there is one session per process.
 * stopTracking first clears the weekday keys if the week has changed, then adds the minutes to
 * both keys and prunes date keys older than 30 days. getWeeklyUsage also runs the week check
 * before it reads, and getMonthlyUsage sums the last 30 date keys.
 */
package app.study;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * A tracker for app usage that saves minutes per date for the last 30 days
 * and per weekday for the current week (resetting on week change).
 */
public abstract class UsageTracker {
    /**
     * Does nothing unless startTracking ran first, because startTime is only valid while tracking
     * is true.
     */
    public static void stopTracking(Context context) {
        if (!tracking) return;
        tracking = false;

        long endTime = System.currentTimeMillis();
        // Integer division truncates: 119 seconds gives 1 minute and 59 seconds gives 0. The
        // leftover seconds are dropped and are not carried into the next session.
        int minutes = (int) ((endTime - startTime) / 1000 / 60);

        SharedPreferences prefs = context.getSharedPreferences("UsagePref", Context.MODE_PRIVATE);

        // 1) Update weekly usage
        checkWeekReset(prefs);
        // All minutes go to the day the session stops on, even when the session crossed midnight.
        int dayIndex = todayIndex();
        int weeklyUsage = prefs.getInt("day_" + dayIndex, 0);
        prefs.edit().putInt("day_" + dayIndex, weeklyUsage + minutes).apply();

        // 2) Update monthly usage (30-day history key)
        String key = todayUsageKey();
        int monthlyUsage = prefs.getInt(key, 0);
        prefs.edit().putInt(key, monthlyUsage + minutes).apply();

        // 3) Prune anything older than 30 days
        pruneOldUsage(prefs);
    }

    private static String usageKey(Date date) {
        // Locale.US keeps the digits ASCII, so the keys stay the same whatever the device locale.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd", Locale.US);
        return "usage_" + fmt.format(date);
    }

    // fetch weekly minutes for each day of the current week

    public static int[] getWeeklyUsage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("UsagePref", Context.MODE_PRIVATE);
        // Reading can also clear the weekday counts when a new week has started since the last
        // stamp.
        checkWeekReset(prefs);
        int[] week = new int[7];
        for (int i = 0; i < 7; i++) {
            week[i] = prefs.getInt("day_" + i, 0);
        }
        return week;
    }

    public static void clearUsage(Context context) {

        SharedPreferences prefs = context.getSharedPreferences("UsagePref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        // Clear weekly day_i entries

        for (int i = 0; i < 7; i++) {
            editor.remove("day_" + i);
        }

        // Remove any usage_<date> entries

        Map<String, ?> all = prefs.getAll();

        // Loops over the snapshot from getAll, and removals go through the editor, not through the
        // map.
        for (String key : all.keySet()) {
            if (key.startsWith("usage_")) {
                editor.remove(key);
            }
        }

        // Reset week tracking metadata

        editor.remove("last_week_of_year");
        editor.remove("last_year");
        editor.apply();
    }

    /**
     * A repeated call while already tracking keeps the first start time.
     */
    public static void startTracking() {
        if (!tracking) {
            tracking = true;
            startTime = System.currentTimeMillis();
        }
    }

    private static void saveWeek(SharedPreferences prefs, int week, int year) {
        prefs.edit()
                .putInt("last_week_of_year", week)
                .putInt("last_year", year)
                .apply();
    }

    private static void checkWeekReset(SharedPreferences prefs) {
        Calendar cal = Calendar.getInstance();
        // WEEK_OF_YEAR follows the default locale's first day of the week, and getWeekYear pairs
        // with it around the turn of the year.
        int currentWeek = cal.get(Calendar.WEEK_OF_YEAR);
        int currentYear = cal.getWeekYear();
        int storedWeek = prefs.getInt("last_week_of_year", -1);
        int storedYear = prefs.getInt("last_year", -1);

        // First ever run? Just stamp and return.
        if (storedWeek == -1 || storedYear == -1) {
            saveWeek(prefs, currentWeek, currentYear);
            return;
        }

        // Only clear if it's a new calendar week *or* new year
        if (currentWeek != storedWeek || currentYear != storedYear) {
            SharedPreferences.Editor ed = prefs.edit();
            for (int i = 0; i < 7; i++) {
                ed.remove("day_" + i);
            }
            ed.apply();
        }

        // Always update the stored week/year to this run
        saveWeek(prefs, currentWeek, currentYear);
    }

    private static int todayIndex() {
        // Calendar.MONDAY = 2
        int cal = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Example: Sunday is 1, so the index is -1 and becomes 6; Wednesday is 4, so the index is
        // 2.
        int idx = cal - Calendar.MONDAY;          // MONDAY →0, …, SUNDAY →6
        if (idx < 0) idx += 7;
        return idx;
    }

    private static boolean tracking = false;
    private static long startTime;

    private static String todayUsageKey() {
        return usageKey(new Date());
    }

    /**
     * Fetch total minutes used over the last 30 days.
     */
    public static int getMonthlyUsage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("UsagePref", Context.MODE_PRIVATE);
        int total = 0;
        Calendar cal = Calendar.getInstance();
        // start from today
        Date today = cal.getTime();
        // Covers today and the 29 days before it; Calendar.add rolls back across month and year
        // boundaries.
        for (int i = 0; i < 30; i++) {
            String key = usageKey(today);
            total += prefs.getInt(key, 0);
            cal.add(Calendar.DAY_OF_YEAR, -1);
            today = cal.getTime();
        }
        return total;
    }

    /**
     * Remove all usage_<date> entries older than 30 calendar days.
     */
    private static void pruneOldUsage(SharedPreferences prefs) {
        long now = System.currentTimeMillis();
        Calendar cutoff = Calendar.getInstance();
        cutoff.setTimeInMillis(now);
        // The cutoff keeps the current time of day, while a parsed key is midnight of its date. So
        // the entry from exactly 30 days ago counts as before the cutoff and is removed, and
        // getMonthlyUsage does not read that day anyway.
        cutoff.add(Calendar.DAY_OF_YEAR, -30);

        Map<String, ?> all = prefs.getAll();
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String k = entry.getKey();
            if (!k.startsWith("usage_")) continue;
            // substring(6) drops the six-character "usage_" prefix before parsing.
            Date d = parseUsageDate(k.substring(6));
            if (d != null) {
                Calendar c = Calendar.getInstance();
                c.setTime(d);
                if (c.before(cutoff)) {
                    editor.remove(k);
                }
            }
        }
        editor.apply();
    }

    private static Date parseUsageDate(String dateStr) {
        try {
            return new SimpleDateFormat("yyyyMMdd", Locale.US).parse(dateStr);
        } catch (Exception e) {
            // A suffix that cannot be parsed gives null, so that key is kept and never pruned.
            return null;
        }
    }
}
