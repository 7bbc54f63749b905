/*
 * Checks CalendarAdapter under Robolectric: the grid size and date string at each position for a
 * given month, and how getView colours and marks padding cells and recorded workout days. month
 * builds an adapter from any date inside the month. textColor and background read a cell's date
 * text colour and the drawable resource its background was created from.
 */
package com.example.data;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import biceps.exercises.R;

@RunWith(RobolectricTestRunner.class)
public class CalendarAdapterTest {

	private static CalendarAdapter month(int year, int month, int day) {
		return new CalendarAdapter(RuntimeEnvironment.getApplication(), new GregorianCalendar(year, month, day));
	}

	private static int textColor(View cell) {
		return ((TextView) cell.findViewById(R.id.date)).getCurrentTextColor();
	}

	private static int background(View cell) {
		return shadowOf(cell.getBackground()).getCreatedFromResId();
	}

	@Test
	public void theGridSpansWholeWeeksFromTheMonthBefore() {
		CalendarAdapter march = month(2024, Calendar.MARCH, 15);
		// March 2024 starts on a Friday, so five February days (25 to 29) lead the grid. Those
		// five plus 31 days make 36, rounded up to six weeks: 42 cells ending on 6 April.
		assertEquals(42, march.getCount());
		assertEquals("2024-02-25", march.getItem(0));
		assertEquals("2024-03-01", march.getItem(5));
		assertEquals("2024-04-06", march.getItem(41));

		CalendarAdapter january = month(2025, Calendar.JANUARY, 1);
		// January 2025 starts on a Wednesday: three December days plus 31 make 34, so five weeks,
		// 35 cells ending on 1 February.
		assertEquals(35, january.getCount());
		assertEquals("2024-12-29", january.getItem(0));
		assertEquals("2025-02-01", january.getItem(34));
	}

	@Test
	public void paddingDaysAreGreyAndRecordedDaysGreen() {
		CalendarAdapter march = month(2024, Calendar.MARCH, 15);
		march.setItems(new ArrayList<String>(Arrays.asList("2024-03-10", "2024-04-01")));

		View padding = march.getView(4, null, null);
		assertEquals("29", ((TextView) padding.findViewById(R.id.date)).getText().toString());
		assertEquals(Color.GRAY, textColor(padding));
		// Position 36 is 1 April, a padding day even though it is recorded, so its text is grey;
		// position 35 is 31 March.
		assertEquals(Color.GRAY, textColor(march.getView(36, null, null)));
		assertEquals(Color.WHITE, textColor(march.getView(5, null, null)));
		assertEquals(Color.WHITE, textColor(march.getView(35, null, null)));

		// Position 5 is the 1st, so 14 is 10 March, which is recorded, and 15 is the unrecorded
		// 11th.
		assertEquals(R.drawable.calendar_cell_green2, background(march.getView(14, null, null)));
		assertEquals(R.drawable.calendar_cell_dark, background(march.getView(15, null, null)));
		// Position 19 is 15 March, the date the adapter was built from; only it, and not 20, is
		// expected to show date_icon.
		assertEquals(View.VISIBLE, march.getView(19, null, null).findViewById(R.id.date_icon).getVisibility());
		assertEquals(View.INVISIBLE, march.getView(20, null, null).findViewById(R.id.date_icon).getVisibility());
	}
}
