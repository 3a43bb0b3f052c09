package com.ralrerel.healthpedometer;

/**
 * Interface for listeners, from which we want step counts.
 * @see com.ralrerel.healthpedometer.StepDetector
 */
public interface StepListener {

    public void onStep();
    public void onCal();
    public void onData(boolean succ);
    public void passValue();
    public void onDistance();
    /**
     * Receives steps collected in bulk mode in one call; count is their total.
     */
    public void onDataBulk(boolean succ, int count);

}
