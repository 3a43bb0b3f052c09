package com.ralrerel.healthpedometer.step;

import com.ralrerel.healthpedometer.StepListener;
import com.ralrerel.healthpedometer.preferences.PedometerPreferences;
import com.ralrerel.healthpedometer.ui.AppUtils;
import com.ralrerel.healthpedometer.ui.UnitConverter;

import java.util.ArrayList;

/**
 * Turns the steps the detector reports into the day's totals: steps, walking and running steps,
 * calories and distance (km), from the stride lengths and the weight of the profile.
 */
public class StepCore implements StepListener {

	/** Steps that follow each other faster than this are running steps. */
	private static final long RUN_STEP_INTERVAL = 400;

	/** kcal per kg of body weight and km. */
	private static final float WALK_FACTOR = 0.708f;
	private static final float RUN_FACTOR = 1.02784823f;

	private final ArrayList<StepCoreListener> listeners = new ArrayList<StepCoreListener>();

	private int steps;
	private int walkSteps;
	private int runSteps;
	private float calories;
	private float distance;
	private long lastStepTime;

	public StepCore(AppUtils appUtils) {
	}

	public void restore(int steps, float calories, float distance, int walkSteps, int runSteps) {
		this.steps = steps;
		this.calories = calories;
		this.distance = distance;
		this.walkSteps = walkSteps;
		this.runSteps = runSteps;
	}

	public void addListener(StepCoreListener listener) {
		listeners.add(listener);
	}

	public void removeListener(StepCoreListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void onData(boolean succ) {
		if (!succ) {
			for (StepCoreListener listener : listeners) {
				listener.onStepRefresh();
			}
			return;
		}
		long now = System.currentTimeMillis();
		boolean running = lastStepTime != 0 && now - lastStepTime < RUN_STEP_INTERVAL;
		lastStepTime = now;
		addSteps(1, running);
	}

	@Override
	public void onDataBulk(boolean succ, int count) {
		if (succ) {
			lastStepTime = System.currentTimeMillis();
			addSteps(count, false);
		} else {
			onData(false);
		}
	}

	private void addSteps(int count, boolean running) {
		float stride = running ? PedometerPreferences.getStrideRun() : PedometerPreferences.getStrideWalk();
		float weight = PedometerPreferences.getWeight();
		if (!PedometerPreferences.isMetric()) {
			stride = UnitConverter.convertDistance(stride, UnitConverter.UNIT_INCH);
			weight = UnitConverter.convertWeight(weight, UnitConverter.UNIT_LB);
		}
		float km = count * stride / 100000f;
		steps += count;
		if (running)
			runSteps += count;
		else
			walkSteps += count;
		distance += km;
		calories += weight * (running ? RUN_FACTOR : WALK_FACTOR) * km;
		for (StepCoreListener listener : listeners) {
			listener.onDataChanged(steps, calories, distance, walkSteps, runSteps);
		}
	}

	/** Not sent by StepDetector. */
	@Override
	public void onStep() {
	}

	@Override
	public void onCal() {
	}

	@Override
	public void passValue() {
	}

	@Override
	public void onDistance() {
	}
}
