package com.rentanix.adlib;

import android.content.Intent;
import android.net.Uri;

final class BridgeViewIntentRunner implements Runnable {
	private final String url;
	final AdlibAndroidBridge bridge;
	BridgeViewIntentRunner(AdlibAndroidBridge adlibAndroidBridge, String target) {
		bridge = adlibAndroidBridge;
		url = target;
	}

	final public void run() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		try {
			bridge.context.startActivity(intent);
		} catch (Exception e) {
		}
	}
}
