package com.rentanix.adlib;

// the pop-up's page hands over another banner page to show in its place
final class BannerRunnable implements Runnable {
	final AdlibPopView.AndroidBridge bridge;
	private final String url;

	BannerRunnable(AdlibPopView.AndroidBridge bridge, String url) {
		this.bridge = bridge;
		this.url = url;
	}

	@Override
	public final void run() {
		if (bridge.popView.webViewRef != null && bridge.popView.webViewRef.get() != null)
			bridge.popView.webViewRef.get().loadUrl(url);
	}
}
