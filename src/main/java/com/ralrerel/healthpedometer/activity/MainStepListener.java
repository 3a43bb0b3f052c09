package com.ralrerel.healthpedometer.activity;

import android.os.Bundle;
import android.os.Message;

import com.ralrerel.healthpedometer.service.StepListener;

class MainStepListener implements StepListener {

    final PedometerMainFragment fragment;
    MainStepListener(PedometerMainFragment pedometer) {
        fragment = pedometer;
    }

    @Override
    public void onCaloriesUpdated(float mCalories) {
       fragment.  handler.sendMessage(fragment. handler.obtainMessage(
               3, (int) (mCalories * 1000), 0));
    }

    @Override
    public void onStepsChanged(int stepNum) {
        fragment. handler.sendMessage(fragment. handler.obtainMessage(
                1, stepNum, 0));
    }

    @Override
    public void onStepsUpdated(int mStepNum, float mCalories, float mDistance) {
        Bundle bundle = new Bundle();
        bundle.putInt("detailsstep", mStepNum);
        bundle.putFloat("detailsdistance", mDistance);
        bundle.putFloat("detailscal", mCalories);

        Message m = fragment. handler.obtainMessage(
                6);
        m.setData(bundle);
        fragment. handler.sendMessage(m);
    }

    @Override
    public void onDistanceUpdated(float mDistance) {
        fragment. handler.sendMessage(fragment. handler.obtainMessage(
                4, (int) (mDistance * 1000), 0));

    }

    @Override
    public void onGoalUpdated(int goal) {
        fragment. handler.sendMessage(fragment. handler.obtainMessage(
                2, goal, 0));

    }

    @Override
    public void onSpeedUpdated(float speed) {
        fragment. handler.sendMessage(fragment. handler.obtainMessage(
                5, (int) speed, 0));
    }
}
