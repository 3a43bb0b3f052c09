package com.ralrerel.healthpedometer.activity;

import android.view.View;

class DrawerItem3ClickListener implements View.OnClickListener {

	DrawerItem3ClickListener(NavigationDrawerFragment drawerFragment) {
		this.drawerFragment = drawerFragment;
	}

	final NavigationDrawerFragment drawerFragment;

	@Override
	public void onClick(View v) {
		drawerFragment.selectItem(3);
	}

}
