/*
 * Runs a workout session. The stored difficulty picks a fixed exercise list, and the screen
 * alternates between an exercise with a Done button and a rest countdown with a Skip button. done
 * either enters rest or, after the last exercise, opens FinishExerciseActivity. Rest ends through
 * the timer's onFinish, through skipRestTime, or at once when the rest time is 0, and each of
 * these calls nextExercise. A shared countdown timer and a SoundPool are cancelled and released
 * when the user confirms exit and in onDestroy.
 */
package com.valdafen.dailyabexercise;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import biceps.exercises.R;

import com.example.data.Exercise;
import com.example.data.SavingData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ExerciseStartActivity extends Activity{
        
        private FitnessExercise myExercises;
        private long startTime = 30000;  // in milliseconds, the default value (30s)
        /**
         * Ticks every half second, so the shown seconds change soon after each whole second
         * passes.
         */
        private static final long interval = 500;  // in milliseconds, the interval of one timer tick
        private Button btnDone;
        private Button btnSkip;
        private ImageView imageview;
        private Exercise currentExercise;
        private TextView txtExerciseDetails;
        private TextView txtExerciseName;
        private TextView txtRestTime;
        private AnimationDrawable exerciseAnimation;
        private AdView mAdView;
        /**
         * Static, so the timer reference outlives this activity instance; back-press, skip and
         * onDestroy cancel it through this field.
         */
        private static CountDownTimer countDownTimer = null;
        /**
         * Number of exercises shown so far. nextExercise raises it after displaying, so it is
         * already 1 while the first exercise is on screen.
         */
        private int exerciseNbr;
        private int maxExercises;
        private ProgressBar mProgress;
        /**
         * True while paused. The finish sound is muted in that state, but the session still
         * advances when the timer ends.
         */
        private boolean activityState = false;
        /**
         * Sound ID returned by SoundPool.load; 0 means nothing is loaded, and play is skipped.
         */
        private int finishSound = 0;
        private SoundPool sp;
        
        /**
         * Twelve entries; a list's length becomes maxExercises. The easy list has 8 entries,
         * medium 12 and hard 13.
         */
        private Exercise[] difficultyHome() {
                return new Exercise[] {
                        new Exercise("Standing Dumbbell Curls","a11", 12),
                        new Exercise("Standing Dumbbell Curls","a11", 10),
                        new Exercise("Standing Dumbbell Curls","a11", 8),
                        new Exercise("Overhead Cable Curls","a6", 10),
                        new Exercise("Overhead Cable Curls","a6", 8),
                        new Exercise("Overhead Cable Curls","a6", 8),
                        new Exercise("One Arm Dumbbell Curls","a5", 12),
                        new Exercise("One Arm Dumbbell Curls","a5", 10),
                        new Exercise("One Arm Dumbbell Curls","a5", 8),
                        new Exercise("Standing Biceps Cable Curls","a10", 12),
                        new Exercise("Standing Biceps Cable Curls","a10", 10),
                        new Exercise("Standing Biceps Cable Curls","a10", 8)
                };
        }
        
        private Exercise[] difficultyEasy() {
                return new Exercise[] {
                        new Exercise("Seated Dumbbell Curls", "a8", 10),                           
                        new Exercise("Seated Dumbbell Curls", "a8", 8),                        
                        new Exercise("EZ-Bar Preacher Curls", "a3", 10),
                        new Exercise("EZ-Bar Preacher Curls", "a3", 8),
                        new Exercise("Standing Biceps Curls", "a1", 10),
                        new Exercise("Standing Biceps Curls", "a1", 8),
                        new Exercise("Hammer Curls", "a4", 10),
                        new Exercise("Hammer Curls","a4", 10)
                };
        }
        
        private Exercise[] difficultyMedium() {
                return new Exercise[] {
                        new Exercise("Seated Incline Bench Curls", "a7", 10),
                        new Exercise("Seated Incline Bench Curls", "a7", 8),
                        new Exercise("Seated Incline Bench Curls", "a7", 8),
                        new Exercise("Overhead Cable Curls","a6", 12),
                        new Exercise("Overhead Cable Curls","a6", 10),
                        new Exercise("Overhead Cable Curls","a6", 8),
                        new Exercise("One Arm Dumbbell Curls","a5", 12),
                        new Exercise("One Arm Dumbbell Curls","a5", 10),
                        new Exercise("One Arm Dumbbell Curls","a5", 8),
                        new Exercise("Standing Biceps Curls","a1", 12),
                        new Exercise("Standing Biceps Curls","a1", 10),
                        new Exercise("Standing Biceps Curls","a1", 8)
                };
        }
        
        private Exercise[] difficultyHard() {
                return new Exercise[] {
                        new Exercise("Seated Bench Curls","a9", 12),
                        new Exercise("Seated Bench Curls","a9", 12),
                        new Exercise("Seated Bench Curls","a9", 10),
                        new Exercise("Suspension Strap Curls","a13", 12),
                        new Exercise("Suspension Strap Curls","a13", 10),
                        new Exercise("Suspension Strap Curls","a13", 10),
                        new Exercise("One Arm Dumbbell Curls","a5", 10),
                        new Exercise("One Arm Dumbbell Curls","a5", 8),
                        new Exercise("Standing Biceps Curls","a1", 12),
                        new Exercise("Standing Biceps Curls","a1", 10),
                        new Exercise("Standing Biceps Curls","a1", 8),
                        new Exercise("Behind The Back Curls", "a2", 10),
                        new Exercise("Behind The Back Curls", "a2", 8)
                };
        }
       
        /**
         * The image string is resolved as a drawable name at run time, so every name in the lists
         * must match a drawable. The result is cast to AnimationDrawable and started.
         */
        private void displayExercise() { 
                String exerciseName = currentExercise.getExerciseName(); 
                String image = currentExercise.getExerciseLargeImagePath(); 
                int exerciseLength = currentExercise.getExerciseLength();
                
                imageview.setVisibility(View.VISIBLE);
                txtRestTime.setVisibility(View.GONE);
                txtExerciseDetails.setVisibility(View.VISIBLE);
                btnDone.setVisibility(View.VISIBLE);
                btnSkip.setVisibility(View.GONE);
                
                txtExerciseName.setText(exerciseName);
                txtExerciseDetails.setText("Perform " + exerciseLength + " " + exerciseName);
                
                imageview.setImageResource(getResources().getIdentifier(image, "drawable", getPackageName()));
                
                exerciseAnimation = (AnimationDrawable) imageview.getDrawable();
                exerciseAnimation.start();
        }
        
        /**
         * Hides the exercise views and Done, shows the counter and Skip, then starts the rest
         * countdown.
         */
        private void displayRestTime() {           
                imageview.setVisibility(View.GONE);
                txtRestTime.setVisibility(View.VISIBLE);
                txtExerciseDetails.setVisibility(View.GONE);
                btnDone.setVisibility(View.GONE);
                btnSkip.setVisibility(View.VISIBLE);
                txtExerciseName.setText("Rest Time");
                startingTimer();
        }
        
        private void finishedExerciseActivity() {
                Intent intent = new Intent(ExerciseStartActivity.this, FinishExerciseActivity.class);      
                startActivity(intent);
        }
        
        /**
         * Resets the count, builds the list for the stored difficulty and shows its first
         * exercise.
         */
        private void initExercise() {
                exerciseNbr = 0;
                Exercise[] e = loadExercises(SavingData.getDifficulty());
                if (e == null)
                        e = difficultyEasy();
                myExercises = new FitnessExercise(e);
                maxExercises = myExercises.nbrOfExercises();
                nextExercise();
        }
        
        /**
         * Replaces the shared timer and shows the whole seconds before the first tick; a 50000 ms
         * start shows 50.
         */
        private void initTimer() {
        	countDownTimer = new MyCountDownTimer(startTime, interval);   
            if (txtRestTime != null)
                txtRestTime.setText(String.valueOf(startTime / 1000));      
            countDownTimer.start(); 
        }
       
        /**
         * Maps a stored radio ID to its list; any other ID gets the easy list.
         */
        private Exercise[] loadExercises(int id) {
                Exercise[] e = null;
                switch (id) {
                case R.id.radio_easy:
                        e = difficultyEasy();
                        break;
                case R.id.radio_medium:
                        e = difficultyMedium();
                        break;
                case R.id.radio_hard:
                        e = difficultyHard();
                        break;
                case R.id.radio_home:
                        e = difficultyHome();
                        break;
                default:
                        e = difficultyEasy();
                }
                return e;
        }
        
	private void loadSounds(){                  
                createSoundPoolWithConstructor();                
                finishSound = sp.load(this, R.raw.finish, 1);               
        }       
        
        /**
         * FitnessExercise wraps to the first entry after the last, but done ends the session once
         * exerciseNbr reaches maxExercises, so each entry is shown once.
         */
        private void nextExercise() {
                currentExercise = myExercises.nextExercise();
                displayExercise();
                exerciseNbr++;
        }
        
        /**
         * The stored rest time is in seconds. A value of 0 skips the timer and goes straight to
         * the next exercise; 45 runs a 45000 ms countdown.
         */
        private void startingTimer() {
                int lengthRest = SavingData.getRestTime();
                if(lengthRest != 0) {
	                startTime = lengthRest * 1000;
	                initTimer(); 
                }             
                if(lengthRest == 0) {
                	startTime = 0;
                	nextExercise();
                }
        }
        
        protected void createSoundPoolWithConstructor() { 
                // Allows up to five simultaneous streams on the notification audio stream.
                sp = new SoundPool(5, AudioManager.STREAM_NOTIFICATION, 0); 
        }      
      
        /**
         * The bar rises by 9 for each finished exercise, so it shows 36 after the fourth exercise.
         */
        public void done(View view) { 
                // exerciseNbr equals maxExercises only once the last exercise has been shown (the
                // 12th of 12, for example), and that case ends the session instead of resting.
                if (exerciseNbr < maxExercises) {
                	mProgress.setProgress(exerciseNbr * 9);
                        displayRestTime();
                } else {
                	mProgress.setProgress(exerciseNbr * 9);
                        finishedExerciseActivity();
                }
        }
        
        @Override
        public void onBackPressed() {
            new AlertDialog.Builder(this)
                    .setMessage("Are you sure you want to exit?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The timer is static and may still be running, so it is cancelled
                            // before finishing; otherwise its onFinish would still advance this
                            // screen.
                            if (countDownTimer != null)
                            countDownTimer.cancel();  	
                            finish();
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        }
 
        /**
         * Views are looked up before initExercise, which displays the first exercise through them.
         * Sounds are loaded first, so the pool exists by the time a timer finishes.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {              
                super.onCreate(savedInstanceState);
                System.out.println("OnCreate Start Activity");
                setContentView(R.layout.exercise_start);
                
                imageview = (ImageView)findViewById(R.id.imageView);
                txtRestTime = (TextView)findViewById(R.id.textViewCounter);
                txtExerciseName= (TextView)findViewById(R.id.txtExerciseName);      
                txtExerciseDetails = (TextView)findViewById(R.id.txtExerciseDetails);
                btnDone = (Button)findViewById(R.id.btnDone);
                btnSkip = (Button)findViewById(R.id.btnSkip);
                mProgress = (ProgressBar)findViewById(R.id.progressBar);
                
                // Look up the AdView as a resource and load a request.
        		mAdView = (AdView) this.findViewById(R.id.adViewad);
        		mAdView.loadAd(new AdRequest.Builder().build());

                loadSounds();               
                initExercise();
        }
        
        @Override
        public void onPause() {
        	System.out.println("On Pause Start Activity");
                super.onPause();
                activityState = true;
        }        
       
        @Override
        public void onResume() {
        	System.out.println("On Resume Start Activity");
                super.onResume();
                activityState = false;
        }

        @Override
        protected void onDestroy() {
                super.onDestroy();
                if (countDownTimer != null)
                        countDownTimer.cancel();
                // Releases the pool created in loadSounds during onCreate.
                sp.release();
        }
               
        public void skipRestTime(View view)
        {
            // Cancelling first stops the timer's onFinish from calling nextExercise a second time.
            countDownTimer.cancel();  	
        	nextExercise();
        }
        
        /**
         * An inner class, so its callbacks read and change the enclosing activity's views, sound
         * pool and exercise state.
         */
        public class MyCountDownTimer extends CountDownTimer
        {
                public MyCountDownTimer(long startTime, long interval)
                {
                        super(startTime, interval);               
                }             
                
                @Override
                public void onFinish() {
                        if( txtRestTime!=null){
                                // Plays only when a sound is loaded and the activity is not
                                // paused.
                                if(finishSound!= 0 && !activityState){
                                	sp.play(finishSound, 1f, 1f, 0, 0, 1f); 
                                }
                                nextExercise();
                        }
                }
               
                @Override
                public void onTick(long millisUntilFinished) {
                        if( txtRestTime!=null){
                                // Adding 1000 before the integer division rounds the display up:
                                // 49500 ms left shows 50, and 200 ms left shows 1.
                                txtRestTime.setText(""+(millisUntilFinished+1000)/1000);
                        }
                }
        }
}
