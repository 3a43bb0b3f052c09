/*
 * Reacts to the navigation drawer opening and closing. Each time the drawer opens it refreshes the
 * best-record label from the database, and on both open and close it asks the host activity to
 * rebuild its options menu.
 */
package com.ralrerel.healthpedometer.activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.data.PedometerDao;
import com.ralrerel.healthpedometer.ui.AppContext;

class DrawerStateToggle extends android.support.v4.app.ActionBarDrawerToggle {

	DrawerStateToggle(NavigationDrawerFragment drawerFragment, Activity a, DrawerLayout drawerLayout,
			int imageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(a, drawerLayout, imageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.drawerFragment = drawerFragment;
	}

	final NavigationDrawerFragment drawerFragment;

	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		// The best step count is read fresh on every open, so records saved while the drawer was
		// closed appear the next time it opens.
		drawerFragment.bestRecordText.setText(String.format(drawerFragment
				.getString(R.string.drawer_best_text),
				PedometerDao.getBestStepCount(AppContext.context)));
		// getActivity is only usable while the fragment is added, so the menu refresh is skipped
		// when the fragment is detached.
		if (drawerFragment.isAdded()) {
			drawerFragment.getActivity().supportInvalidateOptionsMenu();
		}
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		if (drawerFragment.isAdded()) {
			drawerFragment.getActivity().supportInvalidateOptionsMenu();
		}
	}

}
