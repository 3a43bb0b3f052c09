package com.ralrerel.healthpedometer.step;

/**
 * Receives the day's totals from {@link StepCore}.
 */
public interface StepCoreListener {

	public void onStepRefresh();

	public void onDataChanged(int steps, float calories, float distance, int walkSteps, int runSteps);
}
