/*
 * Saves a picked height and refreshes the profile rows that depend on it.
 */
package com.ralrerel.healthpedometer.activity;

import android.widget.TextView;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.dialog.ValueCallback;
import com.ralrerel.healthpedometer.preferences.PedometerPreferences;

class HeightPickerListener implements ValueCallback {

	HeightPickerListener(ProfileNewActivity profileActivity) {
		this.profileActivity = profileActivity;
	}

	final ProfileNewActivity profileActivity;

	@Override
	public void setValue(float value) {
		// The height, walk stride and run stride labels are all read after the height is stored,
		// so the stride rows show whatever the preferences derive from the new height.
		PedometerPreferences.setHeight(value);
		((TextView) profileActivity.heightItem.findViewById(R.id.row_value))
				.setText(PedometerPreferences.getHeightText());
		((TextView) profileActivity.strideWalkItem.findViewById(R.id.row_value))
				.setText(PedometerPreferences.getWalkStrideText());
		((TextView) profileActivity.strideRunItem.findViewById(R.id.row_value))
				.setText(PedometerPreferences.getRunStrideText());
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
