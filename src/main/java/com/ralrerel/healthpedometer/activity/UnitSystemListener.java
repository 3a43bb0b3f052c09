/*
 * Switches between metric and imperial units from the profile screen. It stores the choice,
 * updates the unit row, reapplies the height, and refreshes every measurement row that depends on
 * units.
 */
package com.ralrerel.healthpedometer.activity;

import android.widget.TextView;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.dialog.ValueCallback;
import com.ralrerel.healthpedometer.preferences.PedometerPreferences;

class UnitSystemListener implements ValueCallback {

	UnitSystemListener(ProfileNewActivity profileActivity) {
		this.profileActivity = profileActivity;
	}

	final ProfileNewActivity profileActivity;

	@Override
	public void setValue(float value) {

	}

	@Override
	public void setChoice(int choice) {
		// nothing to do when the chosen unit system is already active
		if ((PedometerPreferences.isMetric() && choice == 0)
				|| (!PedometerPreferences.isMetric() && choice == 1))
			return;

		// Choice 0 selects metric (unit system 0); any other choice selects imperial (1).
		if (choice == 0) {
			((TextView) profileActivity.unitItem.findViewById(R.id.row_value)).setText(profileActivity
					.getString(R.string.units_metric));
			PedometerPreferences.setUnitSystem(0);
		} else {
			((TextView) profileActivity.unitItem.findViewById(R.id.row_value)).setText(profileActivity
					.getString(R.string.units_imperial));
			PedometerPreferences.setUnitSystem(1);
		}
		((TextView) profileActivity.heightItem.findViewById(R.id.row_value))
				.setText(PedometerPreferences.getHeightText());
		((TextView) profileActivity.weightItem.findViewById(R.id.row_value))
				.setText(PedometerPreferences.getWeightText());
		// The height is read back and applied again after the unit change. The stride rows are
		// read only afterward, so they show what applyHeight stored.
		double height = PedometerPreferences.getHeight();
		PedometerPreferences.applyHeight(height);
		((TextView) profileActivity.strideWalkItem.findViewById(R.id.row_value))
				.setText(PedometerPreferences.getWalkStrideText());
		((TextView) profileActivity.strideRunItem.findViewById(R.id.row_value))
				.setText(PedometerPreferences.getRunStrideText());
	}

	@Override
	public void setValues(int value1, int value2, int value3) {

	}

	@Override
	public void clear() {

	}
}
