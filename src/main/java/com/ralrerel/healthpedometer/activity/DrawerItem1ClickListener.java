package com.ralrerel.healthpedometer.activity;

import android.view.View;

class DrawerItem1ClickListener implements View.OnClickListener {

	DrawerItem1ClickListener(NavigationDrawerFragment drawerFragment) {
		this.drawerFragment = drawerFragment;
	}

	final NavigationDrawerFragment drawerFragment;

	@Override
	public void onClick(View v) {
		drawerFragment.selectItem(1);
	}

}
