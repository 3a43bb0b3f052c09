package com.rentanix.adlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/*
 * ------------------------------------------------------------------
 * the interstitial page's JavaScript object "gotoAds": links it opens
 * outside, or tracked and then in the in-app browser ("www")
 * ------------------------------------------------------------------
 */
public class AdlibAndroidBridge {
	final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public AdlibAndroidBridge(Context context) {
		this.context = context;
	}

	@JavascriptInterface
	public void go(String url) {
		handler.post(new BridgeViewIntentTask(this, url));
	}

	@JavascriptInterface
	public void go2(String trackUrl, String target, String type) {
		handler.post(new BridgeOpenWebTask(this, trackUrl, type, target));
	}

	@JavascriptInterface
	public void go3(String url) {
		handler.post(new BridgeViewIntentTask(this, url));
	}
}
