package com.rentanix.adlib;

// a link from the pop-up's page, opened in the in-app browser
final class WwwRunnable implements Runnable {
	final AdlibPopView.AndroidBridge bridge;
	private final String url;

	WwwRunnable(AdlibPopView.AndroidBridge bridge, String url) {
		this.bridge = bridge;
		this.url = url;
	}

	@Override
	public final void run() {
		new BridgeOpenWebTask(new AdlibAndroidBridge(bridge.popView.getContext()), null, "www", url).run();
	}
}
