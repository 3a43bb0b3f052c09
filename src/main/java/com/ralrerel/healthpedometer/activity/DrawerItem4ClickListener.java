package com.ralrerel.healthpedometer.activity;

import android.view.View;

class DrawerItem4ClickListener implements View.OnClickListener {

	DrawerItem4ClickListener(NavigationDrawerFragment drawerFragment) {
		this.drawerFragment = drawerFragment;
	}

	final NavigationDrawerFragment drawerFragment;

	@Override
	public void onClick(View v) {
		drawerFragment.selectItem(4);
	}

}
