package com.ralrerel.healthpedometer.activity;

import android.view.View;

class DrawerItem0ClickListener implements View.OnClickListener {

	DrawerItem0ClickListener(NavigationDrawerFragment drawerFragment) {
		this.drawerFragment = drawerFragment;
	}

	final NavigationDrawerFragment drawerFragment;

	@Override
	public void onClick(View v) {
		drawerFragment.selectItem(0);
	}

}
