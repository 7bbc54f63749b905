/*
 * Static accessors over one private SharedPreferences file named by PREFS_NAME, reached through
 * the static mainActivity field, which must be set before any method here runs. When a key is
 * absent, the getters return defaults: the easy radio ID for difficulty, 50 seconds for rest time,
 * false for reminder state, null for reminder time and an empty list for workout days. Setters
 * write through an editor and commit synchronously before returning.
 */
package com.example.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import biceps.exercises.R;

import com.valdafen.dailyabexercise.MainActivity;

public class SavingData  {
	
    /**
     * Difficulty is stored as a radio button view ID, which ExerciseStartActivity and
     * DifficultyActivity compare against their radio IDs.
     */
    private static final int defValueDifficulty = R.id.radio_easy;
    private static final int defaultRestTime = 50;
    public static MainActivity mainActivity;
    public static final String PREFS_NAME = "MyPrefsFile";

	public static int getDifficulty() {
    	return mainActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt("difficultyState", defValueDifficulty);
    }
    
    public static boolean getReminderState()
    {
    	return mainActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean("reminderstate", false);  	
    }
    
    public static int getRestTime()
    {
    	return mainActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt("resttime", defaultRestTime);
    }
    
    /**
     * The days on which a workout was finished, as "yyyy-MM-dd".
     */
    public static ArrayList<String> getWorkoutDays()
    {
    	// The stored set is copied into a new list, in whatever order the set yields, not date
    	// order.
    	return new ArrayList<String>(mainActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getStringSet("workoutdays", new HashSet<String>()));
    }
    
    public static String getReminderTime()
    {
    	return mainActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("remindertime", null);
    }
    
    public static void setDifficulty( int difficulty) {
        SharedPreferences settings = mainActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("difficultyState", difficulty);
        editor.commit();
    }
    
   public static void addWorkoutDay( String day) {
	   SharedPreferences settings = mainActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	   // The stored set is copied before adding, because the set returned by getStringSet must not
	   // be changed in place. Adding a day that is already present leaves the set as it was.
	   Set<String> days = new HashSet<String>(settings.getStringSet("workoutdays", new HashSet<String>()));
	   days.add(day);
	   SharedPreferences.Editor editor = settings.edit();
	   editor.putStringSet("workoutdays", days);
	   editor.commit();
   }
   
   public static void setReminder( String time, boolean reminderActive) {
	   SharedPreferences settings = mainActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	   SharedPreferences.Editor editor = settings.edit();
	   editor.putString("remindertime", time);
       editor.putBoolean("reminderstate", reminderActive);
       editor.commit();
   }
   
    public static void setRestTime( int time) {
       SharedPreferences settings = mainActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
       int originalRestTime = settings.getInt("resttime", defaultRestTime);   
       // The write is skipped when nothing changes. For example, saving 50 over a stored 50, or
       // over no stored value (the default is also 50), commits nothing.
       if(originalRestTime != time)   {
	       SharedPreferences.Editor editor = settings.edit();
	       editor.putInt("resttime", time);
	       editor.commit();
       }
    }

}
