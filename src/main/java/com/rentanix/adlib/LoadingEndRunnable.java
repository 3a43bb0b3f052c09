package com.rentanix.adlib;

// the pop-up's page has finished loading: shown as when it is ready
final class LoadingEndRunnable implements Runnable {
	final AdlibPopView$AndroidBridge bridge;

	LoadingEndRunnable(AdlibPopView$AndroidBridge b) {
		bridge = b;
	}

	@Override
	public final void run() {
		new ReadyRunnable(bridge).run();
	}
}
