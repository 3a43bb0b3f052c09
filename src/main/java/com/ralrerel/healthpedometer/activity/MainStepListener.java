/*
 * Turns StepService callbacks into messages on the main fragment's handler, so view work happens
 * on the handler's thread instead of the caller's. Single values ride in arg1: calories and
 * distance are scaled by 1000 and truncated, e.g. 1.2345 becomes 1234, while speed is truncated
 * unscaled. Only MSG_DETAILS, sent with a Bundle, has a case in MainHandler.
 */
package com.ralrerel.healthpedometer.activity;

import android.os.Bundle;
import android.os.Message;

import com.ralrerel.healthpedometer.service.StepListener;

class MainStepListener implements StepListener {

    final PedometerMainFragment fragment;
    MainStepListener(PedometerMainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public void onCaloriesUpdated(float calories) {
        fragment.handler.sendMessage(fragment.handler.obtainMessage(
               PedometerMainFragment.MSG_CALORIES, (int) (calories * 1000), 0));
    }

    @Override
    public void onStepsChanged(int steps) {
        fragment.handler.sendMessage(fragment.handler.obtainMessage(
                PedometerMainFragment.MSG_STEP_COUNT, steps, 0));
    }

    @Override
    public void onStepsUpdated(int steps, float calories, float distance) {
        // These keys must match the ones MainHandler reads for MSG_DETAILS, and ChildClickHandler
        // uses the same names for its detail extras.
        Bundle bundle = new Bundle();
        bundle.putInt("detailsstep", steps);
        bundle.putFloat("detailsdistance", distance);
        bundle.putFloat("detailscal", calories);

        Message message = fragment.handler.obtainMessage(
                PedometerMainFragment.MSG_DETAILS);
        message.setData(bundle);
        fragment.handler.sendMessage(message);
    }

    @Override
    public void onDistanceUpdated(float distance) {
        fragment.handler.sendMessage(fragment.handler.obtainMessage(
                PedometerMainFragment.MSG_DISTANCE, (int) (distance * 1000), 0));

    }

    @Override
    public void onGoalUpdated(int goal) {
        fragment.handler.sendMessage(fragment.handler.obtainMessage(
                PedometerMainFragment.MSG_GOAL, goal, 0));

    }

    @Override
    public void onSpeedUpdated(float speed) {
        fragment.handler.sendMessage(fragment.handler.obtainMessage(
                PedometerMainFragment.MSG_SPEED, (int) speed, 0));
    }
}
