/*
 * Stores the sex chosen in the profile dialog and updates its row. Both setValue and setValues
 * store 0 with the man label, clear stores 1 with the woman label, and setChoice does nothing.
 */
package com.ralrerel.healthpedometer.activity;

import android.widget.TextView;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.dialog.ValueCallback;
import com.ralrerel.healthpedometer.preferences.PedometerPreferences;

class SexPickerListener implements ValueCallback {

	SexPickerListener(ProfileNewActivity profileActivity) {
		this.profileActivity = profileActivity;
	}

	final ProfileNewActivity profileActivity;

	@Override
	public void setValue(float value) {
		// The float argument is ignored; this callback always stores 0.
		PedometerPreferences.setSex(0);
		((TextView) profileActivity.sexItem.findViewById(R.id.row_value)).setText(profileActivity
				.getString(R.string.profile_sex_man));
	}

	@Override
	public void setChoice(int choice) {

	}

	@Override
	public void setValues(int value1, int value2, int value3) {
		// All three ints are ignored and the same result as setValue follows.
		PedometerPreferences.setSex(0);
		((TextView) profileActivity.sexItem.findViewById(R.id.row_value)).setText(profileActivity
				.getString(R.string.profile_sex_man));
	}

	@Override
	public void clear() {
		// clear is the only path that stores 1.
		PedometerPreferences.setSex(1);
		((TextView) profileActivity.sexItem.findViewById(R.id.row_value)).setText(profileActivity
				.getString(R.string.profile_sex_woman));
	}

}
