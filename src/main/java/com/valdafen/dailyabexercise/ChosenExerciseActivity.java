/*
 * Shows one exercise chosen on another screen. Its name and image resource arrive as intent extras
 * under keyExerciseName and keyExerciseImage, and a banner ad is requested when the screen is
 * created.
 */
package com.valdafen.dailyabexercise;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import biceps.exercises.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ChosenExerciseActivity extends Activity {

    private AnimationDrawable exerciseAnimation;
    private AdView mAdView;
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chosen_exercise);
         
        // Look up the AdView as a resource and load a request.
        mAdView = (AdView) this.findViewById(R.id.adViewad);
        mAdView.loadAd(new AdRequest.Builder().build());     
     
        changeUI();
    }
 
	private void changeUI() {
		 
		Bundle bundle = getIntent().getExtras();
		String name = bundle.getString("keyExerciseName");
		int imageId = getIntent().getExtras().getInt("keyExerciseImage");
		 
		TextView txtName = (TextView)findViewById(R.id.textViewExerciseName); 
		txtName.setText(name);
		 
		ImageView imageViewExercise= (ImageView)findViewById(R.id.imageViewExercise);
		imageViewExercise.setImageResource(imageId);	
		 
		// The image resource has to be an animation drawable, because it is cast to
		// AnimationDrawable here and started at once.
		exerciseAnimation = (AnimationDrawable) imageViewExercise.getDrawable();
		exerciseAnimation.start(); 
	}
}
