package com.valdafen.dailyabexercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import biceps.exercises.R;

/**
 * Shown when a workout is complete. Its button goes back to MainActivity and closes the finished
 * workout that is still below this screen.
 */
public class FinishExerciseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finish_exercise);
	}

	public void backToMain(View view) {
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}
}
