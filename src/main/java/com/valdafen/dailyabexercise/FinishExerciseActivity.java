package com.valdafen.dailyabexercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import biceps.exercises.R;

import com.example.data.SavingData;

/**
 * Shown when a workout is complete; records today as a workout day. Its button goes back to
 * MainActivity and closes the finished workout that is still below this screen.
 */
public class FinishExerciseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finish_exercise);
		// Runs on each creation, recreation included; yyyy-MM-dd matches the calendar's items.
		SavingData.addWorkoutDay(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
	}

	public void backToMain(View view) {
		Intent intent = new Intent(this, MainActivity.class);
		// SINGLE_TOP hands the intent to the MainActivity already below instead of a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}
}
