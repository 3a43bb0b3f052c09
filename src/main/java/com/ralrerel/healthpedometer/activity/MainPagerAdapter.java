/*
 * Serves the two main tabs, the live pedometer view and the record list. It caches each fragment
 * on the activity so the tab listeners can find them, and maps tab titles back to page indexes.
 */
package com.ralrerel.healthpedometer.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.eunse.youyangjibu.R;

public class MainPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Number of pages, fixed by the constructor.
	 */
	private int pageCount;

	public MainPagerAdapter(PedometerFragmentActivity activity, FragmentManager fm, int count) {
		super(fm);
		this.pageCount = count;
		this.pagerActivity = activity;
	}

	final PedometerFragmentActivity pagerActivity;

	/**
	 * Linear scan comparing each page title to tabName. It returns 0 when nothing matches, so an
	 * unknown name falls back to the main page; with 2 pages, the record title gives 1.
	 */
	public int getTabIndex(String tabName) {
		int position = 0;
		for (int i = 0; i < pageCount; i++) {
			if (getPageTitle(i).toString().equals(tabName)) {
				position = i;
				break;
			}
		}
		return position;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
		case 0:
			// The fragment is created once and stored on the activity, so later calls return the
			// same instance the activity holds.
			if (pagerActivity.mainFragment == null) {
				pagerActivity.mainFragment = new PedometerMainFragment();
			}
			pagerActivity.currentFragment = pagerActivity.mainFragment;
			fragment = pagerActivity.mainFragment;
			break;
		case 1:
			if (pagerActivity.recordFragment == null) {
				pagerActivity.recordFragment = new PedometerListFragment();
			} else {
				pagerActivity.currentFragment = pagerActivity.recordFragment;
			}
			fragment = pagerActivity.recordFragment;
			break;
		default:
			// Any position past 1 gets a new main fragment that is not cached on the activity.
			fragment = new PedometerMainFragment();
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Only position 0 is the main page; every other position is titled as the record page.
		if (position == 0)
			return pagerActivity.getString(R.string.main);
		else
			return pagerActivity.getString(R.string.record);
	}
}
