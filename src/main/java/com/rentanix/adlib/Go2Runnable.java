package com.rentanix.adlib;

// a tracked link from the pop-up's page: "www" opens in the in-app browser, anything else outside
final class Go2Runnable implements Runnable {
	final AdlibPopView.AndroidBridge bridge;
	private final String trackUrl;
	private final String type;
	private final String target;

	Go2Runnable(AdlibPopView.AndroidBridge bridge, String trackUrl, String type, String target) {
		this.bridge = bridge;
		this.trackUrl = trackUrl;
		this.type = type;
		this.target = target;
	}

	@Override
	public final void run() {
		new BridgeOpenWebTask(new AdlibAndroidBridge(bridge.popView.getContext()), trackUrl, type, target).run();
	}
}
