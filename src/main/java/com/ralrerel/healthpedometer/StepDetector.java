/*
 * Turns accelerometer readings into step events for one StepListener. Each sample's three axes are
 * scaled and averaged into a value v, which is compared with the previous v; a change of direction
 * marks the previous value as a minimum or maximum. The swing between opposite extremes is tested
 * against the PedometerPreferences threshold and the previous swing. An accepted swing is reported
 * through onData or, after a pause of over five seconds, gathered into a batch for onDataBulk,
 * with StepService supplying and recording the last step time.
 */
package com.ralrerel.healthpedometer;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.ralrerel.healthpedometer.preferences.PedometerPreferences;
import com.ralrerel.healthpedometer.service.StepService;

import java.util.ArrayList;

/**
 * Detects steps from the accelerometer and notifies the registered StepListener.
 */
public class StepDetector implements SensorEventListener {
    private static final String TAG = "StepDetector";
    /**
     * Slot 0 holds the previous sample's v, which becomes the recorded extreme when direction
     * reverses.
     */
    private float[] lastAverages = new float[6];
    private float[] filterCoeffs = new float[2];    //use at most two coeffs
    /**
     * Slot 0 holds the previous direction: 1 rising, -1 falling, 0 unchanged.
     */
    private float[] lastSigns = new float[6];
    /**
     * peaks[0][0] holds the last minimum and peaks[1][0] the last maximum; a swing is the gap
     * between them.
     */
    private float[][] peaks = {new float[6], new float[6]};
    /**
     * Slot 0 holds the last swing size, updated on every reversal even below threshold; it starts
     * at 0, so the first swing over threshold is never accepted as a step.
     */
    private float[] amplitudes = new float[6];
    /**
     * Kind of the last accepted extreme (0 minimum, 1 maximum), or -1 at start and after a
     * rejected swing.
     */
    private int lastDirection = -1;
    private long lastStepTime = 0;

    /**
     * Holds at most one listener, since addListener clears it first.
     */
    private ArrayList listeners = new ArrayList();

    /**
     * Set after a pause; while true, stepCount counts the steps gathered in the current batch.
     */
    private boolean bulkMode = false;
    int stepCount = 0;
    private int pendingCount = 0;
    /**
     * Offset of 240 added to every scaled axis value.
     */
    private float baseline = 480 * 0.5f;

    public StepDetector() {
        // scale factors applied to the raw sensor values
        filterCoeffs[0] = -(480 * 0.5f * 0.05098581f);
        // Only index 1 (about -4.0) is read, as onSensorChanged uses that index for accelerometer
        // events.
        filterCoeffs[1] = -(480 * 0.5f * 0.016666668f);
    }

    public void setSensitivity(float sensitivity) {
    }

    /**
     * Replaces any registered listener rather than adding a second one.
     */
    public void addListener(StepListener stepListener) {
        if (listeners.size() > 0) {
            listeners.clear();
        }
        listeners.add(stepListener);
    }

    public void removeListener(StepListener stepListener) {
        if (listeners.contains(stepListener)) {
            listeners.remove(stepListener);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        synchronized (this) {
            if (sensor.getType() == Sensor.TYPE_ORIENTATION) {
            } else {
                int sensorIndex = (sensor.getType() == Sensor.TYPE_ACCELEROMETER) ? 1 : 0;
                // only accelerometer events are used
                if (sensorIndex == 1) {
                    //calculate the average before smoothing
                    float vSum = 0;
                    for (int i = 0; i < 3; i++) {
                        // Each axis maps to 240 - 4*value, so v = 240 - 4*mean; for (0, 0, 9.81) v
                        // = 240 - 13.08 = 226.92, so more acceleration lowers v.
                        vSum += baseline + event.values[i] * filterCoeffs[sensorIndex];
                    }
                    //filter it
                    float v = vSum / 3;
                    //detect
                    float direction = (v > lastAverages[0] ? 1 : (v < lastAverages[0] ? -1 : 0));
                    // A sign flip means the previous v was an extreme; because -0.0f == 0.0f, two
                    // unchanged samples in a row also enter here, as a maximum.
                    if (direction == -lastSigns[0]) {
                        // Rising now means the previous value was a minimum (0); falling or flat
                        // means a maximum (1).
                        int extType = (direction > 0 ? 0 : 1); //minumum or maximum?
                        peaks[extType][0] = lastAverages[0];
                        float diff = Math.abs(peaks[extType][0] - peaks[1 - extType][0]);

                        if (diff > Float.valueOf(PedometerPreferences.getStepThreshold())) {

                            // With previous amplitude 30, diff 24 passes (24 > 20 and 30 > 8)
                            // while diff 15 fails; isNotContra rejects an extreme whose kind is
                            // opposite to the last accepted one.
                            boolean isAlmostAsLargeAsPrevious = diff > (amplitudes[0] * 2 / 3);
                            boolean isPreviousLargeEnough = amplitudes[0] > (diff / 3);
                            boolean isNotContra = (lastDirection != 1 - extType);

                            if (isAlmostAsLargeAsPrevious && isPreviousLargeEnough && isNotContra) {

                                /* Bulk steps insertion mode*/
                                if (PedometerPreferences.getBulkCount() != 1 && !bulkMode
                                        && System.currentTimeMillis() - StepService.getLastStepTime() > 5000) {
                                    bulkMode = true;
                                    stepCount = 0;
                                }

                                if (listeners.size() > 0) {
                                    StepListener listener = (StepListener) listeners.get(0);

                                    /* Ignore steps closer than 50 ms to the previous one */
                                    if (System.currentTimeMillis() - StepService.getLastStepTime() >= 50
                                            && StepService.getLastStepTime() != 0) {
                                        if (bulkMode) {
                                            stepCount++;
                                            // Batch steps before the target make no listener call;
                                            // with a bulk count of 10, the tenth step sends
                                            // onDataBulk(true, 10) and ends the batch.
                                            if (stepCount >= PedometerPreferences.getBulkCount()) {
                                                listener.onDataBulk(true, stepCount);
                                                stepCount = 0;
                                                bulkMode = false;
                                            }
                                        } else {
                                            listener.onData(true);
                                        }

                                        // Recording the time here feeds the 50 ms and 5 s checks
                                        // for the next step; the widget gets one step even inside
                                        // a batch.
                                        StepService.markStepTime();
                                        StepService.setWidgetSteps(1);
                                    } else {
                                        listener.onData(false);
                                    }
                                }
                                lastDirection = extType;
                            } else {
                                // A rejected swing clears lastDirection so the next qualifying
                                // extreme of either kind passes.
                                lastDirection = -1;
                            }
                        }
                        amplitudes[0] = diff;
                    }
                    // Updated on every sample, reversal or not.
                    lastSigns[0] = direction;
                    lastAverages[0] = v;
                }
            }
        }
    }
}
