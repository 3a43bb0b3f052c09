/*
 * Opens the drawer entry at index 4 when the settings item in the navigation drawer is clicked.
 */
package com.ralrerel.healthpedometer.activity;

import android.view.View;

class DrawerSettingsClickListener implements View.OnClickListener {

	DrawerSettingsClickListener(NavigationDrawerFragment drawerFragment) {
		this.drawerFragment = drawerFragment;
	}

	final NavigationDrawerFragment drawerFragment;

	@Override
	public void onClick(View v) {
		drawerFragment.selectItem(4);
	}

}
