/*
 * Handles tab changes on the main screen. It leaves delete mode in the record list, scrolls the
 * pager to the tab's page, shows the delete menu item only on the record tab, and updates which
 * fragment is current.
 */
package com.ralrerel.healthpedometer.activity;

import android.view.MenuItem;
import android.widget.TabHost;

import com.eunse.youyangjibu.R;

class PedometerTabChangeListener implements TabHost.OnTabChangeListener {

	PedometerTabChangeListener(PedometerFragmentActivity pedometerActivity) {
		this.pedometerActivity = pedometerActivity;
	}

	final PedometerFragmentActivity pedometerActivity;

	@Override
	public void onTabChanged(String tabId) {
		// Tab changes that arrive before the pager and adapter exist are ignored.
		if (pedometerActivity.pagerAdapter != null && pedometerActivity.pager != null) {
			if (pedometerActivity.recordFragment != null) {
				// Delete mode is turned off whenever the tab changes, so switching tabs never
				// keeps a half-done selection.
				if (pedometerActivity.recordFragment.isDeleteMode())
					pedometerActivity.recordFragment.setDeleteMode(false);
			}
			pedometerActivity.pager.setCurrentItem(pedometerActivity.pagerAdapter.getTabIndex(tabId),
					true);

			// The options menu must already be created here, because findItem is called on it
			// directly.
			MenuItem delItem = pedometerActivity.menu.findItem(R.id.action_delete_main);
			// Tabs are matched by their title text; the main title hides delete and every other
			// tab shows it.
			if (tabId.equals(pedometerActivity.pagerAdapter.getPageTitle(0))) {
				delItem.setVisible(false);
				pedometerActivity.currentFragment = pedometerActivity.mainFragment;
			} else {
				delItem.setVisible(true);
				pedometerActivity.currentFragment = pedometerActivity.recordFragment;
			}

		}
	}

}
