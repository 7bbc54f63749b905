package com.valdafen.dailyabexercise;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host: Robolectric builds MainActivity, and this prints what its screen
 * shows. Not a test, and not run by a plain mvn test: mvn test -Dtest=MainScreenExample
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenExample {

	@Test
	public void show() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Runs work posted during setup, so the printed screen includes it.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(main.getTitle());
		print(main.findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		// A hidden view is skipped with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons, check boxes and edit texts are TextViews too, so their text prints.
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
