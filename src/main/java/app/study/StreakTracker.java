package app.study;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * StreakTracker keeps your weekly + streak info isolated in its own prefs file.
 */
public class StreakTracker {

    private static StreakTracker instance;
    private final SharedPreferences prefs;
    private boolean[] usedDays = new boolean[7];

    /**
     * Private constructor—always use getInstance(Context).
     */
    private StreakTracker(Context context) {
        // Holds an application context reference through prefs, since the singleton lives for the
        // process.
        prefs = context.getSharedPreferences("StreakPrefs", Context.MODE_PRIVATE);
        loadUsedDays();
    }

    /**
     * @return number of days diff
     */
    private int daysBetween(String lastDateStr, String todayDateStr) {
        // Both strings must be yyyyMMdd digits, or parseInt throws.
        int lastDays  = Integer.parseInt(lastDateStr);
        int todayDays = Integer.parseInt(todayDateStr);
        // The keys are yyyyMMdd numbers, so compare the actual calendar dates
        return (int) Math.round((dateMillis(todayDays) - dateMillis(lastDays)) / 86400000.0);
    }

    /**
     * @return midnight of the given yyyyMMdd date in milliseconds
     */
    private static long dateMillis(int yyyymmdd) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        // Example: 20240315 gives year 2024, month index 2 (March) and day 15.
        cal.set(yyyymmdd / 10000, yyyymmdd / 100 % 100 - 1, yyyymmdd % 100);
        return cal.getTimeInMillis();
    }

    /**
     * @return the current calendar week key "YEAR-Wn"
     */
    private String currentWeekKey() {
        Calendar cal = Calendar.getInstance();
        // Monday start keeps week keys aligned with the 0 = Monday index.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        int week = cal.get(Calendar.WEEK_OF_YEAR);
        int year = cal.getWeekYear();
        return year + "-W" + week;
    }

    /**
     * Singleton accessor—pass an Activity or Application Context.
     */
    public static StreakTracker getInstance(Context context) {
        // Not synchronised; concurrent first calls could build two instances.
        if (instance == null) {
            // use the app context to avoid leaks
            instance = new StreakTracker(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * @return 0 (Mon) … 6 (Sun), based on today's date.
     */
    private int dayOfWeekIndex() {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.TUESDAY:   return 1;
            case Calendar.WEDNESDAY: return 2;
            case Calendar.THURSDAY:  return 3;
            case Calendar.FRIDAY:    return 4;
            case Calendar.SATURDAY:  return 5;
            case Calendar.SUNDAY:    return 6;
            default:            return 0;  // Monday
        }
    }

    /**
     * @return today formatted as "yyyyMMdd"
     */
    private String todayDateKey() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return fmt.format(cal.getTime());
    }

    /**
     * @return true if this run is in a new week than last run
     */
    private boolean isNewWeek() {
        String currentKey = currentWeekKey();
        String storedKey  = prefs.getString("week_year", "");
        return !currentKey.equals(storedKey);
    }

    /**
     * Load the 7-length boolean array from prefs.
     */
    private void loadUsedDays() {
        // The default keeps the array at seven falses for a new install.
        String usedStr = prefs.getString("used_days", "false,false,false,false,false,false,false");
        String[] parts = usedStr.split(",");
        for (int i = 0; i < 7; i++) {
            usedDays[i] = Boolean.parseBoolean(parts[i]);
        }
    }

    /**
     * Clear out "used_days" for a brand-new week.
     */
    private void resetUsedDays() {
        for (int i = 0; i < 7; i++) {
            usedDays[i] = false;
        }
    }

    /**
     * @return current streak count
     */
    public int getCurrentStreak() {
        return prefs.getInt("current_streak", 0);
    }

    /**
     * @return which day of week index 0..6
     */
    public int getTodayIndex() {
        return dayOfWeekIndex();
    }

    public int getTotalLevel() {
        return prefs.getInt("total_level", 0);
    }

    /**
     * @return defensive copy of the 7-length weekly usage array
     */
    public boolean[] getUsedDays() {
        boolean[] copy = new boolean[7];
        System.arraycopy(usedDays, 0, copy, 0, 7);
        return copy;
    }

    /**
     * Roll over weekly state and update the streak.
     */
    public void recordOpen() {
        // 1) Reset weekly data if new week
        if (isNewWeek()) {
            // Clears memory only; the cleared array is saved in step 5 along with the new week
            // key.
            resetUsedDays();
        }

        // 2) Load daily streak state
        String lastOpenedDate = prefs.getString("last_opened_date", null);
        int streakCount = prefs.getInt("current_streak", 0);
        int levelCount = prefs.getInt("total_level", 0);
        String today = todayDateKey();

        // 3) Update or reset streakCount
        if (lastOpenedDate != null) {
            int diff = daysBetween(lastOpenedDate, today);
            // A negative diff, for example after a clock change, lands in the reset branch.
            if (diff == 0) {
                // same day: keep streak
            } else if (diff == 1) {
                // consecutive day: increment
                streakCount++;
                // A level is earned on each even streak value: streaks of 2, 4, 6 each add one.
                if (streakCount % 2 == 0) {
                    levelCount++;
                }
            } else {
                // missed a day
                streakCount = 1;
            }
        } else {
            // first ever open
            streakCount = 1;
        }

        // 4) Mark today in the weekly usage array
        int todayIdx = dayOfWeekIndex();
        usedDays[todayIdx] = true;

        // 5) Persist everything
        SharedPreferences.Editor ed = prefs.edit();
        ed.putString("last_opened_date", today);
        ed.putInt("current_streak", streakCount);
        ed.putInt("total_level", levelCount);
        // Stamping the week here makes isNewWeek false for the rest of the week.
        ed.putString("week_year", currentWeekKey());

        // 6) Serialize usedDays back to CSV
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < 7; i++) {
            sb.append(usedDays[i]);
            if (i < 6) sb.append(",");
        }

        ed.putString("used_days", sb.toString());

        ed.apply();
    }

    /**
     * Entirely clear your streak & weekly data.
     */
    public void reset() {
        SharedPreferences.Editor ed = prefs.edit();
        ed.clear();
        ed.apply();
        // Clears the in-memory array too, so getUsedDays does not return stale days.
        usedDays = new boolean[7];
    }
}
