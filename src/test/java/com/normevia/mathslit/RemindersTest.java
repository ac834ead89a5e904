/*
 * Robolectric tests for the first-run agreement sheet, the notification-choice sheet, the
 * notification settings screen and the reminder alarms and notifications. They rely on
 * Robolectric's paused main looper and simulated clock. idle advances time by an exact number of
 * milliseconds, so sheet delays can be pinned to one millisecond. fireNextAlarm sends a scheduled
 * alarm's PendingIntent and drains the looper, so the receiver's notification and pref writes can
 * then be checked. State passes between app code and tests through "my_app_prefs", the shadow
 * alarm manager and the shadow notification manager.
 */
package com.normevia.mathslit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import app.study.AgreementSheet;
import app.study.NotificationChoiceSheet;
import app.study.NotificationScheduler;
import app.study.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 86_400_000L;

    @BeforeClass
    public static void closedServer() {
        // Set once for the whole class rather than per test. It is cleared in clearServer after
        // the last test.
        System.setProperty(ServerConfig.PROPERTY, "http://127.0.0.1:9");
    }

    @AfterClass
    public static void clearServer() {
        System.clearProperty(ServerConfig.PROPERTY);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        // The same prefs file the app writes. apply() calls in the tests update its in-memory
        // state at once, so later reads see them.
        return app().getSharedPreferences("my_app_prefs", Context.MODE_PRIVATE);
    }

    private static ShadowAlarmManager alarms() {
        // The shadow records every alarm the app sets, so tests can read trigger times without the
        // system firing anything.
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    private static NotificationManager manager() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    private static MainActivity launch() {
        // idleMainLooper runs only tasks due at the current simulated time. Delayed tasks, such as
        // a sheet shown after a pause, wait for a later idle call.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void idle(long ms) {
        // Advances the simulated clock by ms and runs every main-looper task that falls due within
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Returns the first added fragment of the given type, or null. Null is how the tests tell that
     * a sheet has not been shown yet or has been dismissed.
     */
    private static <T extends DialogFragment> T sheet(FragmentActivity activity, Class<T> type) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    /** Fires the scheduler's next alarm through its PendingIntent, as the system would. */
    private static void fireNextAlarm(long expectedAt) throws Exception {
        // getNextScheduledAlarm removes the alarm from the shadow's list, unlike
        // peekNextScheduledAlarm. After firing, only alarms scheduled again by the receiver
        // remain.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(expectedAt, alarm.triggerAtTime);
        // send() delivers the broadcast the app registered, and idling the looper lets the
        // receiver run before the test reads notifications and prefs.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void agreementExitAcceptAndLaterLaunch() {
        MainActivity first = launch();
        AgreementSheet agreement = sheet(first, AgreementSheet.class);
        // The agreement can be dismissed neither by back press nor by a touch outside. The back
        // press below leaves the dialog showing.
        assertFalse(agreement.isCancelable());
        assertFalse(shadowOf(agreement.getDialog()).isCancelableOnTouchOutside());
        agreement.requireDialog().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(agreement.requireDialog().isShowing());
        TextView eula = agreement.requireView().findViewById(R.id.eulaText);
        assertTrue(eula.getText().toString().startsWith("End User Licence Agreement"));
        // Exit finishes the activity without recording acceptance, so the next launch shows the
        // agreement again.
        agreement.requireView().findViewById(R.id.exitButton).performClick();
        assertTrue(first.isFinishing());
        assertFalse(prefs().getBoolean("agreement_accepted", false));

        MainActivity second = launch();
        sheet(second, AgreementSheet.class).requireView().findViewById(R.id.acceptButton).performClick();
        assertTrue(prefs().getBoolean("agreement_accepted", false));
        // After accept, the choice sheet appears exactly 500 ms later: at 499 ms neither sheet is
        // present, and one more millisecond adds the choice sheet.
        idle(499);
        assertNull(sheet(second, AgreementSheet.class));
        assertNull(sheet(second, NotificationChoiceSheet.class));
        idle(1);
        assertTrue(sheet(second, NotificationChoiceSheet.class).isAdded());

        MainActivity later = launch(); // setup() itself moves the clock a few ms
        // With the agreement already accepted, only the choice sheet follows, about 1000 ms after
        // launch: absent at 900 ms and present by 1000 ms.
        assertNull(sheet(later, AgreementSheet.class));
        idle(900);
        assertNull(sheet(later, NotificationChoiceSheet.class));
        idle(100);
        assertTrue(sheet(later, NotificationChoiceSheet.class).isAdded());
    }

    @Test
    public void choiceSheetSelectsOneAndConfirms() {
        prefs().edit().putBoolean("agreement_accepted", true).apply();
        MainActivity activity = launch();
        // Waits out the 1000 ms delay measured in the previous test so the choice sheet is
        // present.
        idle(1000);
        NotificationChoiceSheet choice = sheet(activity, NotificationChoiceSheet.class);
        RadioButton yes = choice.requireView().findViewById(R.id.yesRadio);
        RadioButton no = choice.requireView().findViewById(R.id.noRadio);
        // "No" starts checked. Clicking the yes card or either radio leaves exactly one of the
        // pair checked.
        assertTrue(no.isChecked() && !yes.isChecked());
        choice.requireView().findViewById(R.id.yesCard).performClick();
        assertTrue(yes.isChecked() && !no.isChecked());
        no.performClick();
        assertTrue(no.isChecked() && !yes.isChecked());
        yes.performClick();
        assertTrue(yes.isChecked() && !no.isChecked());

        // Confirming with yes stores type 1, marks the prompt as shown, requests the notification
        // permission and dismisses the sheet.
        choice.requireView().findViewById(R.id.confirmButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(prefs().getBoolean("notifications_shown", false));
        assertEquals(1, prefs().getInt("notification_type", -1));
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(sheet(activity, NotificationChoiceSheet.class));
    }

    @Test
    public void settingsShowAndSaveChoice() {
        prefs().edit().putInt("notification_type", 0).apply();
        // Type 0 opens with the first radio checked. Choosing the weekly card and saving stores
        // type 1.
        NotificationsActivity off = Robolectric.setupActivity(NotificationsActivity.class);
        RadioButton first = off.findViewById(R.id.radio_2_eye_icons);
        RadioButton second = off.findViewById(R.id.radio_3_weekly);
        assertTrue(first.isChecked() && !second.isChecked());
        off.findViewById(R.id.card_3_weekly).performClick();
        assertTrue(second.isChecked() && !first.isChecked());
        off.findViewById(R.id.save_button).performClick();
        assertEquals(1, prefs().getInt("notification_type", -1));
        assertTrue(prefs().getBoolean("notifications_shown", false));
        // Saving type 1 schedules an alarm one day after the stored open time. peek leaves it in
        // the list.
        assertEquals(prefs().getLong("last_open_time", 0) + DAY, alarms().peekNextScheduledAlarm().triggerAtTime);
        assertTrue(off.isFinishing());

        // A new screen reads back the stored type 1. Switching to type 0 and saving leaves no
        // scheduled alarm.
        NotificationsActivity on = Robolectric.setupActivity(NotificationsActivity.class);
        assertTrue(((RadioButton) on.findViewById(R.id.radio_3_weekly)).isChecked());
        on.findViewById(R.id.card_2_eye_icons).performClick();
        on.findViewById(R.id.save_button).performClick();
        assertEquals(0, prefs().getInt("notification_type", -1));
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void reminderSequenceFromAppOpen() throws Exception {
        // Reads the receiver's private static message array; get(null) works because the field is
        // static.
        Field field = NotificationReceiver.class.getDeclaredField("reminderMessages");
        field.setAccessible(true);
        String[] messages = (String[]) field.get(null);
        Set<String> allButFirst = new HashSet<>();
        // Indices are stored as strings. Marking 1 to n-1 as used leaves index 0 as the only
        // unused message, so the first notification must show messages[0].
        for (int i = 1; i < messages.length; i++) allButFirst.add(String.valueOf(i));
        prefs().edit().putBoolean("agreement_accepted", true).putBoolean("notifications_shown", true)
                .putStringSet("used_reminders", allButFirst).apply();

        // Launching records last_open_time and creates "default_channel" with default importance.
        launch();
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT,
                manager().getNotificationChannel("default_channel").getImportance());
        long open = prefs().getLong("last_open_time", 0);
        // Every expected trigger is measured from the single open time, not from the previous
        // alarm: open + 1, 3, 7, 15 and 30 days.
        int[] days = {1, 3, 7, 15, 30};
        for (int step = 0; step < days.length; step++) {
            fireNextAlarm(open + days[step] * DAY);
            Notification n = notifications().getNotification(1001);
            assertEquals("default_channel", n.getChannelId());
            assertEquals("Grade 11 Mathematical Literacy", n.extras.getString(Notification.EXTRA_TITLE));
            Set<String> used = prefs().getStringSet("used_reminders", null);
            if (step == 0) {
                // the one unused message is picked, then the pool is full
                assertEquals(messages[0], n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
                assertEquals(messages.length, used.size());
            } else {
                assertEquals(step, used.size()); // reset after the full pool, no repeats since
            }
            // Each fired reminder advances sequence_index by one, so after step k it reads k + 1.
            assertEquals(step + 1, prefs().getInt("sequence_index", -1));
        }
        // After the fifth alarm fires, the receiver schedules no further one.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void receiverTypeZeroAndDailyText() throws Exception {
        // With type 0, recording the open time schedules nothing and a direct broadcast posts
        // nothing. sequence_index still reads 0 rather than the -1 default, so a 0 is stored
        // anyway.
        prefs().edit().putInt("notification_type", 0).apply();
        NotificationScheduler.recordAppOpenTime(app());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        app().sendBroadcast(new Intent(app(), NotificationReceiver.class));
        ShadowLooper.idleMainLooper();
        assertEquals(0, notifications().size());
        assertEquals(0, prefs().getInt("sequence_index", -1));

        // Type 2 schedules an alarm one day after the open time. It shows a fixed daily title and
        // text, leaves used_reminders unset, and still advances sequence_index to 1.
        prefs().edit().putInt("notification_type", 2).apply();
        NotificationScheduler.recordAppOpenTime(app());
        fireNextAlarm(prefs().getLong("last_open_time", 0) + DAY);
        Notification n = notifications().getNotification(1001);
        assertEquals("Daily Reminder", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Check the app for updates!", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(prefs().getStringSet("used_reminders", null));
        assertEquals(1, prefs().getInt("sequence_index", -1));
    }
}
