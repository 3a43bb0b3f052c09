/*
 * Opens the drawer entry at index 1 when the chart item in the navigation drawer is clicked.
 */
package com.ralrerel.healthpedometer.activity;

import android.view.View;

class DrawerChartClickListener implements View.OnClickListener {

	DrawerChartClickListener(NavigationDrawerFragment drawerFragment) {
		this.drawerFragment = drawerFragment;
	}

	final NavigationDrawerFragment drawerFragment;

	@Override
	public void onClick(View v) {
		drawerFragment.selectItem(1);
	}

}
