/*
 * Opens a click target for AdlibAndroidBridge. When prefix is non-empty it is sent unchanged as a
 * tracking request, with no params appended. The target then opens in AdlibWebBrowserActivity when
 * the type is "www", or through an ACTION_VIEW intent otherwise. Unlike BridgeOpenTask, it does
 * not touch any click time.
 */
package com.rentanix.adlib;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/*
 * ------------------------------------------------------------------
 * BridgeOpenWebTask
 * ------------------------------------------------------------------
 */
final class BridgeOpenWebTask implements Runnable {
	private final String targetUrl;
	private final String targetType;
	private final String prefix;
	final AdlibAndroidBridge bridge;

	BridgeOpenWebTask(AdlibAndroidBridge bridge, String prefix, String targetType, String targetUrl) {
		this.bridge = bridge;
		this.prefix = prefix;
		this.targetType = targetType;
		this.targetUrl = targetUrl;
	}

	final public void run() {
		if (prefix != null && !prefix.equals("")) {
			new HttpRequest(new BridgeOpenWebHandler(this)).send(prefix, null);
		}

		// This check sits outside any try, so a null targetType throws out of run().
		if (targetType.equals("www")) {
			Bundle bundle = new Bundle();
			bundle.putString("url",targetUrl);
			bundle.putInt("type",1);
			Intent intent = new Intent(bridge.context, AdlibWebBrowserActivity.class);
			intent.putExtras(bundle);
			try {bridge.context.startActivity(intent);} catch (Exception e) {}
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
			try {bridge.context.startActivity(intent);} catch (Exception e) {}
		}
	}
}
