package com.valdafen.dailyabexercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import biceps.exercises.R;

import com.example.data.SavingData;

/**
 * The launcher. Opens the workout, the difficulty and rest time screens, and one exercise of the
 * list on its own.
 */
public class MainActivity extends Activity {

	private static final String[] exerciseNames = { "Standing Biceps Curls", "Behind The Back Curls",
			"EZ-Bar Preacher Curls", "Hammer Curls", "One Arm Dumbbell Curls", "Overhead Cable Curls",
			"Seated Incline Bench Curls", "Seated Dumbbell Curls", "Seated Bench Curls",
			"Standing Biceps Cable Curls", "Standing Dumbbell Curls", "Suspension Strap Curls" };
	private static final int[] exerciseImages = { R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4,
			R.drawable.a5, R.drawable.a6, R.drawable.a7, R.drawable.a8, R.drawable.a9, R.drawable.a10,
			R.drawable.a11, R.drawable.a13 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SavingData.mainActivity = this;
		setContentView(R.layout.main);

		ListView listView = (ListView) findViewById(R.id.listViewExercises);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, exerciseNames));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MainActivity.this, ChosenExerciseActivity.class);
				intent.putExtra("keyExerciseName", exerciseNames[position]);
				intent.putExtra("keyExerciseImage", exerciseImages[position]);
				startActivity(intent);
			}
		});
	}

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
