/*
 * Supplies the details pager with two pages, and both are a new PedometerDetailsFragment.
 */
package com.ralrerel.healthpedometer.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class DetailsPagerAdapter extends FragmentPagerAdapter {

	public DetailsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		// Both branches build the same fragment type, so every position shows the same details
		// view.
		switch (position) {
		case 0:
			fragment = new PedometerDetailsFragment();
			break;
		default:
			fragment = new PedometerDetailsFragment();
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		// Show 2 total pages.
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are one-based: position 0 gives "Section 1" and position 1 gives "Section 2".
		return "Section " + (position + 1);
	}
}
