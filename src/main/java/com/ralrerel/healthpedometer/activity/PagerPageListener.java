package com.ralrerel.healthpedometer.activity;

import android.support.v4.view.dq;

class PagerPageListener extends dq {

	PagerPageListener(PedometerFragmentActivity pedometerActivity) {
		this.pedometerActivity = pedometerActivity;
	}

	final PedometerFragmentActivity pedometerActivity;

	@Override
	public void a(int position) {
		pedometerActivity.tabHost.setCurrentTab(position);
		if (position == 0) {
			pedometerActivity.currentFragment = pedometerActivity.historyFragment;
		} else {
			pedometerActivity.currentFragment = pedometerActivity.chartFragment;
		}
	}

}
