/*
 * Runs a fixed series of reminder alarms at 1, 3, 7, 15 and 30 days after the last recorded app
 * open. The state is in "my_app_prefs": last_open_time, sequence_index, and notification_type,
 * which is set by the choice sheet. recordAppOpenTime resets the index to 0 and reschedules, while
 * advanceSequence moves the index forward by one and schedules the next step. Every alarm uses the
 * same broadcast PendingIntent (request code 0, NotificationReceiver), so a new schedule replaces
 * the pending one, and cancelNotifications matches it.
 */
package app.study;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Log;

import com.normevia.mathslit.NotificationReceiver;

import java.util.Calendar;

public abstract class NotificationScheduler {
    /**
     * Advance the reminder sequence one step and reschedule.
     */
    public static void advanceSequence(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("my_app_prefs", Context.MODE_PRIVATE);
        // For example, a stored index of 2 becomes 3, and the next alarm is set for day 15 after
        // the last open.
        int idx = prefs.getInt("sequence_index", 0) + 1;
        prefs.edit().putInt("sequence_index", idx).apply();
        scheduleNextNotification(context);
    }

    /**
     * Cancel any pending reminder alarms.
     */
    public static void cancelNotifications(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, NotificationReceiver.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // Extras play no part in matching intents, so this PendingIntent matches the one scheduled
        // with the notification_type extra.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, flags);
        am.cancel(pi);
        Log.d("NotificationScheduler", "cancelNotifications: all alarms cancelled");
    }

    private static String formatTime(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        // %tF gives year-month-day and %tT gives hours:minutes:seconds; each takes its own
        // argument, so the calendar is passed twice.
        return String.format("%tF %tT", c, c);
    }

    /**
     * Reset the sequence when the app is opened.
     */
    public static void recordAppOpenTime(Context context) {
        long now = System.currentTimeMillis();
        SharedPreferences prefs = context.getSharedPreferences("my_app_prefs", Context.MODE_PRIVATE);
        prefs.edit()
                .putLong("last_open_time", now)
                .putInt("sequence_index", 0)
                .apply();
        // Cancels any alarm left from the old sequence before step 0 is scheduled from the new
        // open time.
        cancelNotifications(context);
        scheduleNextNotification(context);
        Log.d("NotificationScheduler",
                "recordAppOpenTime: reset sequence at " + formatTime(now));
    }

    /**
     * Schedule the next reminder in the sequence, if any remain.
     */
    public static void scheduleNextNotification(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("my_app_prefs", Context.MODE_PRIVATE);
        // The default of 1 keeps reminders on when the user has never answered the choice sheet.
        int type = prefs.getInt("notification_type", 1);
        int idx = prefs.getInt("sequence_index", 0);
        // An index of 5 or more means all five steps have fired, so the sequence ends and any
        // leftover alarm is cancelled.
        if (type == 0 || idx >= intervalDays.length) {
            Log.d("NotificationScheduler", "scheduleNextNotification: finished or disabled");
            // clean up old alarms
            cancelNotifications(context);
            return;
        }
        long lastMs = prefs.getLong("last_open_time", System.currentTimeMillis());
        // Offsets count from the last open, not from the previous alarm. For example, with index 2
        // the alarm is set 7 days after last_open_time. The int is widened to long in the
        // multiplication.
        long alarmMs = lastMs + intervalDays[idx] * DateUtils.DAY_IN_MILLIS;

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, NotificationReceiver.class)
                .putExtra("notification_type", type);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, flags);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 on, exact alarms need a granted permission, and
                // setAndAllowWhileIdle does not, though it may fire later than alarmMs.
                if (am.canScheduleExactAlarms()) {
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmMs, pi);
                } else {
                    // fallback to inexact alarm to avoid SecurityException
                    am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmMs, pi);
                }
            } else {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmMs, pi);
            }
        } catch (SecurityException e) {
            Log.e("NotificationScheduler", "SecurityException in scheduleNextNotification: " + e.getMessage());
            // final fallback
            am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmMs, pi);
        }
        Log.d("NotificationScheduler",
                "scheduleNextNotification: step " + idx +
                        " (day " + intervalDays[idx] + ") @ " + formatTime(alarmMs));
    }

    /**
     * Day offsets indexed by sequence_index; the array length sets where the sequence ends.
     */
    private static final int[] intervalDays = {1, 3, 7, 15, 30};
}
