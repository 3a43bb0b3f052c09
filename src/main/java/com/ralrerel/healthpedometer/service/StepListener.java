/*
 * Callback interface a bound UI implements to receive step totals. The service and
 * StepDataListener call only onStepsUpdated, passing steps, calories and distance.
 */
package com.ralrerel.healthpedometer.service;

public interface StepListener {
	
	public void onStepsChanged(int value);
	
	public void onSpeedUpdated(float speed);

	public void onCaloriesUpdated(float value);

	public void onDistanceUpdated(float value);
	
	public void onGoalUpdated(int value);
	
	public void onStepsUpdated(int step, float calories, float distance);
	
}
