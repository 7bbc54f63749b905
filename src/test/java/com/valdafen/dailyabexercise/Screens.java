/*
 * tap finds the one view showing a string resource's text and clicks it. opened takes the next
 * intent the given activity started, checks its target class and builds that activity with a full
 * setup from the intent.
 */
package com.valdafen.dailyabexercise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.robolectric.Robolectric;

/** Drives the screens as a user would: taps a labelled view, follows the screen it opens. */
class Screens {

	static void tap(Activity activity, int label) {
		ArrayList<View> views = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(views, activity.getString(label),
				View.FIND_VIEWS_WITH_TEXT);
		// Exactly one match is required, so a label shared by two views fails the test instead of
		// clicking an arbitrary one.
		assertEquals(1, views.size());
		views.get(0).performClick();
	}

	static <T extends Activity> T opened(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
