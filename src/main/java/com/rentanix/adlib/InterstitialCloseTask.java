package com.rentanix.adlib;

class InterstitialCloseTask implements Runnable {
	final AdlibInterstitialActivity activity;

	InterstitialCloseTask(AdlibInterstitialActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.finish();
	}
}
