/*
 * Keeps the tab host and the activity's current fragment in step with swipes in the pager.
 */
package com.ralrerel.healthpedometer.activity;

import android.support.v4.view.ViewPager;

class PagerPageListener extends ViewPager.SimpleOnPageChangeListener {

	PagerPageListener(PedometerFragmentActivity pedometerActivity) {
		this.pedometerActivity = pedometerActivity;
	}

	final PedometerFragmentActivity pedometerActivity;

	@Override
	public void onPageSelected(int position) {
		pedometerActivity.tabHost.setCurrentTab(position);
		// Page 0 is the main fragment and any other page is the record list.
		if (position == 0) {
			pedometerActivity.currentFragment = pedometerActivity.mainFragment;
		} else {
			pedometerActivity.currentFragment = pedometerActivity.recordFragment;
		}
	}

}
