/*
 * Lets the user edit the rest time between exercises, in seconds, loaded from and saved to
 * SavingData. InputFilterMinMax limits typed input to 0..99, and the plus and minus buttons step
 * the value by one inside that range. saveRestTime stores the number and closes the screen;
 * cancelRestTime closes it without saving.
 */
package com.valdafen.dailyabexercise;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import biceps.exercises.R;

import com.example.data.InputFilterMinMax;
import com.example.data.SavingData;

public class ChangeRestTimeActivity extends Activity implements View.OnClickListener {
	 
	private ImageButton btnMinus;
	private EditText editTextNumber;
	private ImageButton btnPlus;
	private int timeEnd = 99; //seconds
	private int timeStart = 0; //seconds
	/**
	 * Overwritten in onCreate by the stored rest time before anything reads it.
	 */
	private int currentTime = 30;
	
	public void cancelRestTime(View view) {
        finish();
	}
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rest_time);
         
         
        btnPlus = (ImageButton)findViewById(R.id.buttonPlus);
        btnMinus = (ImageButton)findViewById(R.id.buttonMinus);
        editTextNumber = (EditText) findViewById(R.id.editTextNumber);
        
        editTextNumber.setFilters(new InputFilter[]{ new InputFilterMinMax(String.valueOf(timeStart), String.valueOf(timeEnd))});
        currentTime = SavingData.getRestTime();
        editTextNumber.setText(String.valueOf(currentTime));
         
        btnPlus.setOnClickListener(this);
        btnMinus.setOnClickListener(this);
         
    }
 
	@Override
	public void onClick(View v) {
		 
		// The filter allows the text to be cleared; an empty field counts as timeStart.
		String sTime = String.valueOf(editTextNumber.getText());
		int currentValue = sTime.equals("") ? timeStart : Integer.parseInt(sTime);
		 
		 if (v == btnPlus) {
			 // At the bounds a press is ignored, so 99 stays 99 on plus and 0 stays 0 on minus.
			 if (currentValue < timeEnd) {
				 editTextNumber.setText(String.valueOf(++currentValue));
			 }
		 }
		 if (v == btnMinus) {
			 if (currentValue > timeStart) {
				 editTextNumber.setText(String.valueOf(--currentValue));
			}
		}
	}
  
	public void saveRestTime(View view) {
		
        String sTime = String.valueOf(editTextNumber.getText());
        
        // An empty field is not saved: it is filled with 0 and the screen stays open, so a second
        // press saves 0.
        if(sTime.equals("")){
	        editTextNumber.setText(String.valueOf(timeStart));
        } else
        {
            int localTime = Integer.parseInt(sTime);
            SavingData.setRestTime(localTime);
            finish();
        }
	}
}
