package com.rentanix.adlib;

// a tracked link from the pop-up's page: "www" opens in the in-app browser, anything else outside
final class Go2Runnable implements Runnable {
	final AdlibPopView.AndroidBridge bridge;
	private final String trackUrl;
	private final String type;
	private final String target;

	Go2Runnable(AdlibPopView.AndroidBridge b, String track, String t, String url) {
		bridge = b;
		trackUrl = track;
		type = t;
		target = url;
	}

	@Override
	public final void run() {
		new BridgeOpenWebTask(new AdlibAndroidBridge(bridge.popView.getContext()), trackUrl, type, target).run();
	}
}
