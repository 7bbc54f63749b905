/*
 * Opens MainActivity and taps the last of its twelve list rows. It then follows the started intent
 * into ChosenExerciseActivity to check the name shown, the image id carried in the intent and that
 * the animation runs.
 */
package com.valdafen.dailyabexercise;

import static org.junit.Assert.*;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import biceps.exercises.R;

@RunWith(RobolectricTestRunner.class)
public class ExerciseListTest {

	@Test
	public void anExerciseOfTheListOpensWithItsNameAndAnimation() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView list = (ListView) main.findViewById(R.id.listViewExercises);
		assertEquals(12, list.getCount());
		// A null view still reaches the listener with position 11, the last entry of both arrays.
		list.performItemClick(null, 11, 11);

		ChosenExerciseActivity chosen = Screens.opened(main, ChosenExerciseActivity.class);
		assertEquals("Suspension Strap Curls",
				((TextView) chosen.findViewById(R.id.textViewExerciseName)).getText().toString());
		ImageView image = (ImageView) chosen.findViewById(R.id.imageViewExercise);
		assertEquals(R.drawable.a13, chosen.getIntent().getIntExtra("keyExerciseImage", 0));
		assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());
	}
}
