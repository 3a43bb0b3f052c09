/*
 * Click listener for the main screen's goal button; it only opens the fragment's goal-picker
 * dialog.
 */
package com.ralrerel.healthpedometer.activity;

import android.view.View;

class GoalButtonListener implements View.OnClickListener {
    final PedometerMainFragment fragment;

    GoalButtonListener(PedometerMainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showGoalDialog();
    }
}
