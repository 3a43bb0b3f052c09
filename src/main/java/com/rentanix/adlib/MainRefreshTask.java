/*
 * Refresh step for the main ad view: it resets the retry counter so the new cycle starts from
 * zero, then calls queryAd and then gotAd.
 */
package com.rentanix.adlib;

/*
 * ------------------------------------------------------------------
 * task for refresh
 * ------------------------------------------------------------------
 */
final class MainRefreshTask implements Runnable {
	final SubAdlibAdViewMain mainView;

	MainRefreshTask(SubAdlibAdViewMain mainView) {
		this.mainView = mainView;
	}

	@Override
	public final void run() {
		mainView.retryCount = 0;
		mainView.queryAd();
		mainView.gotAd();
	}
}
