/*
 * Appends the banner's params to prefix, so prefix "x?" and params "k=1" give "x?k=1". It opens
 * that URL with ACTION_VIEW and sets adView.clickTime to 0 only when startActivity does not throw.
 */
package com.rentanix.adlib;

import android.content.Intent;
import android.net.Uri;

final class BridgeOpenUrlTask implements Runnable {
	private final String prefix;
	final SubAdlibAdViewRewardBanner.AndroidBridge bridge;
	BridgeOpenUrlTask(SubAdlibAdViewRewardBanner.AndroidBridge bridge, String prefix) {
		this.bridge = bridge;
		this.prefix = prefix;
	}

	final public void run() {
		Intent intent;
		String url = prefix + bridge.banner.params;
		intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		try {
			bridge.banner.getContext().startActivity(intent);
			bridge.banner.adView.clickTime = 0;
		} catch (Exception e) {
		}
	}
}
