package com.example.data;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import biceps.exercises.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Grid adapter for one month view: each cell is a "yyyy-MM-dd" string, starting with the trailing
 * days of the previous month so that the first of the month falls under its weekday column.
 */
public class CalendarAdapter extends BaseAdapter {

	private Context mContext;

	private Calendar month;
	private GregorianCalendar pmonth; // calendar instance for previous month
	/**
	 * calendar instance for previous month for getting complete view
	 */
	private GregorianCalendar pmonthmaxset;
	private GregorianCalendar selectedDate;
	private int firstDay;
	private int maxWeekNumber;
	private int maxP;
	private int calMaxP;
	private int monthLength;
	private String itemvalue, currentDateString;
	private DateFormat df;

	private ArrayList<String> items;
	private static List<String> dayString;
	private View previousView;

	public CalendarAdapter(Context c, GregorianCalendar monthCalendar) {
		// The day list is static, so every adapter instance shares and rebuilds the same list;
		// building a second adapter changes what the first one shows.
		CalendarAdapter.dayString = new ArrayList<String>();
		Locale.setDefault(Locale.US);
		month = monthCalendar;
		selectedDate = (GregorianCalendar) monthCalendar.clone();
		mContext = c;
		// The passed calendar is moved to the 1st in place, so the caller's object changes too;
		// selectedDate was cloned first and keeps the original day for the today marker.
		month.set(GregorianCalendar.DAY_OF_MONTH, 1);
		this.items = new ArrayList<String>();
		df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		currentDateString = df.format(selectedDate.getTime());

		refreshDays();
	}


	/**
	 * Returns the length of the month before "month" and leaves pmonth on that month. In January
	 * it moves to December of the year before, so the month field never goes below its minimum.
	 */
	private int getMaxP() {
		int maxP;
		if (month.get(GregorianCalendar.MONTH) == month.getActualMinimum(GregorianCalendar.MONTH)) {
			pmonth.set((month.get(GregorianCalendar.YEAR) - 1),
					month.getActualMaximum(GregorianCalendar.MONTH), 1);
		} else {
			pmonth.set(GregorianCalendar.MONTH,
					month.get(GregorianCalendar.MONTH) - 1);
		}

		maxP = pmonth.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);

		return maxP;
	}

	public int getCount() {
		return dayString.size();
	}

	public Object getItem(int position) {
		return dayString.get(position);
	}

	public long getItemId(int id) {
		return 0;
	}

	// create a new view for each item referenced by the Adapter
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.calendar_item, null);
		}
		TextView dayView = (TextView) v.findViewById(R.id.date);
		// The day part is taken from the stored string and its leading zeros are dropped, so
		// "2024-03-05" is shown as "5".
		String[] separatedTime = dayString.get(position).split("-");
		String gridvalue = separatedTime[2].replaceFirst("^0*", "");
		// Greys out padding cells. A number above 1 before firstDay must be from the previous
		// month; a number below 7 after index 28 must be from the next month.
		if ((Integer.parseInt(gridvalue) > 1) && (position < firstDay)) {
			dayView.setTextColor(Color.GRAY);
			dayView.setClickable(false);
			dayView.setFocusable(false);
		} else if ((Integer.parseInt(gridvalue) < 7) && (position > 28)) {
			dayView.setTextColor(Color.GRAY);
			dayView.setClickable(false);
			dayView.setFocusable(false);
		} else {
			// setting current month's days in white color.
			dayView.setTextColor(Color.WHITE);
		}

		dayView.setText(gridvalue);

		// create date string for comparison
		String date = dayString.get(position);

		// Marked dates must match the "yyyy-MM-dd" form exactly, which is why setItems pads
		// single-digit values.
		if (date.length() > 0 && items != null && items.contains(date)) {
			// set the only defaults date item to appear
			v.setBackgroundResource(R.drawable.calendar_cell_green2); 
		} else {
			// we must set every other to empty otherwise the cell is pre-populated
			// with some colour which we do not want
			v.setBackgroundResource(R.drawable.calendar_cell_dark); 
		}

		//set the today's date on calendar view
		ImageView iw = (ImageView) v.findViewById(R.id.date_icon);
		if (dayString.get(position).equals(currentDateString)) {
			iw.setVisibility(View.VISIBLE);
		} else {
			iw.setVisibility(View.INVISIBLE);
		}

		return v;
	}

	/**
	 * Rebuilds the grid as whole weeks. For example, a 31-day month starting on Wednesday
	 * (firstDay 4) after a 30-day month: calMaxP = 30 - 3 = 27, so the grid begins on the 28th of
	 * the previous month.
	 */
	public void refreshDays() {
		// clear items
		items.clear();
		dayString.clear();
		Locale.setDefault(Locale.US);
		pmonth = (GregorianCalendar) month.clone();
		// month start day. ie; sun, mon, etc
		firstDay = month.get(GregorianCalendar.DAY_OF_WEEK);
		// finding number of weeks in current month.
		maxWeekNumber = month.getActualMaximum(GregorianCalendar.WEEK_OF_MONTH);
		// allocating maximum row number for the gridview.
		monthLength = maxWeekNumber * 7;
		maxP = getMaxP(); // previous month maximum day 31,30....
		// DAY_OF_WEEK is 1 for Sunday, so firstDay - 1 is the number of padding cells shown before
		// the 1st.
		calMaxP = maxP - (firstDay - 1); // calendar offday starting 24,25 ...
		pmonthmaxset = (GregorianCalendar) pmonth.clone();
		// setting the start date as previous month's required date.
		pmonthmaxset.set(GregorianCalendar.DAY_OF_MONTH, calMaxP + 1);

		for (int n = 0; n < monthLength; n++) {

			itemvalue = df.format(pmonthmaxset.getTime());
			pmonthmaxset.add(GregorianCalendar.DATE, 1);
			dayString.add(itemvalue);

		}
	}

	/**
	 * Pads one-character entries with a leading "0", changing the caller's list in place, and
	 * keeps that same list as the set of marked dates.
	 */
	public void setItems(ArrayList<String> items) {
		for (int i = 0; i != items.size(); i++) {
			if (items.get(i).length() == 1)
				items.set(i, "0" + items.get(i));
		}
		this.items = items;
	}

	public View setSelected(View view) {
		if (previousView != null) {
			previousView.setBackgroundResource(R.drawable.calendar_cell_dark);
		}
		previousView = view;
		view.setBackgroundResource(R.drawable.calendar_cell_selected);
		return view;
	}
}
