/*
 * Brings the drawer toggle's indicator in line with the drawer's current open or closed state; it
 * is meant to run posted after layout.
 */
package com.ralrerel.healthpedometer.activity;

class DrawerUpdateRunnable implements Runnable {

	DrawerUpdateRunnable(NavigationDrawerFragment drawerFragment) {
		this.drawerFragment = drawerFragment;
	}

	final NavigationDrawerFragment drawerFragment;

	@Override
	public void run() {
		drawerFragment.drawerToggle.syncState();
	}

}
