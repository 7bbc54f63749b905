/*
 * Walks a workout from MainActivity's start button through ExerciseStartActivity. It checks the
 * exercise text, the rest countdown driven by the paused main looper, skip, the finish screen and
 * the calendar back on the main screen. mainController is kept so the last test can bring the same
 * MainActivity back through its lifecycle and see the grid rebuilt. Rest time and difficulty are
 * set in SavingData before the workout opens.
 */
package com.valdafen.dailyabexercise;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import biceps.exercises.R;

import com.example.data.SavingData;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

	private ActivityController<MainActivity> mainController;
	private MainActivity main;

	@Before
	public void setUp() {
		mainController = Robolectric.buildActivity(MainActivity.class).setup();
		main = mainController.get();
	}

	private ExerciseStartActivity startWorkout() {
		Screens.tap(main, R.string.start_workout);
		return Screens.opened(main, ExerciseStartActivity.class);
	}

	private static String text(ExerciseStartActivity workout, int id) {
		return ((TextView) workout.findViewById(id)).getText().toString();
	}

	@Test
	public void doneRestsForTheStoredTimeThenShowsTheNextExercise() {
		// A 5-second rest: after 3 s the counter still runs; after 6 s in all it has ended and the
		// next exercise shows.
		SavingData.setRestTime(5);
		ExerciseStartActivity workout = startWorkout();
		assertEquals("Perform 10 Seated Dumbbell Curls", text(workout, R.id.txtExerciseDetails));

		Screens.tap(workout, R.string.done);
		assertEquals("Rest Time", text(workout, R.id.txtExerciseName));
		assertEquals("5", text(workout, R.id.textViewCounter));
		assertEquals(View.VISIBLE, workout.findViewById(R.id.btnSkip).getVisibility());

		// idleFor advances the paused looper's clock and runs the callbacks that fall due within
		// that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("Rest Time", text(workout, R.id.txtExerciseName));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("Perform 8 Seated Dumbbell Curls", text(workout, R.id.txtExerciseDetails));
		assertEquals(View.GONE, workout.findViewById(R.id.textViewCounter).getVisibility());
	}

	@Test
	public void skipEndsTheRest() {
		ExerciseStartActivity workout = startWorkout();
		Screens.tap(workout, R.string.done);
		Screens.tap(workout, R.string.skip);
		assertEquals("Perform 8 Seated Dumbbell Curls", text(workout, R.id.txtExerciseDetails));

		// the cancelled countdown does not move on once more
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
		// Two minutes is well beyond the 50-second rest stored by default, so an uncancelled
		// countdown would have moved on again.
		assertEquals("Perform 8 Seated Dumbbell Curls", text(workout, R.id.txtExerciseDetails));
	}

	@Test
	public void theLastExerciseOpensTheFinishScreenWhoseButtonClosesTheWorkout() {
		// With rest 0 each Done is expected to move straight on without idling the looper.
		SavingData.setRestTime(0);
		ExerciseStartActivity workout = startWorkout();
		// Seven taps pass the first seven exercises without starting any screen; the eighth, on
		// Hammer Curls, opens the finish screen.
		for (int i = 1; i < 8; i++) {
			Screens.tap(workout, R.string.done);
			assertNull(shadowOf(workout).getNextStartedActivity());
		}
		assertEquals("Perform 10 Hammer Curls", text(workout, R.id.txtExerciseDetails));
		Screens.tap(workout, R.string.done);
		FinishExerciseActivity finish = Screens.opened(workout, FinishExerciseActivity.class);

		Screens.tap(finish, R.string.back);
		Intent back = shadowOf(finish).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		// CLEAR_TOP brings back the existing MainActivity instead of stacking a new one.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(finish.isFinishing());

		// back on the main screen, today is marked as a workout day
		mainController.pause().stop().newIntent(back).restart().start().resume();
		// The controller replays the return to the same MainActivity, so onResume builds a new
		// adapter holding the day FinishExerciseActivity recorded. Every cell except today's is
		// expected to be dark.
		GridView grid = (GridView) main.findViewById(R.id.gridViewCalendar);
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
		for (int i = 0; i < grid.getCount(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			assertEquals(today.equals(grid.getItemAtPosition(i)) ? R.drawable.calendar_cell_green2
					: R.drawable.calendar_cell_dark, shadowOf(cell.getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void theStoredDifficultyPicksTheList() {
		SavingData.setDifficulty(R.id.radio_hard);
		// radio_hard starts the list at a different exercise, with 12 repetitions instead of 10.
		assertEquals("Perform 12 Seated Bench Curls", text(startWorkout(), R.id.txtExerciseDetails));
	}
}
