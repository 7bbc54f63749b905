/*
 * Hands out exercises from an array in order through nextExercise, starting at the first entry and
 * wrapping back to it after the last. randomize shuffles the array in place by Fisher-Yates, which
 * changes the order that later calls return.
 */
package com.valdafen.dailyabexercise;

import com.example.data.Exercise;

import java.util.Random;

public class FitnessExercise {

	private Exercise[] exercises;
	/**
	 * Starts at -1, so the first nextExercise call returns entry 0.
	 */
	private int index = -1;
	private Random random = new Random();

	public FitnessExercise(Exercise[] exercises) {
		this.exercises = exercises;
	}

	public int nbrOfExercises() {
		return exercises.length;
	}

	public Exercise nextExercise() {
		index++;
		if (index == exercises.length) {
			index = 0; // reset
		}
		return exercises[index];
	}

	public void randomize() {
		for (int i = exercises.length-1; i > 0; i--) {
			int idx = random.nextInt(i + 1);
			Exercise temp = exercises[i];
			exercises[i] = exercises[idx];
			exercises[idx] = temp;
		}
	}
}
