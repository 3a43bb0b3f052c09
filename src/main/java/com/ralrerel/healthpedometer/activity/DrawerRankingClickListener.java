/*
 * Opens the drawer entry at index 3 when the ranking item in the navigation drawer is clicked.
 */
package com.ralrerel.healthpedometer.activity;

import android.view.View;

class DrawerRankingClickListener implements View.OnClickListener {

	DrawerRankingClickListener(NavigationDrawerFragment drawerFragment) {
		this.drawerFragment = drawerFragment;
	}

	final NavigationDrawerFragment drawerFragment;

	@Override
	public void onClick(View v) {
		drawerFragment.selectItem(3);
	}

}
