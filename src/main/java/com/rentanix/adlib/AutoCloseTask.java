package com.rentanix.adlib;

final class AutoCloseTask implements Runnable {
	final AdlibInterstitialActivity activity;

	AutoCloseTask(AdlibInterstitialActivity a) {
		activity = a;
	}

	@Override
	public final void run() {
		activity.finish();
	}
}
