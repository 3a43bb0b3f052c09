/*
 * Applies updates posted by MainStepListener to the main fragment's fields and views, on the
 * looper of the thread that built the handler. MSG_DETAILS stores steps, distance and calories,
 * refreshes the digits and texts, then queues MSG_PROGRESS 50 ms later; MSG_PROGRESS drives the
 * progress wheel. Every other code, including the single-value messages the listener sends, goes
 * to the base Handler.
 */
package com.ralrerel.healthpedometer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralrerel.healthpedometer.ui.UnitConverter;

class MainHandler extends Handler {
    final PedometerMainFragment fragment;

    MainHandler(PedometerMainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle bundle;
        switch (msg.what) {
            default:
                super.handleMessage(msg);
                break;

            case PedometerMainFragment.MSG_DETAILS:
                bundle = msg.getData();

                fragment.stepCount = bundle.getInt("detailsstep");
                fragment.distance = bundle.getFloat("detailsdistance");
                float distance = fragment.distance; // kept in kilometres, shown in the user's unit
                if (!fragment.kilometers) {
                    distance = UnitConverter.convertDistance(
                            fragment.distance, UnitConverter.UNIT_KM);
                }

                fragment.calories = bundle.getFloat("detailscal");

                fragment.updateDigits(fragment.stepCount);

                if (fragment.calories <= 0)
                    fragment.caloriesView.setText(String.valueOf(0));
                else
                    fragment.caloriesView.setText(String
                            .valueOf((int) fragment.calories));
                // The tiny offset lifts values held just under a rounding boundary, e.g. 1.2345
                // stored as 1.23449993 prints 1.235 instead of 1.234.
                if (distance <= 0)
                    fragment.distanceView.setText(String.valueOf(0));
                else
                    fragment.distanceView.setText(String.format("%.3f",
                            (distance + 0.000001f)));

                fragment.handler.sendEmptyMessageDelayed(
                        PedometerMainFragment.MSG_PROGRESS, 50);
                break;
            case PedometerMainFragment.MSG_PROGRESS:

                // Progress is in wheel degrees: 1500 steps of a 1000 goal gives 540, capped to
                // 361.
                int progress = (fragment.stepCount * 360) / fragment.goalSteps;

                if (progress > 361)
                    progress = 361;

                // Only the first progress message starts the sweep thread; later ones set the
                // wheel directly unless that sweep is still running.
                if (!fragment.animationStarted) {
                    fragment.startAnimation();

                    fragment.animationStarted = true;
                } else {
                    if (!fragment.animating)
                        fragment.progressWheel.setProgress(progress);
                }

                // Degrees to percent: 181 becomes 50%, and the 361 cap shows 100%.
                fragment.progressWheel.setText((int) (progress / 3.6) + "%");

                break;



        }
    }

}
