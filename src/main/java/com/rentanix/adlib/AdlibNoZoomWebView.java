package com.rentanix.adlib;

import android.content.Context;
import android.webkit.WebView;

// the in-app browser's web view: pages cannot be zoomed
public class AdlibNoZoomWebView extends WebView {
	public AdlibNoZoomWebView(Context context) {
		super(context);
		getSettings().setSupportZoom(false);
		getSettings().setBuiltInZoomControls(false);
	}
}
