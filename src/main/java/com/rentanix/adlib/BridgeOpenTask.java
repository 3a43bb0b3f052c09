/*
 * Opens an ad's click target and may first fire a tracking request. When prefix is non-empty, the
 * banner's params are appended to it and the result is sent through HttpRequest with a
 * BridgeTrackHandler. A target type of "www" then opens the URL in AdlibWebBrowserActivity with
 * type 1, and any other type fires an ACTION_VIEW intent.
 */
package com.rentanix.adlib;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

final class BridgeOpenTask implements Runnable {
	private final String targetUrl;
	private final String targetType;
	private final String prefix;
	final SubAdlibAdViewRewardBanner.AndroidBridge bridge;

	BridgeOpenTask(SubAdlibAdViewRewardBanner.AndroidBridge bridge, String prefix, String targetType, String targetUrl) {
		this.bridge = bridge;
		this.prefix = prefix;
		this.targetType = targetType;
		this.targetUrl = targetUrl;
	}

	final public void run() {
		if (prefix != null && !prefix.equals("")) {
			String url = prefix + bridge.banner.params;
			new HttpRequest(new BridgeTrackHandler(this)).send(url, null);
		}

		Intent intent;
		try {
			// A null targetType throws here into the catch, so nothing opens and clickTime keeps
			// its value.
			if (targetType.equals("www")) {
				Bundle bundle = new Bundle();
				bundle.putString("url", targetUrl);
				bundle.putInt("type", 1);
				intent = new Intent(bridge.banner.getContext(), AdlibWebBrowserActivity.class);
				intent.putExtras(bundle);
				bridge.banner.getContext().startActivity(intent);
			} else {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
				bridge.banner.getContext().startActivity(intent);
			}
			// Reached only when startActivity did not throw.
			bridge.banner.adView.clickTime = 0;
		} catch (Exception e) {
		}
	}
}
