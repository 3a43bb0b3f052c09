/*
 * Saves the picked weight and shows it on the weight row, formatted by the preferences in the
 * current units.
 */
package com.ralrerel.healthpedometer.activity;

import android.widget.TextView;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.dialog.ValueCallback;
import com.ralrerel.healthpedometer.preferences.PedometerPreferences;

class WeightPickerListener implements ValueCallback {

	WeightPickerListener(ProfileNewActivity profileActivity) {
		this.profileActivity = profileActivity;
	}

	final ProfileNewActivity profileActivity;

	@Override
	public void setValue(float value) {
		PedometerPreferences.setWeight(value);
		((TextView) profileActivity.weightItem.findViewById(R.id.row_value))
				.setText(PedometerPreferences.getWeightText());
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
