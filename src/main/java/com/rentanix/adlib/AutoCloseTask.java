package com.rentanix.adlib;

// the interstitial's time is up: it closes as when asked to
final class AutoCloseTask extends InterstitialCloseTask {

	AutoCloseTask(AdlibInterstitialActivity activity) {
		super(activity);
	}
}
