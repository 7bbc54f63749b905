/*
 * Drives MainActivity's reminder check box through Robolectric. checkAndChoose clicks the box,
 * sets the time picker and confirms it; the tests then read SavingData, the box label and the
 * alarm recorded by the shadow AlarmManager. One test fires that alarm's PendingIntent and checks
 * the notification that results. The others cover a time already past and a cancelled dialog.
 */
package com.valdafen.dailyabexercise;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import biceps.exercises.R;

import com.example.data.MyReceiver;
import com.example.data.SavingData;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	private MainActivity main;
	private CheckBox box;
	private ShadowAlarmManager alarms;

	@Before
	public void setUp() {
		main = Robolectric.setupActivity(MainActivity.class);
		box = (CheckBox) main.findViewById(R.id.checkBoxReminder);
		alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
	}

	/** Checks the box and sets the time that lies the given minutes from now. */
	private Calendar checkAndChoose(int minutesFromNow) {
		Calendar time = Calendar.getInstance();
		// The picker takes only hour and minute, so the seconds of now are dropped and the alarm
		// lands up to a minute before time.
		time.add(Calendar.MINUTE, minutesFromNow);
		box.performClick();
		TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
		// The positive button runs onTimeSet with the picker's values.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return time;
	}

	@Test
	public void aReminderIsSetPostedAndCancelled() throws Exception {
		Calendar time = checkAndChoose(5);
		String hhmm = String.format("%02d:%02d", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
		assertEquals(hhmm, SavingData.getReminderTime());
		assertTrue(SavingData.getReminderState());
		assertTrue(box.isChecked());
		assertEquals("Daily reminder " + hhmm, box.getText().toString());

		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
		// Five minutes ahead minus the dropped seconds gives a wait just over 4 and at most 5
		// minutes; the lower bound of 3 leaves slack.
		assertTrue(wait > 3 * 60000 && wait <= 5 * 60000);
		PendingIntent operation = alarm.operation;
		assertEquals(MyReceiver.class.getName(), shadowOf(operation).getSavedIntent().getComponent().getClassName());

		// send() delivers the broadcast, and idling the main looper lets the receiver run before
		// the notification is read.
		operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Biceps Exercises", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(main.getString(R.string.content_text_notification),
				notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(MainActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		// A second click unchecks the box and takes the unchecked path, cancelling with an equal
		// PendingIntent.
		box.performClick();
		assertFalse(SavingData.getReminderState());
		assertEquals(hhmm, SavingData.getReminderTime());
		assertNull(alarms.getNextScheduledAlarm());
	}

	@Test
	public void aTimeThatHasPassedTodayRingsTomorrow() {
		checkAndChoose(-5);
		long wait = alarms.getNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
		// Minus five minutes is not after now, so a day is added: about 23 h 55 min, less up to a
		// minute of dropped seconds.
		assertTrue(wait > 23 * 3600000L && wait < 24 * 3600000L);
	}

	@Test
	public void cancellingTheTimeLeavesTheReminderAsItWas() {
		box.performClick();
		// cancel(), not dismiss(), so the cancel listener runs; idling delivers that posted
		// callback.
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(box.isChecked());
		assertEquals("Daily reminder", box.getText().toString());
		// No time is expected to be stored yet, so the label is the bare string.
		assertNull(SavingData.getReminderTime());
		assertNull(alarms.getNextScheduledAlarm());
	}
}
