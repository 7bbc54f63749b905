/*
 * Edits the workout difficulty. onCreate checks the radio button whose ID is stored in SavingData,
 * saveDifficulty writes the checked button's ID back and closes the screen, and cancelDifficulty
 * closes without writing.
 */
package com.valdafen.dailyabexercise;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import biceps.exercises.R;

import com.example.data.SavingData;

public class DifficultyActivity extends Activity {
        private RadioGroup radioGroupDifficulty;
        
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.difficulty);
           
            radioGroupDifficulty = (RadioGroup)findViewById(R.id.radioGroupDifficulty);
            int value = SavingData.getDifficulty();
            radioGroupDifficulty.check(value);
        }
 
		public void cancelDifficulty(View view) {
	        finish();
		}
		
		public void saveDifficulty(View view) {
			 
	        // Only the four known radio IDs are stored. If no button is checked the ID is -1,
	        // nothing is written, and the screen still closes.
	        int radioButtonID = radioGroupDifficulty.getCheckedRadioButtonId();
	        if(radioButtonID == R.id.radio_easy)
	        {
	             SavingData.setDifficulty(R.id.radio_easy);
	        }
	        if(radioButtonID == R.id.radio_medium)
	        {
	        	SavingData.setDifficulty(R.id.radio_medium);
	        }
	        if(radioButtonID == R.id.radio_hard)
	        {
	        	SavingData.setDifficulty(R.id.radio_hard);
	        }
	        if(radioButtonID == R.id.radio_home)
	        {
	        	SavingData.setDifficulty(R.id.radio_home);
	        }
	        
	        finish();
	        }
}
