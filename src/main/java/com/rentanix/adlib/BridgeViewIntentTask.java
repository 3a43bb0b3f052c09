/*
 * Opens the given URL with an ACTION_VIEW intent from the bridge's context. Any exception is
 * swallowed, such as when no activity can handle the URI.
 */
package com.rentanix.adlib;

import android.content.Intent;
import android.net.Uri;

final class BridgeViewIntentTask implements Runnable {
	private final String url;
	final AdlibAndroidBridge bridge;
	BridgeViewIntentTask(AdlibAndroidBridge bridge, String url) {
		this.bridge = bridge;
		this.url = url;
	}

	final public void run() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		try {
			bridge.context.startActivity(intent);
		} catch (Exception e) {
		}
	}
}
