/*
 * Opens the difficulty and rest-time screens from MainActivity by their button labels and checks
 * what they store in SavingData. Save is expected to store and finish; cancel is expected to
 * finish and leave the stored value. The rest-time tests also step the field with plus and minus
 * and try an empty field.
 */
package com.valdafen.dailyabexercise;

import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import biceps.exercises.R;

import com.example.data.SavingData;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private MainActivity main;

	@Before
	public void setUp() {
		main = Robolectric.setupActivity(MainActivity.class);
	}

	private DifficultyActivity openDifficulty() {
		Screens.tap(main, R.string.difficulty);
		return Screens.opened(main, DifficultyActivity.class);
	}

	private ChangeRestTimeActivity openRestTime() {
		Screens.tap(main, R.string.rest_time);
		return Screens.opened(main, ChangeRestTimeActivity.class);
	}

	@Test
	public void difficultyIsSavedOrCancelled() {
		DifficultyActivity difficulty = openDifficulty();
		// A fresh test expects easy to be preselected.
		assertTrue(((RadioButton) difficulty.findViewById(R.id.radio_easy)).isChecked());
		difficulty.findViewById(R.id.radio_hard).performClick();
		Screens.tap(difficulty, R.string.save);
		assertTrue(difficulty.isFinishing());
		assertEquals(R.id.radio_hard, SavingData.getDifficulty());

		difficulty = openDifficulty();
		// The reopened screen shows the value saved just before.
		assertTrue(((RadioButton) difficulty.findViewById(R.id.radio_hard)).isChecked());
		difficulty.findViewById(R.id.radio_home).performClick();
		Screens.tap(difficulty, R.string.cancel);
		assertTrue(difficulty.isFinishing());
		// Cancel left radio_hard even though home was clicked.
		assertEquals(R.id.radio_hard, SavingData.getDifficulty());
	}

	@Test
	public void plusAndMinusStepTheRestTimeInsideItsBounds() {
		ChangeRestTimeActivity restTime = openRestTime();
		EditText field = (EditText) restTime.findViewById(R.id.editTextNumber);
		// Expected to start at 50, the same stored rest time anEmptyRestTimeCountsAsZero asserts.
		assertEquals("50", field.getText().toString());
		restTime.findViewById(R.id.buttonPlus).performClick();
		assertEquals("51", field.getText().toString());
		restTime.findViewById(R.id.buttonMinus).performClick();
		restTime.findViewById(R.id.buttonMinus).performClick();
		assertEquals("49", field.getText().toString());

		field.setText("99");
		restTime.findViewById(R.id.buttonPlus).performClick();
		// 99 is the upper bound: plus leaves it at 99, and appending a digit would give 999, which
		// the field refuses.
		field.getText().append("9");
		assertEquals("99", field.getText().toString());
		field.setText("0");
		restTime.findViewById(R.id.buttonMinus).performClick();
		// 0 is the lower bound, so minus does not reach -1.
		assertEquals("0", field.getText().toString());
	}

	@Test
	public void theRestTimeIsSavedOrCancelled() {
		ChangeRestTimeActivity restTime = openRestTime();
		((EditText) restTime.findViewById(R.id.editTextNumber)).setText("20");
		Screens.tap(restTime, R.string.save);
		assertTrue(restTime.isFinishing());
		assertEquals(20, SavingData.getRestTime());

		restTime = openRestTime();
		((EditText) restTime.findViewById(R.id.editTextNumber)).setText("30");
		Screens.tap(restTime, R.string.cancel);
		assertTrue(restTime.isFinishing());
		// Cancel keeps 20, the value saved first, not the typed 30.
		assertEquals(20, SavingData.getRestTime());
	}

	@Test
	public void anEmptyRestTimeCountsAsZero() {
		ChangeRestTimeActivity restTime = openRestTime();
		EditText field = (EditText) restTime.findViewById(R.id.editTextNumber);
		field.setText("");
		restTime.findViewById(R.id.buttonPlus).performClick();
		// An empty field counts as 0, so plus gives 1.
		assertEquals("1", field.getText().toString());

		field.setText("");
		Screens.tap(restTime, R.string.save);
		assertEquals("0", field.getText().toString());
		// Saving an empty field writes "0" into it, but the screen stays open and the stored time
		// keeps its earlier 50.
		assertFalse(restTime.isFinishing());
		assertEquals(50, SavingData.getRestTime());
	}
}
