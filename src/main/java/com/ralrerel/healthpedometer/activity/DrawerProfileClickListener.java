/*
 * Opens the drawer entry at index 0 when the profile item in the navigation drawer is clicked.
 */
package com.ralrerel.healthpedometer.activity;

import android.view.View;

class DrawerProfileClickListener implements View.OnClickListener {

	DrawerProfileClickListener(NavigationDrawerFragment drawerFragment) {
		this.drawerFragment = drawerFragment;
	}

	final NavigationDrawerFragment drawerFragment;

	@Override
	public void onClick(View v) {
		drawerFragment.selectItem(0);
	}

}
