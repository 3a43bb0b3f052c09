package com.rentanix.adlib;

class InterstitialCloseTask implements Runnable {
	final AdlibInterstitialActivity activity;

	InterstitialCloseTask(AdlibInterstitialActivity a) {
		activity = a;
	}

	@Override
	public final void run() {
		activity.finish();
	}
}
