/*
 * Timeout check for a reward ad: if the page has not finished loading when this runs, the banner
 * is marked failed.
 */
package com.rentanix.adlib;

final class RewardTimeoutTask implements Runnable {
	final SubAdlibAdViewRewardBanner rewardBanner;

	RewardTimeoutTask(SubAdlibAdViewRewardBanner rewardBanner) {
		this.rewardBanner = rewardBanner;
	}
	
	@Override
	public final void run() {
		if (rewardBanner.pageLoaded == false) {
			rewardBanner.failed();
		}
	}
}
