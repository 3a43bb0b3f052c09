/*
 * Applies a new daily step goal picked in a dialog. It saves the goal, updates today's record if
 * one exists, broadcasts a goal-refresh intent, and updates the main fragment's goal label. It
 * then posts current totals to the fragment's handler so the details view redraws.
 */
package com.ralrerel.healthpedometer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.data.PedometerDao;
import com.ralrerel.healthpedometer.dialog.ValueCallback;
import com.ralrerel.healthpedometer.preferences.PedometerPreferences;
import com.ralrerel.healthpedometer.ui.AppContext;

class GoalChangeListener implements ValueCallback {

	GoalChangeListener(PedometerMainFragment mainFragment) {
		this.mainFragment = mainFragment;
	}

	final PedometerMainFragment mainFragment;

	@Override
	public void setValue(float value) {
		PedometerPreferences.setGoalStep((int) value);
		// An id of 0 means no record exists for today yet, so only the preference changes.
		long id = PedometerDao.getRecordIdForDate(AppContext.context, System.currentTimeMillis());
		if (id != 0) {
			PedometerDao.updateGoalStep(AppContext.context, id, (int) value);
		}
		Intent goalChangedIntent = new Intent("com.ralrerel.healthpedometer.refreshgoal");
		mainFragment.getActivity().sendBroadcast(goalChangedIntent);
		// The goal is read back from preferences rather than cast again, so the fragment keeps
		// exactly what was stored.
		mainFragment.goalSteps = PedometerPreferences.getGoalStep();
		mainFragment.goalView.setText(String.format(mainFragment.getString(R.string.unit_step),
				mainFragment.goalSteps));
		// These bundle keys match the names PedometerDetailsFragment reads from its intent.
		Bundle bundle = new Bundle();
		bundle.putInt("detailsstep", mainFragment.stepCount);
		bundle.putFloat("detailsdistance", mainFragment.distance);
		bundle.putFloat("detailscal", mainFragment.calories);
		Message message = mainFragment.handler.obtainMessage(PedometerMainFragment.MSG_DETAILS);
		message.setData(bundle);
		mainFragment.handler.sendMessage(message);
	}

	@Override
	public void setChoice(int choice) {

	}

	@Override
	public void setValues(int value1, int value2, int value3) {

	}

	@Override
	public void clear() {

	}
}
