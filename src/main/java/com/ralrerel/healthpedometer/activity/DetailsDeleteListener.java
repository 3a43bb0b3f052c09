/*
 * Deletes the day currently shown in the details activity when the confirmation dialog reports a
 * value; the value itself is ignored.
 */
package com.ralrerel.healthpedometer.activity;

import com.ralrerel.healthpedometer.dialog.ValueCallback;

class DetailsDeleteListener implements ValueCallback {

	DetailsDeleteListener(PedometerDetailsFragmentActivity detailsActivity) {
		this.detailsActivity = detailsActivity;
	}

	final PedometerDetailsFragmentActivity detailsActivity;

	@Override
	public void setValue(float value) {
		// Any value triggers deletion, because the dialog uses setValue only as a confirm signal.
		detailsActivity.deleteShownDay();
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
