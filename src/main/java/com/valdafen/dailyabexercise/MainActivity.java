/*
 * Builds the launcher screen. It has a list whose taps open ChosenExerciseActivity with the tapped
 * name and drawable id, a reminder check box, and a calendar grid. onCreate publishes the activity
 * to SavingData, wires up the list and finds the views. onResume rebuilds the calendar adapter
 * from SavingData's workout days each time the screen comes back. changeReminder stores the
 * reminder through SavingData and then schedules or cancels a repeating alarm, and showReminder
 * refreshes the box at the end of each path. The last three public methods only start another
 * screen.
 */
package com.valdafen.dailyabexercise;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import biceps.exercises.R;

import com.example.data.CalendarAdapter;
import com.example.data.MyReceiver;
import com.example.data.SavingData;

/**
 * The launcher. Opens the workout, the difficulty and rest time screens, and one exercise of the
 * list on its own; sets the daily reminder; shows the month with the days a workout was finished.
 */
public class MainActivity extends Activity {

	/**
	 * Parallel to exerciseImages: the tapped position indexes both arrays, so the two must keep
	 * the same length and order. Position 11 sends "Suspension Strap Curls" with R.drawable.a13,
	 * as ExerciseListTest checks.
	 */
	private static final String[] exerciseNames = { "Standing Biceps Curls", "Behind The Back Curls",
			"EZ-Bar Preacher Curls", "Hammer Curls", "One Arm Dumbbell Curls", "Overhead Cable Curls",
			"Seated Incline Bench Curls", "Seated Dumbbell Curls", "Seated Bench Curls",
			"Standing Biceps Cable Curls", "Standing Dumbbell Curls", "Suspension Strap Curls" };
	private static final int[] exerciseImages = { R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4,
			R.drawable.a5, R.drawable.a6, R.drawable.a7, R.drawable.a8, R.drawable.a9, R.drawable.a10,
			R.drawable.a11, R.drawable.a13 };
	private CheckBox checkBoxReminder;
	private GridView gridViewCalendar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Publishes this instance in a static SavingData field on every creation, so the field
		// refers to the most recently created MainActivity.
		SavingData.mainActivity = this;
		setContentView(R.layout.main);

		ListView listView = (ListView) findViewById(R.id.listViewExercises);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, exerciseNames));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MainActivity.this, ChosenExerciseActivity.class);
				// These are the keys the opened screen finds in its intent; the image travels as a
				// drawable resource id.
				intent.putExtra("keyExerciseName", exerciseNames[position]);
				intent.putExtra("keyExerciseImage", exerciseImages[position]);
				startActivity(intent);
			}
		});
		checkBoxReminder = (CheckBox) findViewById(R.id.checkBoxReminder);
		gridViewCalendar = (GridView) findViewById(R.id.gridViewCalendar);
		// The box is filled from the stored state at creation only; onResume does not refresh it.
		showReminder();
	}

	/**
	 * Shows the current month again, so that a workout just finished is marked.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// A new adapter over the current month is built on each resume, so a day recorded while
		// another screen was on top shows up once this one returns.
		CalendarAdapter adapter = new CalendarAdapter(this, new GregorianCalendar());
		adapter.setItems(SavingData.getWorkoutDays());
		gridViewCalendar.setAdapter(adapter);
	}

	private void showReminder() {
		String time = SavingData.getReminderTime();
		checkBoxReminder.setChecked(SavingData.getReminderState());
		// With no stored time the label is the reminder string alone; otherwise a space and the
		// time follow, e.g. "Daily reminder 07:30" as ReminderTest expects.
		checkBoxReminder.setText(getString(R.string.reminder) + (time == null ? "" : " " + time));
	}

	private PendingIntent reminderIntent() {
		// Built the same way on each call (request code 0, same component, flags 0), so the
		// PendingIntent given to cancel matches the one given to setRepeating.
		return PendingIntent.getBroadcast(this, 0, new Intent(this, MyReceiver.class), 0);
	}

	/**
	 * Checking the box asks for the time of a daily alarm that broadcasts to MyReceiver; cancelling
	 * that dialog leaves the stored reminder as it was. Unchecking keeps the time and cancels the
	 * alarm.
	 */
	public void changeReminder(View view) {
		final AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// The box has already toggled when this click handler runs, so unchecked here means the
		// user just turned the reminder off.
		if (!checkBoxReminder.isChecked()) {
			// The stored time is kept, so the label still shows it while the reminder is off.
			SavingData.setReminder(SavingData.getReminderTime(), false);
			alarmManager.cancel(reminderIntent());
			showReminder();
			return;
		}
		Calendar now = Calendar.getInstance();
		// The dialog opens at the current hour and minute in 24-hour mode, and the box stays
		// checked while it is shown.
		TimePickerDialog dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
			public void onTimeSet(TimePicker timePicker, int hour, int minute) {
				// Stored zero-padded in 24-hour form, e.g. hour 7 and minute 5 give "07:05";
				// Locale.US keeps the digits ASCII.
				SavingData.setReminder(String.format(Locale.US, "%02d:%02d", hour, minute), true);
				Calendar time = Calendar.getInstance();
				time.set(Calendar.HOUR_OF_DAY, hour);
				time.set(Calendar.MINUTE, minute);
				time.set(Calendar.SECOND, 0);
				time.set(Calendar.MILLISECOND, 0);
				// A time not later than now moves to the next day. Picking 09:00 at 09:30
				// schedules tomorrow 09:00 rather than a past trigger, which AlarmManager would
				// fire at once.
				if (!time.after(Calendar.getInstance())) {
					time.add(Calendar.DATE, 1);
				}
				// RTC_WAKEUP with INTERVAL_DAY repeats at the same wall-clock time each day and
				// wakes the device. Setting it replaces an earlier alarm with an equal
				// PendingIntent.
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(),
						AlarmManager.INTERVAL_DAY, reminderIntent());
				showReminder();
			}
		}, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialogInterface) {
				// Re-reads the stored state, which unchecks the box again when the reminder was
				// off before the click.
				showReminder();
			}
		});
		dialog.show();
	}

	/**
	 * Each of these three handlers starts one screen and keeps this activity running below it.
	 */
	public void startWorkout(View view) {
		startActivity(new Intent(this, ExerciseStartActivity.class));
	}

	public void changeDifficulty(View view) {
		startActivity(new Intent(this, DifficultyActivity.class));
	}

	public void changeRestTime(View view) {
		startActivity(new Intent(this, ChangeRestTimeActivity.class));
	}
}
