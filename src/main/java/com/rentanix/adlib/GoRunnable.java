package com.rentanix.adlib;

// a link from the pop-up's page, opened by the app that views it
final class GoRunnable implements Runnable {
	final AdlibPopView.AndroidBridge bridge;
	private final String url;

	GoRunnable(AdlibPopView.AndroidBridge bridge, String url) {
		this.bridge = bridge;
		this.url = url;
	}

	@Override
	public final void run() {
		new BridgeViewIntentTask(new AdlibAndroidBridge(bridge.popView.getContext()), url).run();
	}
}
