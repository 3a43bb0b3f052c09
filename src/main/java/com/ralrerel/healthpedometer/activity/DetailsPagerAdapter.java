package com.ralrerel.healthpedometer.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.ad;
import android.support.v4.app.an;

public class DetailsPagerAdapter extends an {

	public DetailsPagerAdapter(ad fm) {
		super(fm);
	}

	@Override
	public Fragment a(int position) {
		Fragment fragment = null;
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
	public int b() {
		// Show 2 total pages.
		return 2;
	}

	@Override
	public CharSequence c(int position) {
		return "Section " + (position + 1);
	}
}
